/*
 * Shared state and fluent setters for the widget builders that the UI description's parser fills;
 * subclasses supply getThis and buildObject, so the parser can set the common fields and build a
 * widget through this base type.
 */
package com.sysalio.connected.internal.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * Base of the widget builders that the UI description's parser fills: the id, text and properties that every
 * widget has. Each widget's builder adds its own models and actions and builds the widget.
 */
public abstract class AbstractBuilder {

    /**
     * Stays 0 until setId is called; text and the property bag stay null unless set.
     */
    private int id;

    private String text;

    private PropertyBag propertyBag;

    /**
     * Each base setter returns this value, which subclasses make their own instance.
     */
    protected abstract AbstractBuilder getThis();

    /** @return the widget built from this builder */
    public abstract Object buildObject();

    public AbstractBuilder setId(int id) {
        this.id = id;
        return getThis();
    }

    public AbstractBuilder setText(String text) {
        this.text = text;
        return getThis();
    }

    public AbstractBuilder setProperties(PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
        return getThis();
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public PropertyBag getPropertyBag() {
        return propertyBag;
    }
}
