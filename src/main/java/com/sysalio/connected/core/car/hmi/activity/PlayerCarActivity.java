/*
 * Drives the player screen. onCreate caches the big cover, split cover and provider logo images,
 * and onInitialize builds the AudioClient from the car application and the sender. onStart then
 * requests audio focus and posts a task to the car thread that hooks instrument-cluster playlist
 * clicks into the sender, so onInitialize must run before onStart or mAudioClient is null.
 * registerWidgets publishes each player widget in the core manager's object store under the key
 * "<current ident>$<widget id>". It covers a normal set, a "_split" set and one subtitle label
 * shared by both. Every widget and state id is looked up by name for the app version reported at
 * the time of the call.
 */
package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.core.car.hmi.audio.AudioClient;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarView;

/**
 * Implementation for Car Player activity.
 */
public class PlayerCarActivity extends BaseToolbarCarActivity {

    /**
     * Assigned in onCreate from player_imgBig, the same widget that registerWidgets stores first.
     */
    private CarImage mImgCover;
    private CarImage mImgProviderLogo;
    /**
     * Assigned in onCreate from player_imgBig_split, the split-layout counterpart of mImgCover.
     */
    private CarImage mImgSplitCover;
    /**
     * Created in onInitialize; onStart calls it without a null check.
     */
    private AudioClient mAudioClient;

    @Override
    protected void defineToolbarButtons() {
        // Index i holds the version-resolved id of bt_player(i), giving eight entries for indices
        // 0 to 7; the version is read again for each entry.
        mToolbarButtons = new int[] {
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_player0"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_player1"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_player2"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_player3"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_player4"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_player5"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_player6"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_player7")
        };
    }

    @Override
    public String getIdent() {
        // Fixed ident string returned for this activity.
        return "P";
    }

    @Override
    protected CarView getLayoutView() {
        // Like getStateId, this resolves the "Player" state id and uses that same number as the
        // widget id of the root view.
        return (CarView) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getStateId(
                "Player"));
    }

    @Override
    public int getStateId() {
        // Resolved on each call, so the result follows the app version current at that moment.
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getStateId("Player");
    }

    @Override
    public void onCreate() {
        // The superclass runs first, then three images are looked up by name; each cast assumes
        // the resolved id refers to a CarImage and would throw ClassCastException otherwise.
        super.onCreate();
        mImgCover = (CarImage) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault())
                .getWidgetId("player_imgBig"));
        // The split cover is looked up even when the split layout may not be in use, so both cover
        // widgets are held at the same time.
        mImgSplitCover = (CarImage) findWidgetById(CarResourceProvider.forVersion(
                getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgBig_split"));

        // This is the same widget that registerWidgets stores under the player_imgLogo key.
        mImgProviderLogo = (CarImage) findWidgetById(CarResourceProvider.forVersion(
                getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgLogo"));
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the superclass teardown.
        super.onDestroy();
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // mSender comes from the base class and is handed to the AudioClient together with the car
        // application.
        mAudioClient = new AudioClient(getCarApplication(), mSender);
    }

    @Override
    public void onStart(Bundle savedInstance) {
        super.onStart(savedInstance);
        // Focus is requested on every start, not just the first, and depends on mAudioClient from
        // onInitialize.
        mAudioClient.requestAudioFocus();
        // This only posts work to the car thread, so the cluster listener may not be attached yet
        // when onStart returns.
        registerPlaylistItemClickedListener();
    }

    @Override
    protected void registerWidgets() {
        // The base class registrations run before the player widgets are added to the store.
        super.registerWidgets();

        // normal

        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgBig")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgBig")));
        // Each entry resolves its widget id twice, once for the key and once for the lookup. If
        // the current ident were "P" and the id 42, the key would be "P$42", mapped to the widget
        // found for that id.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblAlbum")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblAlbum")));
        // Each label entry such as player_lblAlbum is paired with an image entry such as
        // player_imgAlbum; the same pairing repeats for artist and title.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgAlbum")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgAlbum")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblArtist")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblArtist")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgArtist")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgArtist")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblTitle")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblTitle")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgTitle")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgTitle")));
        // The two progress labels and the gauge that follows are registered as separate keys.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblProgressLeft")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblProgressLeft")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblProgressRight")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblProgressRight")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_gaugeProgess")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_gaugeProgess")));
        // The background image is registered only in the normal set and has no "_split"
        // counterpart.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgBackground")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgBackground")));
        // The logo is registered only in the normal set; the split set below has no logo entry.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgLogo")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgLogo")));

        // split
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgBig_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgBig_split")));
        // Split widgets use the same key scheme, so normal and split entries sit side by side and
        // differ only by their widget ids.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblAlbum_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblAlbum_split")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgAlbum_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgAlbum_split")));

        // The split set repeats the normal album, artist and title entries with "_split" names.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblArtist_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblArtist_split")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgArtist_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgArtist_split")));

        // The key prefix comes from getCurrentIdent, which may differ from getIdent's fixed "P".
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblTitle_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblTitle_split")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_imgTitle_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_imgTitle_split")));
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblProgressLeft_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblProgressLeft_split")));
        // The split progress labels mirror the normal pair above.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblProgressRight_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblProgressRight_split")));
        // This is the last split entry; the cover subtitle label after it is registered once, for
        // both layouts.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_gaugeProgess_split")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_gaugeProgess_split")));

        // both
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(), CarResourceProvider.forVersion(
                        getCoreManager().getAppVersionOrDefault()).getWidgetId("player_lblCoverSubTitle")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                        "player_lblCoverSubTitle")));
    }

    /**
     * Register a click handler on the playlist control.
     */
    private void registerPlaylistItemClickedListener() {
        // The lookup and listener registration run later on the car thread, not on the caller's
        // thread.
        getCoreManager().getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                // When no instrument cluster is available, nothing is registered and there is no
                // retry until the next onStart.
                CarInstrumentCluster cluster = getCoreManager().getCarApplication().getHmiManager()
                        .getInstrumentCluster();
                if (cluster != null) {
                    cluster.setItemClickListener(new CarInstrumentCluster.PlaylistItemClickListener() {
                        @Override
                        public void onItemClick(int itemId) {
                            // The cluster's item id is forwarded unchanged to the sender.
                            mSender.onPlaylistItemClicked(itemId);
                        }
                    });
                }
            }
        });
    }
}
