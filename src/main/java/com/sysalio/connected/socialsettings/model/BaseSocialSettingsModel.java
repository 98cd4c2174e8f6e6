package com.sysalio.connected.socialsettings.model;

import com.sysalio.connected.util.db.IdentifieableEntity;

/**
 * A base model class for all models in SocialSettings.
 * 
 */
public class BaseSocialSettingsModel extends
        IdentifieableEntity<Long> {

    /**
     * The sort order is not a constructor argument; it stays 0 until setSortOrder is called.
     */
    private static final long serialVersionUID = -1435601516134000339L;
    /**
     * Plain int, so an unset sort order reads as 0 and never as null.
     */
    private int mSortOrder;

    /**
     * Constructor just calling the base interface class.
     * 
     * @param id
     *            The model ID.
     */
    public BaseSocialSettingsModel(Long id) {
        super(id);
    }

    /**
     * @return the sortOrder
     */
    public int getSortOrder() {
        return mSortOrder;
    }

    /**
     * @param sortOrder
     *            the sortOrder to set
     */
    public void setSortOrder(int sortOrder) {
        this.mSortOrder = sortOrder;
    }

}
