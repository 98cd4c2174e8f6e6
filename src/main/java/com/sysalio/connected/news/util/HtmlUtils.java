package com.sysalio.connected.news.util;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.sysalio.connected.news.model.NewsFeedDescription;
import com.google.common.collect.Lists;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class HtmlUtils {

	private static final String ABS_HREF_ATTR = "abs:href";

	private static final String TITLE_ATTR = "title";

	private static final String FEED_LINK_SELECTOR = "link[type=application/rss+xml]";

	private static final String CHANNEL_TITLE_SELECTOR = "channel>title";

	private static final String CHANNEL_TAG = "channel";

	private HtmlUtils() {
	}

	/**
	 * Removes all HTML tags from a string and replaces entities.
	 * 
	 * @param html
	 * @return A String which contains only text that appears in between HTML
	 *         tags, or an empty string if {@code html} is {@code null}.
	 */
	public static String stripHtml(String html) {
		if (html == null) {
			return "";
		}
		// Cleaning with an empty whitelist drops every tag; fromHtml then decodes the entities
		// left in the text.
		String text = Jsoup.clean(html, Whitelist.none());
		return Html.fromHtml(text).toString();
	}

	/**
	 * Extracts the RSS feed link elements from a document into the list of
	 * {@link NewsFeedDescription}. Note, if the document itself is an RSS feed,
	 * its channel is added first, named by the channel title or the host name.
	 * 
	 * @param html
	 *            The HTML or RSS feed XML string
	 * @param baseUri
	 *            The original URL string used to retrieve the data
	 * @return A list of {@link NewsFeedDescription}
	 */
	public static List<NewsFeedDescription> parseFeeds(String html,
			String baseUri) {
		List<NewsFeedDescription> links = Lists.newArrayList();
		Document feed = Jsoup.parse(html, baseUri);

		Elements channelElements = feed.getElementsByTag(CHANNEL_TAG);
		// A channel element marks the document itself as an RSS feed, and that feed is listed
		// before any linked feeds.
		if (channelElements != null && channelElements.size() > 0) {
			String channelTitle = feed.select(CHANNEL_TITLE_SELECTOR).text();
			if (TextUtils.isEmpty(channelTitle)) {
				// If the channel has no title, we use the host name of the link
				channelTitle = Uri.parse(baseUri).getHost();
			}

			links.add(new NewsFeedDescription(channelTitle, baseUri));
		}

		Elements feedLinkElements = feed.select(FEED_LINK_SELECTOR);

		for (Element feedLink : feedLinkElements) {
			// abs:href resolves relative hrefs against baseUri; it gives an empty string if the
			// link cannot be resolved.
			String url = feedLink.attr(ABS_HREF_ATTR);
			String title = feedLink.attr(TITLE_ATTR);
			if (TextUtils.isEmpty(title)) {
				// An untitled link takes its URL's host name as title.
				title = Uri.parse(url).getHost();
			}
			links.add(new NewsFeedDescription(title, url));
		}
		return links;
	}

}
