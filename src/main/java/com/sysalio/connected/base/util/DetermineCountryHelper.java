package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Xml;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Determines the country of the device from its last known location.
 */
public class DetermineCountryHelper {

	/** The logger intance. */
	final static Logger logger = Logger.getLogger(DetermineCountryHelper.class
			.getSimpleName());

	/** The location manager. */
	private LocationManager locationManager;

	/** The best best provider. */
	private String bestBestProvider;

	/** The country code. */
	private String countryCode;

	/** The context. */
	private final Context context;

	/** The poll interval ms. */
	private static final int POLL_INTERVAL_MS = 1000;

	/** The response received. */
	boolean responseReceived;

	/** The response country. */
	String responseCountry;

	/** The Constant COUNTRY_PREF_KEY. */
	private static final String COUNTRY_PREF_KEY = "country";

	/** The Constant serviceUrl. */
	final String serviceUrl = "https://service.example/cdp/release/iphone/servlet/getServiceAvailabilities?lat=%1$s&long=%2$s&version=1.0";

	/** the string saved in PREF_KEY when the country can't be resolved. */
	final String UNKNOWN_COUNTRY = "UNKNOWN";

	/** The list of not supported countries. */
	final List<String> restrictedCountries = Collections.unmodifiableList(Arrays // $NON-NLS
			.asList("CN", "CU", "IR", "KP", "SD", "SY", "TR", "VN")); // $NON-NLS

	/**
	 * Instantiates a new determine country helper.
	 * 
	 * @param context
	 *            the context
	 */
	public DetermineCountryHelper(Context context) {
		// Only the context is set here; the location manager is fetched on each getCountry call.
		this.context = context;
	}

	/**
	 * Resolve country.
	 * 
	 * @param location
	 *            the location
	 * @return the string
	 */
	private String resolveCountry(Location location) {

		// Blocks the calling thread until the background request finishes, so this must not run on
		// the UI thread.
		requestCountryFromServer(location.getLatitude(), location.getLongitude());

		// There is no timeout; the loop only ends when the worker sets responseReceived, waiting
		// in steps of POLL_INTERVAL_MS.
		while (!responseReceived) {
			try {
				Thread.sleep(POLL_INTERVAL_MS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		countryCode = responseCountry;
		// Reset so that a later call waits for its own response instead of seeing the old one.
		responseReceived = false;
		return countryCode;

	}

	/**
	 * Request country from server.
	 * 
	 * @param latitude
	 *            the latitude
	 * @param longitude
	 *            the longitude
	 */
	private void requestCountryFromServer(final double latitude,
			final double longitude) {

		// The coordinates fill the %1$s and %2$s placeholders in serviceUrl in that order.
		final String url = String.format(serviceUrl,
				String.valueOf(latitude), String.valueOf(longitude));

		new Thread(new Runnable() {

			@Override
			public void run() {
				String serviceData = fetchServiceResponse(url);
				responseCountry = parseCountryFromXml(serviceData);
				// Set last, after responseCountry, so the waiting loop sees the finished result.
				responseReceived = true;
			}
		}).start();

	}

	/**
	 * Loads the saved country
	 * 
	 * @return the saved country code {@code String} or {@code null}
	 */
	private String loadSavedCountry() {
		final SharedPreferences settings = context.getSharedPreferences(
				COUNTRY_PREF_KEY, Context.MODE_MULTI_PROCESS);
		// With no stored value this gives "DE"; only a stored empty string gives null.
		final String countryCode = settings.getString(COUNTRY_PREF_KEY, "DE");
		return (TextUtils.isEmpty(countryCode)) ? null : countryCode;
	}

	/**
	 * <1.1> executes the request to the service server and returns a
	 * String representation of the response.
	 * 
	 * @param url
	 *            the url
	 * @return a String representation of the response
	 */
	final String fetchServiceResponse(final String url) {

		final HttpClient httpClient = new DefaultHttpClient();
		final HttpPost postRequest = new HttpPost(url);
		final StringBuilder data = new StringBuilder();
		try {
			// Every failure is logged and an empty or partial body is returned, never an
			// exception.
			final HttpResponse response = httpClient.execute(postRequest);
			final HttpEntity entity = response.getEntity();
			final InputStream content = entity.getContent();

			final InputStreamReader inputStream = new InputStreamReader(content);
			final BufferedReader bufferReader = new BufferedReader(inputStream);

			// Lines are joined without separators; this is enough for the XML parse that follows.
			for (String line; (line = bufferReader.readLine()) != null;) {
				data.append(line);
			}

		} catch (final ClientProtocolException cpException) {
			logger.error(cpException.getMessage());
		} catch (final IOException ioException) {
			logger.error(ioException.getMessage());
		} catch (final Exception exception) {
			logger.error(exception.getMessage());
		}
		return data.toString();

	}

	/**
	 * <1.2> takes the XML data and parses out the country data.
	 * 
	 * @param xmlContent
	 *            the xml content
	 * @return String, the country code
	 */
	final String parseCountryFromXml(final String xmlContent) {
		final String tagContent = "country";
		try {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(new ByteArrayInputStream(xmlContent.getBytes()),
					null);

			parser.nextTag();
			// The root element must be "ns2:activation"; otherwise an exception is thrown and
			// UNKNOWN is returned, as it is for an empty body.
			parser.require(XmlPullParser.START_TAG, null, "ns2:activation");
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() != XmlPullParser.START_TAG) {
					continue;
				}
				final String tagName = parser.getName();
				// Starts by looking for the country tag
				if (tagContent.equalsIgnoreCase(tagName)) {
					// Only a country tag whose first child is text updates countryCode; later
					// country tags overwrite earlier ones.
					if (parser.next() == XmlPullParser.TEXT) {
						countryCode = parser.getText();
						parser.next();
					}
				}
			}
		} catch (final XmlPullParserException difXmlException) {
			logger.error(difXmlException.getMessage());
			return UNKNOWN_COUNTRY;
		} catch (final IOException ioException) {
			logger.error(ioException.getMessage());
			return UNKNOWN_COUNTRY;
		}
		// countryCode is a field, so with no country tag this can return a value left from an
		// earlier call.
		return (TextUtils.isEmpty(countryCode)) ? UNKNOWN_COUNTRY : countryCode;
	}

	/**
	 * <1> returns the country code.
	 * 
	 * @return String, the country code
	 */
	public String getCountry() {
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		// get network provider status
		final boolean isGPSProviderEnabled = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// With both providers off, the saved country is loaded but lookup continues and may
		// overwrite it.
		final boolean isNetworkProviderEnabled = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// if both GPS and Network provider is disabled, take stored country
		// information.
		if (!isGPSProviderEnabled && !isNetworkProviderEnabled) {
			countryCode = loadSavedCountry();
		}

		// using criteria object, we determine our best provider
		final Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);

		// if we have a best provider available, we get the last known location
		// from it.
		bestBestProvider = locationManager.getBestProvider(criteria, true);
		final Location location = locationManager
				.getLastKnownLocation(bestBestProvider);
		if (location != null) {
			final Geocoder geocoder = new Geocoder(context);

			// The server lookup is used only when no geocoder backend exists on the device.
			if (Geocoder.isPresent()) {
				try {
					final List<Address> addresses = geocoder.getFromLocation(
							location.getLatitude(), location.getLongitude(), 1);
					// examine the address objects, to eventually retrieve the
					// country code.
					// address objects could be parsed through list for any
					// other information.
					if (addresses != null && !addresses.isEmpty()) {
						final Address address = addresses.get(0);

						logger.debug("[GEOCODER] Country = %s", //$NON-NLS-1$
								address.getCountryCode());

						countryCode = address.getCountryCode();

						// Only non-empty geocoder results are saved, so the stored country is
						// never cleared this way.
						if (!TextUtils.isEmpty(countryCode)) {
							final SharedPreferences settings = context
									.getSharedPreferences(COUNTRY_PREF_KEY,
											Context.MODE_MULTI_PROCESS); 
							final SharedPreferences.Editor editor = settings
									.edit();
							editor.putString(COUNTRY_PREF_KEY, countryCode);
							editor.commit();
						}
					}
				} catch (final IOException e) {
					logger.error(e.getMessage());
				}
			} else {
				countryCode = resolveCountry(location);
				// When the server cannot resolve the country, the saved or default country is used
				// instead.
				if (UNKNOWN_COUNTRY.equalsIgnoreCase(countryCode)) {
					countryCode = loadSavedCountry();
				}
			}
			logger.debug("Country %s", countryCode);

		} else {
			countryCode = loadSavedCountry();
			logger.debug("location is NULL --> UNKNOWN Country"); //$NON-NLS-1$
		}

		// Null only comes from an empty saved value or a geocoder with no code; both report
		// UNKNOWN.
		return (countryCode == null) ? UNKNOWN_COUNTRY : countryCode;
	}

	public boolean isRestrictedCountry(final String country) {
		// Matching is exact and case-sensitive against the upper-case codes, for example "cn" does
		// not match.
		return restrictedCountries.contains(country);
	}

}
