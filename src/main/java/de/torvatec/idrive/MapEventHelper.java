/*
 * Translates a BMWRemoting.MapEvent to and from an Etch StructValue of type
 * booleanFiveRequestTypeB, where the one field present tells which of five constants is meant.
 * Both methods pair constants and fields identically, so exporting MAP_IMPORT_DONE sets
 * isShuffled, and importing that struct gives MAP_IMPORT_DONE again.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.MapEvent to and from a struct holding a single
 * field set to true for the chosen constant.
 */
final class MapEventHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// An empty struct decodes to null rather than to a constant.
		if (sv.isEmpty())
			return null;

		// Identity comparison against the shared Field objects picks the constant; only the first
		// key is looked at, and its value is not checked.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.MapEvent r;
		if   (selector == ValueFactoryBMWRemoting.isMuted)
		{
			r = BMWRemoting.MapEvent.MAP_READY;
		}
		else if   (selector == ValueFactoryBMWRemoting.isPaused)
		{
			r = BMWRemoting.MapEvent.MAP_IMPORT_READY;
		}
		else if   (selector == ValueFactoryBMWRemoting.isLooping)
		{
			r = BMWRemoting.MapEvent.MAP_IMPORT_ABORT;
		}
		else if   (selector == ValueFactoryBMWRemoting.isShuffled)
		{
			r = BMWRemoting.MapEvent.MAP_IMPORT_DONE;
		}
		else if   (selector == ValueFactoryBMWRemoting.isRepeating)
		{
			r = BMWRemoting.MapEvent.MAP_DELETE_DONE;
		}
		else r = null;
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.booleanFiveRequestTypeB, vf);

		// A null event throws when switched on.
		switch ((BMWRemoting.MapEvent) v) {
		case MAP_READY:
			r.put(ValueFactoryBMWRemoting.isMuted, true);
			break;

		case MAP_IMPORT_READY:
			r.put(ValueFactoryBMWRemoting.isPaused, true);
			break;

		case MAP_IMPORT_ABORT:
			r.put(ValueFactoryBMWRemoting.isLooping, true);
			break;

		case MAP_IMPORT_DONE:
			r.put(ValueFactoryBMWRemoting.isShuffled, true);
			break;

		case MAP_DELETE_DONE:
			r.put(ValueFactoryBMWRemoting.isRepeating, true);
			break;
		}

		return r;
	}
}
