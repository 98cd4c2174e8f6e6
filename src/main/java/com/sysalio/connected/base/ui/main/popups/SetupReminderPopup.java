package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.CheckConnectionActivity;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;
import com.sysalio.widget.base.PopupHeaderImgLS1;

import java.util.ArrayList;

/**
 * Confirmation popup with a header, a message and confirm/cancel buttons; every click or back
 * press dismisses it and then notifies all registered listeners.
 */
public class SetupReminderPopup extends Dialog {

	private final TextView messageView;

	private final Button confirmButton;

	private final Button cancelButton;

	/**
	 * The title of this popup.
	 */
	private final String title;

	/**
	 * Listeners notified when the popup is confirmed or cancelled.
	 */
	private final ArrayList<ICallbackListener> listeners = new ArrayList<ICallbackListener>();

	/**
	 * The message comes from a string resource id and the header icon from raw bytes, passed on to
	 * the header's setIconRaw.
	 */
	public SetupReminderPopup(Context context, String title, int messageId,
			byte[] iconRaw) {
		super(context, R.style.v);

		this.title = title;

		// The content view must be set before any findViewById call, or every lookup below returns
		// null.
		setContentView(R.layout.X);

		PopupHeaderImgLS1 header = (PopupHeaderImgLS1) findViewById(R.id.aV);

		this.confirmButton = (Button) findViewById(R.id.aQ);
		this.cancelButton = (Button) findViewById(R.id.aP);

		this.messageView = (TextView) findViewById(R.id.aT);

		header.setTitleSlot(title);
		setIconRaw(iconRaw);

		messageView.setText(messageId);

		cancelButton.setText(R.string.bi);
		// Dismiss runs before the listeners, so a listener that opens another popup does not end
		// up under this one.
		cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                notifyCancelled();
            }
        });

		confirmButton.setText(R.string.bj);
		confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                notifyConfirmed();
            }
        });
	}

	/**
	 * Variant with a fixed message text; a null icon leaves the header icon as the layout defines
	 * it.
	 */
	public SetupReminderPopup(CheckConnectionActivity activity, String title,
			Drawable icon) {
		super(activity, R.style.v);

		this.title = title;

		setContentView(R.layout.X);

		PopupHeaderImgLS1 header = (PopupHeaderImgLS1) findViewById(R.id.aV);

		this.confirmButton = (Button) findViewById(R.id.aQ);
		this.cancelButton = (Button) findViewById(R.id.aP);

		this.messageView = (TextView) findViewById(R.id.aT);

		header.setTitleSlot(title);

		if (icon != null) {
			header.setIcon(icon);
		}

		messageView.setText(R.string.bl);

		cancelButton.setText(R.string.bi);
		cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                notifyCancelled();
            }
        });

		confirmButton.setText(R.string.bj);
		confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                notifyConfirmed();
            }
        });

	}

	/**
	 * Notifies listeners about finalization of a popup.
	 */
	public void notifyConfirmed() {
		// Listeners run in the order they were added; a listener that adds or removes a listener
		// during this loop makes the iterator throw ConcurrentModificationException.
		for (ICallbackListener item : listeners) {
			item.onConfirm();
		}
	}

	/**
	 * adds listener to be notified.
	 * 
	 * @param listener
	 *            listener to add
	 */
	public void addListener(ICallbackListener listener) {
		// Duplicates are not filtered, so a listener added twice is notified twice.
		listeners.add(listener);
	}

	/**
	 * Sets label of the "submit" button.
	 * 
	 * @param text
	 *            label of the "submit" button
	 */
	public void setConfirmText(String text) {
		confirmButton.setText(text);
	}

	/**
	 * Looks the header up again so it can be called after construction; it does nothing if the
	 * layout has no header view.
	 */
	public void setIconRaw(byte[] iconRaw) {
		PopupHeaderImgLS1 header = (PopupHeaderImgLS1) findViewById(R.id.aV);
		if (header != null) {
			header.setIconRaw(iconRaw);
		}
	}

	/**
	 * Notifies listeners that the popup was cancelled.
	 */
	public void notifyCancelled() {
		for (ICallbackListener listener : listeners) {
			listener.onCancel();
		}
	}

	/**
	 * removes listener.
	 * 
	 * @param listener
	 *            listener to remove
	 */
	public void removeListener(ICallbackListener listener) {
		// Removes only the first occurrence of a listener added more than once.
		listeners.remove(listener);
	}

	/**
	 * Sets label of the "cancel" button.
	 * 
	 * @param text
	 *            label of the "cancel" button
	 */
	public void setCancelText(String text) {
		cancelButton.setText(text);
	}

	/**
	 * Set the confirmation message of this confirmation popup.
	 * 
	 * @param message
	 *            confirmation message
	 */
	public void setMessage(String message) {
		messageView.setText(message);
	}

	/**
	 * Back press is reported as a cancel, the same as the cancel button.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		notifyCancelled();
	}
}
