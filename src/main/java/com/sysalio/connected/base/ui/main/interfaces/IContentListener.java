package com.sysalio.connected.base.ui.main.interfaces;

/**
 * Notification that view-model content changed.
 */
public interface IContentListener {

    /**
     * called each time the content of the view model has changed
     */
    void onContentChanged();

}
