/*
 * Accumulates doubles in a three-stage cascade of WeightedQueue instances. The first stage takes
 * raw values and each later stage takes the sum of the stage before it. offer fills the first
 * stage until it reports ready; after that, each new value pushes the first stage's sum into the
 * second, calls isFull on the first and then adds the value. Once the second is ready, the third
 * is fed from the second in the same way. Reads combine the stages: averages and maxima are added
 * across all three, while getSum reports only the deepest non-empty stage.
 */
package com.sysalio.connected.analyser.util;

import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisConstants;

public class Queue implements AccumulatorQueue {
    
    public static final double DEFAULT_WEIGHT_HIGH = 4.0;
    
    public static final double DEFAULT_WEIGHT_MEDIUM = 2.0;
    
    public static final double DEFAULT_WEIGHT_LOW = 1.0;
    
    private final WeightedQueue firstQueue;
    
    private final WeightedQueue secondQueue;   
    
    private final WeightedQueue thirdQueue;   
    
    private static final ContinuousSeconds sampleInterval = DrivingAnalysisConstants.General.tenMinutes
            .dividedBy(60.0);
    
    private static final double samplesPerSecond = 1d / DrivingAnalysisConstants.General.shortDuration.getSeconds();
    
    /**
     * Capacities are truncated toward zero by the int cast; the third uses 36 instead of 12, so
     * before truncation it holds three times as many entries as the first or the second.
     */
    public static final int firstCapacity = (int)(sampleInterval.getSeconds() * 12 * samplesPerSecond);
    
    public static final int secondCapacity = (int)(sampleInterval.getSeconds() * 12 * samplesPerSecond);
    
    public static final int thirdCapacity = (int)(36 * sampleInterval.getSeconds() * samplesPerSecond);
    
    /**
     * Weights are given in stage order: weightHigh goes to the stage that receives raw values,
     * weightLow to the deepest stage.
     */
    public Queue(final double weightHigh, final double weightMedium, final double weightLow) {
        firstQueue = new WeightedQueue(firstCapacity, weightHigh);        
        secondQueue = new WeightedQueue(secondCapacity, weightMedium);        
        thirdQueue = new WeightedQueue(thirdCapacity, weightLow);
    }
    
    public Queue() {
        this(DEFAULT_WEIGHT_HIGH, DEFAULT_WEIGHT_MEDIUM, DEFAULT_WEIGHT_LOW);
    }
    
    /** {@inheritDoc} */
    @Override
    public void clear() {
        firstQueue.clear();
        secondQueue.clear();
        thirdQueue.clear(); 
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean offer(final double value) {
        
        // The first stage that is not yet ready picks the branch. A deeper stage is fed only after
        // every stage above it is ready, and each push into a deeper stage happens before the
        // stage above gets its isFull call and its new entry.
        if (!firstQueue.isReady()) {
            firstQueue.offer(value);
        } else if (!secondQueue.isReady()) {
            secondQueue.offer(firstQueue.getSum());              
            
            firstQueue.isFull();                
            firstQueue.offer(value);
        } else if (!thirdQueue.isReady()) {
            thirdQueue.offer(secondQueue.getSum());
            
            secondQueue.isFull();
            secondQueue.offer(firstQueue.getSum());
            
            firstQueue.isFull();
            firstQueue.offer(value);
        } else {
            // Once all three stages are ready, the value is not stored, no stage changes and false
            // is returned.
            return false;
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public int size() {
        return firstQueue.size() 
                   + secondQueue.size() 
                   + thirdQueue.size();
    }
    
    /** {@inheritDoc} */
    @Override
    public double getAverage() {
        // Adds the three stage averages rather than averaging them; count() exposes this same
        // total.
        return firstQueue.getAverage()
                + secondQueue.getAverage()
                + thirdQueue.getAverage();   
    }    

    /** {@inheritDoc} */
    @Override
    public boolean isFull() {
        // Returns false only when the first stage is empty. Otherwise isFull is called on the
        // deepest non-empty stage, its result is discarded and true is returned; removeFirst
        // relies on this call.
        if (firstQueue.isEmpty()) {
            return false;
        }
        if (secondQueue.isEmpty()) {
            firstQueue.isFull();
        } else {
            if (thirdQueue.isEmpty()) {
                secondQueue.isFull();
            } else {
                thirdQueue.isFull();            
            }
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public double getSum() {
        // Reports the sum of the deepest non-empty stage only, so values still held in shallower
        // stages are not included; returns 0 when every stage is empty.
        if (thirdQueue.isEmpty()) {
            if (secondQueue.isEmpty()) {
                return firstQueue.isEmpty() ? 0d : firstQueue.getSum();
            } else {
                return secondQueue.getSum();
            }
        } else {
            return thirdQueue.getSum();
        }                
    }

    /** {@inheritDoc} */
    @Override
    public double getMax() {
        // sum() returns this total of the three stage maxima.
        return firstQueue.getMax()
                + secondQueue.getMax()
                + thirdQueue.getMax();
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isEmpty() {
        return firstQueue.isEmpty()
                && secondQueue.isEmpty()
                && thirdQueue.isEmpty();
    }  
    
    /** {@inheritDoc} */
    @Override
    public boolean isReady() {
        // True only when all three stages are ready, which is also the point at which offer starts
        // refusing values.
        return firstQueue.isReady()
                && secondQueue.isReady()
                && thirdQueue.isReady();
    } 

    /**
     * Removes the oldest value (see {@link #isFull()}).
     */
    public void removeFirst() {
        isFull();
    }

    public boolean add(final double value) {
        return offer(value);
    }

    /**
     * The weighted number of values held (see {@link #getAverage()}).
     */
    public double count() {
        return getAverage();
    }

    /**
     * The weighted sum of the values held (see {@link #getMax()}).
     */
    public double sum() {
        return getMax();
    }
}
