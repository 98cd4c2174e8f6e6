/*
 * Replaces UsbManager's openAccessory under Robolectric, so opening an accessory yields the file
 * descriptor of the socket channel passed to link. The channel and its descriptor live in static
 * fields. link must therefore run before the accessory is opened, and its channel serves every
 * later open until link is called again.
 */
package com.sysalio.connected.testing;

import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.channels.SocketChannel;

/** Opens the accessory as the phone's end of a socket pair (the USB link) whose other end is the head unit's. */
@Implements(UsbManager.class)
public class AccessoryUsbManager extends ShadowUsbManager {

    /**
     * Closed whenever a descriptor returned by openAccessory is closed.
     */
    static SocketChannel accessory;

    static FileDescriptor descriptor;

    /** The accessory that opens from now on: the phone's end of the link. */
    public static void link(SocketChannel phoneEnd) throws Exception {
        accessory = phoneEnd;
        // Read once here, because ParcelFileDescriptor needs a FileDescriptor and SocketChannel
        // offers no public way to get one.
        descriptor = descriptorOf(phoneEnd);
    }

    @Implementation
    protected ParcelFileDescriptor openAccessory(UsbAccessory usbAccessory) {
        return new ParcelFileDescriptor(descriptor) {
            // Closing the parcel closes the channel itself, so the other end of the link sees it
            // close.
            @Override
            public void close() throws IOException {
                accessory.close();
            }
        };
    }

    /** The descriptor behind a socket channel (what the USB accessory would be on a device). */
    private static FileDescriptor descriptorOf(SocketChannel channel) throws Exception {
        // The channel's fd field is private, so its value is read by reflection through
        // sun.misc.Unsafe's objectFieldOffset and getObject. This requires the runtime's channel
        // class to declare a field named fd.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        long offset = (Long) unsafe.getClass().getMethod("objectFieldOffset", Field.class)
                .invoke(unsafe, channel.getClass().getDeclaredField("fd"));
        return (FileDescriptor) unsafe.getClass().getMethod("getObject", Object.class, long.class)
                .invoke(unsafe, channel, offset);
    }
}
