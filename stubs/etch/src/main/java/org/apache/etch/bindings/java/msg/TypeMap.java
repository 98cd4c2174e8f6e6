// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Types by name; get makes a missing type until the map is locked. */
public class TypeMap {
    private final Map<String, Type> types = new LinkedHashMap<String, Type>();
    private boolean locked;

    public synchronized Type get(String name) {
        Type t = types.get(name);
        if (t == null && !locked) {
            t = new Type(name);
            types.put(name, t);
        }
        return t;
    }

    public synchronized Collection<Type> values() { return types.values(); }

    public synchronized void lock() { locked = true; }
}
