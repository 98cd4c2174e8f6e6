/*
 * Gives access to everything one car application ships with: the UI description for each
 * application version, the text and image databases, the names of its car activities and its
 * application class, plus its info, digest, icons, actions and status. Every read can throw
 * IOException, so each caller must deal with an unreadable asset.
 */
package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.ui.CarAssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The files of one car application: its class and car activities, the UI description per application version, the
 * text and image databases uploaded to the car, its info and icons.
 */
public interface ICarAssetManager extends CarAssetManager {

    /** @return the UI description for the application version, or null if there is none */
    InputStream openUiDescription(String version) throws IOException;

    List<InputStream> getTextDatabases() throws IOException;

    List<InputStream> getImageDatabases() throws IOException;

    /** @return the class names of the application's car activities */
    List<String> getActivityNames() throws IOException;

    /**
     * The ClassNotFoundException means the class can fail to load even when the application's
     * files could be read.
     */
    Class<?> getApplicationClass() throws IOException, ClassNotFoundException;

    /** @return the application's info (JSON, see {@link AppInfoJsonParser}), or null if there is none */
    String getAppInfo() throws IOException;

    /** @return a digest of the application's files that changes whenever one of them changes */
    String getDigest() throws IOException;

    byte[] getAppIcon() throws IOException;

    byte[] getRhmiAppIcon() throws IOException;

    String getMainAction() throws IOException;

    String getSettingsAction() throws IOException;

    String getAppStatus() throws IOException;
}
