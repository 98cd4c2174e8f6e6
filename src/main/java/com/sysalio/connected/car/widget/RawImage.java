/*
 * Single-method widget contract for setting an image from a byte array.
 */
package com.sysalio.connected.car.widget;

/**
 * An image given as encoded bytes.
 */
public interface RawImage extends Widget {

    void setImage(byte[] image);
}
