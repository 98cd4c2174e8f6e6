/*
 * Translates a BMWRemoting.ButtonState to and from an Etch StructValue whose one present field
 * names the constant. exportValue and importValue use the same five field pairings, so a round
 * trip returns the original constant.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.ButtonState to and from a struct holding a single
 * field set to true for the chosen constant.
 */
final class ButtonStateHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// An empty struct names no constant and decodes to null.
		if (sv.isEmpty())
			return null;

		// Only the first key of the key set is read, and it is matched by identity against the
		// shared Field constants; the value stored under it is ignored.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.ButtonState r;
		if   (selector == ValueFactoryBMWRemoting.buttonFlagA)
		{
			r = BMWRemoting.ButtonState.BT_STATE_NONE;
		}
		else if   (selector == ValueFactoryBMWRemoting.buttonFlagB)
		{
			r = BMWRemoting.ButtonState.BT_STATE_SHORT;
		}
		else if   (selector == ValueFactoryBMWRemoting.buttonFlagC)
		{
			r = BMWRemoting.ButtonState.BT_STATE_LONG;
		}
		else if   (selector == ValueFactoryBMWRemoting.buttonFlagD)
		{
			r = BMWRemoting.ButtonState.BT_STATE_ABORT;
		}
		else if   (selector == ValueFactoryBMWRemoting.buttonFlagE)
		{
			r = BMWRemoting.ButtonState.BT_STATE_PROXIMITY;
		}
		else r = null;
		// A field outside the five known ones also yields null.
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.buttonFlagsType, vf);

		// A null argument makes the switch throw, so null cannot be exported.
		switch ((BMWRemoting.ButtonState) v) {
		case BT_STATE_NONE:
			r.put(ValueFactoryBMWRemoting.buttonFlagA, true);
			break;

		case BT_STATE_SHORT:
			r.put(ValueFactoryBMWRemoting.buttonFlagB, true);
			break;

		case BT_STATE_LONG:
			r.put(ValueFactoryBMWRemoting.buttonFlagC, true);
			break;

		case BT_STATE_ABORT:
			r.put(ValueFactoryBMWRemoting.buttonFlagD, true);
			break;

		case BT_STATE_PROXIMITY:
			r.put(ValueFactoryBMWRemoting.buttonFlagE, true);
			break;
		}

		return r;
	}
}
