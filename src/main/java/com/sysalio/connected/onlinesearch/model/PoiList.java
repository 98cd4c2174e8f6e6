/*
 * Ordered list of Poi objects that can be changed after construction and can go through a Parcel
 * or Java serialization. Callers refresh each entry's distance with updateDistances and can then
 * prune with removePoisFarAway. If pruning would leave the list empty, the full list is kept.
 * getAll and the list constructor share the backing list with the caller, so changes on either
 * side show on the other.
 */
package com.sysalio.connected.onlinesearch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class PoiList implements Parcelable, Serializable {

    private static final long serialVersionUID = 391404569906694789L;

    private ArrayList<Poi> mPois;

    public PoiList(ArrayList<Poi> pois) {
        assert pois != null;
        // Keeps the given list itself; the assert runs only when assertions are enabled.
        mPois = pois;
    }

    public PoiList() {
        mPois = Lists.newArrayList();
    }

    public void add(final Poi poi) {
        mPois.add(poi);
    }

    public void addAll(final ArrayList<Poi> pois) {
        // Adds the given points to the current contents.
        mPois.addAll(pois);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final class PoiListPaccelable implements
            Parcelable.Creator<PoiList> {

        @Override
        public PoiList createFromParcel(Parcel source) {
            return readPoiList(source);
        }

        private PoiList readPoiList(final Parcel in) {
            ArrayList<Poi> pois = new ArrayList<Poi>();
            // Reads with Poi.CREATOR, matching the writeTypedList call in writeToParcel.
            in.readTypedList(pois, Poi.CREATOR);
            return new PoiList(pois);
        }

        public PoiList[] createPoiListArray(int size) {
            return new PoiList[size];
        }

        @Override
        public PoiList[] newArray(int size) {
            return createPoiListArray(size);
        }

    }

    public static final Parcelable.Creator<PoiList> CREATOR = new PoiListPaccelable();

    public Poi get(int position) {
        return mPois.get(position);
    }

    /**
     * 
     * @return the original list
     */
    public ArrayList<Poi> getAll() {
        // Changes made through this list change this PoiList.
        return mPois;
    }

    /**
     * Returns the current size of the list.
     */
    public int getSize() {
        return mPois.size();
    }

    public void remove(final int position) {
        mPois.remove(position);
    }

    public void removePoisFarAway(final double maxDistance) {
        if (mPois != null) {
            // The clone is shallow, so a restore brings back the same Poi objects.
            ArrayList<Poi> backup = (ArrayList<Poi>) mPois.clone();
            final Iterator<Poi> it = mPois.iterator();
            while (it.hasNext()) {
                Poi poi = it.next();
                // With maxDistance 5, distances 3 and 7 leave only the first; distances 7 and 9
                // empty the list, so the backup with both is restored.
                if (poi.getDistance() > maxDistance) {
                    it.remove();
                }
            }
            if (mPois.isEmpty()) {
                // restore the list
                mPois = backup;
            }
        }

    }

    /**
     * Updates all distances using the given current location.
     */
    public void updateDistances(final MapLocation currentLocation) {
        if (mPois != null) {
            for (Poi poiListItem : mPois) {
                // Each Poi skips the update when the location is null or the error sentinel.
                poiListItem.updateDistance(currentLocation);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mPois);
    }

}
