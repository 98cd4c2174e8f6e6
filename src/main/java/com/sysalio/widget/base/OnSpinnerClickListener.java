package com.sysalio.widget.base;

/**
 * Listener for clicks on a spinner.
 */
public interface OnSpinnerClickListener {

  /**
   * Called when the spinner is clicked.
   */
  public void onSpinnerClick();
}
