/*
 * Bundles three ranking lists into one value and hands them back through getters. The references
 * are kept as given, without copying, so later changes to a caller's list show through the
 * getters; null lists are accepted.
 */
package com.sysalio.connected.analyser.model;

import java.util.List;

public class RankingLists {

	private final List<RankingItem> positionList;
	private final List<RankingItem> myPositionList;
	private final List<RankingItem> topTenList;

	public RankingLists(final List<RankingItem> positionList,
			final List<RankingItem> myPositionList,
			final List<RankingItem> topTenList) {
		super();
		this.positionList = positionList;
		this.myPositionList = myPositionList;
		this.topTenList = topTenList;
	}

	public List<RankingItem> getPositionList() {
		return positionList;
	}

	public List<RankingItem> getMyPositionList() {
		return myPositionList;
	}

	public List<RankingItem> getTopTenList() {
		return topTenList;
	}

	@Override
	public String toString() {
		return "RankingLists [mPositionList=" + positionList
				+ ", mMyPositionList=" + myPositionList + ", mTopTenList="
				+ topTenList + "]";
	}

}
