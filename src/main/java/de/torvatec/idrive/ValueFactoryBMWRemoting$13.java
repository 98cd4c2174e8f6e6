/*
 * Converts the single handled AMEvent constant to and from a struct of the amEvent type, with
 * AM_APP_START carried as a true activeFlag key.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$13
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.AMEvent amevent = null;
		if (!struct.isEmpty())
		{
			// An empty struct, or any first key other than activeFlag, decodes to null.
			Field f = struct.keySet().iterator().next();
			if (f == ValueFactoryBMWRemoting.activeFlag)
			{
				amevent = de.torvatec.idrive.BMWRemoting.AMEvent.AM_APP_START;
			}
		}
		return amevent;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.amEvent, vf);
		de.torvatec.idrive.BMWRemoting.AMEvent amevent = (de.torvatec.idrive.BMWRemoting.AMEvent)struct;
		// Any other constant falls to default and exports an empty struct, while a null argument
		// throws NullPointerException.
		switch (amevent)
		{
			default:
				break;

			case AM_APP_START:
				structvalue.put(ValueFactoryBMWRemoting.activeFlag, Boolean.valueOf(true));
				break;
		}
		return structvalue;
	}
}
