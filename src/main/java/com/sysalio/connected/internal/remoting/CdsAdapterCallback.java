/*
 * Notifies changes for an area and id, either as a string value or as typed bytes.
 */
package com.sysalio.connected.internal.remoting;

public interface CdsAdapterCallback  {

    public void onValueChanged(int reference, String area, String id, String value) ;

    public void onDataChanged(int reference, String area, String id, String type, byte[] data) ;
}
