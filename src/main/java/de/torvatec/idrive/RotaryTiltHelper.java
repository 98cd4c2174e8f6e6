/*
 * Translates a BMWRemoting.RotaryTilt to and from an Etch StructValue of type
 * booleanNineRequestType, where each of nine fields stands for one tilt constant. Export and
 * import use the same pairing in both directions: TILT_E_S is written as hasFuel, and a struct
 * whose first key is hasFuel imports as TILT_E_S. Only a field's presence is used, never its
 * value.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.RotaryTilt to and from a struct holding a single
 * field set to true for the chosen constant.
 */
final class RotaryTiltHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// An empty struct decodes to null.
		if (sv.isEmpty())
			return null;

		// Only the first key is taken, and matching is by reference to the shared Field constants,
		// so a Field object that is equal but not the identical instance would not match.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.RotaryTilt r;
		if   (selector == ValueFactoryBMWRemoting.hasNavigation)
		{
			r = BMWRemoting.RotaryTilt.TILT_CENTER;
		}
		else if   (selector == ValueFactoryBMWRemoting.hasTraffic)
		{
			r = BMWRemoting.RotaryTilt.TILT_N_S;
		}
		else if   (selector == ValueFactoryBMWRemoting.hasWeather)
		{
			r = BMWRemoting.RotaryTilt.TILT_N_L;
		}
		else if   (selector == ValueFactoryBMWRemoting.hasFuel)
		{
			r = BMWRemoting.RotaryTilt.TILT_E_S;
		}
		else if   (selector == ValueFactoryBMWRemoting.hasParking)
		{
			r = BMWRemoting.RotaryTilt.TILT_E_L;
		}
		else if   (selector == ValueFactoryBMWRemoting.hasSpeedCam)
		{
			r = BMWRemoting.RotaryTilt.TILT_S_S;
		}
		else if   (selector == ValueFactoryBMWRemoting.hasRoute)
		{
			r = BMWRemoting.RotaryTilt.TILT_S_L;
		}
		else if   (selector == ValueFactoryBMWRemoting.hasSafety)
		{
			r = BMWRemoting.RotaryTilt.TILT_W_S;
		}
		else if   (selector == ValueFactoryBMWRemoting.hasPoi)
		{
			r = BMWRemoting.RotaryTilt.TILT_W_L;
		}
		else r = null;
		// Any field outside the nine known ones reaches here with r still null.
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.booleanNineRequestType, vf);

		// A null tilt throws when switched on.
		switch ((BMWRemoting.RotaryTilt) v) {
		case TILT_CENTER:
			r.put(ValueFactoryBMWRemoting.hasNavigation, true);
			break;

		case TILT_N_S:
			r.put(ValueFactoryBMWRemoting.hasTraffic, true);
			break;

		case TILT_N_L:
			r.put(ValueFactoryBMWRemoting.hasWeather, true);
			break;

		case TILT_E_S:
			r.put(ValueFactoryBMWRemoting.hasFuel, true);
			break;

		case TILT_E_L:
			r.put(ValueFactoryBMWRemoting.hasParking, true);
			break;

		case TILT_S_S:
			r.put(ValueFactoryBMWRemoting.hasSpeedCam, true);
			break;

		case TILT_S_L:
			r.put(ValueFactoryBMWRemoting.hasRoute, true);
			break;

		case TILT_W_S:
			r.put(ValueFactoryBMWRemoting.hasSafety, true);
			break;

		case TILT_W_L:
			r.put(ValueFactoryBMWRemoting.hasPoi, true);
			break;
		}

		return r;
	}
}
