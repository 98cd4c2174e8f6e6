package com.sysalio.connected.internal.ui.property;

import com.sysalio.connected.internal.ui.RhmiObject;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.util.Logger;

/**
 * Helper class for properties check {@link RhmiPropertyType} for defined property values.
 */
public class Property implements RhmiObject {

    /** The logger. */
    private static final Logger logger = Logger.getLogger("connected.library.ui");

    /** The property type. */
    private final RhmiPropertyType propertyType;

    /** The property value. */
    private Object value;

    /**
     * Instantiates a new property.
     *
     * @param propertyTypeId
     *            the property type id
     * @param stringValue
     *            the string value
     */
    public Property(int propertyTypeId, String stringValue) {
        super();
        // The type is resolved before assignValue, which depends on it. If readFromInt gives null
        // for an unknown id, assignValue throws a NullPointerException.
        propertyType = RhmiPropertyType.readFromInt(propertyTypeId);
        assignValue(stringValue);
    }

    /**
     * Internal method to assign the text value according to the rhmi property type.
     *
     * @param stringValue
     *            the string value of this property.
     */
    private void assignValue(String stringValue) {
        boolean success;
        try {
            if (propertyType.getType().equals(Integer.class)) {
                this.value = Integer.parseInt(stringValue);
                success = true;
            } else if (propertyType.getType().equals(Boolean.class)) {
                // Only "true" or "false", in any case, is accepted. Any other text, such as "1",
                // counts as a mismatch. A null string throws a NullPointerException here.
                if (stringValue.equalsIgnoreCase("true") || stringValue.equalsIgnoreCase("false")) {
                    this.value = Boolean.parseBoolean(stringValue);
                    success = true;
                } else {
                    success = false;
                }
            } else {
                // For any type other than Integer or Boolean, the raw string is kept as it is,
                // including null.
                this.value = stringValue;
                success = true;
            }
        } catch (NumberFormatException e) {
            success = false;
        }

        if (success) {
            logger.debug("Property set. [%s = %s]", propertyType.name(), stringValue);
        } else {
            logger.warn("Property type missmatch. [%s, %s]", propertyType.name(), stringValue);
        }
    }

    @Override
    public int getId() {
        // The id is the property type's number, so a bag holds at most one property per type.
        return propertyType.toInteger();
    }

    /**
     * Gets the value of this property.
     *
     * @return The value in the correct object class or null.
     */
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Property [mPropertyType=" + propertyType + ", mValue=" + value + "]";
    }
}
