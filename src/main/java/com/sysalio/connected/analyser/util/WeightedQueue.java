/*
 * Holds up to a fixed number of doubles in FIFO order and keeps a running total of each value
 * times one fixed weight. offer adds to that total only when the queue accepts the value, isFull
 * removes the head and subtracts its share, and clear resets both.
 */
package com.sysalio.connected.analyser.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class WeightedQueue implements AccumulatorQueue {

    private final BlockingQueue<Double> queue;

    private final double weight;

    private double totalWeight;

    /**
     * Constructs a weighted queue with the given {@code capacity} which accepts elements with
     * the given {@code weight}.
     */
    public WeightedQueue(int capacity, double weight) {
        queue = new LinkedBlockingQueue<Double>(capacity);
        this.weight = weight;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        queue.clear();
        totalWeight = 0.0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean offer(double element) {
        boolean result = false;

        if (queue.offer(element)) {
            totalWeight += weight * element;
            result = true;
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        return queue.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getAverage() {
        // Count of held values times the weight, e.g. 3 values at weight 0.5 give 1.5; the values
        // themselves do not enter.
        return queue.size() * weight;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFull() {
        boolean result = false;

        if (!queue.isEmpty()) {
            // Removes the oldest value; on an empty queue nothing changes and false is returned.
            totalWeight -= queue.poll() * weight;
            result = true;
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getSum() {
        // Oldest value, unweighted and not removed; 0.0 when empty.
        return queue.isEmpty() ? 0.0 : queue.peek();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getMax() {
        return totalWeight;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isReady() {
        // True once capacity values are held.
        return queue.remainingCapacity() == 0;
    }

}
