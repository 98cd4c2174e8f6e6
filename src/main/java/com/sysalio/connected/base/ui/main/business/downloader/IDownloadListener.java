/*
 * Two callbacks through which a FAQ download reports either the parsed collection or its failure.
 */
package com.sysalio.connected.base.ui.main.business.downloader;

import com.sysalio.connected.base.ui.main.model.FAQCollection;

/**
 * Receives the result of a FAQ download on the main thread.
 */
public interface IDownloadListener {

    void onDownloadSucceeded(FAQCollection result);

    void onDownloadFailed();
}
