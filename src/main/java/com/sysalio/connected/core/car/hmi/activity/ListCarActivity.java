package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

/**
 * ListCarActivity Controller for ListCarState.
 */
public abstract class ListCarActivity extends BaseCarActivity {

    /**
     * Logger for this class.
     * 
     * @see {@link Logger}
     */
    protected final Logger sLogger = Logger.getLogger("connected.car.core");

    /**
     * State handler string identifier.
     * 
     */
    public static final String IDENT = "L";

    /**
     * The maximum number of lists controlled by this activity.
     */
    public static final int MAX_LIST_NUMBER = 5;

    /**
     * Specifies whether waiting animation is visible.
     */
    private boolean mIsWaitingAnimationVisible = false;

    /**
     * Specifies whether error label is visible.
     */
    private boolean mIsErrorMessageVisible = false;

    /**
     * Saved visibility of the list name labels.
     */
    private boolean[] mListNamesVisibility;

    /**
     * The header label that indicates waiting procedure is going.
     */
    CarLabel mWaitingHeader;

    /**
     * The error body label between waiting label and lists.
     */

    CarLabel mWaitingErrorBody;

    /**
     * Clear and hide all lists and list names.
     * 
     */
    private void clearLists() {
        // Lists, their adapters and their name labels are reset on the car thread so that an
        // activity that is started again does not show old rows.
        sLogger.debug("clearLists()");
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < MAX_LIST_NUMBER; i++) {
                    // The cast takes for granted that every list adapter is a CarListAdapter.
                    // Lists that never got an adapter are only hidden.
                    CarListAdapter listAdapter = (CarListAdapter) getListView(i).getAdapter();
                    if (listAdapter != null) {
                        listAdapter.clear();
                        listAdapter.notifyDataSetChanged();
                    }
                    getListLabel(i).setText("");
                    getListLabel(i).setVisible(false);
                    getListView(i).setVisible(false);
                }
            }
        });
    }

    /**
     * Click handler for one list. It keeps the list index because the widget id given to
     * onItemClick3 is not the same as the 0..4 slot number.
     */
    private class ListItemClickListener implements CarList.OnItemClickListener {

        private final int listId;

        public ListItemClickListener(int listId) {
            this.listId = listId;
        }

        @Override
        public void onItemClick3(CarList list, int id) {
            sLogger.debug("onItemClick(%d, %d)", list.getId(), id);

            /* Build model id, format <manager id>:<list id>:<row id> */
            String modelId = String.format("%s:%d:%d", mCoreManager.getCurrentIdent(), listId, id);
            // Example: manager "7", list 2, row 3 gives the model id "7:2:3".
            if (mCoreManager.getTargetIdent(modelId) == null) {
                // No target: the shown scene handles the click, so it is sent without restarting the scene, which
                // would stop it and destroy its screen before the click arrives.
                mSender.f(modelId);
            } else {
                startTargetActivity(ListCarActivity.this.getClass(), modelId);
            }
        }
    }

    /**
     * Hide error message.
     * 
     */
    private void hideError() {
        // The flag makes repeated calls do nothing, so list names are not restored twice.
        if (mIsErrorMessageVisible) {
            mIsErrorMessageVisible = false;
            showLists();
            showListNames(true);
            runOnCarThread(new Runnable() {
                public void run() {
                    mWaitingErrorBody.setVisible(false);
                }
            });
        }
    }

    /**
     * Hide all lists.
     * 
     */
    private void hideLists() {
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < MAX_LIST_NUMBER; i++) {
                    getListView(i).setVisible(false);
                }
            }
        });
    }

    /**
     * Hide the list names while saving their visibility, or restore the saved
     * visibility.
     * 
     * @param restore
     *            If true restore the visibility saved by the previous call,
     *            otherwise save the current visibility and hide the names
     */
    private void showListNames(final boolean restore) {
        // A restore with no saved state does nothing. This stops a hide/restore pair from
        // resetting labels that were never saved.
        if (restore && mListNamesVisibility == null) {
            return;
        }
        // A save while a snapshot is held keeps that snapshot, because the names are already
        // hidden and a new snapshot would record the hidden state.
        if (!restore && mListNamesVisibility != null) {
            return;
        }
        if (!restore) {
            mListNamesVisibility = new boolean[MAX_LIST_NUMBER];
        }
        for (int i = 0; i < MAX_LIST_NUMBER; i++) {
            final CarLabel listLabel = getListLabel(i);
            if (!restore) {
                mListNamesVisibility[i] = listLabel.isVisible();
            }
            // When saving this is always false, which hides the label; when restoring it is the
            // saved value.
            final boolean visible = restore && mListNamesVisibility[i];
            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    listLabel.setVisible(visible);
                }
            });
        }
        if (restore) {
            // After a restore the snapshot is discarded, so the next restore call does nothing
            // until a new save is made.
            mListNamesVisibility = null; // forget the saved value
        }
    }

    /**
     * Show the lists that have entries.
     * 
     */
    private void showLists() {
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < MAX_LIST_NUMBER; i++) {
                    // A list is shown only if it has an adapter and that adapter is not empty.
                    if (getListView(i).getAdapter() != null) {
                        getListView(i).setVisible(!getListView(i).getAdapter().isEmpty());
                    } else
                        getListView(i).setVisible(false);
                }
            }
        });
    }

    @Override
    public final String getIdent() {
        return IDENT;
    }

    /**
     * Returns the list widget with the given index.
     * @param listId The ID of the list to return.
     * @return The list widget, or null for an invalid index.
     */
    public abstract CarList getListView(int listId);

    /**
     * Returns the list name label with the given index.
     */
    public abstract CarLabel getListLabel(int i);

    /**
     * Get the waiting header label id.
     * 
     * @return Integer as widgetid.
     */
    public abstract int getWaitingHeaderLabelId();

    /**
     * Get the waiting error body label id.
     * 
     * @return Integer as widgetid.
     */
    public abstract int getWaitingErrorBodyLabelId();

    @Override
    public void hideWaitingAnimation() {
        // While the error view is visible, the error body, lists and list names are left as they
        // are; they are restored when the error is hidden.
        if (mIsWaitingAnimationVisible) {
            mIsWaitingAnimationVisible = false;
            final boolean errorVisible = mIsErrorMessageVisible;
            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    mWaitingHeader.hideWaitingAnimation();
                    mWaitingHeader.setVisible(false);
                    if (!errorVisible) {
                        mWaitingErrorBody.setVisible(false);
                    }
                }
            });
            if (!errorVisible) {
                showLists();
                showListNames(true);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every slot 0..MAX_LIST_NUMBER-1 has to resolve to a list, because getListView returns
        // null for an invalid index and list.getId() would then throw.
        for (int i = 0; i < MAX_LIST_NUMBER; i++) {
            final CarList list = getListView(i);
            final int listId = i;
            sLogger.debug("setOnItemClickListener(listId = %d)", list.getId());
            list.setOnItemClickListener(new ListItemClickListener(listId));
        }
        // These labels are looked up after super.onCreate(), and the show/hide methods expect them
        // to be set.
        mWaitingHeader = (CarLabel)findWidgetById(getWaitingHeaderLabelId());
        mWaitingErrorBody = (CarLabel)findWidgetById(getWaitingErrorBodyLabelId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Bundle startingBundle) {
        super.onStart(startingBundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Waiting and error are hidden before the lists are cleared. Otherwise their restore step
        // would show the lists again just before they are emptied.
        hideWaitingAnimation();
        hideError();
        clearLists();
    }

    @Override
    protected void registerActivityClasses() {
        sLogger.debug("L registerActivityClasses() ident = %s", getIdent());
        // These five subclasses are registered under the same identifier. ListCarActivity4 is the
        // fifth.
        getCoreManager().putActivityClasses(getIdent(),
                ListCarActivity0.class,
                ListCarActivity1.class,
                ListCarActivity2.class,
                ListCarActivity3.class,
                ListCarActivity4.class);
    }

    @Override
    protected void registerWidgets() {
        // The 5 here has to stay equal to MAX_LIST_NUMBER. Name labels are keyed "<manager
        // id>:<i><name>" and lists "<manager id>:<i>". Example: "7:0<name>" and "7:0".
        for (int i = 0; i < 5; i++) {
            getCoreManager().putObject(
                    String.format("%s:%d<name>", getCoreManager().getCurrentIdent(), i),
                    getListLabel(i));

            getCoreManager().putObject(
                    String.format("%s:%d", getCoreManager().getCurrentIdent(), i), getListView(i));
        }
    }

    @Override
    public void showError(final String errorText) {
        // While the error is visible, more calls do not change the text and do not save list
        // visibility again.
        if (!mIsErrorMessageVisible) {
            mIsErrorMessageVisible = true;
            showListNames(false);
            hideLists();
            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    mWaitingErrorBody.setText(errorText);
                    mWaitingErrorBody.setVisible(true);
                }
            });
        }
    }

    @Override
    public void showWaitingAnimation(final String headerText, final String errorBodyText) {
        // Ignored while the animation is already visible, so the header text is not updated until
        // the animation is hidden.
        if (!mIsWaitingAnimationVisible) {
            mIsWaitingAnimationVisible = true;
            showListNames(false);
            hideLists();
            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    mWaitingHeader.setText(headerText);
                    // A null body text is shown as an empty string, while the header text is
                    // passed through unchanged.
                    mWaitingErrorBody.setText(errorBodyText == null ? "" : errorBodyText);
                    mWaitingHeader.setVisible(true);
                    mWaitingHeader.showWaitingAnimation();
                    mWaitingErrorBody.setVisible(true);
                }
            });
        }
    }
}
