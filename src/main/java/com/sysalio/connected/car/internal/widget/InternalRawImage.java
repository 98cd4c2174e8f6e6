/*
 * Forwards raw image bytes for one widget ident to the remote display on every call, with no
 * change check, and logs construction and each update.
 */
package com.sysalio.connected.car.internal.widget;

import com.sysalio.connected.car.widget.RawImage;

public class InternalRawImage extends InternalWidget implements RawImage {

    public InternalRawImage(String ident) {
        super(ident);
        log.debug("InternalRawImage(%s)", ident);
    }

    @Override
    public void setImage(byte[] image) {
        log.debug("setImage(%s)", new Object[] { image });
        remoting.setImage(ident, image);
    }
}
