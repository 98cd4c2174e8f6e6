/*
 * Holds integer identifiers grouped into nested classes for texts, graphics, components, events,
 * models and actions, each constant named after its own value. Screen code passes them to the car
 * UI framework: MainCarActivity uses component ids to find its buttons and to report its state id,
 * and text ids to label the search location button. The groups are separate number spaces, so a
 * value such as 1 appears in both Text and Actions, and only the group a constant comes from gives
 * it meaning.
 */
package com.sysalio.connected.onlinesearch.hmi;

public final class CarR {
	
	/**
	 * Text ids, given as the text-id argument of CarButton.updateDataModel when a label comes from
	 * a text id rather than from a literal string. The order of declaration is not numeric, so
	 * constants must be picked by name.
	 */
	public static final class Text {
		
		public static final int textId39 = 39;
		
		public static final int textId46 = 46;
		
		public static final int textId201 = 201;
		
		public static final int textId204 = 204;
		
		public static final int textId205 = 205;
		
		public static final int textId206 = 206;
		
		public static final int textId202 = 202;
		
		public static final int textId203 = 203;
		
		public static final int textId1 = 1;
		
		public static final int textId2 = 2;
		
		public static final int textId16 = 16;
		
		public static final int textId25 = 25;
		
		public static final int textId19 = 19;
		
		public static final int textId30 = 30;
		
		public static final int textId20 = 20;
		
		public static final int textId21 = 21;
		
		public static final int textId22 = 22;
		
		public static final int textId15 = 15;
		
		public static final int textId18 = 18;
		
		public static final int textId3 = 3;
		
		/**
		 * Search location label shown while the location is the current position: set in onCreate,
		 * after the picker returns CURRENT_POSITION, and when guidance ends while the destination
		 * was selected.
		 */
		public static final int textId4 = 4;
		
		/**
		 * Search location label used when the picker returns coordinates and a street but an empty
		 * town, so no address text can be built.
		 */
		public static final int textId6 = 6;
		
		public static final int textId23 = 23;
		
		public static final int textId7 = 7;
		
		/**
		 * Search location label shown after the picker returns CURRENT_DESTINATION.
		 */
		public static final int textId5 = 5;
		
		public static final int textId17 = 17;
		
		public static final int textId24 = 24;
		
		public static final int textId45 = 45;
		
		public static final int textId36 = 36;
		
		public static final int textId37 = 37;
		
		public static final int textId38 = 38;
		
		public static final int textId44 = 44;
	}
	
	/**
	 * Graphic ids: positive values 55001 to 55010 plus a single negative one.
	 */
	public static final class Gfx {
		
		/**
		 * The only negative constant in the class; it has the same magnitude as gfxId55001, and
		 * its name spells the sign as Minus because an identifier cannot hold a minus sign.
		 */
		public static final int gfxIdMinus55001 = -55001;
		
		public static final int gfxId55001 = 55001;
		
		public static final int gfxId55008 = 55008;
		
		public static final int gfxId55009 = 55009;
		
		public static final int gfxId55003 = 55003;
		
		public static final int gfxId55002 = 55002;
		
		public static final int gfxId55004 = 55004;
		
		public static final int gfxId55005 = 55005;
		
		public static final int gfxId55006 = 55006;
		
		public static final int gfxId55007 = 55007;
		
		public static final int gfxId55010 = 55010;
	}
	
	/**
	 * Component ids, used by MainCarActivity both as the argument to findWidgetById and as the
	 * value getStateId returns.
	 */
	public static final class Components {
		
		public static final int componentId132 = 132;
		
		public static final int componentId133 = 133;
		
		public static final int componentId134 = 134;
		
		public static final int componentId135 = 135;
		
		public static final int componentId136 = 136;
		
		public static final int componentId139 = 139;
		
		public static final int componentId200 = 200;
		
		public static final int componentId11 = 11;
		
		public static final int componentId24 = 24;
		
		public static final int componentId25 = 25;
		
		public static final int componentId31 = 31;
		
		public static final int componentId32 = 32;
		
		/**
		 * Looked up as the delete-search-terms button, whose enabled state follows the cached
		 * suggestions list.
		 */
		public static final int componentId33 = 33;
		
		/**
		 * Returned by MainCarActivity.getStateId as the id of that screen's state.
		 */
		public static final int componentId89 = 89;
		
		public static final int componentId90 = 90;
		
		public static final int componentId91 = 91;
		
		public static final int componentId97 = 97;
		
		public static final int componentId98 = 98;
		
		public static final int componentId99 = 99;
		
		/**
		 * Looked up as the search location button; it gets a click listener only when the vehicle
		 * reports navigation.
		 */
		public static final int componentId100 = 100;
		
		/**
		 * Looked up as the search term button, which opens term entry and shows the current term.
		 */
		public static final int componentId101 = 101;
		
		/**
		 * Looked up as the start search button, which is enabled only while the search term is
		 * non-empty.
		 */
		public static final int componentId102 = 102;
		
		public static final int componentId103 = 103;
		
		public static final int componentId104 = 104;
		
		public static final int componentId105 = 105;
		
		public static final int componentId124 = 124;
		
		public static final int componentId125 = 125;
		
		public static final int componentId126 = 126;
		
		public static final int componentId127 = 127;
		
		public static final int componentId128 = 128;
		
		public static final int componentId129 = 129;
		
		public static final int componentId130 = 130;
		
		public static final int componentId131 = 131;
	}
	
	/**
	 * Event ids; this group holds a single value.
	 */
	public static final class Events {
		
		public static final int eventId158 = 158;
	}
	
	/**
	 * Model ids. Several values (9, 10, 15–17, 20–23, 30) repeat numbers from other groups, so
	 * they cannot be told apart from those ids by value alone.
	 */
	public static final class Models {
		
		public static final int modelId75 = 75;
		
		public static final int modelId76 = 76;
		
		public static final int modelId77 = 77;
		
		public static final int modelId78 = 78;
		
		public static final int modelId79 = 79;
		
		public static final int modelId80 = 80;
		
		public static final int modelId81 = 81;
		
		public static final int modelId82 = 82;
		
		public static final int modelId83 = 83;
		
		public static final int modelId84 = 84;
		
		public static final int modelId85 = 85;
		
		public static final int modelId86 = 86;
		
		public static final int modelId87 = 87;
		
		public static final int modelId88 = 88;
		
		public static final int modelId146 = 146;
		
		public static final int modelId147 = 147;
		
		public static final int modelId156 = 156;
		
		public static final int modelId157 = 157;
		
		public static final int modelId9 = 9;
		
		public static final int modelId10 = 10;
		
		public static final int modelId12 = 12;
		
		public static final int modelId13 = 13;
		
		public static final int modelId14 = 14;
		
		public static final int modelId15 = 15;
		
		public static final int modelId16 = 16;
		
		public static final int modelId17 = 17;
		
		public static final int modelId20 = 20;
		
		public static final int modelId21 = 21;
		
		public static final int modelId22 = 22;
		
		public static final int modelId23 = 23;
		
		public static final int modelId29 = 29;
		
		public static final int modelId30 = 30;
		
		public static final int modelId48 = 48;
		
		public static final int modelId49 = 49;
		
		public static final int modelId50 = 50;
		
		public static final int modelId51 = 51;
		
		public static final int modelId52 = 52;
		
		public static final int modelId53 = 53;
		
		public static final int modelId54 = 54;
		
		public static final int modelId69 = 69;
		
		public static final int modelId70 = 70;
		
		public static final int modelId71 = 71;
		
		public static final int modelId72 = 72;
		
		public static final int modelId73 = 73;
	}
	
	/**
	 * Action ids. Values 1–7, 36–39 and 44–46 also appear in Text, so a value read from a callback
	 * has to be matched against this group specifically.
	 */
	public static final class Actions {
		
		public static final int actionId141 = 141;
		
		public static final int actionId142 = 142;
		
		public static final int actionId143 = 143;
		
		public static final int actionId144 = 144;
		
		public static final int actionId145 = 145;
		
		public static final int actionId148 = 148;
		
		public static final int actionId149 = 149;
		
		public static final int actionId150 = 150;
		
		public static final int actionId151 = 151;
		
		public static final int actionId152 = 152;
		
		public static final int actionId153 = 153;
		
		public static final int actionId154 = 154;
		
		public static final int actionId155 = 155;
		
		public static final int actionId1 = 1;
		
		public static final int actionId2 = 2;
		
		public static final int actionId3 = 3;
		
		public static final int actionId4 = 4;
		
		public static final int actionId5 = 5;
		
		public static final int actionId6 = 6;
		
		public static final int actionId7 = 7;
		
		public static final int actionId8 = 8;
		
		public static final int actionId18 = 18;
		
		public static final int actionId19 = 19;
		
		public static final int actionId26 = 26;
		
		public static final int actionId27 = 27;
		
		public static final int actionId28 = 28;
		
		public static final int actionId36 = 36;
		
		public static final int actionId37 = 37;
		
		public static final int actionId38 = 38;
		
		public static final int actionId39 = 39;
		
		public static final int actionId40 = 40;
		
		public static final int actionId41 = 41;
		
		public static final int actionId42 = 42;
		
		public static final int actionId43 = 43;
		
		public static final int actionId44 = 44;
		
		public static final int actionId45 = 45;
		
		public static final int actionId46 = 46;
		
		public static final int actionId47 = 47;
		
		public static final int actionId140 = 140;
	}
}
