/*
 * Immutable record of one recorded trip's scores, consumption, distance, dates and star values. It
 * can be created only through the nested Builder, because the constructor is private. A caller
 * sets the wanted values on a Builder and calls build, which copies each of them into the final
 * fields. Values never set keep Java defaults: numbers are 0, gsiPresent is false, and the dates
 * and gear type are null. getTripRating derives a TripRating from the three last-star values and
 * the gearbox type.
 */
package com.sysalio.connected.analyser.model;

import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.car.data.EngineInfo.GearboxType;
import com.sysalio.connected.util.db.IdentifieableEntity;

public class Trip extends IdentifieableEntity<Long> {

	/**
	 * Fixed serialization version, so adding or reordering fields does not change it by itself;
	 * change it only when previously serialized trips must no longer be read.
	 */
	private static final long serialVersionUID = 5457881851084037247L;

	private final int mAvgScore;
	private final double mAvgConsumption;
	private final double mDistanceDriven;
	private final double mAbsoluteConsumption;
	private final double mBfA;
	private final double mBfC;
	private final double mBfD;
	private final double mBfE;
	private final double mBfG;
	private final double mBfK;
	private final double mBfV;
	private final DateTime mDateStartTrip;
	private final DateTime mDateEndTrip;
	private final int mDispBonusFuel;
	private final GearboxType mGearType;
	private final double mEcoProRatio;
	private final int mEcoTips;
	private final boolean mGsiPresent;
	private final int mMaxAllstarTime;
	private final int mMsaDuration;
	private final double mRelativeEcoRangeWon;

	/**
	 * These three feed getTripRating; mCharacterStars is stored and printed by toString but not
	 * passed into TripRating.
	 */
	private final double mLastGearStars;
	private final double mLastAccStars;
	private final double mLastBreakStars;
	private final double mCharacterStars;

	/**
	 * Copies every builder field, so a Trip does not change when the same builder is modified and
	 * built again. The DateTime and GearboxType values are shared references, not copies.
	 */
	private Trip(final Builder builder) {
		super(builder.entityId);
		mAvgScore = builder.avgScore;
		mAvgConsumption = builder.avgConsumption;
		mDistanceDriven = builder.distanceDriven;
		mAbsoluteConsumption = builder.absoluteConsumption;
		mBfA = builder.bfA;
		mBfC = builder.bfC;
		mBfD = builder.bfD;
		mBfE = builder.bfE;
		mBfG = builder.bfG;
		mBfK = builder.bfK;
		mBfV = builder.bfV;
		mDateStartTrip = builder.dateStartTrip;
		mDateEndTrip = builder.dateEndTrip;
		mDispBonusFuel = builder.dispBonusFuel;
		mGearType = builder.gearType;
		mEcoProRatio = builder.ecoProRatio;
		mEcoTips = builder.ecoTips;
		mGsiPresent = builder.gsiPresent;
		mMaxAllstarTime = builder.maxAllstarTime;
		mMsaDuration = builder.msaDuration;
		mRelativeEcoRangeWon = builder.relativeEcoRangeWon;
		mLastGearStars = builder.lastGearStars;
		mLastAccStars = builder.lastAccStars;
		mLastBreakStars = builder.lastBreakStars;
		mCharacterStars = builder.characterStars;
	}

	/**
	 * True only for a MANUAL gearbox; any other type, and a null type left unset on the builder,
	 * turns the gear rating off.
	 */
	private boolean isGearshiftRatingAvailable() {
		return mGearType == GearboxType.MANUAL;
	}

	public double getAbsoluteConsumption() {
		return mAbsoluteConsumption;
	}
	
	/**
	 * HighscoreCarListAdapter converts this value for BMW rows.
	 */
	public double getAvgConsumption() {
		return mAvgConsumption;
	}

	public int getAvgScore() {
		return mAvgScore;
	}

	public double getBfA() {
		return mBfA;
	}

	public double getBfC() {
		return mBfC;
	}

	public double getBfD() {
		return mBfD;
	}

	public double getBfE() {
		return mBfE;
	}

	public double getBfG() {
		return mBfG;
	}

	public double getBfK() {
		return mBfK;
	}

	public double getBfV() {
		return mBfV;
	}

	public double getCharacterStars() {
		return mCharacterStars;
	}

	public DateTime getDateEndTrip() {
		return mDateEndTrip;
	}

	/**
	 * Null unless the builder set it; both highscore adapters call toDate on it, so trips shown
	 * there need a start date.
	 */
	public DateTime getDateStartTrip() {
		return mDateStartTrip;
	}

	public int getDispBonusFuel() {
		return mDispBonusFuel;
	}

	public double getDistanceDriven() {
		return mDistanceDriven;
	}

	public double getEcoProRatio() {
		return mEcoProRatio;
	}

	public int getEcoTips() {
		return mEcoTips;
	}

	public GearboxType getGearType() {
		return mGearType;
	}

	public double getLastAccStars() {
		return mLastAccStars;
	}

	public double getLastBreakStars() {
		return mLastBreakStars;
	}

	public double getLastGearStars() {
		return mLastGearStars;
	}
	
	/**
	 * Shown as a duration by AllstarHighscoreCarListAdapter through FormatHelper.formatDuration.
	 */
	public int getMaxAllstarTime() {
		return mMaxAllstarTime;
	}

	public int getMsaDuration() {
		return mMsaDuration;
	}

	public double getRelativeEcoRangeWon() {
		return mRelativeEcoRangeWon;
	}

	/**
	 * Builds a new TripRating on each call from the raw last-acc, last-break and last-gear stars.
	 * For any non-manual trip, the rating's gear stars read 0 and its overall value ignores them.
	 */
	public TripRating getTripRating() {
		return new TripRating(getLastAccStars(), getLastBreakStars(),
				getLastGearStars(), isGearshiftRatingAvailable());
	}

	public boolean isGsiPresent() {
		return mGsiPresent;
	}

	/**
	 * Prints every Trip field; the entity id is not included.
	 */
	@Override
	public String toString() {
		return "Trip [mAvgScore=" + mAvgScore + ", mAvgConsumption="
				+ mAvgConsumption + ", mDistanceDriven=" + mDistanceDriven
				+ ", mAbsoluteConsumption=" + mAbsoluteConsumption + ", mBfA="
				+ mBfA + ", mBfC=" + mBfC + ", mBfD=" + mBfD + ", mBfE="
				+ mBfE + ", mBfG=" + mBfG + ", mBfK=" + mBfK + ", mBfV="
				+ mBfV + ", mDateStartTrip=" + mDateStartTrip
				+ ", mDateEndTrip=" + mDateEndTrip + ", mDispBonusFuel="
				+ mDispBonusFuel + ", mGearType=" + mGearType
				+ ", mEcoProRatio=" + mEcoProRatio + ", mEcoTips=" + mEcoTips
				+ ", mGsiPresent=" + mGsiPresent + ", mMaxAllstarTime="
				+ mMaxAllstarTime + ", mMsaDuration=" + mMsaDuration
				+ ", mRelativeEcoRangeWon=" + mRelativeEcoRangeWon
				+ ", mLastGearStars=" + mLastGearStars + ", mLastAccStars="
				+ mLastAccStars + ", mLastBreakStars=" + mLastBreakStars
				+ ", mCharacterStars =" + mCharacterStars + "]";
	}

	/**
	 * Mutable builder whose setters each return the same builder, so calls chain in any order,
	 * e.g. new Builder().setEntityId(7).setAvgScore(80).build(). build may be called repeatedly,
	 * and each call makes a separate Trip from the values set so far.
	 */
	public static class Builder {

		/**
		 * Passed to the entity superclass as the id; stays 0 when setEntityId is never called.
		 */
		private long entityId;

		private int avgScore;
		private double avgConsumption;
		private double distanceDriven;
		private double absoluteConsumption;
		private double bfA;
		private double bfC;
		private double bfD;
		private double bfE;
		private double bfG;
		private double bfK;
		private double bfV;
		private DateTime dateStartTrip;
		private DateTime dateEndTrip;
		private int dispBonusFuel;
		private GearboxType gearType;
		private double ecoProRatio;
		private int ecoTips;
		private boolean gsiPresent;
		private int maxAllstarTime;
		private int msaDuration;
		private double relativeEcoRangeWon;

		/**
		 * Raw star values are kept unrounded here; TripRating applies the rounding.
		 */
		private double lastGearStars;
		private double lastAccStars;
		private double lastBreakStars;
		private double characterStars;

		public Builder setAvgConsumption(double avgConsumption) {
			this.avgConsumption = avgConsumption;
			return this;
		}

		public Builder setAvgScore(int avgScore) {
			this.avgScore = avgScore;
			return this;
		}

		public Builder setEntityId(long entityId) {
			this.entityId = entityId;
			return this;
		}

		public Builder setDateStartTrip(DateTime dateStartTrip) {
			this.dateStartTrip = dateStartTrip;
			return this;
		}

		/**
		 * Decides whether getTripRating includes gear stars; only MANUAL does.
		 */
		public Builder setGearType(GearboxType gearType) {
			this.gearType = gearType;
			return this;
		}

		public Builder setGsiPresent(boolean gsiPresent) {
			this.gsiPresent = gsiPresent;
			return this;
		}

		/**
		 * No validation: every value, including null dates, is accepted as is.
		 */
		public Trip build() {
			return new Trip(this);
		}

		public Builder setDistanceDriven(double distanceDriven) {
			this.distanceDriven = distanceDriven;
			return this;
		}

		public Builder setDispBonusFuel(int dispBonusFuel) {
			this.dispBonusFuel = dispBonusFuel;
			return this;
		}

		public Builder setDateEndTrip(DateTime dateEndTrip) {
			this.dateEndTrip = dateEndTrip;
			return this;
		}

		public Builder setAbsoluteConsumption(double absoluteConsumption) {
			this.absoluteConsumption = absoluteConsumption;
			return this;
		}

		public Builder setEcoTips(int ecoTips) {
			this.ecoTips = ecoTips;
			return this;
		}

		public Builder setBfA(double bfA) {
			this.bfA = bfA;
			return this;
		}

		public Builder setMaxAllstarTime(int maxAllstarTime) {
			this.maxAllstarTime = maxAllstarTime;
			return this;
		}

		public Builder setBfC(double bfC) {
			this.bfC = bfC;
			return this;
		}

		public Builder setMsaDuration(int msaDuration) {
			this.msaDuration = msaDuration;
			return this;
		}

		public Builder setBfD(double bfD) {
			this.bfD = bfD;
			return this;
		}

		public Builder setBfE(double bfE) {
			this.bfE = bfE;
			return this;
		}

		public Builder setBfG(double bfG) {
			this.bfG = bfG;
			return this;
		}

		public Builder setBfK(double bfK) {
			this.bfK = bfK;
			return this;
		}

		public Builder setBfV(double bfV) {
			this.bfV = bfV;
			return this;
		}

		public Builder setEcoProRatio(double ecoProRatio) {
			this.ecoProRatio = ecoProRatio;
			return this;
		}

		public Builder setRelativeEcoRangeWon(double relativeEcoRangeWon) {
			this.relativeEcoRangeWon = relativeEcoRangeWon;
			return this;
		}

		public Builder setLastGearStars(double lastGearStars) {
			this.lastGearStars = lastGearStars;
			return this;
		}

		public Builder setLastAccStars(double lastAccStars) {
			this.lastAccStars = lastAccStars;
			return this;
		}

		public Builder setLastBreakStars(double lastBreakStars) {
			this.lastBreakStars = lastBreakStars;
			return this;
		}

		public Builder setCharacterStars(double characterStars) {
			this.characterStars = characterStars;
			return this;
		}

	}

}
