package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences within Connected Base app.
 */
public class ConnectedPreferences {
	
	/**
	 * Name of {@code SharedPreferences} used by Connected Base. 
	 */
	private static final String PREFS_NAME = "com.sysalio.connected.base.preferences";
	
	/**
	 * The key strings are what is persisted; renaming them loses previously saved flags.
	 */
	private static final String KEY_TUTORIAL_ABSOLVED = "com.sysalio.connected.base.tutorial.absolved";
	private static final String KEY_TUTORIAL_HIGHLIGHTED = "com.sysalio.connected.base.tutorial.highlighted";
	
	/**
	 * Hidden constructor
	 */
	private ConnectedPreferences() { }
	
	/**
	 * Method to switch tutorial absolved state.
	 * @param context Any activity (or other context delivered).
	 * @param isAbsolved Flag, whether tutorial has been absolved.
	 */
	public static void setTutorialAbsolved(Context context, boolean isAbsolved) {

		// commit() writes synchronously, so the flag is on disk before this method returns; it
		// should not be called on a thread that must not block.
		SharedPreferences settings = getPreferences(context);		
		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean(KEY_TUTORIAL_ABSOLVED, isAbsolved);		
		editor.commit();
	}

	/**
	 * Method to query, whether tutorial has been absolved.
	 * @param context Any activity (or other context delivered).
	 * @return Flag, whether tutorial has been absolved.
	 */
	public static boolean isTutorialAbsolved(Context context) {	
		SharedPreferences settings = getPreferences(context);
		// Defaults to false, so a fresh install counts as not absolved.
		return settings.getBoolean(KEY_TUTORIAL_ABSOLVED, false);
	}

	/**
	 * Method to switch tutorial highlighted state.
	 * @param context Any activity (or other context delivered).
	 * @param isHighlighted Flag, whether tutorial is currently highlighted.
	 */
	public static void setTutorialHighlighted(Context context, boolean isHighlighted) {

		// Same synchronous commit as the absolved flag, under a separate key.
		SharedPreferences settings = getPreferences(context);		
		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean(KEY_TUTORIAL_HIGHLIGHTED, isHighlighted);		
		editor.commit();		
	}

	/**
	 * Method to query, whether tutorial highlighting is currently active.
	 * @param context Any activity (or other context delivered).
	 * @return Flag, whether tutorial is currently highlighted.
	 */
	public static boolean isTutorialHighlighted(Context context) {	
		SharedPreferences settings = getPreferences(context);
		// Defaults to false until it is first set.
		return settings.getBoolean(KEY_TUTORIAL_HIGHLIGHTED, false);
	}
	
	/**
	 * Helper method for retrieving preferences.
	 * @param context Any activity (or other context delivered).
	 * @return private preferences for Connected Base.
	 */
	private static SharedPreferences getPreferences(Context context){
		// Both flags live in one private file named by PREFS_NAME.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
}
