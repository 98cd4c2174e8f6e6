/*
 * Single-method widget contract for choosing an image by numeric id.
 */
package com.sysalio.connected.car.widget;

/**
 * An image of the car's image database, given by its id.
 */
public interface StaticImage extends Widget {

    void setImageId(int id);
}
