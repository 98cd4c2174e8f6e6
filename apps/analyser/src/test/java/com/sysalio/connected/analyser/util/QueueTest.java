/*
 * Fills a Queue to its full three-stage capacity and checks readiness, getSum and the slide step
 * the driving analysis uses, then measures how ten zeros moved past the first stage lower the
 * weighted average.
 */
package com.sysalio.connected.analyser.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The sliding window of the driving analysis: it drops the oldest value when full (one per tick) and gives the
 * weighted average, the newest values weighing most.
 */
public class QueueTest {

    @Test
    public void slidesOneValuePerTickAndWeighsTheNewestMost() {
        Queue queue = new Queue();
        // Full capacity is the sum of the three stage capacities; isReady is checked once exactly
        // that many values have been added.
        int capacity = Queue.firstCapacity + Queue.secondCapacity + Queue.thirdCapacity;
        for (int i = 1; i <= capacity; i++) {
            queue.add(i);
        }
        assertTrue(queue.isReady());
        assertEquals(1.0, queue.getSum(), 0);

        // the driving analysis' step: if full, drop the oldest, then add
        if (queue.isReady()) {
            queue.removeFirst();
        }
        queue.add(0);
        // Removing before adding keeps the size at capacity.
        assertEquals(capacity, queue.size());
        assertEquals(2.0, queue.getSum(), 0);

        Queue ones = new Queue();
        for (int i = 0; i < Queue.firstCapacity + 10; i++) {
            ones.add(i < 10 ? 0 : 1);
        }
        // 10 zeros moved to the older, lighter stage: average = 4 * 480 / (4 * 480 + 2 * 10)
        double expected = 4.0 * Queue.firstCapacity / (4.0 * Queue.firstCapacity + 2.0 * 10);
        assertEquals(expected, ones.sum() / ones.count(), 1e-9);
    }
}
