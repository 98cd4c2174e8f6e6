/*
 * Translates a BMWRemoting.PlaylistCommand to and from an Etch StructValue of type audioFlagsType,
 * marking the command by which of audioFlagA, audioFlagB or audioFlagC is present.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.PlaylistCommand to and from a struct holding a
 * single field set to true for the chosen constant.
 */
final class PlaylistCommandHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// An empty struct carries no command and gives null.
		if (sv.isEmpty())
			return null;

		// The first key is matched by identity; any second key and the stored value are ignored,
		// and an unknown field gives null.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.PlaylistCommand r;
		if   (selector == ValueFactoryBMWRemoting.audioFlagA)
		{
			r = BMWRemoting.PlaylistCommand.PLAYLIST_NONE;
		}
		else if   (selector == ValueFactoryBMWRemoting.audioFlagB)
		{
			r = BMWRemoting.PlaylistCommand.PLAYLIST_UPDATE;
		}
		else if   (selector == ValueFactoryBMWRemoting.audioFlagC)
		{
			r = BMWRemoting.PlaylistCommand.PLAYLIST_SELECT;
		}
		else r = null;
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.audioFlagsType, vf);

		// A null command makes this switch throw.
		switch ((BMWRemoting.PlaylistCommand) v) {
		case PLAYLIST_NONE:
			r.put(ValueFactoryBMWRemoting.audioFlagA, true);
			break;

		case PLAYLIST_UPDATE:
			r.put(ValueFactoryBMWRemoting.audioFlagB, true);
			break;

		case PLAYLIST_SELECT:
			r.put(ValueFactoryBMWRemoting.audioFlagC, true);
			break;
		}

		return r;
	}
}
