/*
 * Converts RHMIMetaData to and from an Etch struct. Its four fields are id, version, name and
 * vendor, each copied one to one in both directions.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$6
  implements ImportExportHelper
{
  @Override
  public final StructValue exportValue(ValueFactory vf, Object value)
  {
    StructValue sv = new StructValue(ValueFactoryBMWRemoting.typeRhmiMetaData, vf);
    BMWRemoting.RHMIMetaData obj = (BMWRemoting.RHMIMetaData)value;
    sv.put(ValueFactoryBMWRemoting.fieldId, obj.id);
    // version is put as the VersionInfo object itself rather than being flattened into separate
    // fields here.
    sv.put(ValueFactoryBMWRemoting.fieldVersion, obj.version);
    sv.put(ValueFactoryBMWRemoting.fieldName, obj.name);
    sv.put(ValueFactoryBMWRemoting.fieldVendor, obj.vendor);
    return sv;
  }
  
  @Override
  public final Object importValue(StructValue value)
  {
    BMWRemoting.RHMIMetaData obj = new BMWRemoting.RHMIMetaData();
    obj.id = ((String)value.get(ValueFactoryBMWRemoting.fieldId));
    // The cast expects the version field to come back already as a VersionInfo object, not as a
    // raw StructValue.
    obj.version = ((BMWRemoting.VersionInfo)value.get(ValueFactoryBMWRemoting.fieldVersion));
    obj.name = ((String)value.get(ValueFactoryBMWRemoting.fieldName));
    obj.vendor = ((String)value.get(ValueFactoryBMWRemoting.fieldVendor));
    return obj;
  }
}
