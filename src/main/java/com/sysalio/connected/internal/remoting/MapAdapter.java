/*
 * Declares map control: open returns an int, and every other method takes an int reference to
 * search, set zoom, position, image, mode, destination and addresses, run removePoi, manage a
 * callback or close.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface MapAdapter  {

    public int open() throws ConnectionException, PermissionDeniedException;

    /**
     * Takes a caller-chosen searchID and a limit alongside the query, and returns an int.
     */
    public int search(int reference, int searchID, String query, int limit) throws ConnectionException, PermissionDeniedException;

    public MapAdapterCallback getCallback(int reference) ;

    public void setZoom(int reference, int level) throws ConnectionException, PermissionDeniedException;

    public void setPosition(int reference, int lat, int lon) throws ConnectionException, PermissionDeniedException;

    /**
     * bytesPerLine gives the length of each row in data, separate from the array's total size.
     */
    public void setImage(int reference, int id, int bytesPerLine, byte[] data) throws ConnectionException, PermissionDeniedException;

    public void setCallback(int reference, MapAdapterCallback callback) throws ConnectionException, PermissionDeniedException;

    public void setMode(int reference, BMWRemoting.MapMode enumElement) throws ConnectionException, PermissionDeniedException;

    public void setDestination(int reference, String name) throws ConnectionException, PermissionDeniedException;

    /**
     * limit is a short here, as in removePoi, unlike the int limit of search.
     */
    public void setAddress(int reference, String addressInfo, short limit) throws ConnectionException, PermissionDeniedException;

    public void setAddressDetails(int reference, String addressId, short addressListPosition, String addressInfo) throws ConnectionException, PermissionDeniedException;

    public void close(int reference) throws ConnectionException, PermissionDeniedException;

    public void removePoi(int reference, String query, short limit) throws ConnectionException, PermissionDeniedException;

}
