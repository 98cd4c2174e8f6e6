// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

/** Checks a value of a field. */
public interface Validator {
    /**
     * Etch's Validator also declares elementValidator and validateValue, while this stub has only
     * validate.
     */
    boolean validate(Object value);
}
