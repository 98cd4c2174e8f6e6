/*
 * Adapts a ListReferenceHolder's item list to a paged grid. The page size is derived from the
 * available pixels and the app button sizes of DBAppBtnImgCS2, and the page is chosen with
 * setCurrentPage. Each position maps to index currentPage * itemsPerPage + position in the
 * holder's list.
 */
package com.sysalio.connected.base.ui.main.draggrid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.base.ui.main.widget.DBAppBtnImgCS2;

import java.util.List;

/**
 * One page of a holder's apps for a grid: as many as the grid size holds, starting at the current
 * page.
 */
public class DragGridAdapter extends BaseAdapter {

    private final Context context;
    private final ListReferenceHolder holder;
    /**
     * Stays 1 until a setGridSize call, so the paging arithmetic never divides by zero.
     */
    private int itemsPerPage = 1;
    private int currentPage = 0;

    public DragGridAdapter(Context context, ListReferenceHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    /**
     * Sizes the page by the space for app buttons in the given height and width.
     */
    public void setGridSizeByWidth(int heightPx, int widthPx) {
        // Each row needs icon plus text height. For example, 500 px with a 100 px icon and 25 px
        // text gives 500 / 125 = 4 rows.
        setGridSize(heightPx / Math.max(1, DBAppBtnImgCS2.getIconSize(context) + DBAppBtnImgCS2.getTextSize(context)),
                widthPx);
    }

    /**
     * Sizes the page to the given rows of app buttons across the width.
     */
    public void setGridSize(int rows, int widthPx) {
        final int columns = widthPx / Math.max(1, DBAppBtnImgCS2.getIconSize(context));
        // Rows and columns are each at least 1, so a grid too small for one button still shows one
        // item per page.
        itemsPerPage = Math.max(1, rows) * Math.max(1, columns);
    }

    public int getPageCount() {
        // Ceiling division, for example 13 items at 6 per page give (13 + 5) / 6 = 3 pages. An
        // empty list still reports one page.
        return Math.max(1, (holder.getListItems().size() + itemsPerPage - 1) / itemsPerPage);
    }

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    /**
     * @return the item at the position on this page, or null where there is none
     */
    public DragListApplicationItem getItemAt(int position) {
        final List<DragListApplicationItem> items = holder.getListItems();
        final int index = currentPage * itemsPerPage + position;
        // Rejects positions outside this page and slots on a last page that are not filled.
        if (position < 0 || position >= itemsPerPage || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    @Override
    public int getCount() {
        // On the last page this is the remainder, for example 13 items at 6 per page on page 2
        // give 1. Pages past the end clamp to 0.
        final int count = holder.getListItems().size() - currentPage * itemsPerPage;
        return Math.max(0, Math.min(itemsPerPage, count));
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DragListApplicationItem item = getItemAt(position);
        return DBAppBtnImgCS2.bindView(convertView, context, item.getTitle(), item.getStatus(),
                item.getIcon());
    }
}
