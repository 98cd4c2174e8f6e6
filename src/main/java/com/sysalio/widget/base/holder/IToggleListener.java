/*
 * Callback handed the ToggleHolder that is being toggled.
 */
package com.sysalio.widget.base.holder;

public interface IToggleListener {

    void onToggle(ToggleHolder currentHolder);

}
