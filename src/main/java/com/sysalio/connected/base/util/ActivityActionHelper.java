/*
 * Starts an activity from one string: if the string names a class that can be loaded, an explicit
 * intent targets that class, otherwise the string becomes the intent's action. Each intent gets
 * the new-task flag, and a target that cannot be found is logged, not thrown.
 */
package com.sysalio.connected.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

public class ActivityActionHelper {

    protected static final Logger logger = Logger.getLogger(LogTag.CONNECTED_MAIN_TAG);
    
    
    /**
     * Starts an Activity specified by Class or Action string.
     * @param action - String with either Class as in android.content.Intent.setClassName
     * or Action identifier as in android.content.Intent.setAction
     */
    public static void launchActivity(Context context, String action) {
   	
	   // Null or empty input returns without starting anything.
	   if (TextUtils.isEmpty(action)) return;
	   
       Class<?> activity;
       
       try {
    	   // A failed class lookup is not an error here; the null it leaves selects the
    	   // action-based intent below.
    	   activity = Class.forName(action);
       } catch (ClassNotFoundException e) {
      	   activity = null;
       }    
       
       Intent intent;
       
       if (activity != null) {
           intent = new Intent(context, activity);
       } else {
      	   intent = new Intent(action);
       }
       
       // Android requires this flag when the context is not an Activity.
       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       
       try {
           context.startActivity(intent);
       } catch (ActivityNotFoundException e) {
           logger.error("Activity Helper Exception - not valid Action Intent: ' %s ' ", action);
       }
   }
}
