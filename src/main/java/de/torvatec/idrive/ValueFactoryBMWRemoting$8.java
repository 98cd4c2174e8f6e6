/*
 * Converts RHMIResourceData, a resource type paired with raw bytes, to and from an Etch struct.
 * The struct uses fieldType and fieldData.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$8
  implements ImportExportHelper
{
  @Override
  public final StructValue exportValue(ValueFactory vf, Object value)
  {
    StructValue sv = new StructValue(ValueFactoryBMWRemoting.typeRhmiResourceData, vf);
    BMWRemoting.RHMIResourceData obj = (BMWRemoting.RHMIResourceData)value;
    // type is put as the RHMIResourceType constant itself. Its struct form is the one built by the
    // typeRhmiResourceType helper.
    sv.put(ValueFactoryBMWRemoting.fieldType, obj.type);
    sv.put(ValueFactoryBMWRemoting.fieldData, obj.data);
    return sv;
  }
  
  @Override
  public final Object importValue(StructValue value)
  {
    BMWRemoting.RHMIResourceData obj = new BMWRemoting.RHMIResourceData();
    obj.type = ((BMWRemoting.RHMIResourceType)value.get(ValueFactoryBMWRemoting.fieldType));
    // data must arrive as a byte[], or this cast throws ClassCastException. The cast itself makes
    // no copy.
    obj.data = ((byte[])value.get(ValueFactoryBMWRemoting.fieldData));
    return obj;
  }
}
