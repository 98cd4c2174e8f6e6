package com.sysalio.connected.twitter.hmi.adapter;

/**
 * Klasse um einen String und ein Bild zu kombinieren.
 */
public class TextImagePair {
    private final String text;

    /**
     * The array is stored and returned as given, so changes by the caller show through.
     */
    private final byte[] image;

    /**
     * @param text   Der Text als {@link String}.
     * @param image  Das Bild als Byte-Array.
     */
    public TextImagePair(String text, byte[] image) {
        this.text = text;
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public byte[] getImage() {
        return image;
    }
}
