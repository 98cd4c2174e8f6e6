package com.sysalio.connected.car.widget;

/**
 * An image that is given either as bytes or by its id.
 */
public interface Image extends RawImage, StaticImage {
}
