/*
 * Immutable event carrying one Categories value. The value is set once in the constructor and
 * returned by its getter, and toString falls back on that value's own text.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.analyser.util.Categories;

public class CategoriesEvent {

    private final Categories mCategories;

    public CategoriesEvent(Categories categories) {
        super();
        this.mCategories = categories;
    }

    public Categories getCategories() {
        return mCategories;
    }

    @Override
    public String toString() {
        return "CategoriesEvent [mCategories=" + mCategories + "]";
    }

}
