/*
 * Holds an arbitrary object id and bases identity on it alone: equals and hashCode both read only
 * mId, so objects with equal ids, or both with null ids, are equal and hash alike.
 */
package com.sysalio.connected.socialsettings.model;

import java.io.Serializable;

public class GraphObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object mId;

    @Override
    public boolean equals(Object thatO) {
        if (this == thatO) {
            return true;
        } else if (thatO == null || !(thatO instanceof GraphObject)) {
            return false;
        }
        GraphObject that = (GraphObject) thatO;
        // Two null ids count as equal; a null id never equals a non-null one.
        if (mId == null) {
            if (that.mId != null) {
                return false;
            }
        } else if (!mId.equals(that.mId)) {
            return false;
        }
        return true;
    }

    public Object getId() {
        return mId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null id yields 31 * 1 + 0 = 31.
        result = prime * result + ((mId == null) ? 0 : mId.hashCode());
        return result;
    }

    public void setId(Object id) {
        mId = id;

    }
}
