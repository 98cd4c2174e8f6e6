package com.sysalio.connected.ui;

import java.io.IOException;
import java.io.InputStream;

/**
 * Provides access to the assets of the application.
 */
public interface CarAssetManager {
    /**
     * Opens the specified asset file for access.
     * 
     * @param fileName file name of the asset to open
     * @return the input stream for the opened asset
     * @throws IOException if the asset could not be opened
     */
    public InputStream openAsset(String fileName) throws IOException;
}
