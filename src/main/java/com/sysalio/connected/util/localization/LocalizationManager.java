package com.sysalio.connected.util.localization;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.R;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The main utility class to hide formatting and localization specific helper
 * classes.<br>
 * <br>
 * Provides general info about the vehicle's localization such as
 * {@link VehicleLanguage}, formats various data like fuel consumption and
 * distance for the vehicle or the app language.
 *
 */
public class LocalizationManager {

	/** Search for online data. **/
	private static final String ONLINE_SEARCH_KEY = "onlinesearch";

	/** None value. */
	private static final String NONE_VALUE = "NONE";

	/** The name of LocalizationManager's Cache. */
	private static final String CACHE_NAME = "connected.util.cache";

	/** The cache key for the {@link VehicleUnits} information. */
	private static final String UNITS_KEY = "connected.util.vehicle.units";

	/** The cache key for the {@link VehicleLanguage} information. */
	private static final String LANGUAGE_KEY = "connected.util.vehicle.language";

	/** The cache key for {@link VehicleType} information. */
	private static final String TYPE_KEY = "connected.util.vehicle.type";

	/** The cache key for the ISO country code the connected App runs in. */
	private static final String COUNTRY_CODE_KEY = "connected.util.iso.countrycode";

	/** The version of the cache. */
	private static final int CACHE_VERSION = 1;

	/** The locale tag that defines the default language. */
	private static final String DEFAULT_LOCALE_TAG = "en-UK";

	/** The logger to unify the logging. */
	private static final Logger LOG = Logger.getLogger(LocalizationManager.class
			.getSimpleName());

	/** The formatter with one decimal number. */
	public static final DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat(
			",###.0");

	/** The formatter to format whole numbers. */
	public static final DecimalFormat WHOLE_FORMAT = new DecimalFormat(",###");

	/**
	 * The default language {@link VehicleLanguage#EN_UK} to be used if nothing
	 * is found in the cache.
	 */
	private static final VehicleLanguage DEFAULT_LANGUAGE = VehicleLanguage.EN_UK;

	/**
	 * Country codes accepted by {@link #isOnlineCountry(String)}.
	 */
	private static final List<String> ONLINE_COUNTRY_CODES = Collections
			.unmodifiableList(Arrays
					.asList("AT", "DE", "FR", "IT", "KW", "NL", "UAE", "UK",
							"CA", "US", "BE", "CH", "CZ", "DK", "ES", "IE",
							"LU", "NO", "PL", "PT", "SE", "JP", "HK", "MO",
							"AU", "NZ", "KR", "SG", "TR", "TW", "RU", "ZA",
							"BR", "MX", "IN"));

	/**
	 * Country codes accepted by {@link #isLocalCountry(String)}.
	 */
	private static final List<String> LOCAL_COUNTRY_CODES = Collections
			.unmodifiableList(Arrays
					.asList("AT", "BE", "CA", "GB", "UK", "US", "DE", "DK", "ES", "FR", "IT", "NL", "SE"));

	/**
	 * The currently set vehicle units, the source of truth is in the cache,
	 * this is just a shortcut.
	 */
	private static volatile VehicleUnits vehicleUnits;

	/**
	 * The currently set vehicle type, the source of truth is in the cache, this
	 * is just a shortcut.
	 */
	private static volatile VehicleType vehicleType;

	/**
	 * The currently set vehicle language, the source of truth is in the cache,
	 * this is just a shortcut.
	 */
	private static VehicleLanguage vehicleLanguage;

	/**
	 * Gets the currently set vehicle language.
	 *
	 * @param context the context to load persisted data in case the static
	 *            {@link #vehicleLanguage} is not set.
	 * @return the vehicle language
	 */
	public synchronized static VehicleLanguage getVehicleLanguage(
			Context context) {
		// A null context returns the default without storing it, so a later call with a context
		// still loads from the cache.
		if (LocalizationManager.vehicleLanguage == null && context != null) {
			LocalizationManager.vehicleLanguage = loadVehicleLanguage(context);
		}
		return LocalizationManager.vehicleLanguage == null ? DEFAULT_LANGUAGE
				: LocalizationManager.vehicleLanguage;
	}

	/**
	 * Compatibility method. Can be used by MapSDK apps that want to use
	 * the UTIL library for formatting. Basically formats a distance so
	 * it shows maximum numberOfDigits digits.<br>
	 * <br>
	 * When the distance is at least 10^numberOfDigits the distance is shown in
	 * kilometres (or miles), otherwise in meters (or feet).<br>
	 * <br>
	 * <b>Note!</b> Should only be used for MapSDK apps. Other apps should use
	 * {@link #formatDistanceDisplay(double,Context)}
	 *
	 * @param numberOfDigits maximum number of digits to shown, assumed {@code n >= 2}.
	 * @param distance distance in m, 0-10^numberOfDigits-1
	 * @param context The context
	 * @return formatted distance, e.g 10m or 10km
	 */
	public static String formatDistanceWithDigits(double distance,
			int numberOfDigits, Context context) {
		String ret;
		// The imperial flag is shared by the helper, so it is set from the current vehicle units
		// immediately before each format call.
		DistanceHelper.setImperial(usesMiles(context));
		ret = DistanceHelper.formatDistanceWithDigits(distance, numberOfDigits,
				context);
		return ret;
	}

	/**
	 * Formats a distance.</br>
	 * Note! Formats to km and miles, but not feet
	 *
	 * @param distance distance in m (i.e. 4295) gives km(4 km), mi(3mi) format
	 * @param context The context to access resource strings
	 * @return formatted string represenation of distance.
	 */
	public static String formatDistance(final double distance,
			final Context context) {
		String ret;
		DistanceHelper.setImperial(usesMiles(context));
		ret = DistanceHelper.formatDistanceWhole(distance, context);
		return ret;
	}

	/**
	 * Formats a fuel volume in the fuel unit matching the consumption unit of
	 * the vehicle units.
	 *
	 * @param context The android context
	 * @param volume the volume in litres.
	 * @return formatted fuel value.
	 */
	public static String formatFuelConsumption(final Context context,
			final double volume) {

		final DecimalFormat format = new DecimalFormat(",###");
		Unit.Fuel fuelUnit;

		// The consumption unit takes precedence over the stored fuel unit: L/100km and km/L mean
		// litres, and each mpg kind means its own gallon. The stored fuel unit is defaulted only
		// when consumption is null.
		fuelUnit = getVehicleUnits(context).fuel;
		Unit.Consumption consumption = getVehicleUnits(context).consumption;
		if (consumption != null) {

			LOG.debug("Consumption %s", consumption.toString());

			if (consumption.equals(Unit.Consumption.L_PER_100KM)
					|| consumption.equals(Unit.Consumption.KM_PER_L)) {
				fuelUnit = Unit.Fuel.LITERS;
			} else if (consumption.equals(Unit.Consumption.MPG_UK)) {
				fuelUnit = Unit.Fuel.GALONS_UK;
			} else if (consumption.equals(Unit.Consumption.MPG_US)) {
				fuelUnit = Unit.Fuel.GALONS_US;
			}

		} else {
			if (fuelUnit == null) {
				fuelUnit = VehicleUnits.DEFAULT.fuel;
			}

			LOG.debug("fuelUnit %s", fuelUnit);
		}

		return format.format(fuelUnit.convert(volume))
				+ getFuelUnitSuffix(context, fuelUnit);
	}

	/**
	 * Converts fuel volume to a String in the unit that corresponds to the
	 * currently set vehicle units.
	 *
	 * @param context needed to access the vehicle units info.
	 * @param volume in litres.
	 * @param format The format to be used to convert the value.
	 * @return a String formatted according to the currently set vehicle units.
	 */
	public static String formatFuelVolume(final Context context,
			final double volume, final DecimalFormat format) {

		// A null fuel unit falls back to the default units. The caller's DecimalFormat decides the
		// precision.
		Unit.Fuel fuelUnit = getVehicleUnits(context).fuel;
		if (fuelUnit == null) {
			fuelUnit = VehicleUnits.DEFAULT.fuel;
		}
		return format.format(fuelUnit.convert(volume))
				+ getFuelUnitSuffix(context, fuelUnit);
	}

	private static String getFuelUnitSuffix(final Context ctx,
			final Unit.Fuel fuelUnit) {
		// The suffix is a lone space for null or unmatched units. Otherwise it is a space followed
		// by the unit string.
		String unitSuffix = " ";
		if (fuelUnit != null) {
			LOG.debug("FuelUnit %s", fuelUnit);

			switch (fuelUnit) {
			case LITERS:
				unitSuffix = " " + ctx.getResources().getString(R.string.n);
				break;
			case GALONS_UK:
			case GALONS_US:
				unitSuffix = " " + ctx.getResources().getString(R.string.m);
				break;
			default:
				break;
			}
		}
		return unitSuffix;
	}

	/**
	 * Formats a date with the date pattern of the vehicle units.<br/>
	 * <br/>
	 * For Example: 03.05.2015<br/>
	 *
	 * @param context The context
	 * @param date The date to be formatted
	 * @return The formatted date
	 */
	public static String formatDate(final Context context, final Date date) {
		return DateTimeHelper.formatDateOnly(date, getVehicleUnits(context));
	}

	/**
	 * A null or unlisted language gives the default tag "en-UK". Here EN_UK maps to "en-UK", not
	 * "en-GB".
	 */
	private static String getLocaleTag(final VehicleLanguage language) {
		String locale;
		if (language == null) {
			locale = DEFAULT_LOCALE_TAG;
		} else {
			switch (language) {
			case AR:
				locale = "ar";
				break;
			case DA:
				locale = "da";
				break;
			case DE:
				locale = "de";
				break;
			case EL:
				locale = "el";
				break;
			case EN_UK:
				locale = DEFAULT_LOCALE_TAG;
				break;
			case EN_US:
				locale = "en-US";
				break;
			case ES_ES:
				locale = "es-ES";
				break;
			case ES_MX:
				locale = "es-MX";
				break;
			case FI:
				locale = "fi";
				break;
			case FR_FR:
				locale = "fr-FR";
				break;
			case FR_CA:
				locale = "fr-CA";
				break;
			case HU:
				locale = "hu";
				break;
			case IT:
				locale = "it";
				break;
			case JA:
				locale = "ja";
				break;
			case KO:
				locale = "ko";
				break;
			case NL_NL:
				locale = "nl-NL";
				break;
			case NL_BE:
				locale = "nl-BE";
				break;
			case NO:
				locale = "no";
				break;
			case PL:
				locale = "pl";
				break;
			case PT:
				locale = "pt";
				break;
			case RO:
				locale = "ro";
				break;
			case RU:
				locale = "ru";
				break;
			case SK:
				locale = "sk";
				break;
			case SL:
				locale = "sl";
				break;
			case TR:
				locale = "tr";
				break;
			case ZH_TW:
				locale = "zh-TW";
				break;
			case ZH_CN:
				locale = "zh-CN";
				break;
			case TL:
				locale = "tl";
				break;
			case SV:
				locale = "sv";
				break;
			case CS:
				locale = "cs";
				break;
			default:
				locale = DEFAULT_LOCALE_TAG;
				break;
			}
		}
		return locale;
	}

	/**
	 * Set the vehicle language. Note: No event will be thrown to any
	 * listeners!
	 *
	 * @param context The android Context
	 * @param vehicleLanguage The vehicles current Language
	 */
	public static void setVehicleLanguage(final Context context,
			final VehicleLanguage vehicleLanguage) {
		// The value is checked before the field is set, so a null never replaces the in-memory
		// value or the stored one. The cache write follows the field update.
		Preconditions.checkNotNull(vehicleLanguage,
				"vehicle language may not be null.");
		LocalizationManager.vehicleLanguage = vehicleLanguage;
		storeVehicleLanguage(context, vehicleLanguage);
	}

	/**
	 * Set the vehicle type.
	 *
	 * @param context The {@link Context}
	 * @param vehicleType {@link VehicleType}
	 */
	public static void setVehicleType(final Context context,
			final VehicleType vehicleType) {
		Preconditions.checkNotNull(vehicleType,
				"vehicle type may not be null.");
		// The new type applies immediately to isElectricVehicle, which reads this field before the
		// cache.
		LocalizationManager.vehicleType = vehicleType;
		storeVehicleType(context, vehicleType);
	}

	/**
	 * Set the vehicle units.
	 *
	 * @param context The {@link Context}.
	 * @param vehicleUnits The current {@link VehicleUnits}.
	 */
	public static void setVehicleUnits(final Context context,
			final VehicleUnits vehicleUnits) {
		Preconditions.checkNotNull(vehicleUnits,
				"vehicle units may not be null.");
		LocalizationManager.vehicleUnits = vehicleUnits;
		storeVehicleUnits(context, vehicleUnits);
	}

	/**
	 * Checks if the country code is in the list of the online country codes.
	 *
	 * @param isoCountryCode The ISO2 country code
	 * @return {@code true} if the is in the list of the online country codes,
	 *         {@code false otherwise}
	 */
	public static boolean isOnlineCountry(final String isoCountryCode) {
		// Null or empty codes are rejected. Other codes are upper-cased with an English locale so
		// the lookup does not depend on the device locale.
		if (TextUtils.isEmpty(isoCountryCode)) {
			return false;
		} else {
			return ONLINE_COUNTRY_CODES.contains(isoCountryCode
					.toUpperCase(Locale.ENGLISH));
		}
	}

	/**
	 * Checks if the given topic is allowed. Online search is only allowed with
	 * a SIM card from a local country, other topics are always allowed.
	 *
	 * @param topic the topic, {@link #ONLINE_SEARCH_KEY} for online search
	 * @param ctx the context
	 * @return true if online allowed otherwise false
	 */
	public static boolean isOnlineSearchAllowed(String topic, Context ctx) {

		boolean isAllowed = true;
		// Only the online-search topic, matched case-insensitively, is restricted. A null topic
		// does not match and is allowed.
		if (ONLINE_SEARCH_KEY.equalsIgnoreCase(topic)) {
			if (!isSimPresent(ctx)) {
				isAllowed = false;
			} else {
				// A missing SIM country typically yields "NONE", which is not in the local list,
				// so search is denied.
				isAllowed = isLocalCountry(getCountryCode(ctx));
			}
		}
		return isAllowed;
	}

	/**
	 * Converts consumption to a value in the unit that corresponds to the
	 * currently set vehicle units.
	 *
	 * @param context needed to access the vehicle units info.
	 * @param consumption in L/100km.
	 * @return the consumption value in the corresponding vendor units (L/100km,
	 *         mpg_UK,...).
	 */
	public static double convertConsumption(Context context, double consumption) {
		double conversionResult = 0;
		// Electric vehicles convert with the electric consumption unit and all others with the
		// fuel consumption unit. Each falls back to the default units when it is null.
		if (LocalizationManager.isElectricVehicle(context)) {
			Unit.ElectricConsumption electricUnit = getVehicleUnits(context).electricConsumption;
			if (electricUnit == null) {
				electricUnit = VehicleUnits.DEFAULT.electricConsumption;
			}
			conversionResult = electricUnit.convert(consumption);
		} else {
			Unit.Consumption consumptionUnit = getVehicleUnits(context).consumption;
			if (consumptionUnit == null) {
				consumptionUnit = VehicleUnits.DEFAULT.consumption;
			}
			conversionResult = consumptionUnit.convert(consumption);
		}
		return conversionResult;
	}

	/**
	 * Formats a distance.
	 *
	 * @param distance distance in m (i.e. 4295) gives km(4 km), mi(3mi), ft
	 *            (4278ft) format
	 * @param context The {@link Context}.
	 * @return The formatted distance.
	 */
	public static String formatDistanceDisplay(double distance, Context context) {
		String ret;
		DistanceHelper.setImperial(usesMiles(context));
		ret = DistanceHelper.formatDistance(distance, context);
		return ret;
	}

	/**
	 * Formats a date with the date pattern of the vehicle units and a
	 * two-digit year.<br>
	 * <br>
	 * For Example: 03.05.15<br>
	 *
	 * @param context The {@link Context}.
	 * @param date The date to be formatted.
	 * @return The formatted date.
	 */
	public static String formatDateWithTime(Context context, Date date) {
		return DateTimeHelper.formatShortDate(date,
				getVehicleUnits(context));
	}

	private static void storeVehicleLanguage(final Context context,
			final VehicleLanguage vehicleLanguage) {
		getCache(context).put(LANGUAGE_KEY, vehicleLanguage);
	}

	private static void storeVehicleType(final Context context,
			final VehicleType vehicleType) {
		getCache(context).put(TYPE_KEY, vehicleType);
	}

	private static void storeVehicleUnits(final Context context,
			final VehicleUnits vehicleUnits) {
		getCache(context).put(UNITS_KEY, vehicleUnits);
	}

	/**
	 * Checks if the country code is in the list of the local country codes.
	 *
	 * @param isoCountryCode ISO 2 country code
	 * @return {@code true} if the country code is a local one, {@code false}
	 *         otherwise
	 */
	public static boolean isLocalCountry(final String isoCountryCode) {
		if (TextUtils.isEmpty(isoCountryCode)) {
			return false;
		} else {
			return LOCAL_COUNTRY_CODES.contains(isoCountryCode
					.toUpperCase(Locale.ENGLISH));
		}
	}

	/**
	 * Formats the given temperature.
	 *
	 * @param temperature in Celsius
	 * @param ctx app context
	 * @return format temperature.
	 */
	public static String formatTemperature(double temperature, Context ctx) {
		Unit.Temperature unit = getVehicleUnits(ctx).temperature;
		if (unit == null) {
			unit = VehicleUnits.DEFAULT.temperature;
		}
		// The temperature helper's unit flag is shared, so it is set on every call before
		// formatting.
		TemperatureHelper.setCelsius(unit.equals(Unit.Temperature.CELSIUS));
		return TemperatureHelper.formatTemperature(temperature, ctx);
	}

	/**
	 * Formats the given consumption value, note that the consumption displayed
	 * depends on the user settings. the values supported are L/100km, km/l,
	 * mpgUK, mpgUS, all of these are shown with 1 decimal point exactness.
	 *
	 * @param ctx The android context
	 * @param value any value to show consumption for.
	 * @return formated string representation of the value.
	 */
	public static String formatConsumptionValue(Context ctx, double value) {
		Unit.Consumption unit = getVehicleUnits(ctx).consumption;
		if (unit == null) {
			unit = VehicleUnits.DEFAULT.consumption;
		}
		// A converted value of exactly 0 shows "-" with no unit. Any other value shows one decimal
		// followed by the unit string.
		value = unit.convert(value);
		return value == 0 ? "-" : ONE_DECIMAL_FORMAT.format(value)
				+ getConsumptionUnit(ctx);
	}

	/**
	 * Formats a date including the time. The format depends on the language and
	 * the units set in the car: 12h / 24h time followed by the date.
	 * <p>
	 * for example: 5:05 pm 5 May 2015, or 17:05 5 May 2015
	 * </p>
	 *
	 * @param ctx
	 *            the @link{Context} used to request resources
	 * @param date
	 *            the @link{Date} to be formated
	 * @return The formatted time and date
	 *
	 */

	public static String formatDateTime(Context ctx, Date date) {
		return DateTimeHelper.formatDateTime(date, getVehicleUnits(ctx),
				getVehicleLanguage(ctx));
	}

	/**
	 * True if miles as distance units shall be used.
	 *
	 * @param ctx App context
	 * @return true if using milage units
	 */
	public static boolean usesMiles(Context ctx) {
		// Only MILES switches to imperial. A null distance unit uses the default units.
		Unit.Distance distance = getVehicleUnits(ctx).distance;
		if (distance == null) {
			distance = VehicleUnits.DEFAULT.distance;
		}
		return distance.equals(Unit.Distance.MILES);
	}

	/** Return the correct consumption unit using the consumption string resources.
	 *
	 * @param ctx
	 *            The context to access string resources.
	 * @return The consumption unit string.
	 *
	 */
	public static String getConsumptionUnit(Context ctx) {

		// An electric vehicle with a null electric unit keeps the lone-space result. It does not
		// fall back to the default unit as the fuel branch does.
		String unit = " ";

		if (isElectricVehicle(ctx)) {
			Unit.ElectricConsumption electricUnit = getVehicleUnits(ctx).electricConsumption;
			if (electricUnit != null) {
				switch (electricUnit) {
				case KWH_100KM:
					unit = ctx.getResources().getString(R.string.c);
					break;
				case MI_KWH:
					unit = ctx.getResources().getString(R.string.f);
					break;
				case KM_KWH:
					unit = ctx.getResources().getString(R.string.b);
					break;
				default:
					unit = ctx.getResources().getString(R.string.c);
					break;
				}
			}
		} else {
			Unit.Consumption consumption = getVehicleUnits(ctx).consumption;
			if (consumption == null) {
				consumption = VehicleUnits.DEFAULT.consumption;
			}
			switch (consumption) {
			case L_PER_100KM:
				unit = ctx.getResources().getString(R.string.d);
				break;
			case KM_PER_L:
				unit = ctx.getResources().getString(R.string.a);
				break;
			case MPG_US:
			case MPG_UK:
				unit = ctx.getResources().getString(R.string.e);
				break;
			default:
				unit = " ";
				break;
			}
		}

		return unit;
	}

	/**
	 * Formats the time of a date in the 12h / 24h format of the vehicle units.
	 *
	 * @param ctx the context
	 * @param date The date to be formatted, may be {@code null}
	 * @return the formatted time, or "--:--" if the date is {@code null}
	 */
	public static String formatDateForVehicle(Context ctx, Date date) {
		return DateTimeHelper.formatTime(getVehicleUnits(ctx), ctx, date);
	}

	/**
	 * Gets the country code of the SIM card, cached after the first
	 * successful read.
	 *
	 * @return the ISO 2 country code of the SIM or "NONE" if it is not
	 *         available.
	 */
	public static String getCountryCode(Context context) {
		String isoCountryCode = null;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A non-empty cached code always wins over the current SIM. The SIM country is stored only
		// when nothing is cached yet.
		isoCountryCode = (String) getCache(context).get(COUNTRY_CODE_KEY);
		String simCountry = tm.getSimCountryIso();
		if (TextUtils.isEmpty(isoCountryCode) && !TextUtils.isEmpty(simCountry)) {
			getCache(context).put(COUNTRY_CODE_KEY, simCountry);
			isoCountryCode = simCountry;
		} else if (isoCountryCode == null) {
			isoCountryCode = NONE_VALUE;
		}

		return isoCountryCode;
	}

	/**
	 * Provides info if a sim card is present or not. Uses
	 * {@link TelephonyManager#getSimState()} to return value.
	 *
	 * @param ctx the context
	 * @return true in case {@link TelephonyManager#getSimState()} does not
	 *         return {@link TelephonyManager#SIM_STATE_ABSENT}
	 */
	public static boolean isSimPresent(Context ctx) {

		int simState = ((TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
		// Any state other than absent, including unknown or locked, counts as present.
		return simState != TelephonyManager.SIM_STATE_ABSENT;
	}

	/**
	 * Gets a string representing the vehicle's locale, e.g. "en-UK", "fr-CA".
	 *
	 * @param context used to load saved {@link LocalizationManager} data
	 * @return the L10n locale tag of the vehicle.
	 */
	public static String getLocale(Context context) {
		return getLocaleTag(getVehicleLanguage(context));
	}

	/**
	 * @return the name of the date's week day in the vehicle's language, e.g. "Monday"
	 */
	public static String getDayName(Context context, Date date) {
		return new java.text.SimpleDateFormat("EEEE", Locale.forLanguageTag(getLocale(context))).format(date);
	}

	/**
	 * Get the vehicle units.
	 *
	 * @param context The os context
	 * @return The current vehicle unit
	 */
	private synchronized static VehicleUnits getVehicleUnits(
			final Context context) {
		// A null context without a loaded value returns the defaults without caching them. The
		// value is loaded from the cache only once and then served from memory.
		if (vehicleUnits == null && context != null) {
			vehicleUnits = loadVehicleUnits(context);
		}
		return vehicleUnits == null ? VehicleUnits.DEFAULT : vehicleUnits;
	}

	/**
	 * Load vehicle units from the {@link LocalizationManager}'s cache, having
	 * defined the {@link #CACHE_NAME}. If there is nothing under the
	 * {@link #UNITS_KEY} the {@link VehicleUnits#DEFAULT} is returned.
	 *
	 * @param context the context, needed to get {@link LocalizationManager}'s
	 *            cache instance.
	 * @return {@code VehicleUnits} always possibly default.
	 */
	private static VehicleUnits loadVehicleUnits(final Context context) {
		VehicleUnits units = (VehicleUnits) getCache(context).get(UNITS_KEY);
		return units == null ? VehicleUnits.DEFAULT : units;
	}

	/**
	 * Loads the current {@link VehicleLanguage}. If not set
	 * {@link VehicleLanguage#EN_UK} is returned.
	 *
	 * @param context The {@link Context}.
	 * @return The vehicle language.
	 */
	private static VehicleLanguage loadVehicleLanguage(final Context context) {
		VehicleLanguage language = (VehicleLanguage) getCache(context).get(
				LANGUAGE_KEY);
		return language == null ? VehicleLanguage.EN_UK : language;
	}

	/**
	 * Loads the current {@link VehicleType}. If not set the
	 * {@link VehicleType#UNSPECIFIED} is returned.
	 *
	 * @param context The {@link Context}.
	 * @return The {@link VehicleType}.
	 */
	private static VehicleType loadVehicleType(final Context context) {
		VehicleType vehicleType = (VehicleType) getCache(context).get(TYPE_KEY);
		return vehicleType == null ? VehicleType.UNSPECIFIED : vehicleType;
	}

	/**
	 * Provides the current vehicle type information.
	 *
	 * @param ctx {@link Context}.
	 * @return {@code true} if we have a electric vehicle.
	 */
	public static boolean isElectricVehicle(final Context ctx) {
		// The first call stores UNSPECIFIED when the context is null, and later calls then never
		// load the stored type.
		if (vehicleType == null) {
			if (ctx != null) {
				vehicleType = loadVehicleType(ctx);
			} else {
				vehicleType = VehicleType.UNSPECIFIED;
			}
		}
		LOG.info("VehicleType %s", vehicleType);

		// Only I01 and I12 count as electric.
		return vehicleType.equals(VehicleType.I01)
				|| vehicleType.equals(VehicleType.I12);
	}

	/**
	 * Gets singleton {@link Cache} instance of the {@link LocalizationManager},
	 * which has the {@link #CACHE_NAME} and {@link #CACHE_VERSION}.
	 *
	 * @param context The context to be used to create a instance of the
	 *            {@link TwoLevelLruCacheSerializable}.
	 * @return The cache belonging to the {@link LocalizationManager} .
	 */
	private static synchronized Cache<String, Serializable> getCache(
			Context context) {
		// The cache is created lazily on the first call and bound to that call's context. Later
		// contexts are ignored.
		if (CACHE.INSTANCE.mMemory == null) {
			CACHE.INSTANCE.mMemory = new TwoLevelLruCacheSerializable(
					context, CACHE_NAME, CACHE_VERSION, 2, 1024L * 1024L);
		}
		return CACHE.INSTANCE.mMemory;

	}

	/**
	 * A single-element enum that holds the process-wide cache instance.
	 */
	private enum CACHE {

		INSTANCE;

		private volatile Cache<String, Serializable> mMemory = null;

	}

}
