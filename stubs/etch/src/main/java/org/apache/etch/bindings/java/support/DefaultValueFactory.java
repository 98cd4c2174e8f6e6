// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.util.core.Who;

/** Value factory over a service's type tables, with the built-in types every service has. */
public class DefaultValueFactory implements ValueFactory {
    public static final Field _mf_result = new Field("result");
    public static final Field _mf__messageId = new Field("_messageId");
    public static final Field _mf__inReplyTo = new Field("_inReplyTo");
    public static final Field _mf_msg = new Field("msg");
    private static final String EXCEPTION = "_exception", RUNTIME_EXCEPTION = "_Etch_RuntimeException";

    private final String uri;
    private final TypeMap types;
    private final Class2TypeMap class2type;

    public DefaultValueFactory(String uri, TypeMap types, Class2TypeMap class2type) {
        this.uri = uri;
        this.types = types;
        this.class2type = class2type;
    }

    /** Adds the built-in types: the exception message of one-way calls and unchecked exceptions. */
    public static void init(TypeMap types, Class2TypeMap class2type) {
        // Etch's own init also defines built-in auth-exception, list, map, set and datetime types,
        // while this stub defines only these two.
        Type ex = types.get(EXCEPTION);
        ex.setResponseField(_mf_result);
        ex.putValidator(_mf_result, Validator_custom.get(Throwable.class, 0, true));
        ex.putValidator(_mf__messageId, Validator_long.get(0));
        ex.putValidator(_mf__inReplyTo, Validator_long.get(0));
        ex.setStubHelper(new StubHelper() {
            @Override
            public void run(DeliveryService svc, Object obj, Who sender, Message msg) throws Exception {
                StubBase.sessionNotify(obj, msg.get(_mf_result));
            }
        });
        Type rt = types.get(RUNTIME_EXCEPTION);
        rt.putValidator(_mf_msg, Validator_string.get(0));
        rt.setComponentType(_Etch_RuntimeException.class);
        rt.setImportExportHelper(new ImportExportHelper() {
            public Object importValue(StructValue struct) {
                return new _Etch_RuntimeException((String) struct.get(_mf_msg));
            }

            public StructValue exportValue(ValueFactory vf, Object value) {
                StructValue sv = new StructValue(vf.getType(RUNTIME_EXCEPTION), vf);
                sv.put(_mf_msg, value instanceof _Etch_RuntimeException ? ((Throwable) value).getMessage() : value.toString());
                return sv;
            }
        });
        class2type.put(_Etch_RuntimeException.class, rt);
    }

    public Type getType(String name) { return types.get(name); }

    public Type get_mt__exception() { return types.get(EXCEPTION); }

    public Long getMessageId(Message msg) { return (Long) msg.get(_mf__messageId); }

    public void setMessageId(Message msg, Long id) { msg.put(_mf__messageId, id); }

    public Long getInReplyTo(Message msg) { return (Long) msg.get(_mf__inReplyTo); }

    public void setInReplyTo(Message msg, Long id) { msg.put(_mf__inReplyTo, id); }

    public StructValue exportCustomValue(Object value) {
        Type t = class2type.get(value.getClass());
        // Only throwables get a fallback type here, whereas Etch's factory also falls back to its
        // built-in types for lists, maps and sets.
        if (t == null && value instanceof Throwable) t = types.get(RUNTIME_EXCEPTION);
        return t == null ? null : t.getImportExportHelper().exportValue(this, value);
    }

    public Object importCustomValue(StructValue struct) {
        return struct.type().getImportExportHelper().importValue(struct);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "/" + uri; }
}
