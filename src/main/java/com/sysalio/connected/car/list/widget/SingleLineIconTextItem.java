/*
 * A single-line text item with an icon, given either as a resource id or URI with a Context, or as
 * raw bytes that can be read back.
 */
package com.sysalio.connected.car.list.widget;

import android.content.Context;
import android.net.Uri;

public interface SingleLineIconTextItem extends SingleLineTextItem {

    void setIconResource(final int resourceId, final Context context);

    void setIconUri(final Uri uri, final Context context);

    /**
     * Sets the icon as raw image data.
     */
    void setIconData(final byte[] iconData);

    byte[] getIconData();
}
