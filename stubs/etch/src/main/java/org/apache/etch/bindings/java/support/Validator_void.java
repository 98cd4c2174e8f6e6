// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/** Accepts only null (the result of a call that returns nothing). */
public final class Validator_void {
    private Validator_void() {}

    public static Validator get(int dim) {
        return new Validator() {
            public boolean validate(Object value) { return value == null; }
        };
    }
}
