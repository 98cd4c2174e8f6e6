/*
 * Translates a BMWRemoting.VolumeState to and from an Etch StructValue of type lightFlagsType,
 * marking VOL_NONE, VOL_DOWN or VOL_UP by the presence of lightFlagA, lightFlagB or lightFlagC
 * respectively.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.VolumeState to and from a struct holding a single
 * field set to true for the chosen constant.
 */
final class VolumeStateHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// An empty struct decodes to null.
		if (sv.isEmpty())
			return null;

		// Only the first key is used, matched by identity; its value is ignored, and an unknown
		// field gives null.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.VolumeState r;
		if   (selector == ValueFactoryBMWRemoting.lightFlagA)
		{
			r = BMWRemoting.VolumeState.VOL_NONE;
		}
		else if   (selector == ValueFactoryBMWRemoting.lightFlagB)
		{
			r = BMWRemoting.VolumeState.VOL_DOWN;
		}
		else if   (selector == ValueFactoryBMWRemoting.lightFlagC)
		{
			r = BMWRemoting.VolumeState.VOL_UP;
		}
		else r = null;
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.lightFlagsType, vf);

		// A null state makes the switch throw.
		switch ((BMWRemoting.VolumeState) v) {
		case VOL_NONE:
			r.put(ValueFactoryBMWRemoting.lightFlagA, true);
			break;

		case VOL_DOWN:
			r.put(ValueFactoryBMWRemoting.lightFlagB, true);
			break;

		case VOL_UP:
			r.put(ValueFactoryBMWRemoting.lightFlagC, true);
			break;
		}

		return r;
	}
}
