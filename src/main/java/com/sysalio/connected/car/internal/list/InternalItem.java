/*
 * Holds one list item's state: three text lines, icon bytes, attached data and a target screen
 * listener. The icon can come from an Android raw resource, from a content Uri, or from bytes
 * given directly, and the first two are read fully into memory by read.
 */
package com.sysalio.connected.car.internal.list;

import android.content.Context;
import android.net.Uri;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.list.widget.TripleLineIconTextItem;
import com.sysalio.connected.car.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An item of a list: its lines and icon are sent to the car when the list's items are set.
 */
public class InternalItem implements TripleLineIconTextItem {

    /**
     * Shared by all items, since the field is static.
     */
    private static final Logger logger = Logger.getLogger("connected.car.sdk");

    private String text;
    private String secondLine;
    private String thirdLine;
    private byte[] iconData;
    private Object data;
    /**
     * The listener whose screen this item opens; it stays null until set.
     */
    private ScreenListener target;

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setSecondLine(String line) {
        secondLine = line;
    }

    @Override
    public String getSecondLine() {
        return secondLine;
    }

    @Override
    public void setThirdLine(String line) {
        thirdLine = line;
    }

    @Override
    public String getThirdLine() {
        return thirdLine;
    }

    @Override
    public void setIconResource(int resourceId, Context context) {
        try {
            // An IOException is logged and leaves iconData as it was. Resources.NotFoundException
            // is a RuntimeException, so it is not caught here and reaches the caller.
            iconData = read(context.getResources().openRawResource(resourceId));
        } catch (IOException e) {
            logger.error(e, "setIconResource(%d) failed", resourceId);
        }
    }

    @Override
    public void setIconUri(Uri uri, Context context) {
        try {
            // An IOException, FileNotFoundException included, is logged and leaves iconData
            // unchanged.
            iconData = read(context.getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            logger.error(e, "setIconUri(%s) failed", uri);
        }
    }

    @Override
    public void setIconData(byte[] iconData) {
        // The array is stored as given, so getIconData returns the same array, and later writes to
        // it by the caller show through.
        this.iconData = iconData;
    }

    @Override
    public byte[] getIconData() {
        return iconData;
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public void setTargetScreenListener(ScreenListener listener) {
        target = listener;
    }

    @Override
    public ScreenListener getTargetScreenListener() {
        return target;
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1; for example, 10000 bytes arrive
     * as 4096, 4096 and 1808. The stream is closed in the finally block even when reading throws.
     */
    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
