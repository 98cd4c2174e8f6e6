/*
 * Converts the play, pause and stop constants of AVPlayerState to and from structs of the
 * avPlayerState type, encoding each state as one true Boolean key. Import inspects only the first
 * key of the struct. It returns null when the struct is empty or when that key matches none of the
 * three.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$15
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.AVPlayerState avplayerstate = null;
		if (!struct.isEmpty())
		{
			Field f = struct.keySet().iterator().next();
			// Comparison is by reference, so keys must be the shared static Field objects rather
			// than equal copies.
			if (f == ValueFactoryBMWRemoting.avPlayerStatePlay)
			
				avplayerstate = de.torvatec.idrive.BMWRemoting.AVPlayerState.AV_PLAYERSTATE_PLAY;
			else
			if (f == ValueFactoryBMWRemoting.avPlayerStatePause)
			
				avplayerstate = de.torvatec.idrive.BMWRemoting.AVPlayerState.AV_PLAYERSTATE_PAUSE;
			else
			if (f == ValueFactoryBMWRemoting.avPlayerStateStop)
			
				avplayerstate = de.torvatec.idrive.BMWRemoting.AVPlayerState.AV_PLAYERSTATE_STOP;
		}
		return avplayerstate;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.avPlayerState, vf);
		de.torvatec.idrive.BMWRemoting.AVPlayerState avplayerstate = (de.torvatec.idrive.BMWRemoting.AVPlayerState)struct;
		// For example, AV_PLAYERSTATE_PAUSE exports as a struct holding only
		// avPlayerStatePause=true, which importValue maps back to AV_PLAYERSTATE_PAUSE.
		switch (avplayerstate)
		{
			default:
				break;

			case AV_PLAYERSTATE_PLAY:
				structvalue.put(ValueFactoryBMWRemoting.avPlayerStatePlay, Boolean.valueOf(true));
				break;

			case AV_PLAYERSTATE_PAUSE:
				structvalue.put(ValueFactoryBMWRemoting.avPlayerStatePause, Boolean.valueOf(true));
				break;

			case AV_PLAYERSTATE_STOP:
				structvalue.put(ValueFactoryBMWRemoting.avPlayerStateStop, Boolean.valueOf(true));
				break;
		}
		return structvalue;
	}
}
