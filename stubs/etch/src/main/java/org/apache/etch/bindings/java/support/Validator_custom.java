// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import java.lang.reflect.Array;

import org.apache.etch.bindings.java.msg.Validator;

/** Accepts a value of a class (or a subclass if subclassOk), or an array of dim dimensions of them; null always. */
public final class Validator_custom implements Validator {
    private final Class<?> type;
    private final int dim;
    private final boolean subclassOk;

    private Validator_custom(Class<?> type, int dim, boolean subclassOk) {
        this.type = type;
        this.dim = dim;
        this.subclassOk = subclassOk;
    }

    public static Validator get(Class<?> type, int dim, boolean subclassOk) {
        return new Validator_custom(type, dim, subclassOk);
    }

    public boolean validate(Object value) {
        if (value == null) return true;
        if (dim > 0) {
            if (!value.getClass().isArray()) return false;
            Validator e = new Validator_custom(type, dim - 1, subclassOk);
            for (int i = 0, n = Array.getLength(value); i < n; i++)
                if (!e.validate(Array.get(value, i))) return false;
            return true;
        }
        return subclassOk ? type.isInstance(value) : value.getClass() == type;
    }
}
