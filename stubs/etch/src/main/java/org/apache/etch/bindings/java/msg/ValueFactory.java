// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

/** Types, message ids and custom values of a service. */
public interface ValueFactory {
    Type getType(String name);

    Type get_mt__exception();

    Long getMessageId(Message msg);

    void setMessageId(Message msg, Long id);

    Long getInReplyTo(Message msg);

    void setInReplyTo(Message msg, Long id);

    /** The custom value as a struct, or null if the value is not custom. */
    StructValue exportCustomValue(Object value);

    Object importCustomValue(StructValue struct);
}
