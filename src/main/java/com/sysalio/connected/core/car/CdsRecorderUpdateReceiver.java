/*
 * Turns each ACTION_QUERY_CDS_VALUE_UPDATE broadcast into one record line through
 * CdsRecorder.formatRecord; it is registered only while recording.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CdsRecorderUpdateReceiver extends BroadcastReceiver {

    final CdsRecorder recorder;

    CdsRecorderUpdateReceiver(CdsRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_QUERY_CDS_VALUE_UPDATE")) {
            int type = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", 0);
            String value = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_RESULT");
            // A missing type extra gives 0, and a missing value is written as the text null by
            // String.format.
            recorder.formatRecord(type, value);
        }
    }

}
