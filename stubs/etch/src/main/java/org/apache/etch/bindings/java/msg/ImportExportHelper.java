// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

/** Converts a custom value to and from a struct. */
public interface ImportExportHelper {
    Object importValue(StructValue struct);

    StructValue exportValue(ValueFactory vf, Object value);
}
