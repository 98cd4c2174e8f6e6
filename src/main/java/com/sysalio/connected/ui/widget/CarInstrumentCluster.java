package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.model.InstrumentClusterPlaylistItem;
import com.sysalio.connected.ui.widget.adapter.InstrumentClusterPlaylistAdapter;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Map;

/**
 * Represents a Instrument Cluster Component.
 * 
 */
public class CarInstrumentCluster extends CarWidget {
    /**
     * Interface definition for a callback to be invoked.
     */
    public interface PlaylistItemClickListener {
        /**
         * Called when a click event from the HMI notifies the current widget.
         * 
         * @param index The index of the clicked item.
         */
        void onItemClick(int index);
    }

    final Logger LOG = Logger.getLogger("connected.library.ui");

    private List<InstrumentClusterPlaylistItem> playlist;
    private InstrumentClusterPlaylistAdapter playlistAdapter;

    private final int playlistId;
    private final int textId;
    final int trackAction;
    private String modelId;
    private int playlistIndex = 0;
    private boolean initialized = false;

    PlaylistItemClickListener clickListener;

    private CarInstrumentCluster(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        playlistId = builder.playlistId;
        textId = builder.textId;
        trackAction = builder.trackAction;
    }

    /**
     * Sends a window of playlist rows to the HMI. Requests with a negative start, fewer than one
     * row, no adapter yet, or a window past the end are logged and dropped. Example: with 10
     * items, (8, 2) is sent and (9, 2) is discarded because 9 + 2 > 10.
     */
    private void updatePlaylistContent2(int startIndex, int numRows) {
        if (startIndex >= 0 && numRows >= 1) {
            if (playlistAdapter != null && playlistAdapter.getCount() > 0) {
                LOG.debug("updatePlaylistContent(%s,%s) - available adaptersize: %s",
                        startIndex, numRows, playlistAdapter.getCount());

                if (startIndex <= playlistAdapter.getCount()
                        && numRows <= playlistAdapter.getCount()
                        && (startIndex + numRows) <= playlistAdapter.getCount()) {

                    RhmiAdapterWrapper adapterWrapper = Services.getService(
                            getApplicationName2(), "RhmiAdapterWrapper");
                    adapterWrapper.updateListModel(playlistId,
                            playlistAdapter, startIndex, numRows, false);
                } else {
                    LOG.debug("updatePlaylistContent(%s,%s) - invalid values. discarding...",
                            startIndex, numRows);
                }
            } else {
                LOG.debug("updatePlaylistContent(%s,%s) - adapter not yet available",
                        startIndex, numRows);
            }
        } else {
            LOG.debug("updatePlaylistContent(%s,%s) - invalid values. discarding...",
                    startIndex, numRows);
        }
    }

    /**
     * Sets the text at the given model index.
     * 
     * @param index
     * @param text
     */
    private void setTextAt(int index, String text) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(),
                "RhmiAdapterWrapper");
        adapterWrapper.updateDataModel(index, text);
    }

    private void initPlaylist() {
        setTextAt(textId, "EntICPlaylist");

        RhmiEventDispatcher dispatcher = Services.getService(getApplicationName2(),
                "RhmiEventDispatcher");
        // The HMI asks for rows lazily; the callback forwards each request to
        // updatePlaylistContent2, which discards it until setPlaylist2 has created an adapter.
        dispatcher.setRequestDataListener(getId(), new RhmiEventDispatcher.OnRequestDataListener() {
            @Override
            public void onRequestData(CarWidget thisComponent, int startIdx, int numRows) {
                LOG.debug("CarInstrumentCluster with id = %d needs to be updated from line %d to line %d",
                        getId(), startIdx, startIdx + numRows - 1);
                updatePlaylistContent2(startIdx, numRows);
            }
        });
    }

    /**
     * Sets an item click listeners.
     * 
     * @param listener the listener to notify when a playlist item is clicked
     */
    public void setItemClickListener(PlaylistItemClickListener listener)
            throws IllegalStateException {
        // The listener is stored before registering the action, so an event arriving at once
        // already finds it.
        this.clickListener = listener;
        RhmiActionDispatcher dispatcher = Services.getService(getApplicationName2(),
                "RhmiActionDispatcher");
        dispatcher.addActionListener(trackAction, actionListener);
    }

    /**
     * Sets the ModelWrapper Id of the widget, used to look up its services. The playlist is
     * initialized on the first call.
     * 
     * @param modelId ModelWrapper id to set.
     */
    public void setModelId(String modelId) {
        // Must run before any service lookup: getApplicationName2 returns modelId, which stays
        // null until this call.
        this.modelId = modelId;
        // The guard makes the text setup and the request-data registration happen once, even if
        // the model id is set again later.
        if (!initialized) {
            initPlaylist();
            initialized = true;
        }
    }

    /**
     * Sets the new playlist.
     * 
     * @param playlist playlist to set
     * @param selectedItem index of the selected item (indexed from 0 ... list size) or -1 if a
     *            playlist item is not selected
     */
    public void setPlaylist2(List<InstrumentClusterPlaylistItem> playlist,
            int selectedItem) {
        Preconditions.checkNotNull(playlist);

        this.playlist = playlist;
        this.playlistIndex = selectedItem;

        LOG.debug("setPlaylist() - loading %s titles to InstrumentCluster playlist",
                playlist.size());
        // A new adapter replaces the old one on each call, and the full list is pushed at once.
        playlistAdapter = new InstrumentClusterPlaylistAdapter(this.playlist, selectedItem);

        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(),
                "RhmiAdapterWrapper");
        adapterWrapper.updateListModel(playlistId,
                playlistAdapter, 0, playlistAdapter.getCount(), false);

    }

    @Override
    protected String getApplicationName2() {
        return modelId;
    }

    /**
     * Set playlist index.
     * 
     * @param index
     */
    public void setPlaylistIndex2(int index) {
        LOG.debug("setPlaylistIndex(%s)", index);

        // Only acts once setPlaylist2 has run, since the adapter is created there.
        if (this.playlist != null) {
            // Clears the highlight on the old row and redraws it first, then marks and redraws the
            // new row, so exactly one row shows as selected.
            this.playlistAdapter.setSelectedPosition(-1);
            updatePlaylistContent2(playlistIndex, 1);

            this.playlistIndex = index;
            this.playlistAdapter.setSelectedPosition(index);
            updatePlaylistContent2(playlistIndex, 1);
        }
    }

    /**
     * Builder for CarInstrumentCluster.
     */
    public static class Builder extends AbstractBuilder {

        private int playlistId;
        private int textId;
        private int trackAction;

        protected Builder self() {
            return this;
        }

        /**
         * Sets the id of the HMI IC playlist.
         * 
         * @param playlistId
         * @return builder
         */
        public Builder setPlaylistId(int playlistId) {
            this.playlistId = playlistId;
            return self();
        }

        public CarInstrumentCluster build() {
            return new CarInstrumentCluster(this);
        }

        /**
         * Sets the id of the HMI IC title.
         * 
         * @param textId
         * @return builder
         */
        public Builder setTextId(int textId) {
            this.textId = textId;
            return self();
        }

        @Override
        public Object buildObject() {
            return build();
        }

        @Override
        protected AbstractBuilder getThis() {
            return self();
        }

        /**
         * Sets the id of the track select action for the HMI list.
         * 
         * @param action
         */
        public Builder setTrackAction(int action) {
            this.trackAction = action;
            return self();
        }
    }

    private final OnActionListener actionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> data) {
            // data is dereferenced here without a null check, unlike CarInput, which skips null
            // maps.
            LOG.debug("setTrackAction(%s, %s)", actionId, data.toString());

            if (actionId == trackAction) {
                int eventListIndex = HmiHelper.toInt(data
                        .get(RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte()));
                // The highlight moves before the client listener runs; a click arriving before
                // setItemClickListener stored a listener would fail at the next line.
                setPlaylistIndex2(eventListIndex);
                clickListener.onItemClick(eventListIndex);
            }
        }
    };
}
