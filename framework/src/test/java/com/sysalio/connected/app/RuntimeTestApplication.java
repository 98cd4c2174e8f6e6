package com.sysalio.connected.app;

import android.content.Context;
import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;

/**
 * The framework's own small car application (assets carapplications/runtimetest): a button whose click sets the
 * label beside it.
 */
public class RuntimeTestApplication extends CarApplication {

    /** The application last created, for the tests. */
    static volatile RuntimeTestApplication last;

    public RuntimeTestApplication(String id, String version, String pkg, String securityAction, Context context) {
        super(id, version, pkg, securityAction, context);
        last = this;
    }

    public static class ButtonCarActivity extends CarActivity {

        /** The last result delivered to this activity ("requestCode:resultCode:data's text"), for the tests. */
        volatile String result;

        @Override
        public void onCarActivityResult(int requestCode, int resultCode, Bundle data) {
            result = requestCode + ":" + resultCode + ":" + data.getString("text");
        }

        @Override
        public int getStateId() {
            return 10;
        }

        @Override
        public void onInitialize() {
            ((CarButton) findWidgetById(11)).setOnClickListener(new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton button) {
                    ((CarLabel) findWidgetById(12)).setText("pressed");
                }
            });
        }
    }
}
