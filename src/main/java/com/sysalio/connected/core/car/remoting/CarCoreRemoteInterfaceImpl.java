/*
 * Carries out the CarCore remote calls by finding widgets and activities through a CoreManager
 * fetched for the entry ident, then changing them. Most widget and HMI changes are wrapped in a
 * Runnable and passed to runOnCarThread, so the call returns before the change is made. Calls on
 * the top activity (titles, errors, waiting animation, option and suggestion lists) run directly
 * on the calling thread. List contents go through a CarListHelper. Targets recorded by setTarget
 * are read later by click, which starts the mapped activity and then reports the click through the
 * CarSdk sender.
 */
package com.sysalio.connected.core.car.remoting;

import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.activity.BaseCarActivity;
import com.sysalio.connected.core.car.hmi.activity.FilterOptionsListCarActivity;
import com.sysalio.connected.core.car.hmi.activity.InputSearchCarActivity;
import com.sysalio.connected.core.car.hmi.util.CarListHelper;
import com.sysalio.connected.core.car.hmi.util.VoiceRecorderClient;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.model.InstrumentClusterPlaylistItem;
import com.sysalio.connected.ui.model.MultimediaInfo;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarGauge;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.kju.remoting.Remoting;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote interface implementation to set properties of car app widgets.
 */
public class CarCoreRemoteInterfaceImpl implements CarCore {

    /**
     * Static, so every instance logs under the same "connected.car.core" name.
     */
    static final Logger logger = Logger.getLogger("connected.car.core");

    /**
     * Fetched once per entry ident from CoreManagerProvider. It turns idents into widgets or
     * activities, knows the top activity, stores target and pending idents, and gives access to
     * the car application.
     */
    final CoreManager coreManager;

    /**
     * Stays null until the first startVoiceRecorder call creates it on the car thread. Later calls
     * reuse the same client.
     */
    VoiceRecorderClient voiceRecorder;

    /**
     * Checked case-insensitively in setTarget to tell entry targets from others, and used in click
     * to pick the Remoting instance.
     */
    private final String entryIdent;

    /**
     * Built from the same entry ident. updateItem, setItems and setCheckmark hand their work to
     * it.
     */
    private final CarListHelper listHelper;
    
    /**
     * The constructor to use.
     * 
     * @param entryIdent
     *            the ident of the connected app's entry activity
     */
    public CarCoreRemoteInterfaceImpl(String entryIdent) {
        // The manager, the list helper and the stored ident all use the same entryIdent, so every
        // lookup in this object stays within one connected app.
        this.coreManager = CoreManagerProvider.INSTANCE.getManager(entryIdent);
        this.listHelper = new CarListHelper(entryIdent);
        this.entryIdent = entryIdent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hideWaitingAnimation() {
        // Runs directly on the caller's thread. If no activity is on top, nothing happens. If the
        // top object is not a BaseCarActivity, the cast throws ClassCastException.
        BaseCarActivity a = (BaseCarActivity)coreManager
                .getTopActivity();

        if (a != null) {
            a.hideWaitingAnimation();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startNavigation(double lat, double lon) {
        // lat and lon are captured by the Runnable. The method returns before
        // navigateToCoordinates runs on the car thread.
        Runnable start = new Runnable() {

            @Override
            public void run() {
                coreManager.getCarApplication().getNavigationManager().navigateToCoordinates(lat, lon);
            }
        };

        coreManager.getCarApplication().runOnCarThread(start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setHmiState(int state) {
        // The int is passed unchanged to the HMI manager's setFocus on the car thread.
        Runnable start = new Runnable() {

            @Override
            public void run() {
                coreManager.getCarApplication().getHmiManager().setFocus(state);
            }
        };

        coreManager.getCarApplication().runOnCarThread(start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setHmiTitle(String title) {
        // The title goes to the HMI manager's showText, not to any activity title. Compare
        // setTitle, which changes an activity directly.
        Runnable start = new Runnable() {

            @Override
            public void run() {
                coreManager.getCarApplication().getHmiManager()
                        .showText(title);
            }
        };

        coreManager.getCarApplication().runOnCarThread(start);
    }

    /** {@inheritDoc} */
    @Override
    public void setPosition(String ident, int value) {
        // An unknown ident gives null, and the call is dropped with only the debug log below. An
        // object that is not a CarWidget makes the cast throw.
        final CarWidget w = (CarWidget) coreManager.getObject(ident);

        logger.debug("setPosition(%s, %s) - w=%s", ident, value, w);

        if (null != w) {
            // Only gauges take a position. Any other widget is reported with its class at error
            // level and left unchanged.
            if (w instanceof CarGauge) {
                final CarGauge g = (CarGauge) w;
                final int value2 = value;

                Runnable start = new Runnable() {
                    @Override
                    public void run() {
                        // The int widens to long without loss, so for example 75 becomes 75L.
                        g.setValue((long) value2);
                    }
                };

                coreManager.getCarApplication().runOnCarThread(start);

            } else {
                logger.error("setPosition(%s, %s) failed. Could not cast %s to CarGauge", ident, value,
                        w.getClass());
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setTitle(String ident, String title) {
        // The looked-up object is cast to an activity and its title is set at once on the calling
        // thread, without posting to the car thread.
        BaseCarActivity a = (BaseCarActivity)coreManager.getObject(ident);

        logger.debug("setTitle(%s, %s) - a=%s", ident, title, a);
        
        if (null != a) {
            a.setTitle(title);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMultimediaInfo(String artist, String album, String song) {
        // The info object is built before posting, so the Runnable delivers these three strings
        // even if it runs later.
        final MultimediaInfo info = new MultimediaInfo(artist, album, song);

        Runnable start = new Runnable() {

            @Override
            public void run() {
                coreManager.getCarApplication().getHmiManager()
                        .playMedia(info);
            }
        };

        coreManager.getCarApplication().runOnCarThread(start);
    }

    /** {@inheritDoc} */
    @Override
    public void updateItem(String aOnSelectIdent, String aLine1, String aLine2, String aLine3, byte[] aIconData) {
        logger.debug("updateItem(ident=%s, line1=%s, line2=%s, line3=%s, icon=%s)",
                aOnSelectIdent, aLine1, aLine2, aLine3, aIconData);
        
        // The helper finds the list entry by aOnSelectIdent and replaces its lines and icon.
        listHelper.updateItem(aOnSelectIdent, aLine1, aLine2, aLine3, aIconData);
    }

    /** {@inheritDoc} */
    @Override
    public void setVisible(String ident, boolean visible) {
        // Like setPosition, a missing widget is skipped without error. The change itself runs on
        // the car thread.
        final CarWidget w = (CarWidget) coreManager.getObject(ident);

        logger.debug("setVisible(%s, %s) - w=%s", ident, visible, w);

        if (null != w) {
            final boolean visible2 = visible;

            Runnable start = new Runnable() {
                @Override
                public void run() {
                    w.setVisible(visible2);
                }
            };
            coreManager.getCarApplication().runOnCarThread(start);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setImage(String ident, byte[] aImage2) {
        // The widget is found now, but its type is checked only when the Runnable runs. A widget
        // that is neither CarImage nor CarButton gets nothing, and nothing is logged.
        logger.debug("setImage(%s, %s)", ident, aImage2);
        final CarWidget w = (CarWidget) coreManager.getObject(ident);
        if (null != w) {
            final byte[] image2 = aImage2;

            Runnable start = new Runnable() {
                @Override
                public void run() {
                    // CarImage is tested first, so a widget matching both types takes the CarImage
                    // path.
                    if (w instanceof CarImage) {
                        ((CarImage) w).setImage(image2);
                    } else if (w instanceof CarButton) {
                        ((CarButton) w).setImage(image2);
                    }
                }
            };
            coreManager.getCarApplication().runOnCarThread(start);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setSuggestionList(String ident, String[] suggestions) {
        logger.debug("setSuggestionList(%s, %s)", ident, suggestions.toString());

        Object w = coreManager.getObject(ident);
        // Only a search input activity takes suggestions, and it gets them directly on this
        // thread. A missing ident or any other type falls through to the debug log.
        if (w != null && w instanceof InputSearchCarActivity) {
            ((InputSearchCarActivity) w).setSuggestionList(suggestions);
        } else {
            logger.debug("InputCarActivity not found for ident = %s", ident);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setItems(String aOnSelectIdent, String[] aLines, String[] aLines2, String[] aLines3,
            int[] aIconDataSizes, byte[] aIconDatas) {

        logger.debug("setItems(ident=%s, lines=%s, lines2=%s, lines3=%s, iconSizes=%s, icons=%s)",
                aOnSelectIdent, aLines, aLines2, aLines3, aIconDataSizes, aIconDatas);

        // All six arrays are passed unchanged to setItems2. How the icon sizes divide the icon
        // bytes is decided in the helper.
        listHelper.setItems2(aOnSelectIdent, aLines, aLines2, aLines3, aIconDataSizes, aIconDatas);

    }

    /** {@inheritDoc} */
    @Override
    public void setOptionsList(String ident, String[] aLabels, boolean[] aToggleStates, byte[] aOffIcons, byte[] aOnIcons) {
        // The ident is not looked up here. The top activity is used, and the ident is passed to it
        // together with the labels, toggle states and icon bytes.
        BaseCarActivity w = (BaseCarActivity) coreManager.getTopActivity();
        if (w != null && w instanceof FilterOptionsListCarActivity) {
            ((FilterOptionsListCarActivity) w).setOptionsList(ident, aLabels, aToggleStates, aOffIcons, aOnIcons);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setInstrumentClusterPlaylist(String[] line1s, String[] line2s,
            String[] line3s, int selectedItem) {

        // The whole playlist is built inside the Runnable. The list arrays are read only on the
        // car thread.
        Runnable start = new Runnable() {

            @Override
            public void run() {

                List<InstrumentClusterPlaylistItem> infos =
                        new ArrayList<>();

                // The loop runs over line1s.length and reads line2s and line3s at the same index,
                // so both must be at least as long as line1s. With lengths 3, 2 and 3, index 2
                // throws ArrayIndexOutOfBoundsException on the car thread.
                for (int i = 0; i < line1s.length; i++) {
                    InstrumentClusterPlaylistItem info =
                            new InstrumentClusterPlaylistItem(line1s[i],
                                    line2s[i],
                                    line3s[i]);

                    infos.add(info);
                }

                CarInstrumentCluster c =
                        coreManager.getCarApplication().getHmiManager().getInstrumentCluster();

                // With no instrument cluster, the built list is dropped and selectedItem is
                // ignored.
                if (c != null) {
                    c.setPlaylist2(infos, selectedItem);
                }
            }
        };

        coreManager.getCarApplication().runOnCarThread(start);
    }
    
    /** {@inheritDoc} */
    @Override
    public void openPopup() {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                logger.debug("openPopup()");
                // The current ident is saved as pending before the view mode changes, so the
                // screen that was showing is remembered when the popup opens.
                coreManager.setPendingIdent(coreManager.getCurrentIdent());
                // state 2 is the popup state
                coreManager.getCarApplication().getHmiManager()
                        .setViewModeWithData(2, null);
            }
        };
        coreManager.getCarApplication().runOnCarThread(start);
    }

    /** {@inheritDoc} */
    @Override
    public void selectInstrumentClusterItem(int index) {
        // The index is passed to setPlaylistIndex2 as given, with no range check here. If there is
        // no cluster, the call has no effect.
        final int index2 = index;

        Runnable start = new Runnable() {

            @Override
            public void run() {
                CarInstrumentCluster c =
                        coreManager.getCarApplication().getHmiManager().getInstrumentCluster();

                if (c != null) {
                    c.setPlaylistIndex2(index2);
                }
            }
        };

        coreManager.getCarApplication().runOnCarThread(start);
    }

    /** {@inheritDoc} */
    @Override
    public void setImage(String ident, int aIconDataSize) {
        // Same lookup as the byte[] overload, but here the int selects an image value or id
        // instead of carrying image data.
        logger.debug("setImage(%s, %d)", ident, aIconDataSize);
        final CarWidget w = (CarWidget) coreManager.getObject(ident);
        if (null != w) {

            Runnable start = new Runnable() {
                @Override
                public void run() {
                    // The else-if order matters: a CarToolbarButton is handled by its own branch
                    // and never reaches the CarButton branch. Other widget types are skipped
                    // without logging.
                    if (w instanceof CarImage) {
                        ((CarImage) w).setImageValue(aIconDataSize);
                    } else if (w instanceof CarToolbarButton) {
                        ((CarToolbarButton) w).setImageId(aIconDataSize);
                    } else if (w instanceof CarButton) {
                        ((CarButton) w).setImageId(aIconDataSize);
                    }
                }
            };
            coreManager.getCarApplication().runOnCarThread(start);
        }

    }

    /** {@inheritDoc} */
    @Override
    public void showError(String message) {
        // Shown on whatever activity is on top, directly on the calling thread. If there is none,
        // the message is dropped.
        BaseCarActivity w =
                (BaseCarActivity) coreManager.getTopActivity();
        if (w != null) {
            w.showError(message);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setCheckmark(String aCheckedIdent, boolean checked) {
        logger.debug("setCheckmark(%s, %s)", aCheckedIdent, checked);
        // The helper finds the entry by aCheckedIdent and sets or clears its checkmark.
        listHelper.setCheckmark(aCheckedIdent, checked);
    }

    /** {@inheritDoc} */
    @Override
    public void showWaitingAnimation(String ident, String waitingText) {
        // The ident and text go to the top activity at once. hideWaitingAnimation later clears the
        // same top activity.
        BaseCarActivity w =
                (BaseCarActivity) coreManager.getTopActivity();
        if (w != null) {
            w.showWaitingAnimation(ident, waitingText);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void startVoiceRecorder(final int recorderControl) {
        // Here -1 means start recording, and any other value is a recording mode. For example, a
        // first call with -1 creates the client named after the application and starts it. A later
        // call with 2 reuses that client and calls setRecordingMode(2).
        logger.debug("startVoiceRecorder(%d)", recorderControl);
        coreManager.getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                logger.debug("startVoiceRecorder on car thread");
                // Creation happens inside the Runnable, so the field is only set on the car
                // thread.
                if (voiceRecorder == null) {
                    voiceRecorder =
                            new VoiceRecorderClient(coreManager
                                    .getCarApplication().getApplicationName());
                }
                if (recorderControl != -1) {
                    voiceRecorder.setRecordingMode(recorderControl);
                } else {
                    voiceRecorder.startRecording();
                }
            }
        });
    }

    /** {@inheritDoc} */
    @Override
    public void setCars(String iCars) {

    }

    /** {@inheritDoc} */
    @Override
    public void setText(String textIdent, String text) {
        // Only labels and buttons take text, and the type is checked on the car thread. Any other
        // widget is skipped without logging.
        logger.debug("setText(%s, %s)", textIdent, text);
        final CarWidget w = (CarWidget) coreManager.getObject(textIdent);
        if (null != w) {
            final String text2 = text;
            Runnable start = new Runnable() {
                @Override
                public void run() {
                    if (w instanceof CarLabel) {
                        ((CarLabel) w).setText(text2);
                    } else if (w instanceof CarButton) {
                        ((CarButton) w).setText(text2);
                    }
                }
            };
            coreManager.getCarApplication().runOnCarThread(start);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setEnabled(String ident, boolean enabled) {

        // A missing widget is skipped. The enabled state is set on the car thread.
        final CarWidget w = (CarWidget) coreManager.getObject(ident);

        logger.debug("setEnabled(%s, %s) - w=%s", ident, enabled, w);

        if (null != w) {
            final boolean enabled2 = enabled;

            Runnable start = new Runnable() {
                @Override
                public void run() {
                    w.setEnabled(enabled2);
                }
            };
            coreManager.getCarApplication().runOnCarThread(start);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setFocus(String ident) {
        // Only logs. No widget is focused.
        logger.debug("setFocus(%s)", ident);
    }

    /** {@inheritDoc} */
    @Override
    public void setTooltip(String ident, String tooltip) {

        // Tooltips are shown only on toolbar buttons, through setText3. Any other widget type is
        // logged at error level and left unchanged.
        final CarWidget w = (CarWidget) coreManager.getObject(ident);
        logger.debug("setTooltip(%s, %s) - w=%s", ident, tooltip, w);

        if (null != w) {
            if (w instanceof CarToolbarButton) {
                final CarToolbarButton tb = (CarToolbarButton) w;
                final String text = tooltip;
                Runnable start = new Runnable() {
                    @Override
                    public void run() {
                        tb.setText3(text);
                    }
                };
                coreManager.getCarApplication().runOnCarThread(start);
            } else {
                logger.error("setTooltip(%s, %s) failed. Could not cast %s to CarToolbarButton", ident,
                        tooltip,
                        w.getClass());
            }
        }

    }

    /** {@inheritDoc} */
    @Override
    public void setSelectable(String ident, boolean selectable) {
        // Same pattern as setEnabled: look up now, apply on the car thread, and skip unknown
        // idents.
        final CarWidget w = (CarWidget) coreManager.getObject(ident);
        logger.debug("setSelectable(%s, %s) - w=%s", ident, selectable, w);
        if (null != w) {
            final boolean selectable2 = selectable;
            Runnable start = new Runnable() {
                @Override
                public void run() {
                    w.setSelectable(selectable2);
                }
            };
            coreManager.getCarApplication().runOnCarThread(start);
        }
    }

    /**
     * The contact string is passed unchanged to the contacts manager on the car thread.
     */
    @Override
    public void showContact(final String contact) {
        Runnable start = new Runnable() {

            @Override
            public void run() {
                coreManager.getCarApplication().getContactsManager().showContact(contact);
            }
        };

        coreManager.getCarApplication().runOnCarThread(start);
    }

    /** {@inheritDoc} */
    @Override
    public void setTarget(String ident, String target) {
        logger.debug("setTarget(%s, %s)", ident, target);
        // A match with the entry ident, ignoring case, sets the application's entry target. Any
        // other ident is stored in the manager, where click reads it later.
        if (ident.equalsIgnoreCase(entryIdent)) {
            coreManager.getCarApplication().setEntryTarget(target);
        } else {
            coreManager.putTargetIdent(ident, target);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void click(final String ident) {
        logger.debug("click(%s)", ident);
        // As a user's click: the target of the ident is started and the app is told of the click.
        coreManager.getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                // Two lookups happen in turn: the stored target ident for the clicked ident, then
                // the activity class for that target.
                Class<? extends CarActivity> target = coreManager.getTargetActivity(coreManager.getTargetIdent(ident));
                // If no class is found, nothing is started, but the CarSdk notification after this
                // block still runs, so the app is told of every click.
                if (target != null) {
                    coreManager.getCarApplication().startCarActivity(target, null);
                    // The clicked ident is saved as pending only after its activity has been
                    // started, in the same way openPopup saves the current ident.
                    coreManager.setPendingIdent(ident);
                }
                ((CarSdk) Remoting.getInstance(entryIdent).getSender(CarSdk.class)).f(ident);
            }
        });
    }
}
