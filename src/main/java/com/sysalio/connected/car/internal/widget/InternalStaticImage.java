/*
 * Shows a predefined image, chosen by id, in one remote widget; every call is sent, because the
 * last id is not cached.
 */
package com.sysalio.connected.car.internal.widget;

import com.sysalio.connected.car.widget.StaticImage;

public class InternalStaticImage extends InternalWidget implements StaticImage {

    public InternalStaticImage(String ident) {
        super(ident);
    }

    @Override
    public void setImageId(int id) {
            remoting.setImage(ident, id);
    }

}
