/*
 * Encodes the two persistent resource types as a booleanPairMessage struct holding one true flag,
 * and decodes them by which flag key is present. TEXTDB travels under hasAudioFlag and IMAGEDB
 * under hasVideoFlag, so both methods must keep that pairing.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$12
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.PersistentResourceType persistentresourcetype = null;
		if (!struct.isEmpty())
		{
			// Decoding looks only at the first key and compares it by reference. An empty struct
			// or any other key returns null.
			Field f = struct.keySet().iterator().next();
			if (f == ValueFactoryBMWRemoting.hasAudioFlag)
			
				persistentresourcetype = de.torvatec.idrive.BMWRemoting.PersistentResourceType.TEXTDB;
			else
			if (f == ValueFactoryBMWRemoting.hasVideoFlag)
			
				persistentresourcetype = de.torvatec.idrive.BMWRemoting.PersistentResourceType.IMAGEDB;
		}
		return persistentresourcetype;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.booleanPairMessage, vf);
		de.torvatec.idrive.BMWRemoting.PersistentResourceType persistentresourcetype = (de.torvatec.idrive.BMWRemoting.PersistentResourceType)struct;
		// For example, IMAGEDB exports as hasVideoFlag=true, and importing that struct returns
		// IMAGEDB.
		switch (persistentresourcetype)
		{
			default:
				break;

			case TEXTDB:
				structvalue.put(ValueFactoryBMWRemoting.hasAudioFlag, Boolean.valueOf(true));
				break;

			case IMAGEDB:
				structvalue.put(ValueFactoryBMWRemoting.hasVideoFlag, Boolean.valueOf(true));
				break;
		}
		return structvalue;
	}
}
