/*
 * Resolves symbolic resource names to integer ids for the v1 car API, implementing the five
 * CarResource lookups that the interface's default helpers delegate to. Five static HashMaps, one
 * per category (layouts, views, events, drawables, strings), are filled once when the class
 * initializes and are only read afterwards by the getters. Each getter looks the name up in its
 * map, logs the name with the result at debug level, and returns the id unboxed to int. Names are
 * matched exactly and case-sensitively, so a caller must pass the same spelling used as a key
 * here.
 */
package com.sysalio.connected.car.internal.remoting.res;

import com.sysalio.connected.car.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class CarRv1 implements CarResource {
	private static final Logger logger = Logger
			.getLogger("connected.car.core");

	/**
	 * Layout names map to the state ids defined in CarR.layout. The double-brace form creates an
	 * anonymous HashMap subclass whose initializer runs the puts once, when CarRv1 is first
	 * loaded. The map is static and protected, so every instance shares the same contents, and
	 * subclasses or classes in this package can reach it.
	 */
	protected static Map<String, Integer> layoutIds = new HashMap<String, Integer>() {
		{

			put("BigImage", CarR.layout.layoutBigImage);
			put("Detail", CarR.layout.layoutDetail);
			put("Error", CarR.layout.layoutError);
			put("Filter", CarR.layout.layoutFilter);
			put("FilterOptions", CarR.layout.layoutFilterOptions);
			put("InputSpellerFreetext", CarR.layout.layoutInputSpellerFreetext);
			put("InputSpellerSearch", CarR.layout.layoutInputSpellerSearch);
			put("List0", CarR.layout.layoutList0);
			put("List1", CarR.layout.layoutList1);
			put("List2", CarR.layout.layoutList2);
			put("List3", CarR.layout.layoutList3);
			// List4 has no CarR constant and is bound to the literal id 8 directly.
			put("List4", 8);
			put("Player", CarR.layout.layoutPlayer);
			put("WaitingPopupState", CarR.layout.layoutWaitingPopupState);
		}
	};

	/**
	 * View (widget) names in the snake_case form used by callers map to CarR.id values; for
	 * example "browser_list23" resolves to 62 and "bt_player0" to 108.
	 */
	protected static Map<String, Integer> viewIds = new HashMap<String, Integer>() {
		{
			put("basecore", CarR.id.basecore);
			put("bigimage_imgBig", CarR.id.bigimageImgBig);
			put("bigimage_lbl0", CarR.id.bigimageLbl0);
			put("bigimage_lbl1", CarR.id.bigimageLbl1);
			put("bigimage_lbl2", CarR.id.bigimageLbl2);
			put("bigimage_list11", CarR.id.bigimageList11);
			put("browser_lbl_list01", CarR.id.browserLblList01);
			put("browser_lbl_list02", CarR.id.browserLblList02);
			put("browser_lbl_list03", CarR.id.browserLblList03);
			put("browser_lbl_list04", CarR.id.browserLblList04);
			put("browser_lbl_list05", CarR.id.browserLblList05);
			put("browser_lbl_list11", CarR.id.browserLblList11);
			put("browser_lbl_list12", CarR.id.browserLblList12);
			put("browser_lbl_list13", CarR.id.browserLblList13);
			put("browser_lbl_list14", CarR.id.browserLblList14);
			put("browser_lbl_list15", CarR.id.browserLblList15);
			put("browser_lbl_list21", CarR.id.browserLblList21);
			put("browser_lbl_list22", CarR.id.browserLblList22);
			put("browser_lbl_list23", CarR.id.browserLblList23);
			put("browser_lbl_list24", CarR.id.browserLblList24);
			put("browser_lbl_list25", CarR.id.browserLblList25);
			put("browser_lbl_list31", CarR.id.browserLblList31);
			put("browser_lbl_list32", CarR.id.browserLblList32);
			put("browser_lbl_list33", CarR.id.browserLblList33);
			put("browser_lbl_list34", CarR.id.browserLblList34);
			put("browser_lbl_list35", CarR.id.browserLblList35);
			put("browser_lbl_list41", CarR.id.browserLblList41);
			put("browser_lbl_list42", CarR.id.browserLblList42);
			put("browser_lbl_list43", CarR.id.browserLblList43);
			put("browser_lbl_list44", CarR.id.browserLblList44);
			put("browser_lbl_list45", CarR.id.browserLblList45);
			put("browser_lbl_waiting_error_body0",
					CarR.id.browserLblWaitingErrorBody0);
			put("browser_lbl_waiting_error_body1",
					CarR.id.browserLblWaitingErrorBody1);
			put("browser_lbl_waiting_error_body2",
					CarR.id.browserLblWaitingErrorBody2);
			put("browser_lbl_waiting_error_body3",
					CarR.id.browserLblWaitingErrorBody3);
			// Index 4 of the waiting error body label, and of the waiting header label below it,
			// use the literal ids 23 and 22, because CarR.id declares no constants for them.
			put("browser_lbl_waiting_error_body4", 23);
			put("browser_lbl_waiting_header0",
					CarR.id.browserLblWaitingHeader0);
			put("browser_lbl_waiting_header1",
					CarR.id.browserLblWaitingHeader1);
			put("browser_lbl_waiting_header2",
					CarR.id.browserLblWaitingHeader2);
			put("browser_lbl_waiting_header3",
					CarR.id.browserLblWaitingHeader3);
			put("browser_lbl_waiting_header4", 22);
			put("browser_list01", CarR.id.browserList01);
			put("browser_list02", CarR.id.browserList02);
			put("browser_list03", CarR.id.browserList03);
			put("browser_list04", CarR.id.browserList04);
			put("browser_list05", CarR.id.browserList05);
			put("browser_list11", CarR.id.browserList11);
			put("browser_list12", CarR.id.browserList12);
			put("browser_list13", CarR.id.browserList13);
			put("browser_list14", CarR.id.browserList14);
			put("browser_list15", CarR.id.browserList15);
			put("browser_list21", CarR.id.browserList21);
			put("browser_list22", CarR.id.browserList22);
			put("browser_list23", CarR.id.browserList23);
			put("browser_list24", CarR.id.browserList24);
			put("browser_list25", CarR.id.browserList25);
			put("browser_list31", CarR.id.browserList31);
			put("browser_list32", CarR.id.browserList32);
			put("browser_list33", CarR.id.browserList33);
			put("browser_list34", CarR.id.browserList34);
			put("browser_list35", CarR.id.browserList35);
			put("browser_list41", CarR.id.browserList41);
			put("browser_list42", CarR.id.browserList42);
			put("browser_list43", CarR.id.browserList43);
			put("browser_list44", CarR.id.browserList44);
			put("browser_list45", CarR.id.browserList45);
			put("bt_filter", CarR.id.btFilter);
			put("bt_player0", CarR.id.btPlayer0);
			put("bt_player1", CarR.id.btPlayer1);
			put("bt_player2", CarR.id.btPlayer2);
			put("bt_player3", CarR.id.btPlayer3);
			put("bt_player4", CarR.id.btPlayer4);
			put("bt_player5", CarR.id.btPlayer5);
			put("bt_player6", CarR.id.btPlayer6);
			put("bt_player7", CarR.id.btPlayer7);
			put("detail_bt1", CarR.id.detailBt1);
			put("detail_bt2", CarR.id.detailBt2);
			put("detail_bt3", CarR.id.detailBt3);
			put("detail_bt4", CarR.id.detailBt4);
			put("detail_bt5", CarR.id.detailBt5);
			put("detail_bt6", CarR.id.detailBt6);
			put("detail_imgBody", CarR.id.detailImgBody);
			put("detail_lblBodyHeadline", CarR.id.detailLblBodyHeadline);
			put("detail_lstBodyText", CarR.id.detailLstBodyText);
			put("detail_lstDateTime", CarR.id.detailLstDateTime);
			put("detail_lstHeader", CarR.id.detailLstHeader);
			put("detail_sep", CarR.id.detailSep);
			put("dummy_bigimage", CarR.id.dummyBigimage);
			put("inputSpeller_freetext", CarR.id.inputSpellerFreetext);
			put("inputSpeller_search", CarR.id.inputSpellerSearch);
			put("instrumentCluster", CarR.id.instrumentCluster);
			put("lbl_error_text", CarR.id.lblErrorText);
			put("list_filtered", CarR.id.listFiltered);
			put("list_options", CarR.id.listOptions);
			put("player_gaugeProgess", CarR.id.playerGaugeProgess);
			put("player_gaugeProgess_split", CarR.id.playerGaugeProgessSplit);
			put("player_imgAlbum", CarR.id.playerImgAlbum);
			put("player_imgAlbum_split", CarR.id.playerImgAlbumSplit);
			put("player_imgArtist", CarR.id.playerImgArtist);
			put("player_imgArtist_split", CarR.id.playerImgArtistSplit);
			put("player_imgBackground", CarR.id.playerImgBackground);
			put("player_imgBig", CarR.id.playerImgBig);
			put("player_imgBig_split", CarR.id.playerImgBigSplit);
			put("player_imgLogo", CarR.id.playerImgLogo);
			put("player_imgTitle", CarR.id.playerImgTitle);
			put("player_imgTitle_split", CarR.id.playerImgTitleSplit);
			put("player_lblAlbum", CarR.id.playerLblAlbum);
			put("player_lblAlbum_split", CarR.id.playerLblAlbumSplit);
			put("player_lblArtist", CarR.id.playerLblArtist);
			put("player_lblArtist_split", CarR.id.playerLblArtistSplit);
			put("player_lblCoverSubTitle", CarR.id.playerLblCoverSubTitle);
			put("player_lblProgressLeft", CarR.id.playerLblProgressLeft);
			put("player_lblProgressLeft_split",
					CarR.id.playerLblProgressLeftSplit);
			put("player_lblProgressRight", CarR.id.playerLblProgressRight);
			put("player_lblProgressRight_split",
					CarR.id.playerLblProgressRightSplit);
			put("player_lblTitle", CarR.id.playerLblTitle);
			put("player_lblTitle_split", CarR.id.playerLblTitleSplit);
			put("sep_filter", CarR.id.sepFilter);
			put("waiting_lblBody", CarR.id.waitingLblBody);
			put("waiting_lblHeader", CarR.id.waitingLblHeader);
		}
	};

	/**
	 * Event names map to CarR.event ids. The keys mix PascalCase and camelCase, and callers must
	 * match that casing: "callNumber" gives 3, while "WaitingPopupEvent" gives 1.
	 */
	protected static Map<String, Integer> eventIds = new HashMap<String, Integer>() {
		{
			put("DefaultFocusEvent", CarR.event.eventDefaultFocus);
			put("DefaultMultimediaInfoEvent",
					CarR.event.eventDefaultMultimediaInfo);
			put("DefaultStatusbarEvent", CarR.event.eventDefaultStatusbar);
			put("WaitingPopupEvent", CarR.event.eventWaitingPopup);
			put("callNumber", CarR.event.eventCallNumber);
			put("myNotificationIconEvent", CarR.event.eventMyNotificationIcon);
			put("startNavigation", CarR.event.eventStartNavigation);
		}

	};

	/**
	 * Drawable names are upper case and carry the pixel size in the name, such as 57X51. Most of
	 * them resolve through CarR.drawable.
	 */
	protected static Map<String, Integer> drawableIds = new HashMap<String, Integer>() {
		{
			put("APPLICATION_ICON_57X51", CarR.drawable.drawableApplicationIcon);
			// These four cover and icon names are bound to the literal ids 142 to 145 instead of
			// CarR.drawable constants.
			put("PLAYERSCREEN_COVER_200X200", 142);
			put("PLAYERSCREEN_COVER_320X320", 143);
			put("PLAYERSCREEN_ICON_ALBUM_65X51", 144);
			put("PLAYERSCREEN_ICON_CHECKMARK_65X51", 145);
			put("PLAYERSCREEN_ICON_INTERPRET_65X51",
					CarR.drawable.drawableInterpret);
			put("PLAYERSCREEN_ICON_SHUFFLE_ON_65X51",
					CarR.drawable.drawableShuffleOn);
			put("PLAYERSCREEN_ICON_TITLE_65X51",
					CarR.drawable.drawablePlayerTitle65);
			put("PLAYERSCREEN_ICON_TOOLBAR_0", CarR.drawable.drawableToolbar0);
			put("PLAYERSCREEN_ICON_TOOLBAR_1", CarR.drawable.drawableToolbar1);
			put("PLAYERSCREEN_ICON_TOOLBAR_2", CarR.drawable.drawableToolbar2);
			put("PLAYERSCREEN_ICON_TOOLBAR_3",
					CarR.drawable.drawableToolbar3);
			put("PLAYERSCREEN_ICON_TOOLBAR_4",
					CarR.drawable.drawableToolbar4);
			put("PLAYERSCREEN_ICON_TOOLBAR_5",
					CarR.drawable.drawableToolbar5);
			put("PLAYERSCREEN_ICON_TOOLBAR_6",
					CarR.drawable.drawableToolbar6);
			put("PLAYERSCREEN_ICON_TOOLBAR_7",
					CarR.drawable.drawableToolbar7);
		}
	};

	/**
	 * Only two string names are keys here, and getString2 has no entry for any other name.
	 */
	protected static Map<String, Integer> stringIds = new HashMap<String, Integer>() {
		{
			put("ERROR_TEXT", CarR.drawable.drawableErrorText);
			put("TITLE", CarR.drawable.drawableTitle);
		}

	};

	@Override
	public int getLayout2(String identifier) {
		// Unboxing the Integer returned by get throws NullPointerException when the name is not a
		// key, including a null name. An unknown layout therefore fails here, before anything is
		// logged, while "List3", for instance, yields 11.
		int id = layoutIds.get(identifier);
		// The %s and %d placeholders receive the name and the resolved id. This line is reached
		// only after a successful lookup.
		logger.debug("getLayout(%s) returns %d", identifier, id);

		return id;
	}

	@Override
	public int getId2(String identifier) {
		// This is the same lookup over viewIds: "player_lblTitle_split" gives 103, while a
		// misspelt or differently cased name throws NullPointerException on unboxing.
		int id = viewIds.get(identifier);
		logger.debug("getId(%s) returns %d", identifier, id);
		return id;
	}

	@Override
	public int getEvent2(String identifier) {
		// This looks up eventIds, so "startNavigation" returns 2. Any name missing from that map
		// throws on unboxing, as in getLayout2.
		int id = eventIds.get(identifier);
		logger.debug("getEvent(%s) returns %d", identifier, id);

		return id;
	}

	@Override
	public int getDrawable2(String identifier) {
		// "PLAYERSCREEN_ICON_TOOLBAR_3" returns 152 here. Names outside drawableIds fail on
		// unboxing like the other getters.
		int id = drawableIds.get(identifier);
		logger.debug("getDrawable(%s) returns %d", identifier, id);

		return id;
	}

	@Override
	public int getString2(String identifier) {
		// "TITLE" returns 158 and "ERROR_TEXT" returns 159. Every other name throws
		// NullPointerException when the missing entry is unboxed.
		int id = stringIds.get(identifier);
		logger.debug("getString(%s) returns %d", identifier, id);

		return id;
	}
}
