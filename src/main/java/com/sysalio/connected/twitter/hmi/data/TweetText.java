/*
 * Holds one tweet for display and caching: author and retweeter ids, text, online id, creation
 * date and display flags. Being Serializable lets lists of it be stored in the cache. Equality and
 * hash use only the online id, and the natural order sorts newest first.
 */
package com.sysalio.connected.twitter.hmi.data;

import java.io.Serializable;
import java.util.Date;

public class TweetText implements Serializable, Comparable<TweetText> {

    private static final long serialVersionUID = 1L;

    /**
     * Not set by the constructor, so it stays null until setName is called.
     */
    private String mName;

    private String mText;

    private Long mUserId;

    private Long mOnlineId;

    private boolean mFavorit;

    private Date mCreatedAt;

    /**
     * Fixed at construction and has no setter, unlike the author id.
     */
    private final Long mRetweetUserId;

    private boolean mRetweet;

    /** is true if user alredy retweeted the tweet */
    private boolean mRetweetedByMe;

    /** set to user name if this tweet is retweeted by another user */
    private String mRetweeterUserName;

    /** true when the tweet was currently displayed on HMI */
    private boolean mTweetDisplayedOnMainState;

    private boolean mIsNew;

    /**
     * TweetText constructor
     * 
     * @param userId of tweeter
     * @param retweetUserId of the retweeter
     * @param text of tweet
     * @param onlineId of the tweet
     * @param createdAt creation date of the tweet
     * @param isFavorit true if it is a favorite
     */
    public TweetText(
            long userId, Long retweetUserId, String text,
            Long onlineId, Date createdAt, boolean isFavorit) {
        // The author id arrives as a primitive long, so it is non-null after construction;
        // setUserId can still set null later.
        this.mUserId = userId;
        this.mRetweetUserId = retweetUserId;
        this.mText = text;
        this.mOnlineId = onlineId;
        this.mCreatedAt = createdAt;
        this.mFavorit = isFavorit;
    }

    @Override
    public int compareTo(TweetText tweetText) {
        // Compares the other tweet's date with this one's, which reverses the usual order.
        // Example: this at 10:00 and the other at 11:00 gives a positive result, so this sorts
        // after the newer tweet. Both dates must be non-null.
        return tweetText.getCreatedAt().compareTo(this.mCreatedAt);
    }

    @Override
    public boolean equals(Object otherObj) {
        if (otherObj == null) {
            return false;
        }

        if (!(otherObj instanceof TweetText)) {
            return false;
        }

        TweetText otherTweetText = (TweetText) otherObj;

        // Only the online id decides equality. It must be non-null on this tweet, while a null id
        // on the other tweet simply makes them unequal.
        return getOnlineId().equals(otherTweetText.getOnlineId());
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public String getName() {
        return mName;
    }

    public Long getOnlineId() {
        return mOnlineId;
    }

    /**
     * Returns the tweet text with the line separator replaced by a space.
     * 
     * @return plain text string
     */
    public String getPlainText() {
        // Only the exact separator string of the running system is replaced, so a text with other
        // line breaks keeps them; the text must be non-null.
        return this.mText.replace(System.getProperty("line.separator"), " ");
    }

    public Long getRetweeterUserId() {
        return mRetweetUserId;
    }

    public String getRetweeterUserName() {
        return mRetweeterUserName;
    }

    public String getText() {
        return mText;
    }

    public Long getUserId() {
        return mUserId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 17;
        // Folds the 64-bit id into an int by XOR of its two halves, which stays consistent with
        // equals. Example: online id 5 gives 5 ^ 0 = 5, then 31*17+5 = 532.
        result = prime * result + (int) (getOnlineId() ^ (getOnlineId() >>> 32));
        return result;
    }

    public boolean isFavorit() {
        return mFavorit;
    }

    public boolean isNew() {
        return mIsNew;
    }

    public boolean isRetweet() {
        return mRetweet;
    }

    public boolean isRetweetedByMe() {
        return mRetweetedByMe;
    }

    public boolean isTweetDisplayedOnMainState() {
        return mTweetDisplayedOnMainState;
    }

    public void setCreatedAt(Date mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public void setFavorit(boolean f) {
        this.mFavorit = f;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNew(boolean isNew) {
        this.mIsNew = isNew;
    }

    public void setOnlineId(Long mOnlineId) {
        this.mOnlineId = mOnlineId;
    }

    public void setRetweet(boolean mRetweet) {
        this.mRetweet = mRetweet;
    }

    public void setRetweetedByMe(boolean retweetedByMe) {
        this.mRetweetedByMe = retweetedByMe;
    }

    public void setRetweeterUserName(String retweeterUserName) {
        this.mRetweeterUserName = retweeterUserName;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setTweetDisplayedOnMainState(boolean tweetDisplayedOnMainState) {
        this.mTweetDisplayedOnMainState = tweetDisplayedOnMainState;
    }

    public void setUserId(Long userId) {
        this.mUserId = userId;
    }

    @Override
    public String toString() {
        return "TweetText [mName=" + mName + ", mText=" + mText + ", mUserId=" + mUserId
                + ", mOnlineId=" + mOnlineId + ", mFavorit=" + mFavorit + ", mCreatedAt="
                + mCreatedAt + ", mRetweetUserId=" + mRetweetUserId + ", mRetweet=" + mRetweet
                + ", mRetweetedByMe=" + mRetweetedByMe + ", mRetweeterUserName="
                + mRetweeterUserName + ", mTweetDisplayedOnMainState="
                + mTweetDisplayedOnMainState + ", mIsNew=" + mIsNew + "]";
    }

}
