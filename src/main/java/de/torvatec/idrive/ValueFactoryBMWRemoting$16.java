/*
 * Converts the five AVButtonEvent skip constants to and from structs of the avButtonEvent type.
 * Each event becomes a struct whose single key is the matching flag set to true. Import reverses
 * this by testing the struct's first key against the five flags in turn. Both methods must keep
 * the same event-to-key pairing, since nothing else ties them together.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$16
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.AVButtonEvent avbuttonevent = null;
		if (!struct.isEmpty())
		{
			// Only the first key in iteration order is used, so a struct holding several flags
			// decodes by whichever comes first. An empty struct yields null.
			Field f = struct.keySet().iterator().next();
			if (f == ValueFactoryBMWRemoting.avEventSkipDown)
			
				avbuttonevent = de.torvatec.idrive.BMWRemoting.AVButtonEvent.AV_EVENT_SKIP_DOWN;
			else
			if (f == ValueFactoryBMWRemoting.avEventSkipUp)
			
				avbuttonevent = de.torvatec.idrive.BMWRemoting.AVButtonEvent.AV_EVENT_SKIP_UP;
			else
			if (f == ValueFactoryBMWRemoting.avEventSkipLongUp)
			
				avbuttonevent = de.torvatec.idrive.BMWRemoting.AVButtonEvent.AV_EVENT_SKIP_LONG_UP;
			else
			if (f == ValueFactoryBMWRemoting.avEventSkipLongDown)
			
				avbuttonevent = de.torvatec.idrive.BMWRemoting.AVButtonEvent.AV_EVENT_SKIP_LONG_DOWN;
			else
			if (f == ValueFactoryBMWRemoting.avEventSkipLongStop)
			
				avbuttonevent = de.torvatec.idrive.BMWRemoting.AVButtonEvent.AV_EVENT_SKIP_LONG_STOP;
		}
		return avbuttonevent;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.avButtonEvent, vf);
		de.torvatec.idrive.BMWRemoting.AVButtonEvent avbuttonevent = (de.torvatec.idrive.BMWRemoting.AVButtonEvent)struct;
		// A null argument throws NullPointerException here. Any constant without a case is
		// exported as an empty struct, which decodes back to null.
		switch (avbuttonevent)
		{
			default:
				break;

			case AV_EVENT_SKIP_DOWN:
				structvalue.put(ValueFactoryBMWRemoting.avEventSkipDown, Boolean.valueOf(true));
				break;

			case AV_EVENT_SKIP_UP:
				structvalue.put(ValueFactoryBMWRemoting.avEventSkipUp, Boolean.valueOf(true));
				break;

			case AV_EVENT_SKIP_LONG_UP:
				structvalue.put(ValueFactoryBMWRemoting.avEventSkipLongUp, Boolean.valueOf(true));
				break;

			case AV_EVENT_SKIP_LONG_DOWN:
				structvalue.put(ValueFactoryBMWRemoting.avEventSkipLongDown, Boolean.valueOf(true));
				break;

			case AV_EVENT_SKIP_LONG_STOP:
				structvalue.put(ValueFactoryBMWRemoting.avEventSkipLongStop, Boolean.valueOf(true));
				break;
		}
		return structvalue;
	}
}
