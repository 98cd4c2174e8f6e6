// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

import java.util.LinkedHashMap;

/** The fields of a value of a type; putting null removes the field. */
public class StructValue extends LinkedHashMap<Field, Object> {
    private final Type type;
    protected final ValueFactory vf;

    public StructValue(Type type, ValueFactory vf) {
        this.type = type;
        this.vf = vf;
    }

    public Type type() { return type; }

    @Override
    public Object put(Field key, Object value) {
        if (value == null) return remove(key);
        // Etch's StructValue also checks the value against the type's validator here, while this
        // stub stores it unchecked.
        return super.put(key, value);
    }
}
