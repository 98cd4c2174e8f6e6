package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiObjects;

/**
 * Keeps at most one checked button among those added, keyed by button id; selectedIndex of -1
 * means no button is checked.
 */
public class CarRadioButtonGroup {
    /**
     * Listener to listen to changes in the radiogroup
     */
    public interface OnCheckedChangedListener {
        /**
         * notification that the state has changed
         *
         * @param group the radiogroup
         * @param checkedIndex id of the selected button or -1
         */
        void onCheckedChanged(CarRadioButtonGroup group, int checkedIndex);
    }

    /**
     * Buttons are looked up by their id, not by insertion position, so selectIndex and
     * getSelectedButton take ids.
     */
    private final RhmiObjects<CarRadioButton> buttons;
    int selectedIndex = -1;

    OnCheckedChangedListener listener;

    public CarRadioButtonGroup() {
        buttons = new RhmiObjects<CarRadioButton>();
    }

    /**
     * adds a button to the group
     *
     * @param button
     *            the button to be added
     */
    public void addButton(CarRadioButton button) {
        buttons.add(button);
        if (button.isChecked()) {
            // keep button as selected
            selectIndex(button.getId());
        }

        // Replaces any toggle listener the button already had, so each button reports to this
        // group only.
        button.setOnToggleListener(new CarRadioButton.OnToggleListener() {
            @Override
            public void onToggle(CarRadioButton toggled, boolean toast) {
                // Toggling the already selected button does nothing, so the listener is only told
                // about real changes.
                if (toggled.getId() != selectedIndex) {
                    CarRadioButton selectedButton = getSelectedButton();
                    if (selectedButton != null) {
                        selectedButton.uncheck();
                    }

                    selectedIndex = toggled.getId();
                    if (listener != null) {
                        listener.onCheckedChanged(CarRadioButtonGroup.this, selectedIndex);
                    }
                }
            }
        });
    }

    /**
     * selects a button set the checked property to true.
     *
     * @param index
     *            id of the button to be selected
     */
    public void selectIndex(int index) {
        // An id that is not in the group leaves the selection unchanged, except -1, which clears
        // it.
        CarRadioButton button = buttons.get(index);
        if (button != null) {
            this.selectedIndex = index;
            // Every button is visited so that exactly one ends up checked, even if several were
            // checked before.
            for (CarRadioButton _button : buttons) {
                if (index == _button.getId()) {
                    _button.check();
                } else {
                    _button.uncheck();
                }
            }
        } else {
            if (-1 == index) {
                clearSelection();
            }
        }
    }

    /**
     * sets the listener that is notified when the checked button changes.
     *
     * @param listener
     *            the {@link OnCheckedChangedListener}
     */
    public void setOnCheckedChangedListener(final OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * @return the selected button or null
     */
    public CarRadioButton getSelectedButton() {
        return selectedIndex == -1 ? null : buttons.get(selectedIndex);
    }

    /**
     * clearSelection unchecks the currently selected button
     */
    public void clearSelection() {
        // With nothing selected the lookup uses -1; when that finds no button, nothing is
        // unchanged and the listener is not called.
        final CarRadioButton selectedButton = buttons.get(selectedIndex);
        if (selectedButton != null) {
            selectedButton.uncheck();
            selectedIndex = -1;
            if (listener != null) {
                listener.onCheckedChanged(this, selectedIndex);
            }
        }
    }
}
