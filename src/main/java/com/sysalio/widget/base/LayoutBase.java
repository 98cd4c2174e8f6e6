package com.sysalio.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Provides stub methods for layouts to inherent.
 *
 */
public abstract class LayoutBase extends RelativeLayout {

    /**
     * attribute set.
     */
    protected TypedArray attributes;

    /**
     * Default Icon image reference
     */
    protected static final int defaultIcon = R.drawable.default_icon;

    /**
     * Background of the entire view.
     */
    private Drawable background;

    /**
     * Contructor for creating a LineItem via Java code.
     *
     * @param context
     *            Context for the view (activity)
     */
    public LayoutBase(Context context) {
        // Only the XML constructors read a background; a view built in code keeps none.
        super(context);
    }

    /**
     * Contructor for creating a LineItem via the layout XML file.
     *
     * @param context
     *            Context for the view.
     * @param attrs
     *            XML attributes specified in the layout XML file.
     */
    public LayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadBackground(context, attrs);
    }

    /**
     * Contructor for creating a LineItem via the layout XML file, including a custom style.
     *
     * @param context
     *            Context for the view.
     * @param attrs
     *            XML attributes specified in the layout XML file.
     * @param defStyle
     *            Custom style for this view.
     */
    public LayoutBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadBackground(context, attrs);
    }

    /**
     * Modifies the visibility of a view within the custom ActionBar view.
     *
     * @param activity
     *            Client's activity
     * @param visibility
     *            Visibility of the view
     */
    public static void setActionBarVisibility(Activity activity, int visibility) {
        // Requires a custom ActionBar view that contains actionBarView.
        activity.getActionBar().getCustomView().findViewById(R.id.actionBarView).setVisibility(visibility);
    }

    /**
     * Change the content of the header text slot.
     *
     * @param activity
     *            Client's activity
     * @param text
     *            Header text
     */
    public static void setActionBarText(Activity activity, String text) {
        TextView tv = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.titleView);
        tv.setText(text);
    }

    /**
     * Reads the background from the layout attributes.
     *
     * @param context
     *            Context is required for the TypedArray.
     * @param attrs
     *            AttributeSet is required for the TypedArray.
     */
    protected void loadBackground(Context context, AttributeSet attrs) {
        // Pull values from the XML but it could come from a Java set.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.background });
        // Only a non-null drawable is kept, so background stays null when the attribute is absent.
        if (ta.getDrawable(0) != null) {
            background = ta.getDrawable(0);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.ViewGroup#onAttachedToWindow()
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Update the background of the widget
        if (background != null) {
            // Applied on attach rather than in the constructor because backgroundView exists only
            // after the subclass inflates its layout.
            setBackground(background);
        }
    }

    /**
     * Sets the icon slot; layouts without an icon keep this empty stub.
     *
     * @param icon
     *            Drawable for the icon, or null for the default.
     */
    public void setIcon(Drawable icon) {
    }

    /**
     * Proxy of the setBackground method to force any view inheriting from LayoutBase to set the underlying
     * background view's background.
     *
     * @param background
     *            Drawable to be applied to the central view.
     */
    @Override
    public void setBackground(Drawable background) {

        // Redirects to the backgroundView child; the layout itself never gets the background, and
        // without that child the call does nothing.
        View base = findViewById(R.id.backgroundView);
        if (base != null) {
            base.setBackground(background);
        }
    }
}
