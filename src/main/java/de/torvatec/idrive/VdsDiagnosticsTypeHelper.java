/*
 * Translates a BMWRemoting.VDSDiagnosticsType to and from an Etch StructValue of type
 * booleanPairRequestTypeB, where isLocked present means JOB and dtc present means DTC, in both
 * directions.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.VDSDiagnosticsType to and from a struct holding a
 * single field set to true for the chosen constant.
 */
final class VdsDiagnosticsTypeHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// An empty struct gives null.
		if (sv.isEmpty())
			return null;

		// The first key alone is compared by reference; an unknown field gives null.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.VDSDiagnosticsType r;
		if   (selector == ValueFactoryBMWRemoting.isLocked)
		{
			r = BMWRemoting.VDSDiagnosticsType.JOB;
		}
		else if   (selector == ValueFactoryBMWRemoting.dtc)
		{
			r = BMWRemoting.VDSDiagnosticsType.DTC;
		}
		else r = null;
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.booleanPairRequestTypeB, vf);

		// Switching on a null type throws.
		switch ((BMWRemoting.VDSDiagnosticsType) v) {
		case JOB:
			r.put(ValueFactoryBMWRemoting.isLocked, true);
			break;

		case DTC:
			r.put(ValueFactoryBMWRemoting.dtc, true);
			break;
		}

		return r;
	}
}
