/*
 * Supplies a service object for an owner id; the result is an untyped Object, so callers must cast
 * it.
 */
package com.sysalio.connected.internal.ui;

public interface IServiceProvider {

    Object getService(String ownerId);
}
