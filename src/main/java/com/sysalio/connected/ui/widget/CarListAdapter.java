package com.sysalio.connected.ui.widget;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter which used to provide the necessary content to the CarList. This class is similar to
 * a {@link List} interface, and it provides the access to the data items. The CarListAdapter does
 * NOT contain any code to create the actual views.
 *
 */
public abstract class CarListAdapter<T> {

    /** Underlying list holding the data. */
    private final List<T> items;

    /** Reference to the currently associated CarList. */
    private CarList carList;

    /**
     * Constructs a new CarListAdapter.
     */
    public CarListAdapter() {
        items = new ArrayList<T>();
    }

    /**
     * Constructs a new CarListAdapter containing the specified collection of items.
     *
     * @param items
     *            List containing the items to initialize the adapter with.
     */
    public CarListAdapter(List<T> items) {
        // The given list is used directly, not copied. Changes made by the caller show up in
        // getCount and getItems.
        this.items = items;
    }

    /**
     * Returns the number of cell types of this adapter.
     *
     * @return The number of different cell types to be found in this Adapter.
     */
    public int getCellTypeCount() {
        // Depends on the subclass's getCellTypes. A null array throws NullPointerException.
        return getCellTypes().length;
    }

    /**
     * Inserts an item into a specific position of the adapter.
     *
     * @param position
     *            the point in the adapter to insert a new item.
     * @param item
     *            the new item to add to the adapter.
     */
    public final void insert(int position, T item) throws IndexOutOfBoundsException, NullPointerException,
            IllegalStateException {
        // position may equal getCount(), which appends to the end. The valid range is 0 to
        // getCount().
        Preconditions.checkPositionIndex(position, getCount());
        Preconditions.checkNotNull(item);
        // Structural changes here and in the other add and remove methods do not notify the
        // CarList. The caller has to call notifyDataSetChanged.
        items.add(position, item);
    }

    /**
     * Inserts a list of items into a specific position of the adapter.
     *
     * @param position
     *            the point in the adapter to insert new item.
     * @param items
     *            the new items to add to the adapter.
     */
    public final void insertItems(int position, List<T> items) throws IndexOutOfBoundsException,
            NullPointerException, IllegalStateException {
        Preconditions.checkPositionIndex(position, getCount());
        Preconditions.checkNotNull(items);
        this.items.addAll(position, items);
    }

    /**
     * Sets the CarListAdapter's link to CarList. The carList is used for invalidating individual
     * position in the list.
     *
     * @see CarList#invalidatePosition(int)
     *
     * @param carList
     *            The currently associated list.
     */
    final void setCarList(CarList carList) {
        this.carList = carList;
    }

    /**
     * Adds a new item to the end of the adapter.
     *
     * @param item
     *            The item to add at the end of the adapter.
     */
    public final void add(T item) throws NullPointerException {
        Preconditions.checkNotNull(item);
        items.add(item);
    }

    /**
     * Adds a list of new items to the end of the adapter.
     *
     * @param items
     *            The items to add to the end of the adapter.
     */
    public final void addItems(List<? extends T> items) throws NullPointerException {
        Preconditions.checkNotNull(items);
        this.items.addAll(items);
    }

    /**
     * Associates the specified object with the specified position in the list. The position must be
     * within the range of the list.
     *
     * @param position
     *            The index at which to set the item.
     * @param item
     *            The value to set.
     *
     * @throws IndexOutOfBoundsException
     *             if the position is less than 0 or not less than the size of the list.
     * @throws IllegalStateException
     *             if CarList is empty.
     */
    public final void set(int position, T item) throws IllegalStateException, IndexOutOfBoundsException {
        // The empty check comes first, so an empty adapter throws IllegalStateException rather
        // than IndexOutOfBoundsException.
        Preconditions.checkState(getCount() > 0, "List is empty");
        Preconditions.checkElementIndex(position, getCount());
        // Unlike add and insert, a null item is not rejected here.
        items.set(position, item);
        if (carList != null) {
            // Only this one row is refreshed, and only if the adapter is attached to a CarList.
            carList.invalidatePosition(position);
        }
    }

    /**
     * Used to retrieve an item on the specified position.
     *
     * @param position
     *            The position of the item in the list.
     * @return the item at the specified position.
     *
     * @throws IndexOutOfBoundsException
     *             if the position is out of the adapter's range
     */
    public final T getItem(int position) throws IndexOutOfBoundsException {
        Preconditions.checkElementIndex(position, getCount());
        return items.get(position);
    }

    /**
     * Removes item at the specified position.
     *
     * @param index
     *            The position of the element to remove from the list.
     *
     * @throws IllegalStateException
     *             if list is empty.
     * @throws IndexOutOfBoundsException
     *             if index < 0 || index >= size()
     */
    public final void removeItem(int index) throws IllegalStateException, IndexOutOfBoundsException {
        Preconditions.checkState(getCount() > 0, "List is empty");
        Preconditions.checkElementIndex(index, getCount());
        items.remove(index);
    }

    /**
     * Removes all items from the adapter.
     */
    public final void clear() {
        // Clearing an empty adapter does nothing.
        if (getCount() > 0) {
            items.clear();
        }
    }

    /**
     * @return the underlying list holding the data.
     */
    public final List<T> getItems() {
        // Returns the live list. Changes made through it bypass the precondition checks and do not
        // notify the CarList.
        return items;
    }

    /**
     * Notifies the associated CarList that the data set's items have been changed.
     */
    public final void notifyDataSetChanged() {
        // Does nothing until the adapter has been passed to CarList.setAdapter.
        if (carList != null) {
            carList.notifyItemsChanged2();
        }
    }

    /**
     * @return the number of items in the adapter's data set.
     */
    public final int getCount() {
        return items.size();
    }

    /**
     * Returns whether the adapter's data set is empty or not.
     *
     * @return true if the data set is empty, false otherwise.
     */
    public final boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Returns the cell types of this adapter.
     *
     * @return Array of ItemCellType specifying the cell types to be used to represent data set
     *         items.
     */
    public abstract CarListItemCell.ItemCellType[] getCellTypes();

    /**
     * Returns cell contents for a specific data set item.
     *
     * @param position
     *            The position of the cell within the data set whose content we want. Contents are
     *            returned in the the same order as {@link #getCellTypes()} array.
     * @return The cell contents.
     */
    public abstract Object[] getItemData(int position);

}
