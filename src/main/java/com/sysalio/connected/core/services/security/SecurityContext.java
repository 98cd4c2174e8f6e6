/*
 * Records the package that opened a security context and its native handle. The handle stays -1
 * until CarSecurityService stores the one returned by native verification.
 */
package com.sysalio.connected.core.services.security;

public class SecurityContext {

    private final String packageName;
    private int nativeHandle;

    public SecurityContext(String packageName) {
	this.packageName = packageName;
	nativeHandle = -1;
    }

    public int getNativeHandle() {
	return nativeHandle;
    }

    public void setNativeHandle(int nativeHandle) {
	this.nativeHandle = nativeHandle;
    }
    
    public String getPackageName() {
	return packageName;
    }


}
