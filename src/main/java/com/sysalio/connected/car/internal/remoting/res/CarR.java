package com.sysalio.connected.car.internal.remoting.res;

/**
 * Resources of car apis.
 */
public final class CarR {

    /** string ids accessed from code */
    public static final class string {
        /**
         * Slot constants carry their numeric value in the name; no map in this file refers to
         * them, so they are reached only by callers using the constant directly.
         */
        public static final int stringSlot162 = 162;

        /**
         * Follows stringSlot162 with no gap; string ids occupy 162 and 163, above every drawable
         * id.
         */
        public static final int stringSlot163 = 163;
    }

    /** drawable ids accessed from code */
    public static final class drawable {
        /** drawable id for application icon */
        public static final int drawableApplicationIcon = (157);
        /** drawable id for toolbar icon 0 */
        public static final int drawableToolbar0 = (149);
        /** drawable id for toolbar icon 1 */
        public static final int drawableToolbar1 = (150);
        /** drawable id for toolbar icon 2 */
        public static final int drawableToolbar2 = (151);
        /** drawable id for toolbar icon 3 */
        public static final int drawableToolbar3 = (152);
        /** drawable id for toolbar icon 4 */
        public static final int drawableToolbar4 = (153);
        /** drawable id for toolbar icon 5 */
        public static final int drawableToolbar5 = (154);
        /** drawable id for toolbar icon 6 */
        public static final int drawableToolbar6 = (155);
        /** drawable id for toolbar icon 7 */
        public static final int drawableToolbar7 = (156);

        /** drawable id for error_text image */
        public static final int drawableErrorText = (159);
        /** drawable id for title image */
        public static final int drawableTitle = (158);
        /**
         * Drawable slots 160 and 161 sit right after drawableErrorText (159), so drawable ids run
         * without a gap from 146 to 161.
         */
        public static final int drawableSlot160 = (160);
        /**
         * Last drawable slot; the string ids begin at the next value, 162.
         */
        public static final int drawableSlot161 = (161);
        /** drawable id for shuffle icon */
        public static final int drawableShuffleOn = (147);
        /** drawable id for title icon */
        public static final int drawablePlayerTitle65 = (148);
        /** drawable id for interpret icon */
        public static final int drawableInterpret = (146);
    }

    /** id ids accessed from code */
    public static final class id {

        /** id of error text label. */
        public static final int lblErrorText = 49;

        /**
         * List label and list view ids alternate within a block, label even-offset and list one
         * higher: browserLblList11 is 69 and browserList11 is 70, browserLblList12 is 71 and
         * browserList12 is 72.
         */
        public static final int browserLblList11 = 69;

        /**
         * Each block of five rows spans ten consecutive ids; block 1 runs from 69 to 78, with its
         * waiting header and error body at 67 and 68 just before it.
         */
        public static final int browserLblList12 = 71;
        public static final int browserLblList13 = 73;
        public static final int browserLblList14 = 75;
        public static final int browserLblList15 = 77;
        /**
         * Block 2 runs from 57 to 66, preceded by its waiting header 55 and error body 56.
         */
        public static final int browserLblList21 = 57;
        public static final int browserLblList22 = 59;
        public static final int browserLblList23 = 61;
        public static final int browserLblList24 = 63;
        public static final int browserLblList25 = 65;
        /**
         * Block 3 runs from 39 to 48, preceded by its waiting header 37 and error body 38.
         */
        public static final int browserLblList31 = 39;
        public static final int browserLblList32 = 41;
        public static final int browserLblList33 = 43;
        public static final int browserLblList34 = 45;
        public static final int browserLblList35 = 47;
        /**
         * Block 4 runs from 24 to 33; its waiting header and error body have no constant here and
         * are mapped in CarRv1 as the literals 22 and 23.
         */
        public static final int browserLblList41 = 24;
        public static final int browserLblList42 = 26;
        public static final int browserLblList43 = 28;
        public static final int browserLblList44 = 30;
        public static final int browserLblList45 = 32;
        /**
         * Each waiting error body id is one above its header id, for example 68 against 67 for
         * block 1.
         */
        public static final int browserLblWaitingErrorBody1 = 68;
        public static final int browserLblWaitingErrorBody2 = 56;
        public static final int browserLblWaitingErrorBody3 = 38;
        public static final int browserLblWaitingHeader1 = 67;
        public static final int browserLblWaitingHeader2 = 55;
        public static final int browserLblWaitingHeader3 = 37;
        /**
         * A list view id is always its label id plus one, so keeping the two in step matters when
         * renumbering.
         */
        public static final int browserList11 = 70;
        public static final int browserList12 = 72;
        public static final int browserList13 = 74;
        public static final int browserList14 = 76;
        public static final int browserList15 = 78;
        public static final int browserList21 = 58;
        public static final int browserList22 = 60;
        public static final int browserList23 = 62;
        public static final int browserList24 = 64;
        public static final int browserList25 = 66;
        public static final int browserList31 = 40;
        public static final int browserList32 = 42;
        public static final int browserList33 = 44;
        public static final int browserList34 = 46;
        public static final int browserList35 = 48;
        public static final int browserList41 = 25;
        public static final int browserList42 = 27;
        public static final int browserList43 = 29;
        public static final int browserList44 = 31;
        public static final int browserList45 = 33;

        /** id of player controll button 0 */

        public static final int btPlayer0 = 108;

        /** id of player controll button 1 */

        public static final int btPlayer1 = 109;

        /** id of player controll button 2 */

        public static final int btPlayer2 = 110;

        /** id of player controll button 3 */

        public static final int btPlayer3 = 111;

        /** id of player controll button 4 */

        public static final int btPlayer4 = 112;

        /** id of player controll button 5 */

        public static final int btPlayer5 = 113;

        /** id of player controll button 6 */

        public static final int btPlayer6 = 114;

        /** id of player controll button 7 */

        public static final int btPlayer7 = 115;

        /** id of detail controll button 1 */

        public static final int detailBt1 = 122;

        /** id of detail controll button 2 */

        public static final int detailBt2 = 123;

        /** id of detail controll button 3 */

        public static final int detailBt3 = 124;

        /** id of detail controll button 4 */

        public static final int detailBt4 = 125;

        /** id of detail controll button 5 */

        public static final int detailBt5 = 126;

        /** id of detail controll button 6 */

        public static final int detailBt6 = 127;

        /** id of detail body headline label. */

        public static final int detailLblBodyHeadline = 119;

        /** id of detail list body text. */

        public static final int detailLstBodyText = 121;

        /** id of detail list header date and time text. */

        public static final int detailLstDateTime = 117;

        /** id of detail list header text. */

        public static final int detailLstHeader = 116;

        /** separator label id. */
        public static final int detailSep = 118;
        /** id for detail body image. */
        public static final int detailImgBody = 120;

        /** id of base core */

        public static final int basecore = 140;
        /** id of instrument cluste view */

        public static final int instrumentCluster = 141;
        /** id of player progress gauge */

        public static final int playerGaugeProgess = 96;
        /** id of player progress gauge in split view */
        public static final int playerGaugeProgessSplit = 107;

        /**
         * Player image ids run 85 to 90 in the full view; the split variants 97 to 100 follow the
         * gauge and labels at 91 to 96.
         */
        public static final int playerImgAlbum = 89;

        /**
         * Split album image 99 is ten above the full album image 89, as split artist 98 is ten
         * above artist 88.
         */
        public static final int playerImgAlbumSplit = 99;

        /**
         * Artist image 88 precedes album image 89, and the labels mirror that order: artist 91
         * before album 92.
         */
        public static final int playerImgArtist = 88;

        public static final int playerImgArtistSplit = 98;

        /**
         * Background 85 is the lowest player id, so player ids span 85 to 115 together with the
         * control buttons.
         */
        public static final int playerImgBackground = 85;

        /**
         * Big image 86 has its split counterpart at 97.
         */
        public static final int playerImgBig = 86;

        /**
         * First id of the split group, which continues to playerGaugeProgessSplit at 107.
         */
        public static final int playerImgBigSplit = 97;

        /** id of player logo image */
        public static final int playerImgLogo = 87;

        /** id of player image of the title */
        public static final int playerImgTitle = 90;

        /** id of player image of the title in split view */
        public static final int playerImgTitleSplit = 100;

        /**
         * Album label 92 has its split counterpart at 102, again ten above.
         */
        public static final int playerLblAlbum = 92;

        /**
         * Split labels run from 101 to 106, with the cover subtitle at 104 between title and
         * progress.
         */
        public static final int playerLblAlbumSplit = 102;

        /**
         * Artist label 91 has its split counterpart at 101.
         */
        public static final int playerLblArtist = 91;

        /**
         * Lowest split label id.
         */
        public static final int playerLblArtistSplit = 101;

        /** id of player cover subtitle label */
        public static final int playerLblCoverSubTitle = 104;

        /** id of player progress label left */
        public static final int playerLblProgressLeft = 94;

        /**
         * Split progress labels 105 and 106 sit just below the split gauge at 107.
         */
        public static final int playerLblProgressLeftSplit = 105;
        /** id of player progress label right */
        public static final int playerLblProgressRight = 95;

        /**
         * Right split progress label, one above the left one.
         */
        public static final int playerLblProgressRightSplit = 106;

        /**
         * Title label 93 has its split counterpart at 103.
         */
        public static final int playerLblTitle = 93;

        /**
         * Highest split label; the player buttons begin at 108 after the split gauge.
         */
        public static final int playerLblTitleSplit = 103;
        /**
         * Block 0 lies above the detail ids, at 128 to 139: header 128, error body 129, then
         * alternating label and list ids from 130.
         */
        public static final int browserList01 = 131;
        public static final int browserList02 = 133;
        public static final int browserList03 = 135;
        public static final int browserList04 = 137;
        public static final int browserList05 = 139;
        /**
         * Unlike blocks 1 to 3, block 0 puts its waiting header and error body directly before its
         * first label at 130.
         */
        public static final int browserLblWaitingHeader0 = 128;
        public static final int browserLblWaitingErrorBody0 = 129;
        public static final int browserLblList01 = 130;
        public static final int browserLblList02 = 132;
        public static final int browserLblList03 = 134;
        public static final int browserLblList04 = 136;
        public static final int browserLblList05 = 138;

        /** id of dummy bigimage */
        public static final int dummyBigimage = 79;
        /**
         * Big image ids 80 to 84 follow dummyBigimage at 79 without a gap.
         */
        public static final int bigimageList11 = 80;
        public static final int bigimageImgBig = 81;
        public static final int bigimageLbl0 = 82;
        public static final int bigimageLbl1 = 83;
        public static final int bigimageLbl2 = 84;
        /**
         * These id slots share the values 142 to 145 with the literal cover and icon drawables
         * mapped in CarRv1; the numbers alone cannot tell a view id from a drawable id.
         */
        public static final int idSlot142 = 142;
        public static final int idSlot143 = 143;
        public static final int idSlot144 = 144;
        public static final int idSlot145 = 145;

        /**
         * Filter ids run 50 to 53 in the order button, separator, filtered list, options.
         */
        public static final int btFilter = 50;

        /**
         * Sits between sepFilter 51 and listOptions 53.
         */
        public static final int listFiltered = 52;

        /**
         * Highest filter id; the freetext speller follows at 54.
         */
        public static final int listOptions = 53;

        /**
         * Freetext speller 54 sits just below block 2's waiting header at 55.
         */
        public static final int inputSpellerFreetext = 54;

        /**
         * Separator 51 lies between the filter button and the filtered list.
         */
        public static final int sepFilter = 51;

        /**
         * The waiting popup ids 34 and 35 follow block 4, which ends at 33.
         */
        public static final int waitingLblBody = 35;

        /**
         * Header comes before body, matching the order used by the browser waiting labels.
         */
        public static final int waitingLblHeader = 34;

        /**
         * The search speller 36 sits just below block 3's waiting header at 37.
         */
        public static final int inputSpellerSearch = 36;
    }

    /** layout ids accessed from code */
    public static final class layout {

        /**
         * Layout ids run 9 to 23; in CarRv1 the layout named List4 is mapped to the literal 8,
         * just below this range.
         */
        public static final int layoutBigImage = 18;

        public static final int layoutDetail = 20;

        /**
         * Layout names do not follow numeric order: List3 is 11 while List0 is 21.
         */
        public static final int layoutError = 12;
        public static final int layoutFilter = 13;
        public static final int layoutFilterOptions = 14;
        public static final int layoutInputSpellerFreetext = 15;
        public static final int layoutInputSpellerSearch = 10;
        public static final int layoutList0 = 21;
        public static final int layoutList1 = 17;
        public static final int layoutList2 = 16;
        public static final int layoutList3 = 11;
        /**
         * No map in CarRv1 names layout slots 22 and 23.
         */
        public static final int layoutSlot22 = 22;
        public static final int layoutSlot23 = 23;
        public static final int layoutPlayer = 19;
        public static final int layoutWaitingPopupState = 9;
    }

    /** event ids */
    public static final class event {
        /**
         * Event ids run from 1 to 8 with no gaps.
         */
        public static final int eventCallNumber = 3;

        public static final int eventDefaultFocus = 5;
        public static final int eventDefaultMultimediaInfo = 6;
        public static final int eventDefaultStatusbar = 7;
        public static final int eventMyNotificationIcon = 4;
        /**
         * No map in CarRv1 names eventSlot8.
         */
        public static final int eventSlot8 = 8;
        public static final int eventStartNavigation = 2;
        public static final int eventWaitingPopup = 1;
    }
}
