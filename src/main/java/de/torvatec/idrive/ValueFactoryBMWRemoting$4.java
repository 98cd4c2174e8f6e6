/*
 * Converts the remote IllegalArgumentException to and from an Etch struct. The struct carries the
 * exception's errorId and errorMsg under fieldErrorId and fieldErrorMsg.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$4
  implements ImportExportHelper
{
  @Override
  public final StructValue exportValue(ValueFactory vf, Object value)
  {
    StructValue sv = new StructValue(ValueFactoryBMWRemoting.typeIllegalArgumentException, vf);
    BMWRemoting.IllegalArgumentException obj = (BMWRemoting.IllegalArgumentException)value;
    sv.put(ValueFactoryBMWRemoting.fieldErrorId, obj.errorId);
    sv.put(ValueFactoryBMWRemoting.fieldErrorMsg, obj.errorMsg);
    return sv;
  }
  
  @Override
  public final Object importValue(StructValue value)
  {
    BMWRemoting.IllegalArgumentException obj = new BMWRemoting.IllegalArgumentException();
    // The casts expect errorId as an Integer and errorMsg as a String. If get returns null for a
    // field, the cast still passes and the member stays null.
    obj.errorId = ((Integer)value.get(ValueFactoryBMWRemoting.fieldErrorId));
    obj.errorMsg = ((String)value.get(ValueFactoryBMWRemoting.fieldErrorMsg));
    return obj;
  }
}
