package com.sysalio.connected.base.ui.main.business;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum-based mapping to handle the codeString in repair cases.
 * 
 */

public enum CheckCode {
    /**
     * OAP_FAILED and CONNECTION_INTERRUPTED share "3"; the later put wins, so toEnum("3") returns
     * CONNECTION_INTERRUPTED.
     */
    CONNECTION_NOT_AVAILABLE("2"),
    OAP_FAILED("3"),
    CONNECTION_INTERRUPTED("3"),
    AUTHENTICATION_FAILED("4"),
    INTERFACE_VERSIONING_FAILED("5"),
    PROXY_NOT_AVAILABLE("6"),
    CERTIFICATE_DEFICIENT("7"),
    CANCELED_BY_USER("8"),
    AUDIO_FAILED("9"),
    ALL_CHECK_SUCCESSFULL("a"),
    UNKNOWN("y");

    private final String mCodeString;

    /**
     * Reverse-lookup map for getting a CheckCode from a codeString.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<String, CheckCode> REVERSE_LOOKUP = new HashMap<String, CheckCode>(values().length);

    static {
        // Filled once when the class loads; duplicate codes overwrite earlier entries.
        for (CheckCode code : CheckCode.values()) {
            REVERSE_LOOKUP.put(code.getCodeString(), code);
        }
    }

    /**
     * Constructor.
     * 
     * @param codeString
     *            the String code
     */
    CheckCode(final String codeString) {
        mCodeString = codeString;
    }

    /**
     * To Enum.
     * 
     * @param codeString
     *            the String code
     * @return the {@link CheckCode}
     */
    public static CheckCode toEnum(final String codeString) {
        CheckCode code = REVERSE_LOOKUP.get(codeString);
        if (code == null) {
            code = UNKNOWN;
        }
        return code;
    }

    /**
     * Gets the code as string.
     * 
     * @return the {@link String}
     */
    public String getCodeString() {
        return mCodeString;
    }
}
