/*
 * Shows a dialog that lists update interval options in a single-choice ListView under an icon
 * header, and reports the chosen position to an UpdateIntervalListener. The constructor inflates
 * the layout and sets the icon, then populateList builds the adapter, checks the adapter's current
 * selection and installs two listeners. A touch listener moves the check mark to the row under the
 * finger while pressing or dragging; on release over a row it notifies the listener and dismisses.
 * An item click listener also dismisses and notifies, and selectedIndex is the state shared
 * between successive touch events.
 */
package com.sysalio.connected.socialsettings.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.android.adapter.UpdateIntervalArrayAdapter;
import com.sysalio.connected.socialsettings.android.listeners.UpdateIntervalListener;
import com.sysalio.connected.socialsettings.model.UpdateIntervalOption;
import com.sysalio.widget.base.PopupHeaderImgLS1;

import java.util.List;

public class UpdateIntervalPopup extends Dialog {

    /**
     * Replaced on every populateList call; the touch handler reads its selected index to clear the
     * initial check.
     */
    UpdateIntervalArrayAdapter adapter;
    final ListView listView;

    /**
     * Row most recently checked by the touch handler; it starts at 0 whatever the adapter reports
     * as selected.
     */
    int selectedIndex = 0;

    public UpdateIntervalPopup(Context context, int iconId,
            List<UpdateIntervalOption> options, final UpdateIntervalListener listener) {
        super(context,R.style.popup_dialog);

        setContentView(R.layout.update_interval_popup);

        PopupHeaderImgLS1 header = ((PopupHeaderImgLS1) findViewById(R.id.update_interval_header));
        header.setIcon(context.getResources().getDrawable(iconId)); 

        listView = (ListView) findViewById(R.id.update_interval_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        populateList(context, options, listener);
    }
    

    public void populateList(Context context, List<UpdateIntervalOption> options, final UpdateIntervalListener listener) {

        adapter = new UpdateIntervalArrayAdapter(context, options, listener);

        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
        // Marks the adapter's current choice before any touch happens.
        listView.setItemChecked(adapter.getSelectedIndex(), true);

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        int index = adapter.getSelectedIndex();
                        listView.setItemChecked(index, false);
    
                        int x = (int) event.getX();
                        int y = (int) event.getY();
    
                        // pointToPosition yields -1 when the point is not over a row, and the
                        // range check below skips that case.
                        int pos = listView.pointToPosition(x, y);
    
                        // move the check mark along with the finger
                        if (pos >= 0 && pos <= listView.getAdapter().getCount()) {
                            listView.setItemChecked(selectedIndex, false);
                            selectedIndex = pos;
                            listView.setItemChecked(selectedIndex, true);
                        }
    
                        break;
                    case MotionEvent.ACTION_UP:
                        int x2 = (int) event.getX();
                        int y2 = (int) event.getY();
    
                        int pos2 = listView.pointToPosition(x2, y2);
    
                        if (pos2 >= 0 && pos2 <= listView.getAdapter().getCount()) {
                            selectedIndex = pos2;
    
                            listener.onIntervalSelected(selectedIndex);
    
                            dismiss();
                            break;
                        }
                    default: 
                        // No implementation here...
                }
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // dispatches item clicks.
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Dismisses before notifying, whereas the touch path notifies first and then
                // dismisses.
                dismiss();
                listener.onIntervalSelected(position);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
