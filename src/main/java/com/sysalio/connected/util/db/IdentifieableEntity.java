/*
 * Gives entity classes a serializable base whose identifier, of any type, is set once in the
 * constructor and after that is only read. Subclasses pass their key up through the constructor
 * and inherit the getter. The fixed serialVersionUID keeps serialized forms of this base
 * compatible across builds.
 */
package com.sysalio.connected.util.db;

import java.io.Serializable;

/**
 * Abstract base for all entity classes. It contains a generic ID type, which might a primitive, string or object id.
 * 
 * @param <K>
 *            the type of the id.
 */
public abstract class IdentifieableEntity<K> implements Serializable {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 2256048562847719886L;

    /**
     * The object key identifying the entity.
     */
    private final K mId;

    /**
     * Constructor.
     * 
     * @param id
     *            the entity ID
     */
    public IdentifieableEntity(K id) {
        // The id is fixed at construction and has no setter.
        this.mId = id;
    }

    /**
     * Getter.
     * 
     * @return the id
     */
    public K getId() {
        return this.mId;
    }
}
