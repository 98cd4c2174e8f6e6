/*
 * Translates a BMWRemoting.SkipState to and from an Etch StructValue of type displayFlagsType, in
 * which the single field present among displayFlagA to displayFlagE names the constant. Both
 * directions use the same pairing, so SKIP_DOWN_LONG exports as displayFlagC and imports back as
 * SKIP_DOWN_LONG.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.SkipState to and from a struct holding a single
 * field set to true for the chosen constant.
 */
final class SkipStateHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// With no field present there is no state to return, so the result is null.
		if (sv.isEmpty())
			return null;

		// Only the first key is read and compared by identity; its value and any further keys are
		// ignored.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.SkipState r;
		if   (selector == ValueFactoryBMWRemoting.displayFlagA)
		{
			r = BMWRemoting.SkipState.SKIP_NONE;
		}
		else if   (selector == ValueFactoryBMWRemoting.displayFlagB)
		{
			r = BMWRemoting.SkipState.SKIP_DOWN;
		}
		else if   (selector == ValueFactoryBMWRemoting.displayFlagC)
		{
			r = BMWRemoting.SkipState.SKIP_DOWN_LONG;
		}
		else if   (selector == ValueFactoryBMWRemoting.displayFlagD)
		{
			r = BMWRemoting.SkipState.SKIP_UP;
		}
		else if   (selector == ValueFactoryBMWRemoting.displayFlagE)
		{
			r = BMWRemoting.SkipState.SKIP_UP_LONG;
		}
		else r = null;
		// An unmatched field leaves r null.
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.displayFlagsType, vf);

		// A null state throws here.
		switch ((BMWRemoting.SkipState) v) {
		case SKIP_NONE:
			r.put(ValueFactoryBMWRemoting.displayFlagA, true);
			break;

		case SKIP_DOWN:
			r.put(ValueFactoryBMWRemoting.displayFlagB, true);
			break;

		case SKIP_DOWN_LONG:
			r.put(ValueFactoryBMWRemoting.displayFlagC, true);
			break;

		case SKIP_UP:
			r.put(ValueFactoryBMWRemoting.displayFlagD, true);
			break;

		case SKIP_UP_LONG:
			r.put(ValueFactoryBMWRemoting.displayFlagE, true);
			break;
		}

		return r;
	}
}
