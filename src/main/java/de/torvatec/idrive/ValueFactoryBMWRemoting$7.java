/*
 * Converts RHMIResourceType constants to and from Etch structs of typeRhmiResourceType. Each of
 * the twelve constants maps to its own field. Export sets only that field, to Boolean true, so a
 * struct names exactly one constant. Import looks only at which field comes first in the key set
 * and ignores the stored Boolean. Both methods list the same twelve pairs, and any new constant
 * must be added to each to round-trip.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$7
  implements ImportExportHelper
{
  @Override
  public final StructValue exportValue(ValueFactory vf, Object value)
  {
    StructValue sv = new StructValue(ValueFactoryBMWRemoting.typeRhmiResourceType, vf);
    BMWRemoting.RHMIResourceType obj = (BMWRemoting.RHMIResourceType)value;
    // The switch is keyed on the constant, so its case order need not match the import chain. A
    // constant without a case hits default and exports as an empty struct.
    switch (obj)
    {
    default: 
      break;
    case DESCRIPTION: 
      sv.put(ValueFactoryBMWRemoting.fieldDescription, Boolean.valueOf(true));
      break;
    case TEXTDB: 
      sv.put(ValueFactoryBMWRemoting.fieldTextDb, Boolean.valueOf(true));
      break;
    case IMAGEDB: 
      sv.put(ValueFactoryBMWRemoting.fieldImageDb, Boolean.valueOf(true));
      break;
    case TEXTID: 
      sv.put(ValueFactoryBMWRemoting.fieldTextId, Boolean.valueOf(true));
      break;
    case IMAGEID: 
      sv.put(ValueFactoryBMWRemoting.fieldImageId, Boolean.valueOf(true));
      break;
    case PREINSTTEXTID: 
      sv.put(ValueFactoryBMWRemoting.fieldPreinstTextId, Boolean.valueOf(true));
      break;
    case PREINSTIMAGEID: 
      sv.put(ValueFactoryBMWRemoting.fieldPreinstImageId, Boolean.valueOf(true));
      break;
    case IMAGEDATA: 
      sv.put(ValueFactoryBMWRemoting.fieldImageData, Boolean.valueOf(true));
      break;
    case IBADB: 
      sv.put(ValueFactoryBMWRemoting.fieldIbaDb, Boolean.valueOf(true));
      break;
    case FLOATDATA: 
      sv.put(ValueFactoryBMWRemoting.fieldFloatData, Boolean.valueOf(true));
      break;
    case WIDGETDB: 
      sv.put(ValueFactoryBMWRemoting.fieldWidgetDb, Boolean.valueOf(true));
      break;
    case ASSETDB: 
      sv.put(ValueFactoryBMWRemoting.fieldAssetDb, Boolean.valueOf(true));
    }
    return sv;
  }
  
  @Override
  public final Object importValue(StructValue value)
  {
    // An empty struct has no field to match and imports as null. This is what an unlisted constant
    // exports as.
    if (value.isEmpty()) {
      return null;
    }
    // exportValue puts exactly one key for each listed constant, so taking the first key is
    // enough. If a struct held several keys, only the one the key set yields first would count.
    Field f = value.keySet().iterator().next();
    // Fields are matched by reference equality, so they must be the same static instances held in
    // ValueFactoryBMWRemoting. For example, exporting IMAGEID puts fieldImageId=true, and this
    // chain reaches the fieldImageId test and returns IMAGEID.
    if (f == ValueFactoryBMWRemoting.fieldDescription) {
      return BMWRemoting.RHMIResourceType.DESCRIPTION;
    }
    if (f == ValueFactoryBMWRemoting.fieldTextDb) {
      return BMWRemoting.RHMIResourceType.TEXTDB;
    }
    if (f == ValueFactoryBMWRemoting.fieldImageDb) {
      return BMWRemoting.RHMIResourceType.IMAGEDB;
    }
    if (f == ValueFactoryBMWRemoting.fieldTextId) {
      return BMWRemoting.RHMIResourceType.TEXTID;
    }
    if (f == ValueFactoryBMWRemoting.fieldImageId) {
      return BMWRemoting.RHMIResourceType.IMAGEID;
    }
    if (f == ValueFactoryBMWRemoting.fieldPreinstTextId) {
      return BMWRemoting.RHMIResourceType.PREINSTTEXTID;
    }
    if (f == ValueFactoryBMWRemoting.fieldPreinstImageId) {
      return BMWRemoting.RHMIResourceType.PREINSTIMAGEID;
    }
    if (f == ValueFactoryBMWRemoting.fieldImageData) {
      return BMWRemoting.RHMIResourceType.IMAGEDATA;
    }
    if (f == ValueFactoryBMWRemoting.fieldIbaDb) {
      return BMWRemoting.RHMIResourceType.IBADB;
    }
    if (f == ValueFactoryBMWRemoting.fieldFloatData) {
      return BMWRemoting.RHMIResourceType.FLOATDATA;
    }
    if (f == ValueFactoryBMWRemoting.fieldWidgetDb) {
      return BMWRemoting.RHMIResourceType.WIDGETDB;
    }
    if (f == ValueFactoryBMWRemoting.fieldAssetDb) {
      return BMWRemoting.RHMIResourceType.ASSETDB;
    }
    // A first field that matches none of the twelve yields null rather than an exception.
    return null;
  }
}
