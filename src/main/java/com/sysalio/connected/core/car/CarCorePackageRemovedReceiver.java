/*
 * Deletes the folder named after a removed package under a "sysalio" directory on external storage
 * when the system reports a package removal. A removal flagged as part of a replacement only logs
 * and leaves the folder in place. Otherwise onReceive builds the folder path and, if it exists,
 * hands it to deleteRecursively, which empties directories before deleting them.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.sysalio.connected.internal.util.Logger;

import java.io.File;

/**
 * BroadcastReceiver that deletes the relevant subfolder in android storage
 * when a application package is removed.
 */
public class CarCorePackageRemovedReceiver extends BroadcastReceiver {

    private static final Logger log = Logger.getLogger("connected.car.core");

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // For a package URI such as package:com.example.app the scheme-specific part is the bare
        // package name.
        String packageName = data.getSchemeSpecificPart();

        // EXTRA_REPLACING is true when the removal is followed by a reinstall of the same package,
        // so its data must survive.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            log.info("Application Package [%s] gets replaced - do nothing",
                    packageName);
        } else if (packageName != null) {
            // deleting the removed package's subfolder in external storage
            File externalAppDirectory = new File(Environment.getExternalStorageDirectory(),
                    "/sysalio/" + packageName);
            if (externalAppDirectory.exists()) {
                log.info("Removing directory %s for appId %s", externalAppDirectory.getAbsolutePath(),
                        packageName);
                deleteRecursively(externalAppDirectory);
            }
        }
    }

    private void deleteRecursively(File fileOrDirectory) {
        // Children go first because File.delete fails on a non-empty directory; delete results are
        // ignored, so one entry that cannot be deleted leaves its parent directories in place as
        // well.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }
        fileOrDirectory.delete();
    }

}
