/*
 * Receives the adapter position of a tapped or long-pressed list row.
 */
package com.sysalio.widget.base.draglist;

public interface IListItemClickListener {

    void onItemClick(int position);

}
