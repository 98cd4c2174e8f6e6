/*
 * Converts VRSEvent constants to and from Etch structs of typeVrsEvent. Each of the four constants
 * has its own field, and export puts only that field, set to Boolean true. Import maps whichever
 * field comes first back to its constant and ignores the stored Boolean. Both methods must list
 * the same four pairs.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$31
  implements ImportExportHelper
{
  @Override
  public final StructValue exportValue(ValueFactory vf, Object value)
  {
    StructValue sv = new StructValue(ValueFactoryBMWRemoting.typeVrsEvent, vf);
    BMWRemoting.VRSEvent obj = (BMWRemoting.VRSEvent)value;
    // Case order here need not match the import order. A constant without a case reaches default
    // and exports an empty struct, which imports as null.
    switch (obj)
    {
    default: 
      break;
    case VRS_EXPORT_ABORT: 
      sv.put(ValueFactoryBMWRemoting.fieldVrsExportAbort, Boolean.valueOf(true));
      break;
    case VRS_EXPORT_DONE: 
      sv.put(ValueFactoryBMWRemoting.fieldVrsExportDone, Boolean.valueOf(true));
      break;
    case VRS_EXPORT: 
      sv.put(ValueFactoryBMWRemoting.fieldVrsExport, Boolean.valueOf(true));
      break;
    case VRS_SESSION_ESTABLISH: 
      sv.put(ValueFactoryBMWRemoting.fieldVrsSessionEstablish, Boolean.valueOf(true));
    }
    return sv;
  }
  
  @Override
  public final Object importValue(StructValue value)
  {
    if (value.isEmpty()) {
      return null;
    }
    // A struct from exportValue holds one key. For VRS_EXPORT_DONE that key is fieldVrsExportDone,
    // which the second test below matches by reference.
    Field f = value.keySet().iterator().next();
    if (f == ValueFactoryBMWRemoting.fieldVrsExportAbort) {
      return BMWRemoting.VRSEvent.VRS_EXPORT_ABORT;
    }
    if (f == ValueFactoryBMWRemoting.fieldVrsExportDone) {
      return BMWRemoting.VRSEvent.VRS_EXPORT_DONE;
    }
    if (f == ValueFactoryBMWRemoting.fieldVrsExport) {
      return BMWRemoting.VRSEvent.VRS_EXPORT;
    }
    if (f == ValueFactoryBMWRemoting.fieldVrsSessionEstablish) {
      return BMWRemoting.VRSEvent.VRS_SESSION_ESTABLISH;
    }
    return null;
  }
}
