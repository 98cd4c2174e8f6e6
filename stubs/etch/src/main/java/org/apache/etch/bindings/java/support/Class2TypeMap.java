// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import java.util.HashMap;
import java.util.Map;

import org.apache.etch.bindings.java.msg.Type;

/** The type a custom class travels as. */
public class Class2TypeMap {
    private final Map<Class<?>, Type> map = new HashMap<Class<?>, Type>();
    private boolean locked;

    public synchronized void put(Class<?> c, Type t) {
        if (locked) throw new IllegalStateException("locked");
        map.put(c, t);
    }

    public synchronized Type get(Class<?> c) { return map.get(c); }

    public synchronized void lock() { locked = true; }
}
