/*
 * Maps four tutorial kinds to the resources of their pages: ordered text string IDs, image
 * drawable IDs picked by the device language, and a title string ID. The ANALYSER text and image
 * arrays are filled while the enum constants are constructed; the others come from static
 * initializers. The getters hand out these shared arrays themselves, so callers must not modify
 * them. Each kind's text and image arrays have matching lengths: three for ANALYSER and
 * ANTICIPATION, two for ACCELERATION and one for GEARING.
 */
package com.sysalio.connected.analyser.model;

import com.sysalio.connected.analyser.R;

import java.util.Locale;

public enum MiniTutorialType {

    ANALYSER, // MiniTutorial of Analyser
    ACCELERATION, // MiniTutorial of Acceleration
    ANTICIPATION, // MiniTutorial of Anticipation
    GEARING; // MiniTutorial of Gearing

    private final static int[] PAGE_CONTENT_IDS_ANALYSER_TOPICS = { R.string.bj, R.string.bl, R.string.bg };

    /**
     * Must stay without an initializer: static initializers run after the constants are built, so
     * any explicit value, even null, would overwrite what the constructor stored.
     */
    private static int[] PAGE_CONTENT_IDS_ANALYSER ;

    private final static int[] PAGE_CONTENT_IDS_ACCELERATION = { R.string.aS, R.string.bm };

    private final static int[] PAGE_CONTENT_IDS_ANTICIPATION = { R.string.bn, R.string.bo, R.string.aV };

    private final static int[] PAGE_CONTENT_IDS_GEARING = { R.string.bp };

    private static int[] PAGE_IMAGE_CONTENT_IDS_ANALYSER_EN;

    /**
     * For ACCELERATION, ANTICIPATION and GEARING the English and German arrays hold the same IDs;
     * only ANALYSER shows different images per language.
     */
    private final static int[] PAGE_IMAGE_CONTENT_IDS_ACCELERATION_EN = { R.drawable.K, R.drawable.L };

    private final static int[] PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_EN = { R.drawable.O, R.drawable.Q, R.drawable.P };

    private final static int[] PAGE_IMAGE_CONTENT_IDS_GEARING_EN = { R.drawable.R };

    // First list of German Pictures
    private static int[] PAGE_IMAGE_CONTENT_IDS_ANALYSER_DE ;

    // Second List of German Pictures
    private final static int[] PAGE_IMAGE_CONTENT_IDS_ACCELERATION_DE = { R.drawable.K, R.drawable.L };

    private final static int[] PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_DE = { R.drawable.O, R.drawable.Q, R.drawable.P };

    private final static int[] PAGE_IMAGE_CONTENT_IDS_GEARING_DE = { R.drawable.R };

    /**
     * Runs once per constant, so the three arrays are rebuilt four times with identical contents
     * and the last build stands. It writes static fields, which the enum constructor itself could
     * not name directly.
     */
    private void initBasedONCommunityAvalable() {
        
          PAGE_CONTENT_IDS_ANALYSER = new int[] { R.string.bh, R.string.bi, R.string.bf };

          PAGE_IMAGE_CONTENT_IDS_ANALYSER_EN = new int[] { R.drawable.X, R.drawable.T, R.drawable.N };
          
          PAGE_IMAGE_CONTENT_IDS_ANALYSER_DE = new int[] { R.drawable.W, R.drawable.S, R.drawable.M };
        
        
    }
    private MiniTutorialType() {
        initBasedONCommunityAvalable();
    }

    /**
     * @return the list of text content including the String list.
     */
    public int[] getPageContentIds() {
        // A constant added without a case here falls through to the AssertionError below.
        switch (this) {
        case ANALYSER:
            return PAGE_CONTENT_IDS_ANALYSER;
        case ACCELERATION:
            return PAGE_CONTENT_IDS_ACCELERATION;
        case ANTICIPATION:
            return PAGE_CONTENT_IDS_ANTICIPATION;
        case GEARING:
            return PAGE_CONTENT_IDS_GEARING;
        }
        throw new AssertionError();
    }

    /**
     * @return the image resource IDs for the current language.
     */
    public int[] getPageImageContentIds() {

        // Only the language code is compared, so any German locale, regardless of country, gets
        // the DE arrays; all other languages get EN.
        final String language = Locale.getDefault().getLanguage();
        int[] pictures = null;

        if (Locale.GERMAN.toString().equals(language)) {

            switch (this) {
            case ANALYSER:
                pictures = PAGE_IMAGE_CONTENT_IDS_ANALYSER_DE;
                break;
            case ACCELERATION:
                pictures = PAGE_IMAGE_CONTENT_IDS_ACCELERATION_DE;
                break;
            case ANTICIPATION:
                pictures = PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_DE;
                break;
            case GEARING:
                pictures = PAGE_IMAGE_CONTENT_IDS_GEARING_DE;
                break;
            default:
                throw new AssertionError();
            }
        } else {

            switch (this) {
            case ANALYSER:
                pictures = PAGE_IMAGE_CONTENT_IDS_ANALYSER_EN;
                break;
            case ACCELERATION:
                pictures = PAGE_IMAGE_CONTENT_IDS_ACCELERATION_EN;
                break;
            case ANTICIPATION:
                pictures = PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_EN;
                break;
            case GEARING:
                pictures = PAGE_IMAGE_CONTENT_IDS_GEARING_EN;
                break;
            default:
                throw new AssertionError();
            }
        }

        return pictures;
    }

    public int getPageTitleId() {

        // The 0 is never returned, since each case sets an ID and the default throws; the IDs
        // match TutorialType's for the same four kinds.
        int titleId = 0;
        switch (this) {
        case ANALYSER:
            titleId = R.string.aq;
            break;
        case ACCELERATION:
            titleId = R.string.ao;
            break;
        case ANTICIPATION:
            titleId = R.string.ap;
            break;
        case GEARING:
            titleId = R.string.as;
            break;
        default:
            throw new AssertionError();
        }
        return titleId;
    }

}
