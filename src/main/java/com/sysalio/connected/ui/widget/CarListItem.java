package com.sysalio.connected.ui.widget;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Contains multiple {@link CarListItemCell}s and maintains them as a single entity.
 *
 */
public class CarListItem implements Collection {

    /** List of the CarListItemCell. */
    private final List<CarListItemCell> cells;

    /** Id of the CarListItem. */
    private final int itemId;

    /**
     * Constructor.
     */
    public CarListItem() {
        // Items created without an id get id 0.
        this(0);
    }

    /**
     * Constructor.
     *
     * @param id
     *            the item id.
     */
    public CarListItem(int id) {
        itemId = id;
        cells = new ArrayList<CarListItemCell>();
    }

    /**
     * Constructor.
     *
     * @param id
     *            the item id.
     * @param list
     *            the cells list.
     */
    public CarListItem(int id, List<CarListItemCell> list) {
        this(id);
        // The cell references are copied into this item's own list. The cells themselves are
        // shared with the given list.
        for (CarListItemCell cell : list) {
            this.cells.add(cell);
        }
    }

    /**
     * Constructor.
     *
     * @param in
     *            the input item.
     */
    CarListItem(CarListItem in) {
        itemId = in.getItemId();
        cells = new ArrayList<CarListItemCell>();
        // A copy gets a new cell list but shares the cell objects with the source item.
        for (CarListItemCell cell : in.cells) {
            appendCell(cell);
        }
    }

    /**
     * @return the item id.
     */
    public int getItemId() {
        return itemId;
    }

    /**
     * Replaces the cell at the given index of this CarListItem.
     *
     * @param index
     *            the index of the cell to replace.
     * @param cell
     *            the CarListItemCell to associate with this item.
     * @throws NullPointerException
     *             then cell is null
     * @throws IndexOutOfBoundsException
     *             then index value is out of the bounds.
     */
    public void setCell(int index, CarListItemCell cell) throws IndexOutOfBoundsException {
        Preconditions.checkNotNull(cell);
        // The cell is checked for null first, then the index is checked against the current cell
        // count.
        Preconditions.checkElementIndex(index, size());
        // Removing and then inserting at the same index keeps the order of the other cells.
        cells.remove(index);
        cells.add(index, cell);
    }

    /**
     * Adds a cell for CarListItem. See CarList view for details about cells of CarListItem.
     *
     * @param cell
     *            the CarListItemCell to associate with this item.
     */
    public void addCell(CarListItemCell cell) {
        appendCell(cell);
    }

    @Override
    public boolean add(Object object) {
        // Any object that is not a CarListItemCell throws ClassCastException.
        return appendCell((CarListItemCell) object);
    }

    @Override
    public boolean addAll(Collection collection) {
        cells.addAll(collection);
        return false;
    }

    public String describe() {
        String rc = " " + getClass().getSimpleName();
        rc += " id = " + getItemId() + "\n";
        for (CarListItemCell cell : cells) {
            rc += cell.toString();
        }
        return rc;
    }

    /**
     * Appends a cell to the end of the cells associated with the CarListItem.
     *
     * @param newCell
     *            the cell to append.
     */
    public boolean appendCell(CarListItemCell newCell) {
        // No null or duplicate check: each call adds one more cell.
        cells.add(newCell);
        return false;
    }

    @Override
    public void clear() {
        cells.clear();
    }

    @Override
    public boolean contains(Object object) {
        return cells.contains(object);
    }

    @Override
    public boolean containsAll(Collection collection) {
        return cells.containsAll(collection);
    }

    @Override
    public boolean isEmpty() {
        return cells.isEmpty();
    }

    @Override
    public Iterator<CarListItemCell> iterator() {
        // Returns the live iterator. Removing through it removes cells from this item.
        return cells.iterator();
    }

    @Override
    public boolean remove(Object object) {
        return cells.remove(object);
    }

    @Override
    public boolean removeAll(Collection collection) {
        return cells.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return cells.retainAll(collection);
    }

    @Override
    public int size() {
        return cells.size();
    }

    @Override
    public Object[] toArray() {
        return cells.toArray();
    }

    @Override
    public Object[] toArray(Object[] array) {
        return cells.toArray(array);
    }

}
