// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

import java.util.HashMap;
import java.util.Map;

import org.apache.etch.bindings.java.support.StubHelper;

/** A message or struct type and what the runtime needs to know about it. */
public final class Type {
    private final String name;
    private final Map<Field, Validator> validators = new HashMap<Field, Validator>();
    private AsyncMode asyncMode = AsyncMode.NONE;
    private Type result;
    private int timeout;
    private Field responseField;
    private ImportExportHelper helper;
    private StubHelper stubHelper;
    private boolean locked;

    public Type(String name) { this.name = name; }

    public String getName() { return name; }

    private void checkNotLocked() {
        if (locked) throw new IllegalStateException("locked: " + name);
    }

    public void lock() { locked = true; }

    /** Adds a validator for the field; several validators of one field accept what any of them accepts. */
    public void putValidator(Field field, final Validator v) {
        checkNotLocked();
        final Validator old = validators.get(field);
        validators.put(field, old == null ? v : new Validator() {
            public boolean validate(Object value) { return old.validate(value) || v.validate(value); }
        });
    }

    public Validator getValidator(Field field) { return validators.get(field); }

    /** Which side sends the type (not used by this runtime). */
    public void setDirection(Direction d) { checkNotLocked(); }
    public void setAsyncMode(AsyncMode m) { checkNotLocked(); asyncMode = m; }
    public AsyncMode getAsyncMode() { return asyncMode; }
    public void setResult(Type t) { checkNotLocked(); result = t; }
    public Type getResult() { return result; }
    /** Milliseconds to wait for this reply type; 0 waits forever. */
    public void setTimeout(int ms) { checkNotLocked(); timeout = ms; }
    public int getTimeout() { return timeout; }
    public void setResponseField(Field f) { checkNotLocked(); responseField = f; }
    public Field getResponseField() { return responseField; }
    /** The class the type stands for (not used by this runtime: Class2TypeMap maps classes). */
    public void setComponentType(Class<?> c) { checkNotLocked(); }
    public void setImportExportHelper(ImportExportHelper h) { checkNotLocked(); helper = h; }
    public ImportExportHelper getImportExportHelper() { return helper; }
    /** Stub helpers are set by the stub classes when they load, after the value factory is locked. */
    public void setStubHelper(StubHelper h) { stubHelper = h; }
    public StubHelper getStubHelper() { return stubHelper; }

    @Override
    public String toString() { return name; }
}
