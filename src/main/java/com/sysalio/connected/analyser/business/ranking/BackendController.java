/*
 * Keeps the Context it is given and offers no operations of its own; ranking downloads go through
 * RankingController.
 */
package com.sysalio.connected.analyser.business.ranking;

import android.content.Context;

/**
 * The link of the car application to the ranking backend; the ranking itself is fetched by {@link RankingController}.
 */
public class BackendController {

    private final Context context;

    public BackendController(final Context context) {
        this.context = context;
    }
}
