/*
 * Replaces AssetManager's nativeList on SDK 35 and newer. It takes the listing from the older ARSC
 * implementation and cuts each entry at its first slash, keeping the first occurrence of each name
 * in order. For "a/x.png", "a/y.png" and "b.txt" it returns "a" and "b.txt". A missing folder's
 * null listing passes through unchanged.
 */
package com.sysalio.connected.mini;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lists an asset folder as the device does: the names of its files and folders. Robolectric's own listing of an
 * APK's assets gives the paths of the files in the subfolders instead.
 */
@Implements(value = AssetManager.class, minSdk = 35)
public class DirectoryAssets extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] all = ShadowArscAssetManager10.nativeList(ptr, path);
        if (all == null) {
            return null;
        }
        Set<String> names = new LinkedHashSet<String>();
        for (String name : all) {
            names.add(name.split("/")[0]);
        }
        return names.toArray(new String[0]);
    }
}
