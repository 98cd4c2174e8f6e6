/*
 * Fills and updates car list widgets, which are found by ident through the application's
 * CoreManager. An ident may carry an item index, which IdentHelper extracts before the list is
 * looked up. Idents containing "D$" or "POP" get a plain TextCarListAdapter and their own
 * column-width rules. setItems2 picks a text-only or icon list and builds a new adapter on the
 * calling thread, then installs it and sets its column widths on the car thread. updateItem
 * changes one item of the installed adapter, or builds a one-item list when none is installed.
 * setCheckmark marks one item in checkable adapters. All changes to installed adapters and lists
 * are posted through runOnCarThread.
 */
package com.sysalio.connected.core.car.hmi.util;

import com.sysalio.connected.car.internal.util.IdentHelper;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.model.CheckableCarListAdapter;
import com.sysalio.connected.core.car.hmi.model.IconTextItem;
import com.sysalio.connected.core.car.hmi.model.IconTextItemAdapter;
import com.sysalio.connected.core.car.hmi.model.TextItemAdapter;
import com.sysalio.connected.core.car.remoting.CoreManager;
import com.sysalio.connected.core.car.remoting.CoreManagerProvider;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;

public class CarListHelper {

    static final Logger logger = Logger.getLogger("connected.car.core");

    /**
     * Resolved once from appRefId. Every list lookup, app version and car-thread call goes through
     * it.
     */
    final CoreManager coreManager;

    /**
     * Column widths chosen by applyLayout. INDEXED is used when icon byte lengths are given,
     * DEFAULT when they are not, and POPUP for "POP" idents with no lengths.
     */
    private final static String INDEXED_LAYOUT="57,100,*";
    private final static String DEFAULT_LAYOUT="57,0,*";
    private final static String POPUP_LAYOUT="*";

    public CarListHelper(String appRefId) {
        coreManager = CoreManagerProvider.INSTANCE.getManager(appRefId);
    }

    /**
     * index is an out-parameter: when an array is given, its first slot receives the index parsed
     * from ident. The lookup always uses the ident with the index stripped. Callers must handle a
     * null result, and a non-CarList object throws ClassCastException.
     */
    private CarList getCarList(String ident, int[] index) {
        if (index != null) {
            index[0] = IdentHelper.getIndex(ident);
        }
        return (CarList) coreManager.getObject(IdentHelper.stripIndex(ident));
    }

    /**
     * "D$" and "POP" lists get a TextCarListAdapter, which cannot show a checkmark. Other lists
     * get a checkable TextItemAdapter, which is given the app version so it can find the checkmark
     * image.
     */
    private CarListAdapter<?> createAdapter(String ident) {
        if (ident.contains("D$") || ident.contains("POP")) {
            return new TextCarListAdapter();
        } else {
            return new TextItemAdapter(coreManager.getAppVersionOrDefault());
        }
    }

    /**
     * Example: ("A","B","C") gives "A\nB\nC" and ("A","B",null) gives "A\nB". ("A",null,"C") gives
     * "A", because statusText is used only together with subText. (null,null,null) gives "".
     */
    private String combineText(String text, String subText, String statusText) {
        if (subText != null && statusText != null) {
            text = String.format("%s\n%s\n%s", text, subText, statusText);
        } else if (subText != null) {
            text = String.format("%s\n%s", text, subText);
        } else if (text == null) {
            text = "";
        }
        return text;
    }

    private void updateTextItem(String ident, final String text) {

        // A one-slot array is used so the runnable can read the index that getCarList fills in. It
        // starts at -1.
        final int[] index = new int[] { -1 };
        final CarList l = getCarList(ident, index);

        if (l != null) {
            final CarListAdapter<?> adapter = l.getAdapter();

            // With no adapter installed, a one-item list is built from text and the parsed index
            // is ignored.
            if (adapter == null) {
                setTextItems(ident, new String[] { text });
            } else {
                // Adapter mutations run on the car thread. Out-of-range indexes are dropped, as
                // in updateIconItem.
                coreManager.getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        if (index[0] < 0 || index[0] >= adapter.getCount()) {
                            return;
                        }
                        // Only the two adapters holding String items can take the new text. set
                        // replaces the item at that position.
                        if (adapter instanceof TextCarListAdapter){
                            ((TextCarListAdapter) adapter).set(index[0], text);

                        } else if (adapter instanceof TextItemAdapter) {
                                ((TextItemAdapter) adapter).set(index[0], text);

                        } else {
                            logger.warn("Unknown CarListAdapter type: %s", adapter.getClass().getName());
                        }
                    }
                });
            }
        }
    }

    /**
     * A null layout means either a text list or an icon list without byte lengths. "D$" idents
     * keep their current widths, and so do "POP" idents when a layout is given.
     */
    private void applyLayout(String ident, int[] layout, CarList list) {
        if (ident.contains("POP")) {
            if (layout == null) {
                list.setColumnWidth(POPUP_LAYOUT);
            }
        } else if(!ident.contains("D$")) {
            if (layout == null) {
                list.setColumnWidth(DEFAULT_LAYOUT);
            } else {
                list.setColumnWidth(INDEXED_LAYOUT);
            }
        }
    }

    private void setTextItems(final String ident, final String[] items) {

        CarList l = getCarList(ident, null);

        logger.debug("setItems() actualIdent=%s -> %s", ident, l);

        if (l != null) {

            // Empty items with an installed adapter clear it in place, on the calling thread.
            // Empty items with no adapter fall through and install a new, empty adapter.
            if ((items.length == 0) && (l.getAdapter() != null)) {
                l.getAdapter().clear();
                logger.debug("List adapter cleared.");
            } else {

                // The adapter is built and filled before it is posted to the car thread, so the
                // list is handed it already filled.
                CarListAdapter<?> adapter = createAdapter(ident);
                for (int i = 0; i < items.length; i++) {
                    logger.debug("setItems() add(%s)", items[i]);
                    ((CarListAdapter) adapter).add(items[i]);
                }

                logger.debug("setItems() added items");

                final CarListAdapter<?> itia = adapter;
                final CarList list = l;
                coreManager.getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        logger.debug("setItems() l.setAdapter()");
                        // Text lists pass no layout, so ordinary idents get DEFAULT_LAYOUT here.
                        applyLayout(ident, null, list);
                        list.setAdapter(itia);
                    }
                });

            }
        }
    }

    private void updateIconItem(String ident, final String text, final String subText, final String statusText,final byte[] image) {

        final int[] index = new int[] { -1 };
        final CarList l = getCarList(ident, index);

        if (l != null) {

            final CarListAdapter<?> adapter = l.getAdapter();
            if (adapter == null) {
                // image is non-null on this path, because updateItem routes null images elsewhere.
                // Its full length is given as the single byte length, so the whole array becomes
                // the one icon.
                setIconItems(ident, new String[]{text}, new String[]{subText}, new String[]{statusText}, new int[]{image.length}, image);
            } else {

                coreManager.getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        // The text is joined as in setIconItems, so an updated item looks like the
                        // ones built there. An out-of-range index leaves the adapter unchanged.
                        if (adapter instanceof IconTextItemAdapter) {
                            String t = combineText(text, subText, statusText);
                            IconTextItem ti = new IconTextItem(t, image);
                            if (index[0] >= 0 && index[0] < adapter.getCount()) {
                                ((IconTextItemAdapter) adapter).set(index[0], ti);
                            }
                        } else {
                            logger.warn("Unexpected CarListAdapter type: %s", adapter.getClass().getName());
                        }
                    }
                });

            }
        }
    }

    /**
     * image holds every icon laid end to end, and stringLengths[i] gives the byte length of item
     * i. For example, lengths {3,2} read bytes 0..2 and then 3..4. subText and statusText may be
     * null; otherwise they must have at least text.length entries.
     */
    private void setIconItems(String ident, final String[] text, final String[] subText, final String[] statusText,
                              final int[] stringLengths, final byte[] image) {

        CarList l = getCarList(ident, null);

        logger.debug("setItems() actualIdent=%s -> %s", ident, l);

        if (l != null) {

            // Every call builds a new adapter that replaces the installed one, rather than
            // changing the old adapter.
            final IconTextItemAdapter adapter = new IconTextItemAdapter(coreManager.getAppVersionOrDefault());

            logger.debug("setItems items.length=%d", text.length);

            // pos is the read offset into image. It moves forward only by the lengths actually
            // copied. Example: lengths {3,-1,2} with a five-byte image give item 0 bytes 0..2,
            // item 1 an empty icon, and item 2 bytes 3..4.
            int pos=0;
            for (int i = 0; i < text.length; i++) {
                String t = combineText(text[i], subText != null ? subText[i] : null,
                        statusText != null ? statusText[i] : null);
                logger.debug("setItems() add(%s, %s)", t, (image!=null && image.length>i)?image[i]:"null");
                byte[] data = new byte[0];
                // Missing, negative or overrunning lengths give that item an empty icon, and pos is
                // not advanced.
                if (stringLengths != null && image != null && i < stringLengths.length
                        && stringLengths[i] >= 0 && stringLengths[i] <= image.length - pos) {
                    data = new byte[stringLengths[i]];
                    System.arraycopy(image, pos, data, 0, stringLengths[i]);
                    pos+=stringLengths[i];
                }
                adapter.add(new IconTextItem(t, data));
            }

            logger.debug("setItems() added items");

            final CarList list = l;
            coreManager.getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    logger.debug("setItems() l.setAdapter(itia)");
                    // A non-null stringLengths selects INDEXED_LAYOUT for ordinary idents.
                    applyLayout(ident, stringLengths, list);
                    list.setAdapter(adapter);
                }
            });
        }
    }

    /**
     * A null image selects the text-only update, and subText and statusText are then not used.
     */
    public void updateItem(String ident, String text, String subText, String statusText, byte[] image) {
        if (image == null) {
            updateTextItem(ident, text);
        } else {
            updateIconItem(ident, text, subText, statusText, image);
        }
    }

    /**
     * Example: "list:3" checks item 3 of "list", and "list" alone passes -1. setCheckedPosition
     * accepts -1 and repaints the previously checked item. An index at or past the count keeps the
     * current check.
     */
    public void setCheckmark(String ident, boolean checked) {

        // The checkmark index follows the last ':'. A non-numeric suffix throws
        // NumberFormatException, and an ident without ':' gives index -1 and is used whole.
        final int index = (ident.lastIndexOf(':') != -1) ? Integer.parseInt(ident.substring(ident.lastIndexOf(':') + 1))
                : -1;

        final String actualIdent = (ident.lastIndexOf(':') != -1) ? ident.substring(0, ident.lastIndexOf(':'))
                : ident;

        coreManager.getCarApplication().runOnCarThread(new Runnable() {

            @Override
            public void run() {
                // The lookup uses actualIdent directly, without IdentHelper, and runs on the car
                // thread.
                CarList l = (CarList) coreManager.getObject(actualIdent);

                logger.debug("setCheckmark(%s, %d, %s)", l, index, checked);

                if (l != null) {

                    CheckableCarListAdapter<?> adapter;

                    // Lists that use a TextCarListAdapter, which is not checkable, are skipped.
                    adapter = (l.getAdapter() instanceof CheckableCarListAdapter)
                            ? (CheckableCarListAdapter<?>) l.getAdapter() : null;

                    if (adapter != null) {

                        adapter.setCheckedPosition(index);
                    }

                }
            }
        });
    }

    /**
     * The text-only path is taken only when text is non-null and subText, statusText and
     * stringLengths are all null. Every other combination builds icon items.
     */
    public void setItems2(final String ident, final String[] text, final String[] subText, final String[] statusText,
                          final int[] stringLengths, final byte[] image) {
        if (text != null && subText == null && statusText == null && stringLengths == null) {
            setTextItems(ident, text);
        } else {
            setIconItems(ident, text, subText, statusText, stringLengths, image);
        }

        // Looked up again here so the selectable flag can be set on the same list that the adapter
        // was installed on.
        final CarList list = getCarList(ident, null);

        if (list != null) {
            // This Runnable is queued after the adapter is installed on the car thread, so the
            // list is selectable only while the new adapter has items.
            coreManager.getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    list.setSelectable(list.getAdapter() != null && !list.getAdapter().isEmpty());
                }
            });
        }
    }
}
