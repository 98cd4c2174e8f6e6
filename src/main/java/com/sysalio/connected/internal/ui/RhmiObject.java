/*
 * Gives an object the integer id that RhmiObjects uses as its map key.
 */
package com.sysalio.connected.internal.ui;

public interface RhmiObject {

	int getId();

}
