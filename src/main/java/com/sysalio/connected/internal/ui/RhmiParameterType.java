/*
 * Assigns each parameter of an RHMI event or action a one-byte code. toByte gives that code as a
 * boxed Byte, which the event dispatcher uses as the key into its Map<Byte, Object> event data.
 * readFromInt turns a received integer code back into its constant, or null when no constant has
 * that code.
 */
package com.sysalio.connected.internal.ui;

public enum RhmiParameterType {

	PARAM_VALUE((byte) 0x00),
	ACTION_PARAM_LISTINDEX((byte) 0x01),
	ACTION_PARAM_SELECTEDVALUE((byte) 0x02),
	ACTION_PARAM_CHECKED((byte) 0x03),
	HMIEVENT_PARAM_FOCUS((byte) 0x04),
	HMIEVENT_PARAM_REQUESTDATA_FROM((byte) 0x05),
	HMIEVENT_PARAM_REQUESTDATA_SIZE((byte) 0x06),
	HMIEVENT_PARAM_SPLITSCREEN((byte) 0x07),
	ACTION_PARAM_SPELLER_INPUT((byte) 0x08),
	ACTION_PARAM_SKIP((byte) 0x0a),
	ACTION_PARAM_KEYCODE_VALUE((byte) 0x0b),
	ACTION_PARAM_KEYCODE_PRESSED((byte) 0x0c),
	ACTION_PARAM_KEYCODE_LONG((byte) 0x0d),
	ACTION_PARAM_KEYCODE((byte) 0x14),
	HMIEVENT_PARAM_CHANNELSTATUS((byte) 0x15),
	HMIEVENT_PARAM_CONNECTION_STATUS((byte) 0x16),
	HMIEVENT_PARAM_VISIBLE((byte) 0x17),
	HMIEVENT_PARAM_MOVIES_PERMISSION((byte) 0x18),
	HMIEVENT_PARAM_TUIMODE((byte) 0x19),
	SETPROPERTY_PARAM_X((byte) 0x1a),
	SETPROPERTY_PARAM_Y((byte) 0x1b),
	SETPROPERTY_PARAM_WIDTH((byte) 0x1c),
	SETPROPERTY_PARAM_HEIGHT((byte) 0x1d),
	SETPROPERTY_PARAM_BEGIN((byte) 0x1e),
	SETPROPERTY_PARAM_END((byte) 0x1f),
	AUDIOMODEPROPERTY_PARAM_ACTIVE((byte) 0x20),
	AUDIOMODEPROPERTY_PARAM_INSTID((byte) 0x21),
	ACTION_LOCATION_INPUT((byte) 0x28),
	HMIEVENT_PARAM_LISTINDEX((byte) 0x29),
	ACTION_PARAM_SELECTIONTEXT((byte) 0x2a),
	ACTION_PARAM_INVOKEDBY((byte) 0x2b),
	/**
	 * Cast to byte, 0xff is stored as -1, so toInteger and toShort return -1 for this constant,
	 * while readFromInt matches it only as 255.
	 */
	PARAM_INVALID((byte) 0xff);

	private byte mId;

	RhmiParameterType(byte id) {
		mId = id;
	}

   /**
    * Autoboxing to Byte here means lookups in a Map<Byte, Object> find the entry; an int key would
    * be boxed to Integer and would not match.
    */
   public Byte toByte() {
      return mId;
   }

   /**
    * Unboxes and widens with sign extension, so codes below 0x80 come back unchanged
    * (HMIEVENT_PARAM_VISIBLE gives 23); toShort below works the same way.
    */
   public int toInteger() {
      return toByte();
   }

   public short toShort() {
      return toByte();
   }

	/**
	 * Matches codes one by one, with no lookup table, so a new constant also needs its own case
	 * here; codes 0x09, 0x0e to 0x13, 0x22 to 0x27, 0x2c to 0xfe and any negative value fall
	 * through to null.
	 */
	public static RhmiParameterType readFromInt(int value) {

		switch (value) {
			case 0x00:
				return PARAM_VALUE;
			case 0x01:
				return ACTION_PARAM_LISTINDEX;
			case 0x02:
				return ACTION_PARAM_SELECTEDVALUE;
			case 0x03:
				return ACTION_PARAM_CHECKED;
			case 0x04:
				return HMIEVENT_PARAM_FOCUS;
			case 0x05:
				return HMIEVENT_PARAM_REQUESTDATA_FROM;
			case 0x06:
				return HMIEVENT_PARAM_REQUESTDATA_SIZE;
			case 0x07:
				return HMIEVENT_PARAM_SPLITSCREEN;
			case 0x08:
				return ACTION_PARAM_SPELLER_INPUT;
			case 0x0a:
				return ACTION_PARAM_SKIP;
			case 0x0b:
				return ACTION_PARAM_KEYCODE_VALUE;
			case 0x0c:
				return ACTION_PARAM_KEYCODE_PRESSED;
			case 0x0d:
				return ACTION_PARAM_KEYCODE_LONG;
			case 0x14:
				return ACTION_PARAM_KEYCODE;
			case 0x15:
				return HMIEVENT_PARAM_CHANNELSTATUS;
			case 0x16:
				return HMIEVENT_PARAM_CONNECTION_STATUS;
			case 0x17:
				return HMIEVENT_PARAM_VISIBLE;
			case 0x18:
				return HMIEVENT_PARAM_MOVIES_PERMISSION;
			case 0x19:
				return HMIEVENT_PARAM_TUIMODE;
			case 0x1a:
				return SETPROPERTY_PARAM_X;
			case 0x1b:
				return SETPROPERTY_PARAM_Y;
			case 0x1c:
				return SETPROPERTY_PARAM_WIDTH;
			case 0x1d:
				return SETPROPERTY_PARAM_HEIGHT;
			case 0x1e:
				return SETPROPERTY_PARAM_BEGIN;
			case 0x1f:
				return SETPROPERTY_PARAM_END;
			case 0x20:
				return AUDIOMODEPROPERTY_PARAM_ACTIVE;
			case 0x21:
				return AUDIOMODEPROPERTY_PARAM_INSTID;
			case 0x28:
				return ACTION_LOCATION_INPUT;
			case 0x29:
				return HMIEVENT_PARAM_LISTINDEX;
			case 0x2a:
				return ACTION_PARAM_SELECTIONTEXT;
			case 0x2b:
				return ACTION_PARAM_INVOKEDBY;
			case 0xff:
				return PARAM_INVALID;
			default:
				// Callers must check for null before using the result.
				return null;
		}
	}
}
