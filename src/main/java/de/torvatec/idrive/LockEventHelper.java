/*
 * Translates a BMWRemoting.LockEvent to and from an Etch StructValue whose single present field
 * selects LOCK_ACQUIRED or LOCK_LOST, pairing each constant with the same field in both
 * directions.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.LockEvent to and from a struct holding a single
 * field set to true for the chosen constant.
 */
final class LockEventHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// An empty struct carries no event and yields null.
		if (sv.isEmpty())
			return null;

		// Only the first key is read and compared by identity; its boolean value is ignored, and
		// an unknown field gives null.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.LockEvent r;
		if   (selector == ValueFactoryBMWRemoting.hasAudio)
		{
			r = BMWRemoting.LockEvent.LOCK_ACQUIRED;
		}
		else if   (selector == ValueFactoryBMWRemoting.hasVideo)
		{
			r = BMWRemoting.LockEvent.LOCK_LOST;
		}
		else r = null;
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.booleanPairRequestTypeC, vf);

		// Null input makes this switch throw.
		switch ((BMWRemoting.LockEvent) v) {
		case LOCK_ACQUIRED:
			r.put(ValueFactoryBMWRemoting.hasAudio, true);
			break;

		case LOCK_LOST:
			r.put(ValueFactoryBMWRemoting.hasVideo, true);
			break;
		}

		return r;
	}
}
