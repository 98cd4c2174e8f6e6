// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

/** A message: a struct value of a message type, sent through the transport. */
public class Message extends StructValue {
    public Message(Type type, ValueFactory vf) { super(type, vf); }

    public ValueFactory vf() { return vf; }

    /** A reply of the type's result type, in reply to this message. */
    public Message reply() { return reply(type().getResult()); }

    public Message reply(Type rtype) {
        if (rtype == null) throw new IllegalStateException("no reply type for " + type());
        Message r = new Message(rtype, vf);
        vf.setInReplyTo(r, vf.getMessageId(this));
        return r;
    }
}
