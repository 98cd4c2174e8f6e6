/*
 * Mirrors a button's text, enabled flag and picture onto the remote display, keeping each value in
 * a RemotingProperty so a remote call is made only when that value changes. The picture is either
 * an icon id or raw image bytes, and both go to the same remote setImage slot for this ident;
 * showingImage records which kind was sent last, so switching kind always resends.
 */
package com.sysalio.connected.car.internal.widget;

import com.sysalio.connected.car.widget.Button;

public class InternalButton extends InternalClickable implements Button {
    private final RemotingProperty<String> text = new RemotingProperty<String>();
    private final RemotingProperty<byte[]> image = new RemotingProperty<byte[]>();
    private final RemotingProperty<Integer> iconId = new RemotingProperty<Integer>();
    private final RemotingProperty<Boolean> enabled = new RemotingProperty<Boolean>();
    private boolean showingImage;

    public InternalButton(String ident) {
        super(ident);
    }

    @Override
    public void setIconId(int id) {
        // An unchanged id is still resent when bytes were shown last, because setImage(byte[])
        // wrote the same remote slot in between.
        if (iconId.setValue(id) || showingImage) {
            showingImage = false;
            remoting.setImage(ident, id);
        }
    }

    @Override
    public void setText(String string) {
        if (text.setValue(string)) {
            remoting.setText(ident, string);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (this.enabled.setValue(enabled)) {
            remoting.setEnabled(ident, enabled);
        }
    }

    @Override
    public void setImage(byte[] image) {
        // An unchanged array is resent when an icon id was shown last; for example setImage(b),
        // setIconId(3), setImage(b) makes three remote calls, since the third passes only through
        // the !showingImage test.
        if (this.image.setValue(image) || !showingImage) {
            showingImage = true;
            remoting.setImage(ident, image);
        }
    }
}
