/*
 * Converts IllegalStateException to and from an Etch struct. It uses the same two fields as the
 * IllegalArgumentException helper. Only the struct type, typeIllegalStateException, tells the two
 * apart.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$5
  implements ImportExportHelper
{
  @Override
  public final StructValue exportValue(ValueFactory vf, Object value)
  {
    StructValue sv = new StructValue(ValueFactoryBMWRemoting.typeIllegalStateException, vf);
    BMWRemoting.IllegalStateException obj = (BMWRemoting.IllegalStateException)value;
    sv.put(ValueFactoryBMWRemoting.fieldErrorId, obj.errorId);
    sv.put(ValueFactoryBMWRemoting.fieldErrorMsg, obj.errorMsg);
    return sv;
  }
  
  @Override
  public final Object importValue(StructValue value)
  {
    BMWRemoting.IllegalStateException obj = new BMWRemoting.IllegalStateException();
    // An Integer id and a String message are required. A null from get passes the cast and leaves
    // that member null.
    obj.errorId = ((Integer)value.get(ValueFactoryBMWRemoting.fieldErrorId));
    obj.errorMsg = ((String)value.get(ValueFactoryBMWRemoting.fieldErrorMsg));
    return obj;
  }
}
