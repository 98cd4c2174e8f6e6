/*
 * Translates between the interval index stored by SocialPreferences and what the settings screen
 * shows: minute values, localized labels and option objects that mark the saved choice. Reads and
 * writes go straight to the preferences each time, so every method sees the latest saved index.
 */
package com.sysalio.connected.socialsettings.util;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.model.UpdateIntervalOption;
import com.sysalio.connected.util.localization.DateTimeHelper;

import java.util.ArrayList;
import java.util.List;

public class UpdateIntervalHelper {
    private static final Logger log = Logger.getLogger("connected.socialsettings");

    private final Context context;
    private final SocialPreferences preferences;

    public UpdateIntervalHelper(Context context, SocialPreferences.Type type) {
        this.context = context;
        this.preferences = new SocialPreferences(context, type);
    }

    public int getIntervalMinutes(int selectedInterval) {
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException; for example, index 3
        // gives 10.
        return SocialPreferences.INTERVAL_VALUES[selectedInterval];
    }

    public List<UpdateIntervalOption> getIntervalOptions() {
        List<UpdateIntervalOption> intervalOptions = new ArrayList<UpdateIntervalOption>();
        for (int i = 0; i < SocialPreferences.INTERVAL_VALUES.length; i++) {
            UpdateIntervalOption option = new UpdateIntervalOption();
            // The option carries the index, which is what setSelectedInterval expects back.
            option.setInterval(i);
            int minutes = SocialPreferences.INTERVAL_VALUES[i];
            option.setLabel(DateTimeHelper.getQuantityString2(context, minutes));
            // The saved index is reread on every iteration; only the option matching it is
            // enabled, and the others keep the option's default.
            if (i == preferences.getInterval()) {
                option.setEnabled(true);
            }
            intervalOptions.add(option);
        }
        return intervalOptions;
    }

    public void setSelectedInterval(int selectedInterval) {
        preferences.setInterval(selectedInterval);
    }

    public String[] getIntervalLabels() {
        String[] result = new String[SocialPreferences.INTERVAL_VALUES.length];
        for (int i = 0; i < SocialPreferences.INTERVAL_VALUES.length; i++) {
            int minutes = SocialPreferences.INTERVAL_VALUES[i];
            // The minute count is passed both as the plural quantity and as the format argument,
            // so the plural form and the number shown agree.
            result[i] = context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes);
        }
        return result;
    }

    public int getSelectedInterval() {
        return preferences.getInterval();
    }

    /**
     * This method maps the current {@link SocialPreferences#getInterval()} to the actual update
     * interval in minutes. The mapping is implemented in {@link SocialPreferences#INTERVAL_VALUES}.
     * 
     * @return The currently selected update interval in minutes or null if the stored index is out of range.
     */
    public Integer getSelectedIntervalMinutes() {
        // Get index user has last selected
        int selectionIndex = preferences.getInterval();
        log.debug("mPreferences.getInterval() %d", selectionIndex);
        Integer result = null;
        // With nothing saved the index is 0, so this returns 1; a stored index of 5 or more
        // returns null.
        if (selectionIndex < SocialPreferences.INTERVAL_VALUES.length) {
            // User has selected an interval, get the selected interval time
            result = SocialPreferences.INTERVAL_VALUES[selectionIndex];
        }
        log.debug("getSelectedUpdateInterval %d", result);
        return result;
    }
}
