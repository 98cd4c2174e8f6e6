/*
 * Unlike the other callbacks, onCancelled runs on the thread that calls cancelDownload, so a
 * handler that touches views must switch to the main thread itself.
 */
package com.sysalio.connected.analyser.business.ranking;

import com.sysalio.connected.analyser.model.RankingItem;

import java.io.IOException;
import java.util.List;

/**
 * Receives the outcome of a ranking download; called on the download thread.
 */
public interface RankingInfoDownloadHandler {

    void onCancelled();

    /** The server answered with the given HTTP status instead of a list. */
    void onFailed(int reason);

    void onException(IOException e);

    /** The server answered with a text that is no ranking list. */
    void onSucceeded(String stringData);

    void onRankingsLoaded(List<RankingItem> rankingList);
}
