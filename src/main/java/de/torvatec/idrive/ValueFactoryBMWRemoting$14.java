/*
 * Converts the three AVConnectionType constants to and from structs of the avConnectionType type,
 * using one Boolean key per constant. Export writes a single true flag for the chosen constant.
 * Import reads back the first key and returns the matching constant, so each case below needs a
 * matching branch in importValue.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$14
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.AVConnectionType avconnectiontype = null;
		if (!struct.isEmpty())
		{
			// Keys are compared by identity and only the first is read. The flag's value is
			// ignored, so a key holding false still selects its constant.
			Field f = struct.keySet().iterator().next();
			if (f == ValueFactoryBMWRemoting.avConnectionTypeEntertainment)
			
				avconnectiontype = de.torvatec.idrive.BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT;
			else
			if (f == ValueFactoryBMWRemoting.avConnectionTypeInterrupt)
			
				avconnectiontype = de.torvatec.idrive.BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_INTERRUPT;
			else
			if (f == ValueFactoryBMWRemoting.avConnectionTypeFingerprint)
			
				avconnectiontype = de.torvatec.idrive.BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_FINGERPRINT;
		}
		return avconnectiontype;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.avConnectionType, vf);
		de.torvatec.idrive.BMWRemoting.AVConnectionType avconnectiontype = (de.torvatec.idrive.BMWRemoting.AVConnectionType)struct;
		// For example, AV_CONNECTION_TYPE_INTERRUPT exports as avConnectionTypeInterrupt=true. A
		// null argument throws NullPointerException at this switch.
		switch (avconnectiontype)
		{
			default:
				break;

			case AV_CONNECTION_TYPE_ENTERTAINMENT:
				structvalue.put(ValueFactoryBMWRemoting.avConnectionTypeEntertainment, Boolean.valueOf(true));
				break;

			case AV_CONNECTION_TYPE_INTERRUPT:
				structvalue.put(ValueFactoryBMWRemoting.avConnectionTypeInterrupt, Boolean.valueOf(true));
				break;

			case AV_CONNECTION_TYPE_FINGERPRINT:
				structvalue.put(ValueFactoryBMWRemoting.avConnectionTypeFingerprint, Boolean.valueOf(true));
				break;
		}
		return structvalue;
	}
}
