package com.sysalio.connected.twitter.hmi;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.twitter.hmi.adapter.TextCarListAdapter;
import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.twitter.hmi.data.TwitterUser;
import com.sysalio.connected.ui.widget.CarList;

import twitter4j.Status;
import twitter4j.User;

/**
 * Helper class for the RHMI to use.
 * 
 */
public class RHMIHelper {

    private static final Logger logger = Logger.getLogger("connected.twitter");

    /**
     * Moves the index one step within the bounds of a list.
     * 
     * @param wasPage true to move towards the start of the list, false to move towards its end.
     * @param index Index currently at.
     * @param listSize Size of the list.
     * @return The index to move to.
     */
    public static int moveIndex(final boolean wasPage, final int index, final int listSize) {
        // The index is only ever moved by one, and it stays unchanged at either end of the list.
        int reflectedIndex = index;
        // Towards the start: index 0 stays at 0, so the result is never negative.
        if (wasPage && index > 0) {
            reflectedIndex--;
        } else if (!wasPage && index < listSize - 1) {
            reflectedIndex++;
        }
        return reflectedIndex;
    }

    /**
     * Sets the given text as the only item of the list adapter, creating the adapter if needed.
     * 
     * @param adapter current adapter, may be null
     * @param carList the CarList being displayed
     * @param currentText the current text to display
     * @param requireScroll whether the list shall be scrollable
     * @return TextCarListAdapter initialized with the currentText
     */
    public static TextCarListAdapter initStringAdapterWithValue(final TextCarListAdapter adapter,
            final CarList carList, final String currentText, boolean requireScroll) {

        TextCarListAdapter stringAdapter = adapter;
        // A new adapter is bound to the list only here; an adapter that is passed in is assumed to
        // be bound already.
        if (stringAdapter == null) {
            logger.debug("initStringAdapterWithValue null text %s", currentText);
            stringAdapter = new TextCarListAdapter();
            stringAdapter.add(currentText);
            carList.setAdapter(stringAdapter);
        } else {
            // Setting an empty string first makes item 0 change even when currentText is equal to
            // the old text, so the list still shows the update.
            stringAdapter.set(0, "");
            stringAdapter.set(0, currentText);
        }
        // The list redraws through the adapter's change notification; the car list has no scroll property to set.
        return stringAdapter;
    }

    /**
     * Get the tweet text as a TweetText object.
     * 
     * @param status Status to be converted.
     * @return TweetText instance, or null if the status has no text.
     */
    public static TweetText toTweetText(final Status status) {
        TweetText text = null;
        String txt = null;
        // A status with null text yields null, so callers must handle a null result.
        if (status.getText() != null) {
            if (!status.isRetweet()) {
                txt = status.getText();
                text = new TweetText(status.getUser().getId(), null, txt, status.getId(),
                        status.getCreatedAt(), status.isFavorited());
            } else {
                // For a retweet, the original tweet's text, author, id, date and favorite flag are
                // used, and the retweeting user is kept as the second id.
                txt = status.getRetweetedStatus().getText();
                StringBuffer chuckandSub = null;
                int index = -1;
                // if starts with RT
                if (txt.startsWith("RT")) {
                    chuckandSub = new StringBuffer(txt);
                    // If there is no ':', index is -1 and substring(0) keeps the whole text. For
                    // example, "RT @a: hi" becomes "hi".
                    index = txt.indexOf(':');
                    txt = chuckandSub.substring(index + 1).trim();
                }
                text = new TweetText(status.getRetweetedStatus().getUser().getId(), status
                        .getUser().getId(), txt, status.getRetweetedStatus().getId(), status
                        .getRetweetedStatus().getCreatedAt(), status.getRetweetedStatus()
                        .isFavorited());
                // For example, screen name "bob" gives the label "RT [bob]".
                text.setRetweeterUserName("RT ["
                        + status.getUser().getScreenName() + "]");
                text.setRetweet(true);
            }

            // This applies to plain tweets as well as retweets.
            if (status.isRetweetedByMe()) {
                text.setRetweetedByMe(true);
            }
        }
        return text;
    }

    /**
     * Get the TwitterUser from Twitter User.
     * 
     * @param user Twitter user to convert, may be null.
     * @return TwitterUser instance, or null if user is null.
     */
    public static TwitterUser toTwitterUser(final User user) {
        TwitterUser twitterUser = null;
        if (user != null) {
            twitterUser = new TwitterUser(user.getName(), user.getId());
            // A null profile image URL leaves the image URL of the TwitterUser unchanged.
            if (user.getBiggerProfileImageURL() != null) {
                twitterUser.setImageUrl(user.getBiggerProfileImageURL());
            }
            twitterUser.setTwitterName(user.getScreenName());
        }
        return twitterUser;
    }

    /**
     * Concat two strings with the line separator.
     * 
     * @param text first text
     * @param stext second text
     * @return concat string with Line separator
     */
    public static String joinWithLineSeparator(final String text, final String stext) {
        // The separator is the platform's one, read from the system property. Null arguments are
        // joined as the text "null".
        return text + System.getProperty("line.separator") + stext;
    }
}
