package com.sysalio.connected.base.util;

/**
 * Log tags for connected base logging.
 */
public final class LogTag {
  /** The connected UI tag. */
  public static final String CONNECTED_UI_TAG = "connected.base.ui"; //$NON-NLS //$NON-NLS-1$
  /** The connected main tag. */
  public static final String CONNECTED_MAIN_TAG = "connected.base.main"; //$NON-NLS //$NON-NLS-1$

  /**
   * Hidden constructor.
   */
  private LogTag() {
  }

}
