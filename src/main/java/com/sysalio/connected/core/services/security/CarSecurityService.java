/*
 * Exposes ICarSecurityService to bound clients and keeps a table of security contexts, one for
 * each createContext call. Creating a context asks SecurityModule for a native handle, loads the
 * app's certificate from external storage or from the package's assets, and writes it into that
 * handle. The returned long key is then used for signChallenge, getCertificates and
 * destroyContext. Every call checks that the calling uid owns the package recorded in the context.
 * All native calls are serialized on Connected.lock, and the context map is guarded by its own
 * monitor. onCreate initializes the native module and onDestroy releases it.
 */
package com.sysalio.connected.core.services.security;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.car.util.CryptoUtil;
import com.sysalio.connected.core.security.NativeRuntimeException;
import com.sysalio.connected.core.security.SecurityModule;
import com.sysalio.connected.internal.security.ICarSecurityService;
import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashMap;

public class CarSecurityService extends Service {

    protected static final String TAG = "CarSecurityService";
    static final Logger logger = Logger.getLogger(TAG);

    /**
     * Evaluated once when the class loads. Both the external key directory and the canonical base
     * used by isInside are built from this root.
     */
    static final String bmwDirectory = Environment.getExternalStorageDirectory().getPath()
            + "/sysalio/";

    private PackageManager packageManager;


    /**
     * Created in onCreate. Binder calls can arrive on several binder threads, so every access
     * locks on the map itself.
     */
    HashMap<Long, SecurityContext> contexts;


    private final ICarSecurityService.Stub binder = new ICarSecurityService.Stub() {

	@Override
	public long createContext(String packageName, String appName) throws RemoteException {
	    checkCallingPackage(packageName, getCallingUid());
	    SecurityContext newContext = new SecurityContext(packageName);

	    // The context's hashCode, widened to long, is the handle returned to the client and the
	    // map key used by all later calls.
	    long contextNum = newContext.hashCode();

	    synchronized (contexts) {
		contexts.put(contextNum, newContext);
	    }

	    byte[] p7b;
	    int nativeHandle;
	    try {
		synchronized (Connected.lock) {
		    nativeHandle = SecurityModule.verifyNative(packageName, appName);
		}
		newContext.setNativeHandle(nativeHandle);
		// A missing or rejected certificate (IOException) is only logged; the context is still
		// returned with its native handle but with no certificate written.
		try{
		    p7b = loadCertificate(packageName, appName);
		    synchronized (Connected.lock) {
			SecurityModule.writeNative(nativeHandle, p7b);	
		    }
		}catch(IOException e){
		    // No Certificate found Nothing to do
		    logger.warn("No Certificates found for package %s", packageName);
		}
	    } catch (PackageManager.NameNotFoundException e) {
		// Converts lookup failures into SecurityException, the failure type the binder methods
		// surface to clients.
		throw new SecurityException(MessageFormat.format(
			"Package {0} is not registred in PacketManager.", packageName));
	    } catch (NativeRuntimeException e) {
		throw new SecurityException(e.getMessage());
	    }

	    return contextNum;
	}

	@Override
	public void destroyContext(long context) throws RemoteException {
	    SecurityContext securityContext;
	    synchronized (contexts) {
		securityContext = contexts.get(context);
	    }
	    if(securityContext == null) {
		throw new SecurityException("Security Context has not been established.");
	    }

	    checkCallingPackage(securityContext.getPackageName(), getCallingUid());
	    try {
		synchronized (Connected.lock) {
		    // The native handle is torn down first; the map entry is removed only after this
		    // succeeds, so on any exception the context stays registered.
		    SecurityModule.setNativeMode(securityContext.getNativeHandle());
		}
	    } catch (Exception e) {
		logger.error(e, "error while destroying the security context");
		throw new SecurityException("Error while destroying native security context");
	    }
	    synchronized (contexts) {
		contexts.remove(context);
	    }
	}

	@Override
	public byte[] signChallenge(long context, byte[] data) throws RemoteException {
	    SecurityContext securityContext;
	    synchronized (contexts) {
		securityContext = contexts.get(context);
	    }
	    if(securityContext == null) {
		throw new SecurityException("Security Context has not been established.");
	    }

	    checkCallingPackage(securityContext.getPackageName(), getCallingUid());

	    byte[] result = null;
	    try {
		synchronized (Connected.lock) {
		    // The result comes from the native module using the context's handle. A native error
		    // reaches the caller as a SecurityException carrying the same message.
		    result = SecurityModule.transformNative(securityContext.getNativeHandle(), data);
		}
	    } catch (NativeRuntimeException e) {
		throw new SecurityException(e.getMessage());
	    }
	    return result;
	}

	@Override
	public byte[] getCertificates(long context) throws RemoteException {
	    SecurityContext securityContext;
	    synchronized (contexts) {
		securityContext = contexts.get(context);
	    }
	    if(securityContext == null) {
		throw new SecurityException("Security Context has not been established.");
	    }

	    checkCallingPackage(securityContext.getPackageName(), getCallingUid());

	    byte[] result = null;

	    try {
		synchronized (Connected.lock) {
		    result = SecurityModule.readNative(securityContext.getNativeHandle());
		}
	    } catch (NativeRuntimeException e) {
		throw new SecurityException(e.getMessage());
	    }
	    return result;
	}

    };

    /**
     * A uid can own several packages, so the check passes if any of them equals the claimed name.
     * The joined names, with no separator between them, are used only in the exception message.
     */
    private void checkCallingPackage(String callingId, int callingUid) throws SecurityException {
	String[] pkg = packageManager.getPackagesForUid(callingUid);
	String pkgNames = "";
	for(String pkgName : pkg) {
	    pkgNames += pkgName;
	    if(pkgName.equals(callingId)) {
		return;
	    }

	}
	throw new SecurityException(MessageFormat.format("Calling package name {0} does not correspond with given package name {1}", pkgNames, callingId));
    }

    private byte[] loadCertificate(String packageName, String applicationName) throws PackageManager.NameNotFoundException, IOException {

	boolean fileExtern = false;
	InputStream stream = null;
	Resources resources = packageManager.getResourcesForApplication(packageName);
	AssetManager assets = resources.getAssets();
	logger.debug(" Applicationname = %s",applicationName);
	// Underscores become dots for the external directory, e.g. "my_app" is looked up as
	// "<root>my.app/key.p7b". The replacement at the next line runs over the whole path, root
	// included.
	File applicationNamedir = new File(bmwDirectory + applicationName.replaceAll("_", "\\."));
	logger.debug(" Checking Applicationnamedir = %s",bmwDirectory + applicationName);

	final File p7bFile = new File((bmwDirectory + applicationName).replaceAll("_", "\\."), "key.p7b");
	// The asset path keeps underscores, e.g. "carapplications/my_app/my_app.p7b".
	String filePath = "carapplications/" + applicationName + "/" + applicationName + ".p7b";
	// Both candidate paths are canonicalized, so a name whose ".." or separators lead out of
	// either root is refused with an IOException. createContext treats that the same as having no
	// certificate.
	if (!isInside(new File(bmwDirectory), p7bFile)
		|| !isInside(new File("carapplications"), new File(filePath))) {
	    throw new IOException(MessageFormat.format(
		    "Application name {0} does not denote a certificate location", applicationName));
	}
	// The external file wins only when both the directory and key.p7b exist; filePath is then
	// reassigned only for the log line below.
	if (applicationNamedir.exists() && p7bFile.exists()) {
	    // use the key file on external storage
	    try {
		filePath = bmwDirectory + applicationName;
		logger.debug("Opening %s", filePath + "/key.p7b");
		stream = new FileInputStream(p7bFile);
		fileExtern = true;
	    } catch (FileNotFoundException e) {
		logger.debug("FileNotFound ", e.getMessage());
	    }

	} else {
	    // use the certificate bundled in the application's assets
	    stream = assets.open(filePath, AssetManager.ACCESS_BUFFER);  
	}

	logger.debug("App %s p7b from %s", applicationName, filePath);
	ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
	byte[] buffer = new byte[1024];
	int len;
	while ((len = stream.read(buffer, 0, buffer.length)) != -1) {
	    outputstream.write(buffer, 0, len);
	}
	outputstream.flush();
	stream.close();
	// Bytes read from external storage are passed through CryptoUtil.decrypt, while asset bytes
	// are returned unchanged.
	return fileExtern ? CryptoUtil.decrypt(outputstream.toByteArray()) : outputstream.toByteArray();
    }

    /**
     * Appending the separator prevents a prefix match on a sibling, e.g. base "/x/sysalio" must
     * not accept "/x/sysalio2/key.p7b". Canonical paths resolve ".." and symbolic links before the
     * comparison.
     */
    private static boolean isInside(File base, File file) throws IOException {
	String basePath = base.getCanonicalPath();
	if (!basePath.endsWith(File.separator)) {
	    basePath = basePath + File.separator;
	}
	return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public IBinder onBind(final Intent intent) {
	return binder;
    }

    @Override
    public void onCreate() {
	super.onCreate();
	packageManager = getPackageManager(); 
	contexts = new HashMap<Long, SecurityContext>();
	logger.info("initializing security module");
	synchronized (Connected.lock) {
	    // Passes one of two brand strings to the native module, chosen from Connected.carBrand;
	    // any brand other than CarBrand.BMW selects "mini".
	    SecurityModule.logNative(Connected.carBrand == CarBrand.BMW ? "bmw" : "mini");
	}
    }

    @Override
    public void onDestroy() {
	logger.info("deinitializing security module");
	synchronized (Connected.lock) {
	    // Native resources are released before super.onDestroy, under the same lock as all other
	    // native calls.
	    SecurityModule.releaseNative();
	}
	super.onDestroy();
    }


    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
	return super.onStartCommand(intent, flags, startId);
    }

}
