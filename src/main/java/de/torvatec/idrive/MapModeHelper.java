/*
 * Translates a BMWRemoting.MapMode to and from an Etch StructValue where exactly one of three
 * fields is set, using the same field-to-constant pairing for export and import.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.MapMode to and from a struct holding a single
 * field set to true for the chosen constant.
 */
final class MapModeHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// No field means no mode, so null is returned.
		if (sv.isEmpty())
			return null;

		// The first key alone decides the result, compared by reference; any field other than the
		// three known ones yields null.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.MapMode r;
		if   (selector == ValueFactoryBMWRemoting.isConnected)
		{
			r = BMWRemoting.MapMode.MAP_MODE_ALL_LOCATIONS_WITH_CCP;
		}
		else if   (selector == ValueFactoryBMWRemoting.isSecure)
		{
			r = BMWRemoting.MapMode.MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP;
		}
		else if   (selector == ValueFactoryBMWRemoting.isRoaming)
		{
			r = BMWRemoting.MapMode.MAP_MODE_HIGHLIGHTED_LOCATION;
		}
		else r = null;
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.booleanThreeRequestType, vf);

		// Switching on a null mode throws; each listed case writes one field set to true.
		switch ((BMWRemoting.MapMode) v) {
		case MAP_MODE_ALL_LOCATIONS_WITH_CCP:
			r.put(ValueFactoryBMWRemoting.isConnected, true);
			break;

		case MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP:
			r.put(ValueFactoryBMWRemoting.isSecure, true);
			break;

		case MAP_MODE_HIGHLIGHTED_LOCATION:
			r.put(ValueFactoryBMWRemoting.isRoaming, true);
			break;
		}

		return r;
	}
}
