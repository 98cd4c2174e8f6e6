/*
 * Represents an immutable duration as a double count of fractional seconds, with the seconds
 * factory reusing shared constants for 0, 1, 2, 3 and the double extremes. Addition and
 * subtraction go through BigDecimal built from each double's decimal string, so sums of decimal
 * inputs avoid binary rounding drift, and each result passes back through seconds. DateTime
 * supplies the millisecond instants for secondsBetween, and toMillis converts back with the same
 * MILLIS_PER_SECOND. The comparison helpers treat a null argument as zero seconds.
 */
package com.sysalio.connected.analyser.util;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * ContinuousSeconds is an immutable measure of time 
 * based on a period of continuous seconds.
 * Durations are expressed in fractional seconds. 
 * 
 * That is, unlike jodatime.duration classes,
 * Durations in milliseconds are not discretizid to 
 * full seconds first.
 * 
 * This is an effort to increase precision in calculating continuous values 
 * like consumption values and distances. 
 */
public class ContinuousSeconds 
implements Serializable, Comparable<ContinuousSeconds>
{

	/**
	 * Fixed id checked by Java serialization; changing it makes earlier serialized instances fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 2311400719746373875L;

	/**
     * A constant representing zero seconds.
     */
    public static final ContinuousSeconds ZERO = new ContinuousSeconds(0.0);

    /**
     * A constant representing one seconds.
     */
    public static final ContinuousSeconds ONE = new ContinuousSeconds(1.0);

    /**
     * A constant representing two seconds.
     */
    public static final ContinuousSeconds TWO = new ContinuousSeconds(2.0);

    /**
     * A constant representing three seconds.
     */
    public static final ContinuousSeconds THREE = new ContinuousSeconds(3.0);

    /**
     * A constant representing the maximum value.
     */
    public static final ContinuousSeconds MAX_VALUE = new ContinuousSeconds(Double.MAX_VALUE);

    /**
     * A constant representing the minimum value.
     */
    public static final ContinuousSeconds MIN_VALUE = new ContinuousSeconds(Double.MIN_VALUE);

    /** the duration in seconds */
    private final double mValue;

    /**
     * Stores the argument unchanged; getSeconds and toMillis read it as seconds.
     */
    public ContinuousSeconds(double msPeriod)
    {
        mValue = msPeriod;
    }
    
    private static long between(DateTime start, DateTime end)
    {
    	if (start == null || end == null)
    		throw new IllegalArgumentException("ReadableInstant objects must not be null");
    	
    	return end.getMillis() - start.getMillis();
    }
    
    private static double safeAdd(double arg1, double arg2)
    {
       	// Going through decimal strings keeps the sum exact for decimal inputs: 0.1 + 0.2 gives
       	// 0.3 here instead of 0.30000000000000004. NaN or infinite arguments produce strings that
       	// BigDecimal rejects with NumberFormatException.
       	return new BigDecimal(String.valueOf(arg1)).add(new BigDecimal(String.valueOf(arg2))).doubleValue();
    }
    
    private static double safeMultiply(double arg1, double arg2)
    {
    	if (arg2 == 1d) return arg1;
    	if (arg2 == 0d) return 0d;
    	return new BigDecimal(String.valueOf(arg1)).multiply(new BigDecimal(String.valueOf(arg2))).doubleValue();
    }
    
    private static double safeNegate(double arg)
    {
        if (arg == Double.MIN_VALUE) 
        	throw new ArithmeticException("Double.MIN_VALUE cannot be negated");
    	
        return -arg;
    }

    public static ContinuousSeconds seconds(double seconds)
    {
    	// These are exact double equality tests; -0.0 also equals 0d and so maps to ZERO.
    	if (seconds == 0d) 
    		return ZERO;
    	
    	if (seconds == 1d) 
    		return ONE;
    	
    	if (seconds == 2d) 
    		return TWO;
    	
    	if (seconds == 3d) 
    		return THREE;
    	
    	if (seconds == Double.MAX_VALUE)
    		return MAX_VALUE;
    	
    	if (seconds == Double.MIN_VALUE)
    		return MIN_VALUE;
    	
    	return new ContinuousSeconds(seconds);
    }
    
   
    public static ContinuousSeconds secondsBetween(DateTime start, DateTime end)
    {
    	if (start == null || end == null)
    		throw new IllegalArgumentException("ReadableInstant objects must not be null");
    	
    	long ms = between(start, end);
    	
    	// Dividing by a double keeps the fraction: 1500 ms gives 1.5 seconds, and an end before
    	// start gives a negative duration.
    	return seconds(ms / (double) DateTime.MILLIS_PER_SECOND);
    }
    
    public ContinuousSeconds abs()
    {
        if (mValue >= 0d) return this;
        return seconds(-mValue);
	}

	@Override
	public int compareTo(ContinuousSeconds other)
	{
		// Uses plain comparisons, so 0.0 and -0.0 compare equal, and NaN compares as 0 against
		// anything.
		return this.mValue > other.mValue ? 1 : this.mValue < other.mValue ? -1 : 0;
	}

	public ContinuousSeconds dividedBy(double scalar)
	{
        if (scalar == 1d) return this;
        // Division follows double rules, so a zero scalar yields an infinite or NaN duration.
        return seconds(this.mValue / scalar);
	}

	@Override
	public boolean equals(final Object o)
	{
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof ContinuousSeconds)) {
            return false;
        }
        final ContinuousSeconds csb = (ContinuousSeconds) o;
        // Compares bit patterns, matching hashCode: NaN equals NaN, but 0.0 and -0.0 differ,
        // unlike in compareTo.
        return Double.doubleToLongBits(this.mValue) == Double.doubleToLongBits(csb.mValue);
	}

	public double getSeconds()
	{
		return mValue;
	}

	@Override
	public int hashCode() {

		final long bits = Double.doubleToLongBits(mValue);
		// Folds the 64 bits into an int by XOR of the high and low halves.
		return 31 + (int)(bits ^ (bits>>>32));
	}

	public boolean isGreaterOrEqual(ContinuousSeconds value)
	{
		// A null argument counts as zero seconds here and in the other three comparisons.
		if (value == null)
			return mValue >=0;
		return mValue >= value.mValue;
	}

	public boolean isGreaterThan(final ContinuousSeconds value) {

		if (value == null)
			return mValue > 0;
		return mValue > value.mValue;
	}

	public boolean isLessOrEqual(final ContinuousSeconds value) {
		if (value == null)
			return mValue <= 0;
		return mValue <= value.mValue;
	}

	public boolean isLessThan(final ContinuousSeconds other)
	{
		if(other == null)
			return mValue < 0;
			
		return mValue < other.mValue;
	}

	public ContinuousSeconds minus(double value)
	{
		// Subtracts by adding the negated value, so it shares the decimal-exact path of plus: 0.3
		// minus 0.1 gives 0.2 rather than 0.19999999999999998.
		return plus(safeNegate(value));
	}

	public ContinuousSeconds minus(ContinuousSeconds value)
	{
		if (value == null) 
			return this;
		
		return minus(value.mValue);
	}

	public ContinuousSeconds plus(double value)	    
	{
        if (value == 0d) return this;
        
        return seconds(safeAdd(this.mValue, value));
	}

	public ContinuousSeconds plus(ContinuousSeconds value)
	{
		if (value == null) 
			return this;
		
        return plus(value.mValue);
	}

	public long toMillis()
	{
        // The cast truncates toward zero: 1.9999 seconds gives 1999 ms.
        return (long)(mValue * DateTime.MILLIS_PER_SECOND);
	}

	/**
	 * Gets the Duration as an ISO8601 string, for example PT10.0S
	 */
	@Override
	public String toString()
	{
		// String.valueOf switches to exponent form for large values, e.g. 1.0E7 seconds prints
		// PT1.0E7S.
		return "PT" + String.valueOf(mValue) + "S";
	}
}
