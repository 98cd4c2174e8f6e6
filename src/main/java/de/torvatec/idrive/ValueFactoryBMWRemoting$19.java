/*
 * Converts the five LogLevel constants to and from structs of the booleanFiveRequestType type,
 * encoding each level as one true Boolean key. Import tests the struct's first key against the
 * five keys in turn, and export writes the key paired with the given level. The pairing is one to
 * one, so a level that is exported and imported again comes back unchanged.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$19
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.LogLevel loglevel = null;
		if (!struct.isEmpty())
		{
			Field f = struct.keySet().iterator().next();
			if (f == ValueFactoryBMWRemoting.all)
			
				loglevel = de.torvatec.idrive.BMWRemoting.LogLevel.ALL;
			else
			if (f == ValueFactoryBMWRemoting.error)
			
				loglevel = de.torvatec.idrive.BMWRemoting.LogLevel.ERROR;
			else
			if (f == ValueFactoryBMWRemoting.isRinging)
			
				loglevel = de.torvatec.idrive.BMWRemoting.LogLevel.WARN;
			else
			if (f == ValueFactoryBMWRemoting.info)
			
				loglevel = de.torvatec.idrive.BMWRemoting.LogLevel.INFO;
			else
			if (f == ValueFactoryBMWRemoting.debug)
			
				loglevel = de.torvatec.idrive.BMWRemoting.LogLevel.DEBUG;
		}
		return loglevel;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.booleanFiveRequestType, vf);
		de.torvatec.idrive.BMWRemoting.LogLevel loglevel = (de.torvatec.idrive.BMWRemoting.LogLevel)struct;
		// A null level throws NullPointerException here. A level without a case yields an empty
		// struct, which decodes to null.
		switch (loglevel)
		{
			default:
				break;

			case ALL:
				structvalue.put(ValueFactoryBMWRemoting.all, Boolean.valueOf(true));
				break;

			case ERROR:
				structvalue.put(ValueFactoryBMWRemoting.error, Boolean.valueOf(true));
				break;

			case WARN:
				structvalue.put(ValueFactoryBMWRemoting.isRinging, Boolean.valueOf(true));
				break;

			case INFO:
				structvalue.put(ValueFactoryBMWRemoting.info, Boolean.valueOf(true));
				break;

			case DEBUG:
				structvalue.put(ValueFactoryBMWRemoting.debug, Boolean.valueOf(true));
				break;
		}
		return structvalue;
	}
}
