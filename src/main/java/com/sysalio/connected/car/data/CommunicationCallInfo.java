/*
 * Describes a phone contact for a call: a name, a number and a number category. The values are
 * fixed at construction and printed as three lines by toString.
 */
package com.sysalio.connected.car.data;

/**
 * Information for phone app.
 */
public class CommunicationCallInfo {

    /**
     * Categorises the number; OTHER and UNKNOWN are separate constants, so code mapping numbers
     * into this enum must choose between them.
     */
    public enum PhoneNumberType {

        /**
         * Business phone number.
         */
        WORK,

        /**
         * Private phone number.
         */
        HOME,

        /**
         * Cellphone number.
         */
        MOBILE,

        /**
         * Pager number.
         */
        PAGER,

        /**
         * Fax phone number.
         */
        FAX,

        /**
         * Unspecified phone number type.
         */
        OTHER,

        /**
         * Has no comment of its own, unlike the other six constants.
         */
        UNKNOWN;

    }

    /**
     * Stored as given, null included; toString prints a null name as "name=null".
     */
    public final String name;

    public final String phoneNumber;

    public final PhoneNumberType phoneNumberType;

    public CommunicationCallInfo(String name, String phoneNumber, PhoneNumberType phoneNumberType) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.phoneNumberType = phoneNumberType;
    }

    /**
     * Emits three newline-terminated key=value lines in field order, e.g.
     * "name=...\nphoneNumber=...\nphoneNumberType=MOBILE\n".
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("name=").append(name).append("\n");
        buffer.append("phoneNumber=").append(phoneNumber).append("\n");
        buffer.append("phoneNumberType=").append(phoneNumberType).append("\n");
        return buffer.toString();
    }
}
