/*
 * Lists the files and folders under a storage path on a list screen and starts playback when a
 * file is chosen. Each folder item opens a new instance one level deeper, which takes its path
 * from the item clicked in the previous screen; past a fixed depth the DAO query runs with its
 * rootOnly flag set. onCreate must run before onEnter, since it supplies the track DAO and the
 * single list that onEnter loads and fills, and the two root flags pick which DAO browse query is
 * used. Entries are sorted folders first, and click handling relies on that order.
 */
package com.sysalio.connected.car.playerapp.view;

import android.content.Context;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineIconTextItem;
import com.sysalio.connected.car.playerapp.R;
import com.sysalio.connected.car.playerapp.ScreenListenerRegistry;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.business.database.TrackDao;
import com.sysalio.connected.car.playerapp.model.File;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.playerapp.util.ImageReader;
import com.sysalio.connected.car.widget.Clickable;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List Screen Listener for the File Browser screen.
 *
 */
public class FileBrowseScreenListener extends BaseScreenListener implements ListScreenListener {

    /**
     * select which set of files is browsed.
     *
     */
    protected boolean isMusicRoot;
    /**
     * isMusicRoot takes precedence when both flags are set; with neither set, the generic
     * browseFiles query is used.
     */
    protected boolean isVideoRoot;
    private int depth = 0;
    /**
     * Example: the toolbar opens depth 0, so depth 4, five levels down, is the first whose query
     * runs with rootOnly set.
     */
    private static final int MAX_DEPTH = 4;

    protected TrackDao trackDao;

    private List<File> files;
    /**
     * Filled by sortFiles; its size is the offset between a list index and a track index in
     * onItemClick2.
     */
    private List<File> folders;

    private ListScreen listScreen;

    /**
     *
     * @param isMusicRoot
     *            true for the browser opened by the folder button,
     *            false otherwise
     * @param isVideoRoot
     *            true for the browser opened by the file button,
     *            false otherwise
     * @param depth
     *            the current depth level
     */
    public FileBrowseScreenListener(boolean isMusicRoot, boolean isVideoRoot, int depth, Context context) {
        super(context);
        this.isMusicRoot = isMusicRoot;
        this.isVideoRoot = isVideoRoot;
        this.depth = depth;
    }

    /**
     * Adds every non-directory entry in the sorted order, so a track's position equals its list
     * position minus the folder count; the clicked file is then located by that index, not by the
     * argument.
     */
    private TrackList buildTrackList(File selectedFile) {
        TrackList result = new TrackList();

        for (File file : files) {
            if (!file.isDirectory()) {
                result.addTrack(trackDao.findTrackById(file.getId()));
            }
        }

        return result;
    }

    private void populateList() {

        // Items are created for the current count before sorting; sorting only reorders the same
        // entries, so the count still matches.
        SingleLineIconTextItem[] items = (SingleLineIconTextItem[]) ItemCreator.createItems(
                listScreen.getList(0), SingleLineIconTextItem.class, files.size());
        LOGGER.debug("amount of files: %s ", files.size());
        sortFiles();
        for (int i = 0; i < files.size(); i++) {
            LOGGER.debug(
                    "set file line at position :%s with content: %s", i,
                    this.files.get(i).getName());
            items[i].setText(files.get(i).getName());

            if (files.get(i).isDirectory()) {
                items[i].setIconData(ImageReader.readImage(context, "folder"));
                items[i].setTargetScreenListener(new FileBrowseScreenListener(isMusicRoot, isVideoRoot, depth + 1, context));
                // Example: path "/storage/" and folder "Music" give "/storage/Music/" for the next
                // level to browse.
                items[i].setData(this.files.get(i).getPath() + this.files.get(i).getName() + "/");

            } else {
                items[i].setIconData(ImageReader.readImage(context, "file"));
                // Files open the shared entry screen listener, while playback itself starts in
                // onItemClick2.
                items[i].setTargetScreenListener(ScreenListenerRegistry.INSTANCE.getEntryScreenListener());
            }
        }

        // An empty directory gets the empty-text message instead of an empty item array.
        if (items.length > 0) {
            listScreen.getList(0).setItems(items);
        } else {
            listScreen.showEmptyText(context.getString(R.string.E));
        }

    }

    /**
     * Splits the entries into folders and files, sorts each group by File's natural ordering, and
     * rebuilds files as the folders followed by the files.
     */
    private void sortFiles() {

        // sort folders first, then files.
        folders = new ArrayList<File>();
        List<File> filez = new ArrayList<File>();

        for (File f : files) {
            if (f.isDirectory()) {
                folders.add(f);
            } else {
                filez.add(f);
            }
        }

        Collections.sort(folders);
        Collections.sort(filez);
        files = new ArrayList<File>(folders);
        files.addAll(filez);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        if (isMusicRoot) {
            String title = context.getString(R.string.a);
            listScreen.setTitle(title);
        } else if (isVideoRoot) {
            String title = context.getString(R.string.d);
            listScreen.setTitle(title);
        } else {
            String title = context.getString(R.string.I);
            listScreen.setTitle(title);
        }

        // files
        Clickable c = listScreen.getPreviousScreen().getClickedItem();
        // With no clicked item the path stays null, and loadFiles falls back to the storage root.
        String path = null;
        if (null != c) {
            path = (String) c.getUserData();
            LOGGER.debug("onEnter() - LastClicked has value: %s",
                    (listScreen.getPreviousScreen().getClickedItem()));
            LOGGER.debug("onEnter() - LastClicked.attachedData is: %s ", path);
        }

        boolean MAX_DEPTH_HIT = depth >= MAX_DEPTH;

        loadFiles(path, MAX_DEPTH_HIT);
        populateList();
    }

    @Override
    public void onItemClick2(int listID, int index, Item item) {
        final File selectedItem = files.get(index);

        // Only act on clicks on actual tracks.
        // Clicks on folders are handled in a similar way as clicking on
        // the folder button.
        if (!selectedItem.isDirectory()) {
            // Example: with 2 folders and 3 files, index 3 is the second file, so selectedIndex is
            // 1, its position in the list from buildTrackList.
            int selectedIndex = index - folders.size();
            PlayerManager.INSTANCE.changeTracklist(buildTrackList(selectedItem), selectedIndex);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.sysalio.connected.car.ScreenListener#onCreate(com.sysalio.connected
     * .car.Screen)
     */
    @Override
    public void onCreate(Screen screen) {
        super.onCreate(screen);
        trackDao = DaoManager.INSTANCE.getTrackDao();
        this.listScreen = (ListScreen) screen;

        // One list is declared so that getList(0), used by populateList, exists.
        listScreen.setListCount(1);
    }

    /**
     * load the file list with file objects.
     *
     * @param path
     *            the path to look for files. cast of attachedData of the last
     *            clicked item.
     * @param rootOnly
     *            whether to return the file list with subfolder items or not.
     */
    protected void loadFiles(String path, boolean rootOnly) {
        LOGGER.debug("getFiles ( %s , %s )", path, rootOnly);

        // A null or empty path falls back to "/storage/".
        if (path == null || path.isEmpty())
            path = "/storage/";

        if (isMusicRoot) {
            files = trackDao.browseAudiobookFolders(path, rootOnly);
        } else if (isVideoRoot) {
            files = trackDao.browsePodcastFolders(path, rootOnly);
        } else {
            files = trackDao.browseFiles(path, rootOnly);
        }
    }
}
