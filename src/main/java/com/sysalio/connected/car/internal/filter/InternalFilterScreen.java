/*
 * A filter screen that sends its option labels and checked flags to the remote side and lazily
 * supplies a list widget for them.
 */
package com.sysalio.connected.car.internal.filter;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.filter.FilterScreen;
import com.sysalio.connected.car.filter.widget.OptionItem;
import com.sysalio.connected.car.internal.InternalScreen;
import com.sysalio.connected.car.internal.list.InternalList;
import com.sysalio.connected.car.list.widget.List;
import com.sysalio.connected.car.widget.Clickable;

public class InternalFilterScreen extends InternalScreen implements FilterScreen {

    private List optionList;

    public InternalFilterScreen(Screen parent, ScreenListener listener) {
        super(parent, listener);
    }

    @Override
    public void setOptions(OptionItem[] options) {
        logger.debug("setOptions(%s) %d", options, options != null ? options.length : -1);
        // Labels and checked states go into parallel arrays indexed like options, so entry i of
        // each array describes the same option.
        String[] optionLabels = new String[options.length];
        // The type and index-to-position arrays are sent with one element each, whatever the
        // number of options.
        byte[] type = new byte[1];
        byte[] indexToPosition = new byte[1];
        boolean[] checkedStates = new boolean[options.length];
        for (int i = 0; i < options.length; i++) {
            optionLabels[i] = options[i].getLabel();
            checkedStates[i] = options[i].isChecked();
        }

        remoting.setOptionsList(getModelId(), optionLabels, checkedStates, type, indexToPosition);
    }

    @Override
    public Clickable getClickable() {
        // This screen provides no clickable.
        return null;
    }

    @Override
    public List getList() {
        // Created on the first call and cached, so later calls return the same list, whose id is
        // the screen id followed by ":0".
        if (optionList == null) {
            optionList = new InternalList(String.format("%s:0", screenId, 0));
        }
        return optionList;
    }

}
