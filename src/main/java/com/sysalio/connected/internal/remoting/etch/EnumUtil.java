package com.sysalio.connected.internal.remoting.etch;

/**
 * class to translate enum types and integer values
 * and vice versa
 */
public class EnumUtil {

    /**
     * returns the index value of the enumeration value (starts with 0)
     * @return the ordinal value of this enum constant
     */
    public static <T extends Enum<?>> int ordinalOf(T value) {
	    // A null value throws NullPointerException here, and the result shifts if constants are
	    // reordered.
	    return value.ordinal();
    }

    /**
     * returns the enumeration value identified by ordinal number (starts with 0)
     */
    public static <T extends Enum<?>> T enumConstantAt(int index, Class<T> type) {
	    // Indexes the array from getEnumConstants() in declaration order, so the index must lie in
	    // 0..count-1; a negative or too-large index throws ArrayIndexOutOfBoundsException.
	    return type.getEnumConstants()[index];
    }

}
