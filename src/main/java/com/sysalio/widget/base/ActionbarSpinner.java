package com.sysalio.widget.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Compound view that inflates R.layout.actionbar_spinner into itself; the static helpers below
 * instead build the same layout as an Activity's ActionBar custom view.
 */
public class ActionbarSpinner extends LayoutBase {

    private static final Logger logger = Logger.getLogger("WidgetBase");

    private Drawable attrIcon;
    private Drawable attrCaret;

    /**
     * Contructor for creating an ActionBarSpinner in the Java code rather than in the layout XML.
     *
     * @param context
     *            Context for the view (this should be activity)
     */
    public ActionbarSpinner(Context context) {
        super(context);

        // initView must run after super so the base constructor has already read the background
        // attribute.
        initView(context, null);
    }

    /**
     * Contructor for creating a ActionBarSpinner via the layout XML file.
     *
     * @param context
     *            Context for the view.
     * @param attrs
     *            XML attributes specified in the layout XML file.
     */
    public ActionbarSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    /**
     * Contructor for creating a ActionBarSpinner via the layout XML file,
     * including a custom style.
     *
     * @param context
     *            Context for the view.
     * @param attrs
     *            XML attributes specified in the layout XML file.
     * @param defStyle
     *            Custom style for this view.
     */
    public ActionbarSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs);
    }

    /**
     * Creates the default adapter for the {@link ActionbarSpinner}.
     */
    private SpinnerAdapter createDefaultAdapter() {

        // Used whenever setSpinnerAdapter gets null, so an empty call still shows the items from
        // R.array.spinner_items.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.spinner_items,
                android.R.layout.simple_spinner_item);

        return adapter;
    }

    /**
     * Initialises the view. Assigns an Adapter to the spinner and sets the caret and the icon.
     *
     * @param context
     *            Context for the view (activity)
     * @param attrs
     *            Attribute set from within layout XML with overrides Java.
     */
    private void initView(Context context, AttributeSet attrs) {

        // Inflate the layout and wrap it around the current view
        LayoutInflater.from(context).inflate(R.layout.actionbar_spinner, this, true);

        // Get the attributes
        if (attrs != null) {
            // The values the setters fall back to are read below, before the TypedArray is
            // recycled.
            attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
        } else {
            // Get application defaults
            attributes = context.obtainStyledAttributes(R.styleable.attrs);
        }

        attrIcon = attributes.getDrawable(R.styleable.attrs_iconAttr);
        attrCaret = attributes.getDrawable(R.styleable.attrs_caretAttr);

        // Populate the values from the attributes or the defaults
        setSpinnerAdapter(null);
        // Each setter gets null so it falls back to the XML attribute and then to the built-in
        // default.
        setUpCaret(null);
        setIcon(null);

        // Cleanup the TypedArray
        attributes.recycle();
    }

    /**
     * Sets a custom ActionBar view and adds the icon to the Action Bar.
     *
     * @param activity
     *            This is the instance of the activity.
     * @param holder
     *            An ImageHolder with an image, an onclickListener and a
     *            reference to the view class which should be started
     *            when clicking on the icon
     * @param sa
     *            An SpinnerAdapter with string or View items and rules how
     *            they should be displayed in the spinner
     * @param pos
     *            The position of the initially selected item
     * @param it
     *            An OnItemSelectedListener which allows to connect one handler
     *            to all spinnerItems
     */
    public static void setAsActionBar(final Activity activity,
                                      final ImageHolder holder, SpinnerAdapter sa, int pos,
                                      AdapterView.OnItemSelectedListener it) {
        // Same as the full overload, with no spinner click listener.
        setAsActionBar(activity, holder, sa, pos, it, null);
    }

    /**
     * Sets a custom ActionBar view and adds the icon to the Action Bar.
     *
     * @param activity
     *            This is the instance of the activity.
     * @param holder of an image
     *            provide id R.drawable.icon for the image and a class to
     *            which the click on the image will navigate you to
     * @param sa
     *            An SpinnerAdapter with string or View items and rules how
     *            they should be displayed in the spinner
     * @param pos
     *            The position of the initially selected item
     * @param it
     *            An OnItemSelectedListener which allows to connect one handler
     *            to all spinnerItems
     * @param sscl
     *            An OnSpinnerClickListener used to react to click events on the spinner
     */
    public static void setAsActionBar(final Activity activity,
                                      final ImageHolder holder, SpinnerAdapter sa, int pos,
                                      AdapterView.OnItemSelectedListener it, OnSpinnerClickListener sscl) {

        // Request the ActionBar feature for the window
        activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        // Get the ActionBar from the Activity
        final ActionBar actionBar = activity.getActionBar();

        // Hide the default title, home and logo
        actionBar.setDisplayShowTitleEnabled(false);
        // With title, home and logo all off, only the custom view set below is shown in the
        // ActionBar.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        // Enable the custom view which is defined within a XML file.
        actionBar.setDisplayShowCustomEnabled(true);
        // Inflate the layout and add the view to the ActionBar
        actionBar.setCustomView(activity.getLayoutInflater().inflate(R.layout.actionbar_spinner, null));

        // Setup the spinner
        SpinnerClickable al = (SpinnerClickable) activity.findViewById(R.id.spinnerView);
        // The views are looked up through the activity, so they are found only once the custom
        // view is in place; a layout without them leaves the spinner unconfigured.
        if (al != null) {
            al.setOnItemSelectedListener(it);
            al.addSpinnerClickListener(sscl);
            al.setAdapter(sa);
            // Selection comes after setAdapter because pos indexes into the adapter's items.
            al.setSelection(pos);
        }

        // Stays null without a holder; one listener instance is shared by the icon and the caret.
        OnClickListener ocl = null;
        if (holder != null) {
            ocl = new OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Should we execute a custom onClickListener before we leave the activity?
                    if (holder.getClickListener() != null) {
                        // The custom listener runs first, while the current activity is still
                        // alive.
                        holder.getClickListener().onClick(view);
                    }

                    // Do we have a viewClass to tell us where the click goes to?
                    Class<?> viewClass = holder.getViewClass();
                    Intent intent = null;

                    // Initialise and go to the intent for the provided class
                    if (viewClass != null) {
                        // The application context is used here, which is why
                        // FLAG_ACTIVITY_NEW_TASK is added below.
                        intent = new Intent(activity.getApplicationContext(), viewClass);
                    }

                    if (intent != null) {
                        // NEW_TASK is needed to start from a non-Activity context; CLEAR_TOP with
                        // SINGLE_TOP reuses an existing instance of the target; NO_HISTORY keeps
                        // the target out of the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        activity.getApplicationContext().startActivity(intent);

                        // Kill the current activity before it is covered by the new one
                        activity.finish();
                    }
                }
            };
        }

        // Setup the icon
        ImageView iv = (ImageView) activity.findViewById(R.id.iconView);
        if (iv != null) {

            // Set the image resource of it is there
            if (holder != null && holder.getImageResId() > 0) {
                // Only positive resource ids are used; 0 or a negative id falls back to
                // defaultIcon.
                iv.setImageResource(holder.getImageResId());
            } else {

                // Or use the default image which is around in this widget package
                iv.setImageResource(defaultIcon);
            }

            if (holder != null) {
                // setOnClickListener also makes the icon clickable, which the caret branch may
                // undo below.
                iv.setOnClickListener(ocl);
            }
        }

        // Setup the caret (arrow next to the icon)
        ImageView caret = (ImageView) activity.findViewById(R.id.caretView);
        if (caret != null) {

            // The caret appears only when there is a target class; a holder with just a click
            // listener ends up with a hidden caret and a non-clickable icon.
            if (holder != null && holder.getViewClass() != null) {
                caret.setImageResource(R.drawable.caret);
                caret.setOnClickListener(ocl);
            } else {

                // Hide the caret
                caret.setVisibility(View.INVISIBLE);

                // Disable any click on the icon
                iv.setSelected(false);
                // Runs after setOnClickListener above, so it overrides the clickable state that
                // call set.
                iv.setClickable(false);
            }
        }
    }

    /**
     * Change the content of the header text slot.
     *
     * @param activity
     *            Client's activity
     * @param s
     *            Text for the header
     */
    public static void setTextSlot(Activity activity, String s) {
        // Requires that setAsActionBar has already installed the custom view with a titleView.
        TextView tv = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.titleView);
        tv.setText(s);
    }

    /**
     * Change the content of the icon slot.
     *
     * @param icon
     *            Drawable to replace the image icon within the ActionBarSpinner
     */
    public void setIcon(Drawable icon) {

        // Setup the icon
        ImageView iv = (ImageView) findViewById(R.id.iconView);
        if (iv != null) {

            // Set the icon that is provided
            if (icon == null) {
                // Grab the icon from the attributes
                icon = attrIcon;
            }

            // Change out the icon img
            if (icon != null) {
                iv.setImageDrawable(icon);
            } else {
                // Fallback order: argument, then iconAttr, then defaultIcon.
                iv.setImageResource(defaultIcon);
            }
        }
    }

    /**
     * Change the content of the Spinner.
     *
     * @param spinnerAdapter
     *            The {@link SpinnerAdapter} to change to.
     */
    public void setSpinnerAdapter(SpinnerAdapter spinnerAdapter) {
        Spinner list = (Spinner) findViewById(R.id.spinnerView);
        if (list != null) {
            // A null adapter selects the default adapter; any other adapter is used as given.
            list.setAdapter(spinnerAdapter == null ? createDefaultAdapter() : spinnerAdapter);
        }
    }

    /**
     * Change the caret which appears next to the spinner.
     *
     * @param caret
     *            Drawable for the caret.
     */
    public void setUpCaret(Drawable caret) {

        // Setup the caret (small arrow next to the spinner)
        ImageView caretView = (ImageView) findViewById(R.id.caretView);
        if (caretView != null) {

            // Set the icon that is provided
            if (caret == null) {
                // Fallback order: argument, then caretAttr, then R.drawable.caret.
                caret = attrCaret;
            }

            // Change out the icon img
            if (caret != null) {
                caretView.setImageDrawable(caret);
            } else {
                // Reset to the default image
                caretView.setImageResource(R.drawable.caret);
            }
        }
    }
}
