/*
 * Builds the big image screen's widgets with idents under screenId and turns the car's clicks into
 * footer button clicks or image picks. Labels and the image get "$" idents built from car widget
 * ids looked up in the "v2" resources, and buttons get ":" idents built from their positions.
 * onClick tells the two kinds of click apart by their path, then either records the clicked button
 * or tells the listener which image was picked.
 */
package com.sysalio.connected.car.internal.bigimage;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.bigimage.BigImageScreen;
import com.sysalio.connected.car.bigimage.BigImageScreenListener;
import com.sysalio.connected.car.internal.InternalScreen;
import com.sysalio.connected.car.internal.remoting.res.CarResource;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.internal.util.IdentHelper;
import com.sysalio.connected.car.internal.widget.InternalButton;
import com.sysalio.connected.car.internal.widget.InternalLabel;
import com.sysalio.connected.car.internal.widget.InternalRawImage;
import com.sysalio.connected.car.widget.Button;
import com.sysalio.connected.car.widget.Image;
import com.sysalio.connected.car.widget.Label;

/**
 * The big image screen: labels and image are the car's widgets "&lt;screenId&gt;$&lt;car widget id&gt;", the
 * footer buttons "&lt;screenId&gt;:&lt;position&gt;"; the car reports the picked image as a click on its list.
 */
public class InternalBigImageScreen extends InternalScreen implements BigImageScreen {

    /**
     * Both arrays hold VISIBLE_ITEM_COUNT entries, and each index is also the widget's position.
     */
    private final Label[] labels = new Label[VISIBLE_ITEM_COUNT];
    private final Button[] buttons = new Button[VISIBLE_ITEM_COUNT];
    private final Image image;

    public InternalBigImageScreen(String screenId, Screen parent, ScreenListener listener) {
        super(screenId, parent, listener);
        CarResource res = CarResourceProvider.forVersion("v2");
        for (int i = 0; i < VISIBLE_ITEM_COUNT; i++) {
            // Label i's car widget id is looked up by the name "bigimage_lbl" followed by i, and
            // button i's ident is screenId + ":" + i.
            labels[i] = new InternalLabel(screenId + "$" + res.getWidgetId("bigimage_lbl" + i));
            buttons[i] = new InternalButton(screenId + ":" + i);
        }
        image = new InternalImage(screenId + "$" + res.getWidgetId("bigimage_imgBig"));
    }

    @Override
    public Label getLabel(int position) {
        // The position is not checked, so a value outside 0 to VISIBLE_ITEM_COUNT-1 throws
        // ArrayIndexOutOfBoundsException.
        return labels[position];
    }

    @Override
    public Button getButton(int position) {
        return buttons[position];
    }

    @Override
    public Image getImage() {
        return image;
    }

    /** The path of a picked image is "&lt;list id&gt;:&lt;index&gt;", of a footer button its position. */
    @Override
    protected void onClick(String path) {
        // When IdentHelper.getIndex gives a negative value, the whole path is read as a footer
        // position; for example, "2" selects buttons[2]. A path that is not a number throws
        // NumberFormatException.
        int index = IdentHelper.getIndex(path);
        if (index < 0) {
            setClickedItem(buttons[Integer.parseInt(path)]);
            return;
        }
        // An image pick clears the clicked item first, so getClickedItem returns null afterward,
        // and only then is the index passed to a BigImageScreenListener.
        super.onClick(path);
        if (getScreenListener() instanceof BigImageScreenListener) {
            ((BigImageScreenListener) getScreenListener()).onImageSelected(index);
        }
    }

    /**
     * Sends the image id through the remoting sender and ident it inherits from InternalRawImage.
     */
    private static class InternalImage extends InternalRawImage implements Image {

        InternalImage(String ident) {
            super(ident);
        }

        @Override
        public void setImageId(int id) {
            remoting.setImage(ident, id);
        }
    }
}
