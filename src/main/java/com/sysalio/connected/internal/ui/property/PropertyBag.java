package com.sysalio.connected.internal.ui.property;

import com.sysalio.connected.internal.ui.RhmiObjects;
import com.sysalio.connected.internal.ui.RhmiPropertyType;

/**
 * Helper class for properties.
 */
public class PropertyBag {

    /**
     * Listener interface for change events on a property bag.
     */
    public interface OnPropertyBagListener {

        /**
         * Called for a change event.
         */
        void onPropertyChanged();
    }

    /** The properties. */
    private final RhmiObjects<Property> properties = new RhmiObjects<>();

    /** The listener. */
    private OnPropertyBagListener listener;

    /**
     * Gets the property.
     *
     * @param propertyType
     *            the property type
     * @return the property
     */
    public Property getProperty(RhmiPropertyType propertyType) {
        // This returns null when no property of this type was added.
        return properties.get(propertyType.toInteger());
    }

    /**
     * Notify changed.
     */
    public void notifyChanged() {
        // Nothing happens when no listener is set. Only one listener is kept, and setListener
        // replaces it.
        if (listener != null) {
            listener.onPropertyChanged();
        }
    }

    /**
     * Adds the property.
     *
     * @param property
     *            the property
     */
    public void addProperty(Property property) {
        properties.add(property);
    }

    /**
     * Sets the listener.
     *
     * @param listener
     *            the new listener
     */
    public void setListener(OnPropertyBagListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the boolean.
     *
     * @param propertyType
     *            the property type id
     * @return the boolean
     */
    public boolean getBoolean(RhmiPropertyType propertyType) {
        Property result = properties.get(propertyType.toInteger());
        if (null != result && null != result.getValue()) {
            return (Boolean) result.getValue();
        } else {
            // An absent boolean property, or one whose value failed to parse, counts as true.
            return true;
        }
    }

    /**
     * Gets the int.
     *
     * @param propertyType
     *            the property type id.
     * @return the int
     */
    public int getInt(RhmiPropertyType propertyType) {
        Property result = properties.get(propertyType.toInteger());
        // A missing property, or one whose value failed to parse, returns 0. A non-Integer value
        // throws a ClassCastException.
        if (null != result && null != result.getValue()) {
            return (Integer) result.getValue();
        } else {
            return 0;
        }
    }

    /**
     * Gets the string.
     *
     * @param propertyType
     *            the property type
     * @return the string
     */
    public String getString(RhmiPropertyType propertyType) {
        Property result = properties.get(propertyType.toInteger());
        // A missing property returns "". A property that is present but null returns null.
        if (null != result) {
            return (String) result.getValue();
        } else {
            return "";
        }
    }
}
