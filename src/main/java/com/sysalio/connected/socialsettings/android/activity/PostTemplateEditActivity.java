/*
 * Edits a post template's text under a 140-unit limit, treating variable tags as indivisible
 * tokens. A text watcher and a selection listener share positionPairs, the ranges of the variables
 * in the current text, which is recomputed from the text on each change. Selecting inside a
 * variable widens the selection to the whole tag, and deleting inside one removes the rest of it.
 * A toggle swaps the soft keyboard for a fragment listing the variables, and picking one inserts
 * its shortcut at the cursor. Saving inserts a new template with sort order 0 and renumbers the
 * others from 1, or updates an existing one, then returns to the template list.
 */
package com.sysalio.connected.socialsettings.android.activity;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.db.PostTemplateDao;
import com.sysalio.connected.socialsettings.model.CdsVariable;
import com.sysalio.connected.socialsettings.model.CdsVariablePositionPair;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.util.CdsVariableHelper;
import com.sysalio.connected.socialsettings.util.EditTextCursorWatcher;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.LineItemImgRS1SS1;
import com.sysalio.widget.base.PopupHeaderImgLS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericError;

import java.util.List;

/**
 * Activity dialog to edit a {@link PostTemplate}
 */
public class PostTemplateEditActivity extends BaseActivity {

    /**
     * Upper bound for the adjusted length computed by the variable helper. The watcher trims text
     * above it, and the counter shows how much of it remains.
     */
    private static final int MAX_LENGTH = 140;

    static final Logger LOG = Logger.getLogger("connected.socialsettings");


    /**
     * Start and end offsets of each variable in the current text; isInVariable reads the end as
     * exclusive. updatePositionPairs rebuilds it from the text, so code reading it after a text
     * change must refresh it first.
     */
    List<CdsVariablePositionPair> positionPairs;
    CdsVariableHelper variableHelper;
    EditTextCursorWatcher editText;

    private TextView counterView;
    private PostTemplateDao dao;
    private ListView variableList;
    private SectionDividerS1 sectionDivider;
    private ArrayAdapter<CdsVariable> variableAdapter;
    private CardFrontFragment cardFragment;
    private ToggleButton toggle;
    /**
     * Set by each watched text change. onCreate and toggleCardFragment restore it after their own
     * setText calls, so saveTemplate drops the resource id only after a real user edit.
     */
    boolean textEdited = false;
    private List<CdsVariable> variables;
    private MenuItem doneItem;
    private PostTemplate template;
    private ImageView actionIcon;

    private void updateDoneState(Editable newText) {
        if (doneItem != null) {
            doneItem.setEnabled(newText.length() != 0);
        }
    }

    private void updatePositionPairs(String text) {
        positionPairs = variableHelper.findVariablePositions(text);
    }

    /**
     * Changes the icon only when its state flips, tinting it opaque white when enabled and grey
     * when disabled.
     */
    private void setActionEnabled(boolean isTextInput) {
        if (actionIcon.isEnabled() != isTextInput) {
            actionIcon.setEnabled(isTextInput);
            actionIcon.setColorFilter(isTextInput ? 0xFFFFFFFF : 0xFF888888);
        }
    }

    // returns true if position lies within a variable
    private boolean isInVariable(final int position) {
        // Positions 0 and the text length never count, so the cursor can sit before or after a tag
        // at the edges of the text. Otherwise a position matches when start <= position < end: for
        // a pair 4..10, positions 4 and 9 match but 10 does not.
        boolean found = false;
        if (positionPairs != null && position != 0 && position != editText.getText().length()) {
            for (CdsVariablePositionPair pair : positionPairs) {
                found = position >= pair.getStart() && position < pair.getEnd() || found;
            }
        }
        return found;
    }

    @Override
    public void onBackPressed() {
        Intent intent;
        // An id above zero marks a stored template, so back returns to its detail view with the
        // current object. Any other id goes to the list.
        if (template.getId() > 0) {
            intent = new Intent(this, PostTemplateDetailActivity.class);
            intent.putExtra("com.sysalio.connected.ss.SELECTED_POST_TEMPLATE", (Parcelable) template);
        } else {
            intent = new Intent(this, PostTemplateListActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @formatter:off
        ImageHolder leftImageHolder = new ImageHolder(
                PostTemplateListActivity.class,
                ManagerHolder.getInstance(this).getCallerIcon(), null);
        
        // The right action icon saves and returns to the list. It starts disabled and is enabled
        // only while the text has non-blank content.
        ImageHolder rightImageHolder = new ImageHolder(R.drawable.Y,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PostTemplateEditActivity.this, PostTemplateListActivity.class);
                        // Saving happens before leaving. saveTemplate skips empty text, so a blank
                        // editor leaves the store unchanged but still navigates.
                        saveTemplate();
                        startActivity(intent);
                        finish();
                    }
                });
        // @formatter:on

        ActionbarImgLRS1.setAsActionBar(this, leftImageHolder, R.string.j, rightImageHolder);
        // The icon is looked up right after the action bar is installed, before the content layout
        // is set.
        actionIcon = (ImageView) findViewById(R.id.rightIconView);
        setActionEnabled(false);
        setContentView(R.layout.N);

        this.dao = ManagerHolder.getInstance(this).getDaoManager().getPostTemplateDao();

        counterView = (TextView) findViewById(R.id.ap);
        editText = (EditTextCursorWatcher) findViewById(R.id.P);

        Intent intent = getIntent();
        // Without the extra, a fresh template is created below; saveTemplate inserts it when its
        // id is below zero.
        template = intent.getParcelableExtra("com.sysalio.connected.ss.SELECTED_POST_TEMPLATE");

        if (template != null) {
            String templateText;
            // Same rule as the detail view: a non-null, non-zero resource id wins over the stored
            // text.
            if (template.getTextRid() != null && !(0==template.getTextRid())){
                templateText = getResources().getString(template.getTextRid());
            } else {
                templateText = template.getText();
            }
            // No watchers are attached yet, so this setText fires none of them. textEdited is
            // reset anyway, so an untouched template keeps its resource id on save.
            editText.setText(templateText);
            textEdited = false;
            editText.setSelection(templateText.length());

            setActionEnabled(templateText.trim().length() > 0);
        } else {
            template = new PostTemplate();
            editText.setText("");
        }

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                boolean result = false;
                // Only Done on non-empty text saves and leaves. Returning false for any other
                // action lets the editor handle it as usual.
                if(actionId == EditorInfo.IME_ACTION_DONE && v.getText().length() != 0){
                    Intent intent = new Intent(PostTemplateEditActivity.this, PostTemplateListActivity.class);
                    saveTemplate();
                    startActivity(intent);
                    finish();
                    result = true;
                }
                return result;
            }
        });

        // The callbacks run in order for each edit. beforeTextChanged records the variable the
        // change starts in, and onTextChanged notes whether the change was a pure deletion.
        // afterTextChanged then either removes the rest of that variable or trims the text to the
        // limit.
        editText.addTextChangedListener(new TextWatcher() {

            private boolean replacing = false;
            private Integer selectedPairIndex;

            @Override
            public synchronized void afterTextChanged(Editable s) {

                try {
                    Editable result = new SpannableStringBuilder(s);
                    if (positionPairs != null && selectedPairIndex != null && replacing) {
                        // The offsets belong to the text before the edit. Example: with a variable
                        // at 4..10 and one backspace at index 8, its other five characters sit at
                        // 4..8, and delete(4, 9) removes them; the end is one less because one
                        // character is already gone.
                        final int posStart = positionPairs.get(selectedPairIndex)
                                .getStart();
                        final int posEnd = positionPairs.get(selectedPairIndex)
                                .getEnd();

                        selectedPairIndex = null;
                        // The listener is taken off around its own setText so the rewrite does not
                        // re-enter this method, and it is attached again afterwards.
                        editText.removeTextChangedListener(this);
                        // the deletion started inside a variable: remove the rest of it
                        result.delete(posStart, posEnd - 1);
                        // Pairs are recomputed for the shortened text before setText, so the
                        // callbacks that follow see offsets that match it.
                        updatePositionPairs(result.toString());
                        replacing = false;
                        editText.setText(result);
                        editText.addTextChangedListener(this);
                    } else {
                        // The length is the helper's adjusted one, but the excess is cut from the
                        // end in raw characters. For example, an adjusted length of 143 drops the
                        // last 3 characters.
                        int length = variableHelper.getAdjustedLength(result.toString());
                        if (length > MAX_LENGTH) {
                            editText.removeTextChangedListener(this);
                            length -= MAX_LENGTH;
                            result.delete(result.length() - length, result.length());
                            editText.setText(result);
                            editText.addTextChangedListener(this);
                        }
                    }


                    // Both branches use result, which may differ from what the user typed.
                    setActionEnabled(result.toString().trim().length() > 0);

                    updateDoneState(result);
                    refreshPositionPairs();
                    updateCounter(result.toString());
                } catch (IndexOutOfBoundsException e) {
                    LOG.e(e.getMessage(), e);
                }
            }

            @Override
            public synchronized void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                // delete complete variable if user clicks into variable and want to delete parts if it
                // make sure positionPairs are up to date for the text
                updatePositionPairs(s.toString());
                // Cleared on every change so an index never carries over to an edit that does not
                // start inside a variable.
                selectedPairIndex = null;
                if (isInVariable(start)) {
                    selectedPairIndex = 0;
                    // The index ends at the first pair whose range, end included, holds start.
                    // isInVariable has already shown that such a pair exists.
                    for (CdsVariablePositionPair pair : positionPairs) {
                        if (start >= pair.getStart() && (start <= pair.getEnd())) {
                            break;
                        }
                        selectedPairIndex++;
                    }
                }
            }

            @Override
            public synchronized void onTextChanged(CharSequence s, int start, int before, int count) {
                textEdited = true;
                // Only a removal with nothing inserted counts, so typing or pasting over a
                // variable does not expand to the whole tag.
                replacing = before >= 1 && count == 0;
            }
        });
        editText.setOnSelectionChangedListener(new EditTextCursorWatcher.OnSelectionChangedListener() {

            @Override
            public synchronized void onSelectionChanged(final int start, final int end) {
                try {
                    // Widens any selection that touches a variable so it covers the whole tag.
                    // Each setSelection fires this listener again, and the repetition stops once
                    // the tag is covered. Example: a tap at 6 inside 4..10 selects 4..10, and
                    // 4..10 then matches none of the branches.
                    if (isInVariable(start) || isInVariable(end)) {
                        for (CdsVariablePositionPair pair : positionPairs) {
                            int varStart = pair.getStart();
                            int varEnd = pair.getEnd();
                            if (start >= varStart && end < varEnd) {
                                editText.setSelection(varStart, varEnd);
                            } else if (start > varStart && start < varEnd) {
                                editText.setSelection(varStart, end);
                            } else if (end > varStart && end < varEnd) {
                                editText.setSelection(start, varEnd);
                            }
                        }
                    } else if (editText.getText().length() < end) {
                        // keep the cursor within the text
                        editText.setSelection(editText.getText().length(), editText.getText().length());
                    }
                } catch (IndexOutOfBoundsException e) {
                    LOG.e("Exception by onSelectionChanged: %s ", e);
                }
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the text while the variable list is shown hides the list and brings the
                // keyboard back.
                if (toggle.isChecked()) {
                    toggle.setChecked(false);
                    toggleCardFragment();
                }
            }
        });

        toggle = (ToggleButton) findViewById(R.id.m);
        toggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleCardFragment();
            }
        });

        // The helper must exist before any setText reaches the watcher; the first such call is in
        // the toggleCardFragment call below.
        variableHelper = new CdsVariableHelper(this);
        refreshPositionPairs();
        updateCounter(editText.getText().toString());

        // Load the cds variables
        variables = variableHelper.getVariables();
        // The variables are loaded before the fragment is built, because its view reads them for
        // the list adapter.
        cardFragment = new CardFrontFragment();
        // Applies the toggle's initial state. onResume calls this again, which the isAdded check
        // allows.
        toggleCardFragment();
    }

    @Override
    protected void onPause() {
        // hide keyboard anyway
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Done before super.onPause while the edit text still has its window token.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the toggle state again on return, adding the list or restoring the keyboard and
        // text.
        toggleCardFragment();
    }

    // show fragment to enter tags, or hide the fragment dependent on the state
    // of the toggle
    final void toggleCardFragment() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (toggle.isChecked()) {
            // a resume with the toggle on finds the fragment added already
            if (!cardFragment.isAdded()) {
                FragmentTransaction fragmentTransaction = getFragmentManager()
                        .beginTransaction();
                fragmentTransaction.add(R.id.A, cardFragment);
                fragmentTransaction.commit();
            }
            // The keyboard is hidden so the variable list is shown in its place.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        } else {
            FragmentTransaction fragmentTransaction = getFragmentManager()
                    .beginTransaction();
            // The removal is committed whether or not the fragment was added.
            fragmentTransaction.remove(cardFragment);
            fragmentTransaction.commit();
            InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
            boolean wasEdited = textEdited;
            // Setting the text to itself runs the watcher again, which refreshes the pairs, the
            // limit and the counter. textEdited is saved and restored because that pass would
            // otherwise mark the text as changed.
            editText.setText(editText.getEditableText());
            editText.setSelection(editText.getEditableText().length());
            textEdited = wasEdited;
        }

    }

    final void updateCounter(final String text) {
        if (text != null) {
            // The adjusted count applies only when the helper reports the text as a variable tag.
            // Its counter uses a separate string when exactly 1 remains and another for any other
            // number.
            if (CdsVariableHelper.isVariableTag(text) && !text.isEmpty()) {
                int length = variableHelper.computeAdjustedLength(text, positionPairs);
                length = MAX_LENGTH - length;
                String outputText;
                if (length == 1) {
                    outputText = String.format(getResources()
                            .getString(R.string.l),
                            String.valueOf(length));
                } else {
                    outputText = String.format(getResources()
                            .getString(R.string.k),
                            String.valueOf(length));
                }
                counterView.setText(outputText);
            } else {
                // Otherwise the raw length is used and the bare number shown; for example, 100
                // characters show 40.
                int length = text.length();
                length = MAX_LENGTH - length;
                counterView.setText(String.valueOf(length));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishes on stop like the detail view, so each entry rebuilds the editor from its
        // intent.
        finish();
    }

    /**
     * refresh the start and stop positions of the variables found in the
     * editText in case the editText has been updated.
     */
    final synchronized void refreshPositionPairs() {
        CharSequence text = editText.getText();
        updatePositionPairs(text.toString());
    }

    final void saveTemplate() {
        String text = editText.getText().toString();
        // Empty text saves nothing, new or existing.
        if (!text.isEmpty()) {
            template.setText(text);

            // After a user edit the resource id is cleared, so the stored text is shown from then
            // on instead of the bundled string.
            if (textEdited){ // editing text
                template.setTextRid(null);
            }

            // A negative id marks a template not yet stored.
            if (template.getId() < 0) {
                template.setSortOrder(0); //autosort
                // The visible templates are read before the insert, so the new one is not in this
                // list. After a successful insert they are numbered 1, 2, ... in list order; for
                // example, A and B become 1 and 2, after the new one at 0.
                List<PostTemplate> templates = dao.findVisibleTemplates(getApplicationContext());
                // A return of -1 is treated as failure: it is logged and the other templates keep
                // their order.
                if (dao.insert2(template) == -1) {
                    LOG.e("db error: saveOrUpdatePostTemplate failed");
                } else {
                    int i = 1;
                    for (PostTemplate t : templates) {
                        t.setSortOrder(i);
                        dao.update(t);
                        i++;
                    }
                }
            } else {
                dao.update(template);
            }
        }
    }

    @SuppressLint("ValidFragment")
    private class CardFrontFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            LOG.d("onCreateView inside", new Object[0]);
            View view = inflater.inflate(R.layout.i, container, false);
            // Transparent background, so the layout beneath shows through the list area.
            view.setBackgroundColor(0);

            sectionDivider = (SectionDividerS1) view.findViewById(R.id.ao);
            sectionDivider.setTitleSlot(getResources().getString(R.string.i));

            variableList = (ListView) view.findViewById(R.id.am);
            variableList.setOnItemClickListener(new VariableListClickListener());
            variableAdapter = new CdsVariableListArrayAdapter(
                    PostTemplateEditActivity.this, variables);
            variableList.setAdapter(variableAdapter);
            return view;
        }
    }

    /**
     * Replaces the current selection with the chosen variable's shortcut plus a space and puts the
     * cursor after them.
     */
    private final class VariableListClickListener implements
            AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos,
                long id) {
            CdsVariable variable = (CdsVariable) parent.getItemAtPosition(pos);
            assert variable != null;
            int length = variableHelper.computeAdjustedLength(editText.getText().toString(), positionPairs);
            // Inserts only while the adjusted length plus 2 stays within the limit: at 138 it
            // inserts, at 139 it does not.
            if (length + 2 <= MAX_LENGTH) {
                int startPosition = editText.getSelectionStart();
                int endPosition = editText.getSelectionEnd();
                Editable text = new SpannableStringBuilder(editText.getText());
                String tag = variable.getShortCut().concat(" ");
                text.replace(startPosition, endPosition, tag);
                // This setText runs the text watcher, which recomputes the pairs and may still
                // trim the end.
                editText.setText(text);
                editText.setSelection(startPosition + tag.length());
            }
        }
    }

    /**
     * Builds the rows of the variable list; each row shows the variable's heading and shortcut and
     * has an info icon.
     */
    class CdsVariableListArrayAdapter extends ArrayAdapter<CdsVariable> {

        private final Context context;
        private final List<CdsVariable> variables;

        public CdsVariableListArrayAdapter(Context context,
                List<CdsVariable> variables) {
            super(context, R.layout.p, variables);
            this.context = context;
            this.variables = variables;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final CdsVariable variable = variables.get(position);
            // @formatter:off
            ImageHolder imageHolder = new ImageHolder(R.drawable.S,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The info icon opens a popup. Its header shows the variable's name
                            // and the caller icon, and its message joins the heading, description
                            // and prerequisites under their labels.
                            PopupGenericError errorPopup = new PopupGenericError(PostTemplateEditActivity.this,
                                    R.string.b, R.string.bv, R.string.z);
                            PopupHeaderImgLS1 header = errorPopup.getHeader();
                            if (header != null) {
                                header.setTitleSlot(variable.getName());
                                Drawable toSet = getResources().getDrawable(
                                        ManagerHolder.getInstance(PostTemplateEditActivity.this).getCallerIcon());

                                header.setIcon(toSet);
                            }

                            TextView textView = errorPopup.getMessageView();
                            if (textView != null) {
                                String text = getApplicationContext().getString(variable.getHeadingId());
                                text += "\n\n";
                                text += getResources().getString(R.string.g);
                                text += ":\n";
                                text += getApplicationContext().getString(variable.getDescriptionId());
                                text += "\n\n";
                                text += getResources().getString(R.string.h);
                                text += ":\n";
                                text += getApplicationContext().getString(variable.getPrerequisitesId());
                                textView.setText(new SpannableString(text));
                            }

                            errorPopup.show();
                        }
                    });
            // @formatter:on

            return LineItemImgRS1SS1.bindTitleSubLabelImageLayout(context, view, parent,
                    R.layout.j, getApplicationContext().getString(variable.getHeadingId()),
                    variable.getShortCut(), imageHolder);
        }
    }

}
