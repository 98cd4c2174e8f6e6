/*
 * Immutable record of a drawable resource id with an optional click listener and an optional
 * Class, all read back through getters. The shorter constructors store null for whatever they
 * omit, so callers must check getClickListener and getViewClass before using them.
 */
package com.sysalio.widget.base.holder;

import android.view.View;

/**
 * Holds an image resource, its click listener and an optional view class
 */

public class ImageHolder {

    private final int imageResId;
    private final View.OnClickListener clickListener;
    private final Class viewClass;

    public ImageHolder(int imageResId){
        this.imageResId=imageResId;
        this.clickListener=null;
        this.viewClass =null;
    }

    public ImageHolder(int imageResId, View.OnClickListener clickListener) {
        this.imageResId = imageResId;
        this.clickListener = clickListener;
        this.viewClass =null;

    }

    /**
     * Same as the two-argument form, plus a Class kept for callers to read through getViewClass.
     */
    public ImageHolder(Class viewClass, int imageResId, View.OnClickListener clickListener) {
        this.imageResId = imageResId;
        this.clickListener = clickListener;
        this.viewClass=viewClass;

    }


    public int getImageResId() {
        return imageResId;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public Class getViewClass() {
        return viewClass;
    }
}
