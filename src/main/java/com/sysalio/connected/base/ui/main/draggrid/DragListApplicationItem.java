/*
 * An immutable description of one app tile (id, title, main and override actions, order id, icon
 * bytes), plus a status string that DragGridView changes with setStatus after a drop.
 */
package com.sysalio.connected.base.ui.main.draggrid;

import java.util.Arrays;

public class DragListApplicationItem {
 

	private final String mAppID;
    private final String mTitle;
    private final String mAndroidActionMain;
    private final String mActionOverride;
    private final long mUIOrderID;
    private String mStatus;
    private final byte[] mIcon;

    public DragListApplicationItem(long orderId, String appID, String mTitle, String action,
            String actionOverride, String status, byte[] icon) {
        super();
        this.mUIOrderID = orderId;
        this.mAppID = appID;
        this.mTitle = mTitle;
        this.mAndroidActionMain = action;
        // A null or empty override falls back to the main action, so the effective action is the
        // main action when no override is given.
        if (actionOverride == null || actionOverride.equals("")) {
            this.mActionOverride = mAndroidActionMain;
        } else {
            this.mActionOverride = actionOverride;
        }
        this.mStatus = status;
        this.mIcon = icon;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public byte[] getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAndroidActionMain() {
        return mAndroidActionMain;
    }

    public String getEffectiveAction() {
    	// The override already falls back to the main action at construction, so this check
    	// returns the main action only when the override is empty.
    	if(mActionOverride.equals("")){
    		return mAndroidActionMain;
    	} else {
        return mActionOverride;
    	}
    }

    public long getUiOrderId() {
        return this.mUIOrderID;
    }

    public String getAppId() {
        return this.mAppID;
    }

    public String getStatus() {
        return this.mStatus;
    }

    @Override
    public String toString() {
        // The icon is printed as its full list of byte values.
        return "DragListApplicationItem [mAppID=" + mAppID + ", mUIOrderID=" + mUIOrderID
                + ", mTitle=" + mTitle + ", mAndroidActionMain=" + mAndroidActionMain + ", mStatus="
                + mStatus + ", mIcon=" + Arrays.toString(mIcon) + "]";
    }
}
