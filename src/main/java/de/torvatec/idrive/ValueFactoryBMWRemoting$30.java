/*
 * Converts PlaybackState constants to and from Etch structs of typePlaybackState. exportValue
 * marks the constant by putting a single Boolean true under its own field. importValue reverses
 * this by checking which field is present, never its value. The two mappings must list the same
 * pairs, or a constant will not round-trip.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$30
  implements ImportExportHelper
{
  @Override
  public final StructValue exportValue(ValueFactory vf, Object value)
  {
    StructValue sv = new StructValue(ValueFactoryBMWRemoting.typePlaybackState, vf);
    BMWRemoting.PlaybackState obj = (BMWRemoting.PlaybackState)value;
    // A constant with no case falls to default and exports as an empty struct, which importValue
    // turns back into null.
    switch (obj)
    {
    default: 
      break;
    case PB_STATE_PLAY: 
      sv.put(ValueFactoryBMWRemoting.fieldPbStatePlay, Boolean.valueOf(true));
      break;
    case PB_STATE_PAUSE: 
      sv.put(ValueFactoryBMWRemoting.fieldPbStatePause, Boolean.valueOf(true));
      break;
    case PB_STATE_STOP: 
      sv.put(ValueFactoryBMWRemoting.fieldPbStateStop, Boolean.valueOf(true));
    }
    return sv;
  }
  
  @Override
  public final Object importValue(StructValue value)
  {
    if (value.isEmpty()) {
      return null;
    }
    // Only the first key is read. Exporting PB_STATE_PAUSE leaves just fieldPbStatePause, so the
    // second test below matches. Fields are compared by identity and must be the shared instances
    // from ValueFactoryBMWRemoting.
    Field f = value.keySet().iterator().next();
    if (f == ValueFactoryBMWRemoting.fieldPbStatePlay) {
      return BMWRemoting.PlaybackState.PB_STATE_PLAY;
    }
    if (f == ValueFactoryBMWRemoting.fieldPbStatePause) {
      return BMWRemoting.PlaybackState.PB_STATE_PAUSE;
    }
    if (f == ValueFactoryBMWRemoting.fieldPbStateStop) {
      return BMWRemoting.PlaybackState.PB_STATE_STOP;
    }
    return null;
  }
}
