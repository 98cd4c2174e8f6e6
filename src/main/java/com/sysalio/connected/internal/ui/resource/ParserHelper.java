/*
 * Static helpers that the UI description's SAX parser uses to turn element attributes into ints,
 * booleans and action or model types, with defaults for absent values. Action and model type
 * lookups are handed to the types' own readFromString.
 */
package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.model.ModelType;

import org.xml.sax.Attributes;

/**
 * Reads the attributes of the UI description's elements.
 */
final class ParserHelper {

    private ParserHelper() {
    }

    /** @return the attribute's int value, 0 where it is absent */
    static int getInt(Attributes attributes, String name) {
        String value = attributes.getValue(name);
        // An absent or empty attribute yields 0; otherwise the value is trimmed, so " 12 " gives
        // 12, and non-numeric text throws NumberFormatException.
        return value == null || value.length() == 0 ? 0 : Integer.parseInt(value.trim());
    }

    /** @return whether the attribute is "true" (false where it is absent) */
    static boolean getBoolean(Attributes attributes, String name) {
        return Boolean.parseBoolean(attributes.getValue(name));
    }

    static ActionType getActionType(Attributes attributes, String name) {
        return ActionType.readFromString(attributes.getValue(name));
    }

    static ModelType getModelType(Attributes attributes, String name) {
        return ModelType.readFromString(attributes.getValue(name));
    }
}
