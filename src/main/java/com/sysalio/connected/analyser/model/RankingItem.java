/*
 * Immutable value for one ranking row, built by RankingController from the server's JSON and drawn
 * by MinimalismRankingListAdapter.
 */
package com.sysalio.connected.analyser.model;

/**
 * One row of a ranking list: the driver's position, name and score.
 */
public class RankingItem {

    private final int position;
    private final String name;
    private final int score;

    public RankingItem(final int position, final String name, final int score) {
        this.position = position;
        this.name = name;
        this.score = score;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    @Override
    public String toString() {
        // Position 2, name "Driver" and score 950 print as "2. Driver 950".
        return position + ". " + name + " " + score;
    }
}
