/*
 * Sends a text label's content to the remote display and skips the call when the text is
 * unchanged.
 */
package com.sysalio.connected.car.internal.widget;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.car.widget.Label;

public class InternalLabel extends InternalWidget implements Label {

    private static final Logger logger = Logger.getLogger("connected.car.sdk");

    private final RemotingProperty<String> text = new RemotingProperty<String>();

    public InternalLabel(String ident) {
        super(ident);
    }

    @Override
    public void setText(String string) {
        logger.debug("setText(%s), mIdent=%s", string, ident);

        // A null text is resent on every call, because a null cache never counts as equal to the
        // new value.
        if (text.setValue(string)) {
            remoting.setText(ident, string);
        }

    }
}
