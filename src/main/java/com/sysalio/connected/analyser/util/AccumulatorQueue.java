package com.sysalio.connected.analyser.util;

/**
 * Contract for a queue of doubles that keeps a running sum, an average and a maximum. The
 * implementer defines what "full" and "ready" mean.
 */
public interface AccumulatorQueue {

    /**
     * 
     * @param value
     * @return true if successfully added
     */
    public boolean offer(double value);

    /**
     * Clears the queue and the summation
     */
    public void clear();

    /**
     * 
     * @return the number of elements in the queue
     */
    public int size();

    /**
     * 
     * @return the sum of all the elements
     */

    public double getSum();

    /**
     * 
     * @return the average value
     */
    public double getAverage();

    /**
     * 
     * @return true if queue is empty
     */
    public boolean isEmpty();
    
    /**
     * 
     * @return true if queue is full
     */
    public boolean isFull();

    /**
     * 
     * @return true if the queue is ready
     */
    public boolean isReady();

	/**
	 * Returns the largest value held. An empty queue's result is left to the implementer.
	 */
	double getMax();
}
