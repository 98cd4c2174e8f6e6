/*
 * Spinner that notifies its registered listeners on each click, then passes the click on to the
 * Spinner's own handling.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import java.util.HashSet;
import java.util.Set;

public class SpinnerClickable extends Spinner {
	/**
	 * A set, so adding the same listener twice still notifies it once; call order is not defined.
	 */
	private final Set<OnSpinnerClickListener> listeners = new HashSet<OnSpinnerClickListener>();

	public SpinnerClickable(Context context) {
		this(context, null);
	}

	public SpinnerClickable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addSpinnerClickListener(OnSpinnerClickListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeSpinnerClickListener(OnSpinnerClickListener listener) {
		if (listener != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	@Override
	public boolean performClick() {
		for (OnSpinnerClickListener listener : listeners) {
			listener.onSpinnerClick();
		}
		// Listeners run before the normal click, whose result is returned unchanged.
		return super.performClick();
	}
}
