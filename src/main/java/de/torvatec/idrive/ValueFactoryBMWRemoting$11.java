/*
 * Maps the three RHMIVersion constants to single-flag Etch structs and back. Export sets exactly
 * one Boolean key to true, and import picks the constant from whichever key comes first.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$11
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.RHMIVersion rhmiversion = null;
		if (!struct.isEmpty())
		{
			// Only the first key is examined, and it is compared by reference, so the struct must
			// carry the very static Field objects. The key's Boolean value is never read.
			Field f = struct.keySet().iterator().next();
			if (f == ValueFactoryBMWRemoting.readOnlyFlag)
			
				rhmiversion = de.torvatec.idrive.BMWRemoting.RHMIVersion.RHMI_VERSION_ID5;
			else
			if (f == ValueFactoryBMWRemoting.editableFlag)
			
				rhmiversion = de.torvatec.idrive.BMWRemoting.RHMIVersion.RHMI_VERSION_ID6_LIGHT;
			else
			if (f == ValueFactoryBMWRemoting.focusableFlag)
			
				rhmiversion = de.torvatec.idrive.BMWRemoting.RHMIVersion.RHMI_VERSION_ID6;
		}
		// An empty struct, or a first key that matches none of the three flags, leaves the result
		// null.
		return rhmiversion;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.booleanTripleMessage, vf);
		de.torvatec.idrive.BMWRemoting.RHMIVersion rhmiversion = (de.torvatec.idrive.BMWRemoting.RHMIVersion)struct;
		// A null argument throws NullPointerException at this switch. A constant with no case
		// reaches default and yields an empty struct, which importValue turns back into null.
		switch (rhmiversion)
		{
			default:
				break;

			case RHMI_VERSION_ID5:
				structvalue.put(ValueFactoryBMWRemoting.readOnlyFlag, Boolean.valueOf(true));
				break;

			case RHMI_VERSION_ID6_LIGHT:
				structvalue.put(ValueFactoryBMWRemoting.editableFlag, Boolean.valueOf(true));
				break;

			case RHMI_VERSION_ID6:
				structvalue.put(ValueFactoryBMWRemoting.focusableFlag, Boolean.valueOf(true));
				break;
		}
		return structvalue;
	}
}
