package com.sysalio.connected.car.internal.widget;

import java.util.Arrays;

/**
 * Remembers the last value sent for one widget property so unchanged values are not sent again.
 */
public class RemotingProperty<T> {

    private T value;

    /**
     * Compares with equals(), or element by element if oldValue is a byte array.
     * 
     * @return true if the values are equal, false otherwise
     */
    private boolean valuesEqual(final T oldValue, final T newValue) {
        // The type is decided from the old value only; byte arrays need Arrays.equals because
        // equals() compares identity.
        if (oldValue instanceof byte[]) {
            return Arrays.equals((byte[]) oldValue, (byte[]) newValue);
        } else {
            return oldValue.equals(newValue);
        }
    }

    public T getValue() {
        return value;
    }

    /**
     * Stores the new value unless it equals the current one.
     * 
     * @param newValue
     *            the new value of the property
     * @return true if value has been set, false otherwise
     */
    public boolean setValue(final T newValue) {
        boolean valueSet = true;

        // A null current value counts as changed, so the first set always returns true. Setting
        // null after a non-null value throws in equals() only for byte arrays; otherwise it is
        // stored and reported as changed.
        if (value == null || !valuesEqual(value, newValue)) {
            value = newValue;
        } else {
            valueSet = false;
        }
        return valueSet;
    }
}
