/*
 * Converts RHMIResourceIdentifier, a resource type plus a numeric id, to and from an Etch struct.
 * The struct uses fieldType and fieldId.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$9
  implements ImportExportHelper
{
  @Override
  public final StructValue exportValue(ValueFactory vf, Object value)
  {
    StructValue sv = new StructValue(ValueFactoryBMWRemoting.typeRhmiResourceIdentifier, vf);
    BMWRemoting.RHMIResourceIdentifier obj = (BMWRemoting.RHMIResourceIdentifier)value;
    sv.put(ValueFactoryBMWRemoting.fieldType, obj.type);
    sv.put(ValueFactoryBMWRemoting.fieldId, obj.id);
    return sv;
  }
  
  @Override
  public final Object importValue(StructValue value)
  {
    BMWRemoting.RHMIResourceIdentifier obj = new BMWRemoting.RHMIResourceIdentifier();
    obj.type = ((BMWRemoting.RHMIResourceType)value.get(ValueFactoryBMWRemoting.fieldType));
    // RHMIMetaData uses the same fieldId for a String id, but here the value is cast to Integer.
    // The struct type alone decides which form is expected.
    obj.id = ((Integer)value.get(ValueFactoryBMWRemoting.fieldId));
    return obj;
  }
}
