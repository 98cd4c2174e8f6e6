/*
 * Two constants, each carrying a fixed number: 3 for INCLUDING_SHIFTING, 2 for
 * EXCLUDING_SHIFITING.
 */
package com.sysalio.connected.analyser.util;

public enum Categories {

	INCLUDING_SHIFTING(3), EXCLUDING_SHIFITING(2), ;

	private final int mNumber;

	Categories(final int pNumber) {
		mNumber = pNumber;
	}

	public int getNumber() {
		return mNumber;
	};

}
