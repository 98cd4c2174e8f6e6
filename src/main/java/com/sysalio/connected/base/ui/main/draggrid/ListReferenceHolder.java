/*
 * Two enum constants, TOP and BOTTOM, each keep their own list of app items, the page adapters
 * that display that list, and listeners and a page indicator for other code to read.
 * setListContent rebuilds the item list from AppItem input, reusing items that are already known
 * and building new ones from CarApplicationStore, and then refreshes every registered adapter.
 * Adapters are stored by page slot, and getMaxPages takes the page count from the first slot that
 * has an adapter.
 */
package com.sysalio.connected.base.ui.main.draggrid;

import android.content.Context;

import com.sysalio.connected.base.ui.main.fragments.AppGridAdapter;
import com.sysalio.connected.base.ui.main.widget.PageIndicator;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public enum ListReferenceHolder {

    TOP, BOTTOM;

    private ArrayList<DragListApplicationItem> mListItems = Lists.newArrayList();
    private IDragListener mAppDragListener;
    private ICarApplicationStatusListener mCarAppStatusListner;
    private PageIndicator mPageIndicator;
    private final ArrayList<DragGridAdapter> mVehicleAppsAdapter = Lists.newArrayList();
    /**
     * The last page count seen by getMaxPages; it starts at 1, the same default getMaxPages
     * returns.
     */
    private int pageCountOld = 1;

    /**
     * The new list follows the input order, and apps for which the store has no info parser are
     * left out. The field is replaced rather than edited, so a caller holding an earlier
     * getListItems result keeps the old list.
     */
    private void convertAppsToDragItems(Context context, List<AppItem> apps) {
    	final ArrayList<DragListApplicationItem> newList = Lists.newArrayList();
    	final String language = Locale.getDefault().getLanguage();    	        
        for (AppItem appItem : apps) {

        	int isknown = isknownApp(appItem);
        	if(isknown < 0) {
        		DragListApplicationItem app = getDragListApplicationItem(context, appItem.getLabel(), language);
        		if(app != null){
        			newList.add(app);
        		}
        	} else {
        		newList.add(mListItems.get(isknown));
        	}
        }
        mListItems = newList;
    }

	// -1 not known / >= 0 known
	private int isknownApp(AppItem appItem) {
		int result = -1;
		for(int i = 0; i < mListItems.size(); ++i){
			DragListApplicationItem item = mListItems.get(i);
			if(item.getAppId().equals(appItem.getLabel())){
				if(item.getStatus().equals(appItem.getIdentifier())){
					return i;
				}
			}
		}
		return result;
	}

	private DragListApplicationItem getDragListApplicationItem(Context context, String appId,
			String language) {
		AppInfoJsonParser parser = CarApplicationStore.getInstance(context).getAppInfoParser2(appId);
		DragListApplicationItem ret = null;
        if (parser != null) {
        	String name = parser.getName();
        	sLogger.debug("Retrieving name of id=%s for lang=%s -> %s", appId, language, name);
    
        	// The order id is the size of the list before it is replaced; with 4 existing items,
        	// every new item built in the same call gets 4.
        	ret =new DragListApplicationItem(
                  mListItems.size(),
                  appId,
                  name,
                  CarApplicationStore.getInstance(context).getAppMainAction2(appId),
                  CarApplicationStore.getInstance(context).getAppSettingsAction2(appId),
                  CarApplicationStore.getInstance(context).getAppStatus2(appId),
                  CarApplicationStore.getInstance(context).getAppIcon2(appId));									  
        }
		return ret;
	}	

    private void notifyDataSetChange() {
        for (DragGridAdapter adapter : mVehicleAppsAdapter) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Slots are indexed by pos; padding with null keeps indexes stable, so pos 2 on an empty list
     * gives [null, null, adapter], and an existing slot is overwritten.
     */
    public void addVehicleAppsAdapter(Context context, int pos, DragGridAdapter adapter) {
        // Slots below pos that have no adapter yet are kept empty until their page registers.
        while (mVehicleAppsAdapter.size() < pos) {
            mVehicleAppsAdapter.add(null);
        }
        if (pos < mVehicleAppsAdapter.size()) {
            mVehicleAppsAdapter.set(pos, adapter);
        } else {
            mVehicleAppsAdapter.add(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    public ICarApplicationStatusListener getAppStatusListener() {
        return mCarAppStatusListner;
    }

    public IDragListener getDragListener() {
        return mAppDragListener;
    }

    public ArrayList<DragListApplicationItem> getListItems() {
        return mListItems;
    }

    /**
     * The page count comes from the first non-null adapter, or is 1 when there is none. adapter2
     * is refreshed only when the count changes and adapter2 is non-null, and only then is the
     * stored count updated.
     */
    public int getMaxPages(AppGridAdapter adapter2) {
        int nPages = 1;
        if (!mVehicleAppsAdapter.isEmpty()) {
            for (DragGridAdapter adapter : mVehicleAppsAdapter) {
                if (adapter != null) {
                    nPages = adapter.getPageCount();
                    break;
                }
            }
        }

        if (pageCountOld != nPages && adapter2 != null) {
            pageCountOld = nPages;
            adapter2.notifyDataSetChanged();
        }

        return nPages;
    }

    public PageIndicator getPageIndicator() {
        return mPageIndicator;
    }

    public DragGridAdapter getVehicleAppsAdapter(int gridId) {
        DragGridAdapter mDragAppAdapter = null;

        if (!mVehicleAppsAdapter.isEmpty()) {
            // Once any slot exists, gridId must be below the slot count or ArrayList.get throws; a
            // padded slot returns null.
            mDragAppAdapter = mVehicleAppsAdapter.get(gridId);
        }

        return mDragAppAdapter;
    }

    public void setAppStatusListner(ICarApplicationStatusListener carAppStatusListner) {
        this.mCarAppStatusListner = carAppStatusListner;
    }

    public void setDragListener(IDragListener listener) {
        this.mAppDragListener = listener;
    }

    public void setListContent(Context context, List<AppItem> items) {
        convertAppsToDragItems(context, items);
        notifyDataSetChange();
    }

    public void setPageIndicator(PageIndicator pageIndicator) {
        this.mPageIndicator = pageIndicator;
    }

    protected static final Logger sLogger = Logger.getLogger("connected.base.main");

}
