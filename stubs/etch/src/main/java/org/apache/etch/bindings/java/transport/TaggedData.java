// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.transport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.Validator;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * The encoding both ends of a connection share: a message is its type name and its fields (name, tagged value);
 * custom values travel as structs made by their type's import/export helper. Incoming fields are checked by
 * the validators of their type.
 */
final class TaggedData {
    private TaggedData() {}

    static void writeMessage(DataOutputStream out, Message msg, ValueFactory vf) throws IOException {
        writeStruct(out, msg, vf);
    }

    static Message readMessage(DataInputStream in, ValueFactory vf) throws IOException {
        Type type = type(in.readUTF(), vf);
        Message msg = new Message(type, vf);
        readFields(in, msg, vf);
        return msg;
    }

    private static Type type(String name, ValueFactory vf) throws IOException {
        Type type = vf.getType(name);
        if (type == null) throw new IOException("unknown type " + name);
        return type;
    }

    private static void writeStruct(DataOutputStream out, StructValue sv, ValueFactory vf) throws IOException {
        // Type and field names go out as UTF strings here, while Etch's binary tagged data sends
        // their numeric ids, so this encoding only matches a peer that uses this same stub.
        out.writeUTF(sv.type().getName());
        out.writeInt(sv.size());
        for (Map.Entry<Field, Object> e : sv.entrySet()) {
            out.writeUTF(e.getKey().getName());
            writeValue(out, e.getValue(), vf);
        }
    }

    private static void readFields(DataInputStream in, StructValue sv, ValueFactory vf) throws IOException {
        for (int n = in.readInt(); n > 0; n--) {
            String name = in.readUTF();
            Field field = Field.lookup(name);
            Object value = readValue(in, vf);
            if (field == null) throw new IOException("unknown field " + name + " in " + sv.type());
            Validator v = sv.type().getValidator(field);
            if (v != null && !v.validate(value))
                throw new IOException("bad value for " + sv.type() + "." + name + ": " + value);
            sv.put(field, value);
        }
    }

    private static void writeValue(DataOutputStream out, Object v, ValueFactory vf) throws IOException {
        if (v == null) out.writeByte('N');
        else if (v instanceof Boolean) { out.writeByte('Z'); out.writeBoolean((Boolean) v); }
        else if (v instanceof Byte) { out.writeByte('B'); out.writeByte((Byte) v); }
        else if (v instanceof Short) { out.writeByte('S'); out.writeShort((Short) v); }
        else if (v instanceof Integer) { out.writeByte('I'); out.writeInt((Integer) v); }
        else if (v instanceof Long) { out.writeByte('J'); out.writeLong((Long) v); }
        else if (v instanceof Float) { out.writeByte('F'); out.writeFloat((Float) v); }
        else if (v instanceof Double) { out.writeByte('D'); out.writeDouble((Double) v); }
        else if (v instanceof String) {
            byte[] b = ((String) v).getBytes("UTF-8");
            out.writeByte('T');
            out.writeInt(b.length);
            out.write(b);
        } else if (v instanceof byte[]) {
            out.writeByte('b');
            out.writeInt(((byte[]) v).length);
            out.write((byte[]) v);
        } else if (v.getClass().isArray()) {
            out.writeByte('A');
            out.writeUTF(v.getClass().getComponentType().getName());
            int n = Array.getLength(v);
            out.writeInt(n);
            for (int i = 0; i < n; i++) writeValue(out, Array.get(v, i), vf);
        } else if (v instanceof Map) {
            out.writeByte('M');
            out.writeInt(((Map<?, ?>) v).size());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                writeValue(out, e.getKey(), vf);
                writeValue(out, e.getValue(), vf);
            }
        } else if (v instanceof List) {
            out.writeByte('L');
            out.writeInt(((List<?>) v).size());
            for (Object o : (List<?>) v) writeValue(out, o, vf);
        } else {
            StructValue sv = vf.exportCustomValue(v);
            if (sv == null) throw new IOException("cannot send a " + v.getClass().getName());
            out.writeByte('X');
            writeStruct(out, sv, vf);
        }
    }

    private static Object readValue(DataInputStream in, ValueFactory vf) throws IOException {
        int tag = in.readByte();
        switch (tag) {
        case 'N': return null;
        case 'Z': return in.readBoolean();
        case 'B': return in.readByte();
        case 'S': return in.readShort();
        case 'I': return in.readInt();
        case 'J': return in.readLong();
        case 'F': return in.readFloat();
        case 'D': return in.readDouble();
        case 'T': return new String(bytes(in), "UTF-8");
        case 'b': return bytes(in);
        case 'A': {
            Class<?> c = componentClass(in.readUTF());
            int n = in.readInt();
            Object a = Array.newInstance(c, n);
            for (int i = 0; i < n; i++) Array.set(a, i, readValue(in, vf));
            return a;
        }
        case 'M': {
            Map<Object, Object> m = new LinkedHashMap<Object, Object>();
            for (int n = in.readInt(); n > 0; n--) m.put(readValue(in, vf), readValue(in, vf));
            return m;
        }
        case 'L': {
            List<Object> l = new ArrayList<Object>();
            for (int n = in.readInt(); n > 0; n--) l.add(readValue(in, vf));
            return l;
        }
        case 'X': {
            StructValue sv = new StructValue(type(in.readUTF(), vf), vf);
            readFields(in, sv, vf);
            return vf.importCustomValue(sv);
        }
        default: throw new IOException("bad tag " + tag);
        }
    }

    private static byte[] bytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }

    private static Class<?> componentClass(String name) throws IOException {
        switch (name) {
        case "boolean": return boolean.class;
        case "int": return int.class;
        case "short": return short.class;
        case "long": return long.class;
        case "float": return float.class;
        case "double": return double.class;
        default:
            try {
                return Class.forName(name, false, TaggedData.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                try {
                    return Class.forName(name, false, Thread.currentThread().getContextClassLoader());
                } catch (ClassNotFoundException e2) {
                    throw new IOException("unknown class " + name);
                }
            }
        }
    }
}
