/*
 * Turns one FAQ JSON text into a FAQCollection of FAQTopic objects, each holding FAQEntry objects.
 * The text is passed to the constructor, and parse() can then be called any number of times. Each
 * call builds a fresh collection.
 */
package com.sysalio.connected.base.ui.main.business.parser;

import com.sysalio.connected.base.ui.main.model.FAQCollection;
import com.sysalio.connected.base.ui.main.model.FAQEntry;
import com.sysalio.connected.base.ui.main.model.FAQTopic;
import com.sysalio.connected.internal.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the FAQ text: a JSON object whose "topics" each have a "title" and "entries" with
 * "android_question", "android_answer" (HTML) and the "android_markets" they show in.
 */
public class TopicParser {

    static final Logger logger = Logger.getLogger("connected.base.faq");

    private final String text;

    public TopicParser(String text) {
        this.text = text;
    }

    /**
     * @return the topics; empty, never null, when the text is not a FAQ
     */
    public FAQCollection parse() {
        FAQCollection collection = new FAQCollection();
        try {
            // A missing or wrongly typed "topics", "title", "entries", question or answer raises
            // JSONException. That discards everything parsed so far.
            JSONArray topics = new JSONObject(text).getJSONArray("topics");
            for (int i = 0; i < topics.length(); i++) {
                JSONObject jsonTopic = topics.getJSONObject(i);
                FAQTopic topic = new FAQTopic(jsonTopic.getString("title"));
                JSONArray entries = jsonTopic.getJSONArray("entries");
                for (int j = 0; j < entries.length(); j++) {
                    JSONObject jsonEntry = entries.getJSONObject(j);
                    // optJSONArray yields null when "android_markets" is absent or not an array,
                    // so the entry gets null markets rather than an empty array.
                    JSONArray jsonMarkets = jsonEntry.optJSONArray("android_markets");
                    String[] markets = null;
                    if (jsonMarkets != null) {
                        markets = new String[jsonMarkets.length()];
                        for (int k = 0; k < markets.length; k++) {
                            markets[k] = jsonMarkets.getString(k);
                        }
                    }
                    FAQEntry entry = new FAQEntry(markets);
                    entry.setQuestion(jsonEntry.getString("android_question"));
                    entry.setAnswer(jsonEntry.getString("android_answer"));
                    topic.addEntry(entry);
                }
                collection.addTopic(topic);
            }
        } catch (JSONException e) {
            logger.warn("FAQ text not parsed: %s", e.getMessage());
            return new FAQCollection();
        }
        return collection;
    }
}
