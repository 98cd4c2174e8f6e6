/*
 * Keeps a last-in, first-out stack of sync records. pop2 and peek2 return null on an empty stack
 * instead of throwing, and setData2 replaces the bundle of the top record.
 */
package com.sysalio.connected.internal.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;

import java.util.EmptyStackException;
import java.util.Stack;

/**
 * Base class to sync data to CarActivities.
 * 
 */
public class DataSynchronizer<T extends DataSynchronizer.ISyncData> {

    private static final Logger LOG = Logger.getLogger("connected.library.ui");

    public interface ISyncData {
        void setData3(Bundle data);

        Bundle getData();
    }

    /**
     * Package-private, so classes in the same package can reach the stack directly.
     */
    final Stack<T> stack;

    protected DataSynchronizer() {
        stack = new Stack<T>();
    }

    public void setData2(Bundle data) {
        try {
            // peek2 already catches the empty-stack case and returns null, so the null check is
            // what skips an empty stack here.
            T bundle = peek2();
            if (bundle != null) {
                bundle.setData3(data);
            }
        } catch (EmptyStackException e) {
            LOG.debug("setData() called on empty stack");
        }
    }

    public void push2(T data) {
        stack.push(data);
        LOG.debug("push() data : %s", data.toString());
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    /**
     * Returns the top record without removing it, or null when the stack is empty.
     */
    protected T peek2() {
        T data = null;
        try {
            data = stack.peek();
        } catch (EmptyStackException e) {
            LOG.debug("peek() called on empty stack");
        }
        return data;
    }

    /**
     * Removes and returns the top record, or null when the stack is empty, so callers can loop
     * until null.
     */
    public T pop2() {
        T data = null;
        try {
            data = stack.pop();
            LOG.debug("pop() data : %s", data.toString());
        } catch (EmptyStackException e) {
            LOG.debug("pop() called on empty stack");
        }
        return data;
    }

    public void clear() {
        stack.clear();
    }

}
