package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.support.DefaultValueFactory;
import org.apache.etch.bindings.java.support.Validator_RuntimeException;
import org.apache.etch.bindings.java.support.Validator_boolean;
import org.apache.etch.bindings.java.support.Validator_byte;
import org.apache.etch.bindings.java.support.Validator_custom;
import org.apache.etch.bindings.java.support.Validator_int;
import org.apache.etch.bindings.java.support.Validator_long;
import org.apache.etch.bindings.java.support.Validator_string;
import org.apache.etch.bindings.java.support.Validator_void;

/*
 * Validator setup for the BMW remoting value types:
 * attaches the per-field and per-message validators to each type.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{
	public static Type buttonFlagsType;

	public static Type lightFlagsType;

	public static Type displayFlagsType;

	public static Type audioFlagsType;

	public static Type navFlagsType;

	public static Type pingType;

	public static Type rcsCreateResult;

	public static Type idIntType;

	public static Type boolRequestTypeC;

	public static Type rcsHeadphoneControlResult;

	public static Type boolRequestTypeD;

	public static Type idOnlyType;

	public static Type rcsDisposeResult;

	public static Type flagsSetType;

	public static Type messageIdOnlyType;

	public static Type intResultType;

	public static Type idOnlyTypeB;

	public static Type voidResultTypeM;

	public static Type vrsEventType;

	public static Type vrsExportResult;

	public static Type voidOnlyResultType;

	public static Field data;

	public static Type rcsLockResult;

	public static Type lockRequestType;

	public static Type rcsRotary;

	public static Type rcsRotaryResult;

	public static Type buttonStateType;

	public static Type rcsButtonResult;

	public static Type rcsVolume;

	public static Type rcsVolumeResult;

	public static Type modeRequestType;

	public static Type presetIntType;

	public static Type rcsCoordsResult;

	public static Type rcsSkip;

	public static Type rcsSkipResult;

	public static Type boolRequestType;

	public static Type rcsMuteResult;

	public static Type boolRequestTypeB;

	public static Type mediaInfoType;

	public static Type mediaInfoTypeB;

	public static Type rcsEntSourceControlResult;

	public static Type rcsEntSourceEvent;

	public static Type playlistSetType;

	public static Type playlistCommandType;

	public static Type rcsPlaylistControlResult;

	public static Type playbackRequestType;

	public static Type rcsPlaybackControlResult;

	public static Type playbackRequestTypeB;

	public static Field offsetValue;

	public static Field enabled;

	public static Field event;

	public static Field clientIdField;

	public static Type messageIdReplyMessage;

	public static Field priority;

	public static Field navFlagA;

	public static Field navFlagB;

	public static Field navFlagC;

	public static Field pos;

	public static Field accelOn;

	public static Field overflow;

	public static Field rotaryTiltField;

	public static Field push;

	public static Field button1;

	public static Field button2;

	public static Field button3;

	public static Field button4;

	public static Field button5;

	public static Field button6;

	public static Field buttonStateFieldG;

	public static Field volumeStateField;

	public static Field modeFlagField;

	public static Field presetFieldA;

	public static Field presetFieldB;

	public static Field presetFieldC;

	public static Field presetFieldD;

	public static Field presetFieldE;

	public static Field presetFieldF;

	public static Field presetFieldG;

	public static Field skipStateField;

	public static Field skipFlagField;

	public static Field buttonFlagA;

	public static Field buttonFlagB;

	public static Field buttonFlagC;

	public static Field buttonFlagD;

	public static Field buttonFlagE;

	public static Field lightFlagA;

	public static Field lightFlagB;

	public static Field lightFlagC;

	public static Field displayFlagA;

	public static Field displayFlagB;

	public static Field displayFlagC;

	public static Field displayFlagD;

	public static Field displayFlagE;

	public static Field audioFlagA;

	public static Field audioFlagB;

	public static Field audioFlagC;

	public static Field trackIndexField;

	public static Field mediaTitleField;

	public static Field mediaFlagA;

	public static Field mediaFlagB;

	public static Field playlistIndexField;

	public static Field playlistCountField;

	public static Field playlistNameField;

	public static Field playlistCommandField;

	public static Field playbackFlagField;

	public static Field flagFieldA;

	public static Field flagFieldB;

	public static Field flagFieldC;

	public static Field flagFieldD;

	/**
	 * Attaches the field validators to each type.
	 */
	private static void installValidators()
	{
		// Every boolean flag field takes a single scalar value, because the second argument of a
		// validator's get is the array dimension count and 0 means no array.
		buttonFlagsType.putValidator(buttonFlagA, Validator_boolean.get(0));
		buttonFlagsType.putValidator(buttonFlagB, Validator_boolean.get(0));
		buttonFlagsType.putValidator(buttonFlagC, Validator_boolean.get(0));
		buttonFlagsType.putValidator(buttonFlagD, Validator_boolean.get(0));
		buttonFlagsType.putValidator(buttonFlagE, Validator_boolean.get(0));
		lightFlagsType.putValidator(lightFlagA, Validator_boolean.get(0));
		lightFlagsType.putValidator(lightFlagB, Validator_boolean.get(0));
		lightFlagsType.putValidator(lightFlagC, Validator_boolean.get(0));
		displayFlagsType.putValidator(displayFlagA, Validator_boolean.get(0));
		displayFlagsType.putValidator(displayFlagB, Validator_boolean.get(0));
		displayFlagsType.putValidator(displayFlagC, Validator_boolean.get(0));
		displayFlagsType.putValidator(displayFlagD, Validator_boolean.get(0));
		displayFlagsType.putValidator(displayFlagE, Validator_boolean.get(0));
		audioFlagsType.putValidator(audioFlagA, Validator_boolean.get(0));
		audioFlagsType.putValidator(audioFlagB, Validator_boolean.get(0));
		audioFlagsType.putValidator(audioFlagC, Validator_boolean.get(0));
		navFlagsType.putValidator(navFlagA, Validator_boolean.get(0));
		navFlagsType.putValidator(navFlagB, Validator_boolean.get(0));
		navFlagsType.putValidator(navFlagC, Validator_boolean.get(0));
		// The _mf_ fields belong to DefaultValueFactory. Every message type shown here gets a long
		// validator for its message id, so outgoing and incoming messages can carry that id.
		pingType.putValidator(_mf__messageId, Validator_long.get(0));
		// A result type registers several validators on the same _mf_result field. In Etch,
		// putValidator combines a new validator with the one already on the field instead of
		// replacing it. The field then accepts a value that passes any of them: here an int, one
		// of the two declared exception types, or a runtime exception. Dropping a line narrows
		// what a reply may carry.
		rcsCreateResult.putValidator(_mf_result, Validator_int.get(0));
		rcsCreateResult.putValidator(_mf__messageId, Validator_long.get(0));
		// The true flag lets subclasses of the exception class pass as well as the class itself.
		rcsCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		// The runtime exception validator lets a reply carry an unexpected failure from the remote
		// side in place of a normal result.
		rcsCreateResult.putValidator(_mf_result, Validator_RuntimeException.get());
		// The in-reply-to id links this result back to the message id of the request it answers.
		rcsCreateResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		idIntType.putValidator(clientIdField, Validator_int.get(0));
		idIntType.putValidator(_mf__messageId, Validator_long.get(0));
		// Void results still register a void validator first, so the field can be empty on
		// success. The exception validators that follow are combined with it.
		rcsLockResult.putValidator(_mf_result, Validator_void.get(0));
		rcsLockResult.putValidator(_mf__messageId, Validator_long.get(0));
		// Lock and dispose results accept ServiceException and IllegalArgumentException but not
		// SecurityException, unlike most other results here. Their throw set differs, so copying a
		// block from another result type changes what they accept.
		rcsLockResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsLockResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsLockResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsLockResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		lockRequestType.putValidator(clientIdField, Validator_int.get(0));
		// The enum-like custom validators pass false, so only the exact class given is accepted,
		// not a subclass.
		lockRequestType.putValidator(event, Validator_custom.get(BMWRemoting.LockEvent.class, 0, false));
		lockRequestType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsRotary.putValidator(clientIdField, Validator_int.get(0));
		// pos is a plain int; no range is enforced here, only the Java type.
		rcsRotary.putValidator(pos, Validator_int.get(0));
		rcsRotary.putValidator(accelOn, Validator_boolean.get(0));
		rcsRotary.putValidator(overflow, Validator_boolean.get(0));
		rcsRotary.putValidator(rotaryTiltField, Validator_custom.get(BMWRemoting.RotaryTilt.class, 0, false));
		// push reuses the ButtonState class that the button fields use.
		rcsRotary.putValidator(push, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		rcsRotary.putValidator(_mf__messageId, Validator_long.get(0));
		rcsRotaryResult.putValidator(_mf_result, Validator_void.get(0));
		rcsRotaryResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsRotaryResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsRotaryResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsRotaryResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsRotaryResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsRotaryResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		buttonStateType.putValidator(clientIdField, Validator_int.get(0));
		// The seven button fields all use the same ButtonState validator. Adding a button means
		// adding both a Field and a line here; otherwise a message carrying that field fails
		// validation.
		buttonStateType.putValidator(button1, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button2, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button3, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button4, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button5, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button6, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(buttonStateFieldG, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsButtonResult.putValidator(_mf_result, Validator_void.get(0));
		rcsButtonResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsButtonResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsButtonResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsButtonResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsButtonResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsButtonResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		rcsVolume.putValidator(clientIdField, Validator_int.get(0));
		rcsVolume.putValidator(volumeStateField, Validator_custom.get(BMWRemoting.VolumeState.class, 0, false));
		rcsVolume.putValidator(_mf__messageId, Validator_long.get(0));
		rcsVolumeResult.putValidator(_mf_result, Validator_void.get(0));
		rcsVolumeResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsVolumeResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsVolumeResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsVolumeResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsVolumeResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsVolumeResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		modeRequestType.putValidator(clientIdField, Validator_int.get(0));
		// accelOn is shared with rcsRotary. The same Field object can be validated separately on
		// each type it is put on.
		modeRequestType.putValidator(accelOn, Validator_boolean.get(0));
		modeRequestType.putValidator(modeFlagField, Validator_boolean.get(0));
		modeRequestType.putValidator(_mf__messageId, Validator_long.get(0));
		presetIntType.putValidator(clientIdField, Validator_int.get(0));
		// The seven preset fields are scalar ints. Each must be registered, or a message with that
		// field is rejected.
		presetIntType.putValidator(presetFieldA, Validator_int.get(0));
		presetIntType.putValidator(presetFieldB, Validator_int.get(0));
		presetIntType.putValidator(presetFieldC, Validator_int.get(0));
		presetIntType.putValidator(presetFieldD, Validator_int.get(0));
		presetIntType.putValidator(presetFieldE, Validator_int.get(0));
		presetIntType.putValidator(presetFieldF, Validator_int.get(0));
		presetIntType.putValidator(presetFieldG, Validator_int.get(0));
		presetIntType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsCoordsResult.putValidator(_mf_result, Validator_void.get(0));
		rcsCoordsResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsCoordsResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsCoordsResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsCoordsResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsCoordsResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsCoordsResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		rcsSkip.putValidator(clientIdField, Validator_int.get(0));
		rcsSkip.putValidator(skipStateField, Validator_custom.get(BMWRemoting.SkipState.class, 0, false));
		rcsSkip.putValidator(_mf__messageId, Validator_long.get(0));
		rcsSkipResult.putValidator(_mf_result, Validator_void.get(0));
		rcsSkipResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsSkipResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsSkipResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsSkipResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsSkipResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsSkipResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		boolRequestType.putValidator(clientIdField, Validator_int.get(0));
		// boolRequestType and boolRequestTypeB have the same shape and share skipFlagField. A
		// change to one usually needs the same change to the other.
		boolRequestType.putValidator(skipFlagField, Validator_boolean.get(0));
		boolRequestType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsMuteResult.putValidator(_mf_result, Validator_void.get(0));
		rcsMuteResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsMuteResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsMuteResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsMuteResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsMuteResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsMuteResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		boolRequestTypeB.putValidator(clientIdField, Validator_int.get(0));
		boolRequestTypeB.putValidator(skipFlagField, Validator_boolean.get(0));
		boolRequestTypeB.putValidator(_mf__messageId, Validator_long.get(0));
		// mediaInfoType and mediaInfoTypeB register the same fields. Keep the two lists in step.
		mediaInfoType.putValidator(clientIdField, Validator_int.get(0));
		mediaInfoType.putValidator(trackIndexField, Validator_int.get(0));
		// A string validator with dimension 0 takes a single string.
		mediaInfoType.putValidator(mediaTitleField, Validator_string.get(0));
		mediaInfoType.putValidator(mediaFlagA, Validator_boolean.get(0));
		mediaInfoType.putValidator(mediaFlagB, Validator_boolean.get(0));
		mediaInfoType.putValidator(_mf__messageId, Validator_long.get(0));
		mediaInfoTypeB.putValidator(clientIdField, Validator_int.get(0));
		mediaInfoTypeB.putValidator(trackIndexField, Validator_int.get(0));
		mediaInfoTypeB.putValidator(mediaTitleField, Validator_string.get(0));
		mediaInfoTypeB.putValidator(mediaFlagA, Validator_boolean.get(0));
		mediaInfoTypeB.putValidator(mediaFlagB, Validator_boolean.get(0));
		mediaInfoTypeB.putValidator(_mf__messageId, Validator_long.get(0));
		rcsEntSourceControlResult.putValidator(_mf_result, Validator_void.get(0));
		rcsEntSourceControlResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsEntSourceControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsEntSourceControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsEntSourceControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsEntSourceControlResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsEntSourceControlResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		rcsEntSourceEvent.putValidator(clientIdField, Validator_int.get(0));
		rcsEntSourceEvent.putValidator(trackIndexField, Validator_int.get(0));
		rcsEntSourceEvent.putValidator(_mf__messageId, Validator_long.get(0));
		playlistSetType.putValidator(clientIdField, Validator_int.get(0));
		playlistSetType.putValidator(playlistIndexField, Validator_int.get(0));
		playlistSetType.putValidator(playlistCountField, Validator_int.get(0));
		// Dimension 1 makes playlistNameField a one-dimensional array of strings rather than a
		// single string.
		playlistSetType.putValidator(playlistNameField, Validator_string.get(1));
		playlistSetType.putValidator(_mf__messageId, Validator_long.get(0));
		playlistCommandType.putValidator(clientIdField, Validator_int.get(0));
		playlistCommandType.putValidator(playlistCommandField, Validator_custom.get(BMWRemoting.PlaylistCommand.class, 0, false));
		playlistCommandType.putValidator(playlistIndexField, Validator_int.get(0));
		playlistCommandType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsPlaylistControlResult.putValidator(_mf_result, Validator_void.get(0));
		rcsPlaylistControlResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsPlaylistControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsPlaylistControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsPlaylistControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsPlaylistControlResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsPlaylistControlResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		playbackRequestType.putValidator(clientIdField, Validator_int.get(0));
		// offsetValue carries a PlaybackState value, not a number, despite its name. It is shared
		// by both playback request types.
		playbackRequestType.putValidator(offsetValue, Validator_custom.get(BMWRemoting.PlaybackState.class, 0, false));
		playbackRequestType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsPlaybackControlResult.putValidator(_mf_result, Validator_void.get(0));
		rcsPlaybackControlResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsPlaybackControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsPlaybackControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsPlaybackControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsPlaybackControlResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsPlaybackControlResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		playbackRequestTypeB.putValidator(clientIdField, Validator_int.get(0));
		playbackRequestTypeB.putValidator(offsetValue,
				Validator_custom.get(BMWRemoting.PlaybackState.class, 0, false));
		playbackRequestTypeB.putValidator(_mf__messageId, Validator_long.get(0));
		boolRequestTypeC.putValidator(clientIdField, Validator_int.get(0));
		// boolRequestTypeC and boolRequestTypeD share playbackFlagField and have the same shape.
		boolRequestTypeC.putValidator(playbackFlagField, Validator_boolean.get(0));
		boolRequestTypeC.putValidator(_mf__messageId, Validator_long.get(0));
		rcsHeadphoneControlResult.putValidator(_mf_result, Validator_void.get(0));
		rcsHeadphoneControlResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsHeadphoneControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsHeadphoneControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsHeadphoneControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsHeadphoneControlResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsHeadphoneControlResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		boolRequestTypeD.putValidator(clientIdField, Validator_int.get(0));
		boolRequestTypeD.putValidator(playbackFlagField, Validator_boolean.get(0));
		boolRequestTypeD.putValidator(_mf__messageId, Validator_long.get(0));
		idOnlyType.putValidator(clientIdField, Validator_int.get(0));
		idOnlyType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsDisposeResult.putValidator(_mf_result, Validator_void.get(0));
		rcsDisposeResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsDisposeResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsDisposeResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// flagsSetType has no message id validator, unlike the request and result types. Like the
		// other flag types, it is used as a value carried inside messages.
		flagsSetType.putValidator(flagFieldA, Validator_boolean.get(0));
		flagsSetType.putValidator(flagFieldB, Validator_boolean.get(0));
		flagsSetType.putValidator(flagFieldC, Validator_boolean.get(0));
		flagsSetType.putValidator(flagFieldD, Validator_boolean.get(0));
		// This type carries nothing but the message id.
		messageIdOnlyType.putValidator(_mf__messageId, Validator_long.get(0));
		// intResultType accepts the same result set as rcsCreateResult: an int, ServiceException,
		// SecurityException or a runtime exception.
		intResultType.putValidator(_mf_result, Validator_int.get(0));
		intResultType.putValidator(_mf__messageId, Validator_long.get(0));
		intResultType.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResultType.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResultType.putValidator(_mf_result, Validator_RuntimeException.get());
		intResultType.putValidator(_mf__inReplyTo, Validator_long.get(0));
		idOnlyTypeB.putValidator(clientIdField, Validator_int.get(0));
		idOnlyTypeB.putValidator(_mf__messageId, Validator_long.get(0));
		voidResultTypeM.putValidator(_mf_result, Validator_void.get(0));
		voidResultTypeM.putValidator(_mf__messageId, Validator_long.get(0));
		voidResultTypeM.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		voidResultTypeM.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		voidResultTypeM.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		voidResultTypeM.putValidator(_mf_result, Validator_RuntimeException.get());
		voidResultTypeM.putValidator(_mf__inReplyTo, Validator_long.get(0));
		vrsEventType.putValidator(clientIdField, Validator_int.get(0));
		// The event field is validated as VRSEvent here but as LockEvent on lockRequestType. The
		// check depends on the type the field is put on, not on the field alone.
		vrsEventType.putValidator(event, Validator_custom.get(BMWRemoting.VRSEvent.class, 0, false));
		vrsEventType.putValidator(priority, Validator_int.get(0));
		// Dimension 1 makes data a byte array. A single byte would fail this validator.
		vrsEventType.putValidator(data, Validator_byte.get(1));
		vrsEventType.putValidator(_mf__messageId, Validator_long.get(0));
		// Despite its name, vrsExportResult is validated as a request: it has a message id but no
		// _mf_result or in-reply-to validators.
		vrsExportResult.putValidator(clientIdField, Validator_int.get(0));
		vrsExportResult.putValidator(priority, Validator_int.get(0));
		vrsExportResult.putValidator(enabled, Validator_boolean.get(0));
		vrsExportResult.putValidator(_mf__messageId, Validator_long.get(0));
		// This result allows only void or a runtime exception, so no declared exception type can
		// be returned through it.
		voidOnlyResultType.putValidator(_mf_result, Validator_void.get(0));
		voidOnlyResultType.putValidator(_mf__messageId, Validator_long.get(0));
		voidOnlyResultType.putValidator(_mf_result, Validator_RuntimeException.get());
		voidOnlyResultType.putValidator(_mf__inReplyTo, Validator_long.get(0));
	}
}
