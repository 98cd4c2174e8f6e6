/*
 * Receives drag start and end events; DragGridView calls onDragEnded from endDrag.
 */
package com.sysalio.connected.base.ui.main.draggrid;

public interface IDragListener {
    public void onDragStarted();
    public void onDragEnded();
}
