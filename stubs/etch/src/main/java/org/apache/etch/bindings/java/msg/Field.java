// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A key of a struct or message. The first Field made under a name is the one the decoder finds. */
public final class Field {
    private static final Map<String, Field> byName = new ConcurrentHashMap<String, Field>();
    private final String name;

    public Field(String name) {
        this.name = name;
        byName.putIfAbsent(name, this);
    }

    /** The field of the given name, for decoding. */
    public static Field lookup(String name) { return byName.get(name); }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
