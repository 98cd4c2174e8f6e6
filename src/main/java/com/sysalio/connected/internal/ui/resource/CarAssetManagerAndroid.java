/*
 * Serves a car application's files from the APK assets. The constructor decides once which folder
 * to read: the application's own folder, or the basecore folder when the own folder is empty or
 * unlisted and the application has a directory on external storage. Every later lookup is relative
 * to that folder. Manifest.xml is parsed on first need and cached, and its attributes feed the
 * class, action and status getters. Missing optional files come back as null, while failures to
 * open or parse required ones surface as IOException.
 */
package com.sysalio.connected.internal.ui.resource;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.google.common.io.ByteStreams;
import com.sysalio.connected.internal.util.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The files of a car application in the APK's assets, folder carapplications/&lt;appId&gt;/:
 * <ul>
 * <li>Manifest.xml: {@code <carapplication class="..." mainAction="..." settingsAction="..." status="ACTIVATED">}
 * with one {@code <activity class="..."/>} per car activity;</li>
 * <li>ui_description.xml, or &lt;version&gt;/ui_description.xml for an application version of its own;</li>
 * <li>files named textdb* and imagedb*: the text and image databases, uploaded to the car as they are;</li>
 * <li>appinfo.json, icon.png (the phone's icon of the application) and rhmi_icon.png (the car's).</li>
 * </ul>
 * A screen-SDK application (found by the app query in its folder sysalio/&lt;appId&gt; of the external storage) has no
 * folder of its own: the files of its host, basecore, serve it. Any other id has no files, and cannot start.
 */
public class CarAssetManagerAndroid implements ICarAssetManager {

    private static final Logger logger = Logger.getLogger("connected.library.ui");

    static final String ROOT = "carapplications";

    static final String MANIFEST = "Manifest.xml";

    static final String UI_DESCRIPTION = "ui_description.xml";

    private final Context context;

    private final AssetManager assets;

    /**
     * Fixed for the object's life: ROOT + "/" + appId, or ROOT + "/basecore".
     */
    private final String folder;

    /**
     * Cached root element of Manifest.xml; it stays null until getManifest first succeeds.
     */
    private Element manifest;

    public CarAssetManagerAndroid(Context context, String appId) {
        this.context = context;
        this.assets = context.getAssets();
        String own = ROOT + "/" + appId;
        String[] files = null;
        try {
            files = assets.list(own);
        } catch (IOException e) {
            // A listing failure is only logged and leaves files null, which is treated like an
            // empty folder.
            logger.debug("%s: %s", own, e);
        }
        boolean screenSdkApp = new File(Environment.getExternalStorageDirectory(), "sysalio/" + appId).isDirectory();
        // Example: no assets under carapplications/x and a directory sysalio/x on external storage
        // selects carapplications/basecore. Without that directory, the empty own folder is kept
        // and later lookups find nothing.
        this.folder = (files == null || files.length == 0) && screenSdkApp ? ROOT + "/basecore" : own;
    }

    /** Whether the car reports its capabilities; set before the resources are looked up. */
    public void setCapabilityEnabled(boolean enabled) {
        logger.debug("%s: capabilities %s", folder, enabled ? "enabled" : "disabled");
    }

    /** @return whether there is a UI description for the application version */
    public boolean hasResources(String version) {
        // Through descriptionPath, a version without its own file still counts when the top-level
        // ui_description.xml exists.
        return exists(descriptionPath(version));
    }

    private String descriptionPath(String version) {
        String own = folder + "/" + version + "/" + UI_DESCRIPTION;
        // The null check comes first, so the "null" text built into own is never probed. Version
        // "2" first tries folder/2/ui_description.xml, then falls back to
        // folder/ui_description.xml.
        return version != null && exists(own) ? own : folder + "/" + UI_DESCRIPTION;
    }

    private boolean exists(String path) {
        try {
            // Existence is tested by opening and closing the asset, so any IOException, not only a
            // missing file, counts as absent.
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public InputStream openAsset(String fileName) throws IOException {
        return assets.open(folder + "/" + fileName);
    }

    @Override
    public InputStream openUiDescription(String version) throws IOException {
        String path = descriptionPath(version);
        // Gives null instead of throwing when neither the version path nor the top-level path
        // exists.
        return exists(path) ? assets.open(path) : null;
    }

    /**
     * Opens every listed asset whose name starts with prefix, in sorted name order. The caller
     * owns the returned streams and must close them.
     */
    private List<InputStream> openAll(String prefix) throws IOException {
        List<InputStream> streams = new ArrayList<InputStream>();
        for (String name : list()) {
            if (name.startsWith(prefix)) {
                streams.add(openAsset(name));
            }
        }
        return streams;
    }

    private List<String> list() throws IOException {
        String[] names = assets.list(folder);
        // A null listing is treated as an empty folder.
        List<String> sorted = new ArrayList<String>(names == null ? new ArrayList<String>() : Arrays.asList(names));
        // Sorting fixes the order whatever order list returns, so databases load and digest input
        // is hashed in the same sequence each time.
        java.util.Collections.sort(sorted);
        return sorted;
    }

    @Override
    public List<InputStream> getTextDatabases() throws IOException {
        return openAll("textdb");
    }

    @Override
    public List<InputStream> getImageDatabases() throws IOException {
        return openAll("imagedb");
    }

    private Element getManifest() throws IOException {
        // Parsing happens once; if it fails nothing is cached, so the next call tries again.
        if (manifest == null) {
            InputStream in = openAsset(MANIFEST);
            try {
                manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            } catch (Exception e) {
                // Any parser failure is rewrapped as IOException naming the manifest's path, so
                // callers handle a single exception type.
                throw new IOException("Invalid " + folder + "/" + MANIFEST, e);
            } finally {
                in.close();
            }
        }
        return manifest;
    }

    private String getManifestAttribute(String name) throws IOException {
        String value = getManifest().getAttribute(name);
        // DOM getAttribute gives an empty string for an absent attribute. That is turned into
        // null, so the getters below report absent and empty alike as null.
        return value.length() == 0 ? null : value;
    }

    @Override
    public List<String> getActivityNames() throws IOException {
        List<String> names = new ArrayList<String>();
        // getElementsByTagName searches the whole tree in document order, so nested activity
        // elements count too and the list follows the file's order.
        NodeList activities = getManifest().getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            // An activity without a class attribute adds an empty string, unlike
            // getManifestAttribute, which would give null.
            names.add(((Element) activities.item(i)).getAttribute("class"));
        }
        return names;
    }

    @Override
    public Class<?> getApplicationClass() throws IOException, ClassNotFoundException {
        // Loads and initializes the manifest's class through the context's class loader, so its
        // static initializers run here.
        return Class.forName(getManifestAttribute("class"), true, context.getClassLoader());
    }

    private byte[] read(String fileName) throws IOException {
        try {
            InputStream in = openAsset(fileName);
            try {
                return ByteStreams.toByteArray(in);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getAppInfo() throws IOException {
        byte[] info = read("appinfo.json");
        // Decoded as UTF-8 whatever the platform default is; no file gives null.
        return info == null ? null : new String(info, Charset.forName("UTF-8"));
    }

    @Override
    public String getDigest() throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // For each listed file in sorted order, its name bytes and then its content are
            // hashed, so renaming or editing any file changes the result.
            for (String name : list()) {
                byte[] content = read(name);
                // Names that read as null, meaning not found, are left out of the hash entirely.
                if (content != null) {
                    digest.update(name.getBytes(Charset.forName("UTF-8")));
                    digest.update(content);
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits, so the 32-byte result is a
                // 64-character string; byte 0x0a becomes "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 must be supported by every Java platform, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] getAppIcon() throws IOException {
        return read("icon.png");
    }

    @Override
    public byte[] getRhmiAppIcon() throws IOException {
        return read("rhmi_icon.png");
    }

    @Override
    public String getMainAction() throws IOException {
        return getManifestAttribute("mainAction");
    }

    @Override
    public String getSettingsAction() throws IOException {
        return getManifestAttribute("settingsAction");
    }

    @Override
    public String getAppStatus() throws IOException {
        return getManifestAttribute("status");
    }
}
