/*
 * Carries login inputs as immutable strings fixed in the constructor and read back through
 * getters. getTokenUrl returns null on every call, whatever was passed in.
 */
package com.sysalio.connected.util.token;

/**
 * What a token login needs: the account's e-mail and password, the app's basic auth value and, if the token is to
 * come from another address than the default one, the token URL.
 */
public class TokenData {
    private final String clientId;
    private final String email;
    private final String password;
    private final String base64;
    private final String vin;

    /**
     * Arguments are stored as given, without checks. All five are Strings in the order clientId,
     * email, password, base64, vin, so swapping two of them still compiles but fills the wrong
     * fields.
     */
    public TokenData(String clientId, String email, String password, String base64, String vin) {
        this.clientId = clientId;
        this.email = email;
        this.password = password;
        this.base64 = base64;
        this.vin = vin;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getBase64() {
        return base64;
    }

    /** No own token URL: the login uses the base URL's token path. */
    public String getTokenUrl() {
        return null;
    }
}
