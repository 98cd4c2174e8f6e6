/*
 * Lists the widget properties known to RHMI, each with an integer code and the Java type its value
 * carries. getType returns Boolean unless a constant overrides it with Integer or String through
 * its own class body. toInteger gives the code, and readFromInt maps a received code back to its
 * constant, or to null when the code is unknown.
 */
package com.sysalio.connected.internal.ui;

import java.lang.reflect.Type;

public enum RhmiPropertyType {
	ENABLED(0x01),
	SELECTABLE(0x02),
	VISIBLE(0x03),
	VALID(0x04),
	TOOLBARHMISTATE_PAGING(0x05),
	/**
	 * A constant with a class body is an anonymous subclass, so getClass() on it is not
	 * RhmiPropertyType.class; getDeclaringClass() gives the enum type for every constant.
	 */
	LIST_COLUMNWIDTH(0x06) {
		@Override
		public Type getType() {
			return String.class;
		}
	},
	/**
	 * Constants without a body, such as this one, use the Boolean type from the default getType.
	 */
	LIST_HASIDCOLUMN(0x07),
	LABEL_WAITINGANIMATION(0x08),
	WIDTH(0x09) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	HEIGHT(0x0a) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	TERMINALUI_VIDEOVIEWPORT(0x0b),
	TERMINALUI_SCREENVIEWPORT(0x0c),
	TERMINALUI_FULLSCREEN(0x0d),
	TERMINALUI_AUDIOMODE(0x0e),
	TERMINALUI_VIDEOMODE(0x0f),
	TERMINALUI_LEAVE(0x10),
	ALIGNMENT(0x11) {
		@Override
		public Type getType() {
			return String.class;
		}
	},
	OFFSET_X(0x12) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	OFFSET_Y(0x13) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	POSITION_X(0x14) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	POSITION_Y(0x15) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	BOOKMARKABLE(0x16),
	SPEAKABLE(0x17) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	HMISTATE_TABLETYPE(0x18) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	CURSOR_WIDTH(0x19) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	HMISTATE_TABLELAYOUT(0x1a) {
		@Override
		public Type getType() {
			return String.class;
		}
	},
	/**
	 * The codes jump here from 0x1a to 0x23, so readFromInt returns null for 0x1b to 0x22.
	 */
	TOOLBARHMISTATE_PAGING_LIMITED(0x23),
	SPEEDLOCK(0x24),
	CUTTYPE(0x25) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	TABSTOPOFFSET(0x26) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	BACKGROUND(0x27) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	TERMINALUI_REGISTER_INPUTEVENT(0x28),
	TERMINALUI_DEREGISTER_INPUTEVENT(0x29),
	LIST_RICHTEXT_MAX_ROWCOUNT(0x2a) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	LIST_RICHTEXT_LAST_LINE_WITH_THREE_DOTS(0x2b) {
		@Override
		public Type getType() {
			return Integer.class;
		}
	},
	TERMINALUI_SET_CONTRAST(0x2c),
	TERMINALUI_SET_BRIGHTNESS(0x2d),
	TERMINALUI_SET_COLOR(0x2e),
	TERMINALUI_SET_TINT(0x2f),
	TERMINALUI_STATUSBAR(0x30),
	TERMINALUI_VIDEOVISIBLE(0x31),
	TERMINALUI_SET_TUIMODE(0x32),
	GET_VALUES(0x33),
	TERMINALUI_SET_TUIUSER(0x34),
	CHECKED(0x35),
	/**
	 * 0x36 and 0x37 are skipped, so readFromInt returns null for them as well.
	 */
	MODAL(0x38);

	private final int mId;

	private RhmiPropertyType(int id) {
		mId = id;
	}

	/**
	 * Returns the code unchanged; unlike RhmiParameterType there is no byte cast, so no value
	 * changes sign.
	 */
	public int toInteger() {
		return mId;
	}

	/**
	 * Each case sets result and breaks, so exactly one constant is returned; for example
	 * readFromInt(0x0a) gives HEIGHT, whose getType is Integer.
	 */
	public static RhmiPropertyType readFromInt(int i) {
		RhmiPropertyType result;

		switch (i) {
			case 0x01:
				result = ENABLED;
				break;

			case 0x02:
				result = SELECTABLE;
				break;

			case 0x03:
				result = VISIBLE;
				break;

			case 0x04:
				result = VALID;
				break;

			case 0x05:
				result = TOOLBARHMISTATE_PAGING;
				break;

			case 0x06:
				result = LIST_COLUMNWIDTH;
				break;

			case 0x07:
				result = LIST_HASIDCOLUMN;
				break;

			case 0x08:
				result = LABEL_WAITINGANIMATION;
				break;

			case 0x09:
				result = WIDTH;
				break;

			case 0x0a:
				result = HEIGHT;
				break;

			case 0x0b:
				result = TERMINALUI_VIDEOVIEWPORT;
				break;

			case 0x0c:
				result = TERMINALUI_SCREENVIEWPORT;
				break;

			case 0x0d:
				result = TERMINALUI_FULLSCREEN;
				break;

			case 0x0e:
				result = TERMINALUI_AUDIOMODE;
				break;

			case 0x0f:
				result = TERMINALUI_VIDEOMODE;
				break;

			case 0x10:
				result = TERMINALUI_LEAVE;
				break;

			case 0x11:
				result = ALIGNMENT;
				break;

			case 0x12:
				result = OFFSET_X;
				break;

			case 0x13:
				result = OFFSET_Y;
				break;

			case 0x14:
				result = POSITION_X;
				break;

			case 0x15:
				result = POSITION_Y;
				break;

			case 0x16:
				result = BOOKMARKABLE;
				break;

			case 0x17:
				result = SPEAKABLE;
				break;

			case 0x18:
				result = HMISTATE_TABLETYPE;
				break;

			case 0x19:
				result = CURSOR_WIDTH;
				break;

			case 0x1a:
				result = HMISTATE_TABLELAYOUT;
				break;

			case 0x23:
				result = TOOLBARHMISTATE_PAGING_LIMITED;
				break;

			case 0x24:
				result = SPEEDLOCK;
				break;

			case 0x25:
				result = CUTTYPE;
				break;

			case 0x26:
				result = TABSTOPOFFSET;
				break;

			case 0x27:
				result = BACKGROUND;
				break;

			case 0x28:
				result = TERMINALUI_REGISTER_INPUTEVENT;
				break;

			case 0x29:
				result = TERMINALUI_DEREGISTER_INPUTEVENT;
				break;

			case 0x2a:
				result = LIST_RICHTEXT_MAX_ROWCOUNT;
				break;

			case 0x2b:
				result = LIST_RICHTEXT_LAST_LINE_WITH_THREE_DOTS;
				break;

			case 0x2c:
				result = TERMINALUI_SET_CONTRAST;
				break;

			case 0x2d:
				result = TERMINALUI_SET_BRIGHTNESS;
				break;

			case 0x2e:
				result = TERMINALUI_SET_COLOR;
				break;

			case 0x2f:
				result = TERMINALUI_SET_TINT;
				break;

			case 0x30:
				result = TERMINALUI_STATUSBAR;
				break;

			case 0x31:
				result = TERMINALUI_VIDEOVISIBLE;
				break;

			case 0x32:
				result = TERMINALUI_SET_TUIMODE;
				break;

			case 0x33:
				result = GET_VALUES;
				break;

			case 0x34:
				result = TERMINALUI_SET_TUIUSER;
				break;

			case 0x35:
				result = CHECKED;
				break;

			case 0x38:
				result = MODAL;
				break;

			// Reached for 0x00, for the gaps named above and for anything above 0x38, so callers
			// must check for null.
			default:
				result = null;
				break;
		}

		return result;
	}

	/**
	 * Returned as java.lang.reflect.Type rather than Class, so a caller needs a cast to use Class
	 * methods; comparing it to Boolean.class, Integer.class or String.class tells the value type.
	 */
	public Type getType() {
		return Boolean.class;
	}
}
