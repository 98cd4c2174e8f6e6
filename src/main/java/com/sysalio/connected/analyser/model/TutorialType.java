/*
 * Maps five tutorial kinds to the resources of their pages: an ordered array of text string IDs,
 * an ordered array of image drawable IDs chosen by the device language, and one title string ID.
 * For each kind the text array and both image arrays have the same length: four for ECO_PRO_MODE,
 * three for ANALYSER and ANTICIPATION, and two for ACCELERATION and GEARING. The getters return
 * the shared static arrays themselves, so callers must not write into them.
 */
package com.sysalio.connected.analyser.model;

import com.sysalio.connected.analyser.R;

import java.util.Locale;

public enum TutorialType {

  ECO_PRO_MODE, // Tutorial of Eco Pro Mode
  ANALYSER, // Tutorial of Analyser
  ACCELERATION, // Tutorial of Acceleration
  ANTICIPATION, // Tutorial of Anticipation
  GEARING; // Tutorial of Gearing

  private final static int[] PAGE_CONTENT_IDS_ECO_PRO_MODE = { R.string.aZ,
      R.string.ba, R.string.bb, R.string.bc };

  private final static int[] PAGE_CONTENT_IDS_ANALYSER = { R.string.aW,
      R.string.aX, R.string.aY };

  private final static int[] PAGE_CONTENT_IDS_ACCELERATION = { R.string.aS,
      R.string.bm };

  private final static int[] PAGE_CONTENT_IDS_ANTICIPATION = { R.string.aT,
      R.string.aU, R.string.aV };

  private final static int[] PAGE_CONTENT_IDS_GEARING = { R.string.bd,
      R.string.be };

  /**
   * The German set differs from this English one only in the last ECO_PRO_MODE image and the
   * second ACCELERATION image; all other arrays hold the same IDs.
   */
  private final static int[] PAGE_IMAGE_CONTENT_IDS_ECO_PRO_MODE_EN = {
      R.drawable.F, R.drawable.G, R.drawable.H, R.drawable.J };

  private final static int[] PAGE_IMAGE_CONTENT_IDS_ANALYSER_EN = {
      R.drawable.m, R.drawable.n, R.drawable.o };

  private final static int[] PAGE_IMAGE_CONTENT_IDS_ACCELERATION_EN = {
      R.drawable.j, R.drawable.k };

  private final static int[] PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_EN = {
      R.drawable.p, R.drawable.q, R.drawable.r };

  private final static int[] PAGE_IMAGE_CONTENT_IDS_GEARING_EN = {
      R.drawable.s, R.drawable.t };

  // First list of German Pictures
  private final static int[] PAGE_IMAGE_CONTENT_IDS_ECO_PRO_MODE_DE = {
      R.drawable.F, R.drawable.G, R.drawable.H, R.drawable.I };

  private final static int[] PAGE_IMAGE_CONTENT_IDS_ANALYSER_DE = {
      R.drawable.m, R.drawable.n, R.drawable.o };

  // Second List of German Pictures
  private final static int[] PAGE_IMAGE_CONTENT_IDS_ACCELERATION_DE = {
      R.drawable.j, R.drawable.l };

  private final static int[] PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_DE = {
      R.drawable.p, R.drawable.q, R.drawable.r };

  private final static int[] PAGE_IMAGE_CONTENT_IDS_GEARING_DE = {
      R.drawable.s, R.drawable.t };

  /**
   * @return the list of text content including the String list.
   */
  public int[] getPageContentIds() {
    // A constant added without a case here falls through to the AssertionError, which also gives
    // the compiler a path after the switch that does not need a return.
    switch (this) {
    case ECO_PRO_MODE:
      return PAGE_CONTENT_IDS_ECO_PRO_MODE;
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

    // getLanguage gives only the language code, so any German locale, whatever its country,
    // matches Locale.GERMAN's "de"; every other language takes the English branch.
    final String language = Locale.getDefault().getLanguage();

    // Every case assigns it and the default throws, so null is never returned.
    int[] pictures = null;

    if (Locale.GERMAN.toString().equals(language)) {

      switch (this) {
      case ECO_PRO_MODE:
        pictures = PAGE_IMAGE_CONTENT_IDS_ECO_PRO_MODE_DE;
        break;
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
      // Unreachable for the current constants; it only fires if a constant is added without a
      // German entry.
      default:
        throw new AssertionError();
      }
    } else {

      switch (this) {
      case ECO_PRO_MODE:
        pictures = PAGE_IMAGE_CONTENT_IDS_ECO_PRO_MODE_EN;
        break;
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

    // The 0 is never returned: each case sets an ID and the default throws.
    int titleId = 0;
    switch (this) {
    case ECO_PRO_MODE:
      titleId = R.string.ar;
      break;
    case ANALYSER:
      // MiniTutorialType uses the same title IDs for ANALYSER, ACCELERATION, ANTICIPATION and
      // GEARING.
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
