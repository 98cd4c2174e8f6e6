/*
 * Holds whether the air-conditioner compressor is enabled and renders that state as one
 * newline-terminated text line.
 */
package com.sysalio.connected.car.data;

/**
 * Whether the air conditioner is enabled or not.
 */
public class ClimateAcCompressor {

    /**
     * Boxed Boolean, so it can be null; toString then prints "isEnabled=null".
     */
    public final Boolean enabled;

    public ClimateAcCompressor(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isEnabled=").append(enabled).append("\n");
        return buffer.toString();
    }
}
