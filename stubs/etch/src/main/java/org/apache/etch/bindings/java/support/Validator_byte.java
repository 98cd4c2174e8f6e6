// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/** Accepts a Byte, or an array of dim dimensions of them. */
public final class Validator_byte {
    private Validator_byte() {}

    public static Validator get(int dim) {
        return Validator_custom.get(Byte.class, dim, true);
    }
}
