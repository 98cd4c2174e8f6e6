/*
 * Holds one FAQ question and answer as styled text parsed from HTML, with the markets the entry
 * applies to. isValidMarket checks those markets against the current one. The styled texts sit in
 * transient fields, so custom serialization writes them as HTML strings and parses them back on
 * reading.
 */
package com.sysalio.connected.base.ui.main.model;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FAQEntry implements Serializable {

    private static final long serialVersionUID = -1032733725822660407L;

    /**
     * The current market; nothing here reassigns it, so it stays "row".
     */
    private static String mMarket = Constants.marketRow;

    private transient Spanned mQuestion = new SpannableString("");
    private transient Spanned mAnswer = new SpannableString("");
    private String[] mAndroidMarkets = {Constants.marketAll};

    /**
     * Passing null explicitly falls back to all markets; calling with no arguments gives an empty
     * array, which isValidMarket accepts too.
     */
    public FAQEntry(String... androidMarkets) {

        if (androidMarkets != null) {
            mAndroidMarkets = androidMarkets;
        } else {
            mAndroidMarkets = new String[] {Constants.marketAll};
        }
    }

    /**
     * @return the android_answer
     */
    public Spanned getAnswer() {
        return mAnswer;
    }

    /**
     * @return the android_question
     */
    public Spanned getQuestion() {
        return mQuestion;
    }

    /**
     * check if the markets of the entry are valid, means the same as the current market or all markets
     * 
     * @return true when the current market is valid
     */
    public boolean isValidMarket() {

        // An empty market list counts as valid. Otherwise one match is enough: {"asia","ROW"} is
        // valid through ROW, {"asia"} is not. A null element throws NullPointerException.
        boolean isValid = mAndroidMarkets.length == 0;

        for (String market : mAndroidMarkets) {
            if (market.equalsIgnoreCase(Constants.marketAll) || market.equalsIgnoreCase(mMarket)) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * @param androidAnswer
     *            the android_answer to set
     */
    public void setAnswer(String androidAnswer) {
        // Line breaks are removed and the text trimmed before HTML parsing; a null argument throws
        // NullPointerException.
        mAnswer = Html.fromHtml(androidAnswer.replaceAll("\\r|\\n", "").trim());
    }

    /**
     * @param androidQuestion
     *            the android_question to set
     */
    public void setQuestion(String androidQuestion) {
        mQuestion = Html.fromHtml(androidQuestion.replaceAll("\\r|\\n", "").trim());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Question then answer; readObject must read them in this same order.
        out.writeObject(Html.toHtml(mQuestion));
        out.writeObject(Html.toHtml(mAnswer));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mQuestion = Html.fromHtml((String) in.readObject());
        mAnswer = Html.fromHtml((String) in.readObject());
    }

}
