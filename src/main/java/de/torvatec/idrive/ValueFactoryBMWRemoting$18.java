/*
 * Converts the three VoiceSessionStateType constants to and from structs of the
 * booleanTripleRequestType type, with one true Boolean key per state. ESTABLISHED is carried by
 * isHeadUnit, TERMINATED by isRearUnit and REJECTED by isPresent. importValue and exportValue must
 * agree on this table for a round trip to return the same state.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$18
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.VoiceSessionStateType voicesessionstatetype = null;
		if (!struct.isEmpty())
		{
			// Only the first key is read and compared by identity, and its Boolean value is
			// ignored. An empty struct or an unmatched key yields null.
			Field f = struct.keySet().iterator().next();
			if (f == ValueFactoryBMWRemoting.isHeadUnit)
			{
				voicesessionstatetype = de.torvatec.idrive.BMWRemoting.VoiceSessionStateType.VOICE_SESSION_STATE_ESTABLISHED;
			} else if (f == ValueFactoryBMWRemoting.isRearUnit)
			{
				voicesessionstatetype = de.torvatec.idrive.BMWRemoting.VoiceSessionStateType.VOICE_SESSION_STATE_TERMINATED;
			} else if (f == ValueFactoryBMWRemoting.isPresent)
			{
				voicesessionstatetype = de.torvatec.idrive.BMWRemoting.VoiceSessionStateType.VOICE_SESSION_STATE_REJECTED;
			}
		}
		return voicesessionstatetype;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.booleanTripleRequestType, vf);
		de.torvatec.idrive.BMWRemoting.VoiceSessionStateType voicesessionstatetype = (de.torvatec.idrive.BMWRemoting.VoiceSessionStateType)struct;
		// For example, VOICE_SESSION_STATE_REJECTED exports as isPresent=true and imports back as
		// VOICE_SESSION_STATE_REJECTED.
		switch (voicesessionstatetype)
		{
			default:
				break;

			case VOICE_SESSION_STATE_ESTABLISHED:
				structvalue.put(ValueFactoryBMWRemoting.isHeadUnit, Boolean.valueOf(true));
				break;

			case VOICE_SESSION_STATE_TERMINATED:
				structvalue.put(ValueFactoryBMWRemoting.isRearUnit, Boolean.valueOf(true));
				break;

			case VOICE_SESSION_STATE_REJECTED:
				structvalue.put(ValueFactoryBMWRemoting.isPresent, Boolean.valueOf(true));
				break;
		}
		return structvalue;
	}
}
