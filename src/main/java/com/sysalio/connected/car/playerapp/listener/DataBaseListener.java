package com.sysalio.connected.car.playerapp.listener;

/**
 * The Interface DataBaseListener which notifies us about database changes
 */
public interface DataBaseListener {

	/**
	 * On database changed.
	 */
	void onDatabaseChanged();

}
