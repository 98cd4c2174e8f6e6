package com.sysalio.connected.internal.ui;

import com.sysalio.connected.ui.widget.CarWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class holds rhmi objects in a map for easier access.
 */
public final class RhmiObjects<T> implements Iterable<T>{

	/**
	 * Keyed by object id, so adding a second object with the same id replaces the first.
	 */
	private final Map<Integer, T> items;

	public RhmiObjects() {
		this.items = new HashMap<Integer, T>();
	}

	/**
	 * Shares the other instance's map rather than copying it, so changes made through either
	 * instance are visible in both.
	 */
	public RhmiObjects(RhmiObjects<T> items) {
		this.items = items.getItems();
	}

	/**
	 * Get an object by its id. The id needs to be the unique number used to
	 * identify the object.
	 *
	 */
	public T get(int id) {
		return items.get(id);
	}

	/**
	 * Only RhmiObject and CarWidget can supply an id; any other type, including null, throws
	 * IllegalArgumentException.
	 */
	private int getObjectId(T model) {
		if (model instanceof RhmiObject) {
			return ((RhmiObject) model).getId();
		} else if (model instanceof CarWidget) {
			return ((CarWidget) model).getId();
		}
		throw new IllegalArgumentException("invalid object type");
	}

	public Map<Integer, T> getItems() {
		return items;
	}

	/**
	 * Adds all objects.
	 *
	 */
	public void addAll(RhmiObjects<RhmiObject> objects) {
		for (RhmiObject object : objects) {
			add((T) object);
		}
	}

	/**
	 * Adds an object. Object needs to be an instance of a {@link RhmiObject}
	 * or a {@link CarWidget}.
	 *
	 */
	public void add(T object) {
		items.put(getObjectId(object), object);
	}

	/**
	 * Removes an object from the collection.
	 *
	 */
	public T findObject(T model) {
		return items.remove(getObjectId(model));
	}

	/**
	 * Clears the collection
	 */
	public void clear() {
		items.clear();
	}

	/**
	 * Checks if collection contains an object with the specified id.
	 *
	 */
	public boolean containsId(int id) {
		return items.containsKey(id);
	}

	/**
	 * Returns the size of the collection.
	 *
	 */
	public int size() {
		return items.size();
	}

	/**
	 * Removes an object with the specified id.
	 *
	 */
	public T remove(int id) {
		return items.remove(id);
	}

	/**
	 * Returns a snapshot list, whose order follows HashMap iteration and not insertion.
	 */
	public List<T> asList() {
		return new ArrayList<T>(items.values());
	}

	@Override
	public Iterator<T> iterator() {
		return items.values().iterator();
	}
}
