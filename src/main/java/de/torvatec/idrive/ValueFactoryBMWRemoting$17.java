/*
 * Converts the two VoicePriorityType constants to and from structs of the booleanPairRequestType
 * type. VOICE_SESSION_PRIORITY_LOW travels under the isStereo key and VOICE_SESSION_PRIORITY_HIGH
 * under isMono, and both methods must keep this pairing.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$17
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.VoicePriorityType voiceprioritytype = null;
		if (!struct.isEmpty())
		{
			// The first key alone decides the result, compared by reference. An empty struct or
			// any other key gives null.
			Field f = struct.keySet().iterator().next();
			if (f == ValueFactoryBMWRemoting.isStereo)
			{
				voiceprioritytype = de.torvatec.idrive.BMWRemoting.VoicePriorityType.VOICE_SESSION_PRIORITY_LOW;
			} else if (f == ValueFactoryBMWRemoting.isMono)
			{
				voiceprioritytype = de.torvatec.idrive.BMWRemoting.VoicePriorityType.VOICE_SESSION_PRIORITY_HIGH;
			}
		}
		return voiceprioritytype;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.booleanPairRequestType, vf);
		de.torvatec.idrive.BMWRemoting.VoicePriorityType voiceprioritytype = (de.torvatec.idrive.BMWRemoting.VoicePriorityType)struct;
		// A null priority throws NullPointerException here. Constants without a case produce an
		// empty struct.
		switch (voiceprioritytype)
		{
			default:
				break;

			case VOICE_SESSION_PRIORITY_LOW:
				structvalue.put(ValueFactoryBMWRemoting.isStereo, Boolean.valueOf(true));
				break;

			case VOICE_SESSION_PRIORITY_HIGH:
				structvalue.put(ValueFactoryBMWRemoting.isMono, Boolean.valueOf(true));
				break;
		}
		return structvalue;
	}
}
