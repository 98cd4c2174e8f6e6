package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.util.Logger;

import java.util.EmptyStackException;

/**
 * Class that allows for synchronisation of the retrieval of results from HMI states launched from
 * the active CarActivity.
 */
public class ResultDataSynchronizer extends DataSynchronizer<ResultData> {

    /**
     * Private final logger for this class.
     */
    private static final Logger logger = Logger.getLogger("connected.library.ui");

    /**
     * Sets the result code on the associated ResultData on top of the stack.
     *
     * @param resultCode
     *            the result code.
     */
    public void setResultCode(int resultCode) {

        try {
            // Both null and an empty stack leave the stack unchanged; the empty case is only
            // logged.
            ResultData resultData = peek2();
            if (resultData != null) {
                resultData.setResultCode(resultCode);
            }

        } catch (EmptyStackException e) {
            logger.debug("setResultCode() called on empty stack");
        }
    }

    /**
     * Pushes the result data on the stack, just below the current top element.
     *
     * @param resultData
     *            the result data container.
     */
    public void pushResultData(ResultData resultData) {

        // The top element is kept on top: with stack [A, B] and B on top, pushing C gives [A, C,
        // B].
        ResultData pop = null;

        if (!stack.isEmpty()) {

            pop = stack.pop();

        }

        stack.push(resultData);

        if (pop != null) {
            stack.push(pop);
        }
    }

    /**
     * Sets the ready flag on the result data on top of the stack.
     *
     * @param ready
     *            set to true if result is ready.
     */
    public void setReady(boolean ready) {

        // On an empty stack the flag is not set and nothing is thrown.
        if (!isEmpty()) {
            peek2().setReady(ready);
        }
    }

    /**
     * Sets the request code on the associated ResultData on top of the stack.
     *
     * @param requestCode
     *            the request code.
     */
    public void setRequestCode(int requestCode) {
        try {
            ResultData resultData = peek2();
            if (resultData != null) {
                resultData.setRequestCode(requestCode);
            }

        } catch (EmptyStackException e) {
            logger.debug("setRequestCode() called on empty stack");
        }

    }

    /**
     * Copies ResultData from the top of the stack to the stack item associated with the given HMI
     * state.
     *
     * @param stateId
     *            targeted stack item.
     */
    public void copyToId(int stateId) {
        logger.debug("copyToId(%d)... ", stateId);
        // Nothing is copied unless the top item exists and is ready; every item with the given
        // state id gets the copy, the top item included when its id matches.
        ResultData source = peek2();
        if (source != null && source.isReady()) {
            for (ResultData stackItem : stack) {
                if (stackItem.getStateId() == stateId) {
                    stackItem.setData3(source.getData());
                    stackItem.setReady(true);
                    stackItem.setResultCode(source.getResultCode());
                    stackItem.setRequestCode(source.getRequestCode());
                }
            }
        }
    }

    /**
     * @param stateId
     *            containing targeted HMI state Id.
     * @return true if the stack contains an item for the given state id.
     */
    public boolean containsStateId(int stateId) {
        boolean found = false;

        // The loop does not stop at the first match; the result is the same either way.
        for (ResultData stackItem : stack) {
            found = (stackItem.getStateId() == stateId) ? true : found;
        }

        return found;
    }

    /**
     * @return true if result of retrieval of CarActivity is ready.
     */
    public boolean isReady() {
        // Returns false on an empty stack rather than throwing.
        return (!isEmpty()) ? peek2().isReady() : false;
    }

    /**
     * Gets the result code on the associated ResultData on top of the stack.
     *
     * @return the result code.
     */
    public int getResultCode() {
        // -1 is returned when the stack is empty or its top item is null.
        int resultCode = -1;

        try {
            ResultData resultData = peek2();
            if (resultData != null) {
                resultCode = resultData.getResultCode();
            }

        } catch (EmptyStackException e) {
            logger.debug("getResultCode() called on empty stack");
        }
        return resultCode;
    }

    /**
     * Gets the request code for the associated ResultData on top of the stack.
     *
     * @return the request code.
     */
    public int getRequestCode() {
        // -1 is returned when the stack is empty or its top item is null.
        int requestCode = -1;

        try {
            ResultData resultData = peek2();
            if (resultData != null) {
                requestCode = resultData.getRequestCode();
            }

        } catch (EmptyStackException e) {
            logger.debug("getRequestCode() called on empty stack");
        }
        return requestCode;
    }

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder("ResultDataSynchronizer : ");

        for (ResultData resultData : stack) {
            output.append(resultData.toString() + "\n");
        }

        return output.toString();
    }
}
