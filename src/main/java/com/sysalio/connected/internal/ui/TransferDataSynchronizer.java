package com.sysalio.connected.internal.ui;

/**
 * Hands data from the CarActivity that starts another one to the started CarActivity.
 */
public class TransferDataSynchronizer extends DataSynchronizer<TransferData> {
}
