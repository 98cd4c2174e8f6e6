/*
 * Runs a step-by-step self-diagnosis of a USB accessory link and shows its progress. onCreate
 * starts UsbService in self-diagnose mode and builds seven steps, and onStart registers three
 * receivers. A handshake on the accessory-info broadcast starts a new run. Each step passes when a
 * matching diagnose-state broadcast arrives or has already arrived. It fails when a 20-second
 * waiter thread expires. The last step is settled by the reminder popup's confirm or cancel
 * callback instead. State is shared through activity fields: the static step index, the current
 * step, the succeeded set and the running and finished flags. The page views are bound only when
 * the pager builds page 0, and onStop unregisters the receivers and finishes the activity.
 */
package com.sysalio.connected.base.ui.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.adapter.DiagnoseListAdapter;
import com.sysalio.connected.base.ui.main.business.CheckCode;
import com.sysalio.connected.base.ui.main.business.DiagnosisStep;
import com.sysalio.connected.base.ui.main.business.IDiagnosisStep;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;
import com.sysalio.connected.base.ui.main.interfaces.IDiagnosisListener;
import com.sysalio.connected.base.ui.main.popups.CheckConnectionPopup;
import com.sysalio.connected.base.ui.main.popups.SetupReminderPopup;
import com.sysalio.connected.base.ui.main.popups.SucessPopupDialog;
import com.sysalio.connected.base.util.SelfDiagnosisHelper;
import com.sysalio.connected.internal.util.VersionHelper;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements ICallbackListener for the reminder popup's onConfirm and onCancel, and
 * IDiagnosisListener for onDiagnosisStart and onDiagnosisComplete, which the receivers, the waiter
 * thread and runNextStep also call directly.
 */
public class CheckConnectionActivity extends Activity implements ICallbackListener, IDiagnosisListener {

   /**
    * Steps revealed so far, in run order. It backs both the step list adapter and the pager page
    * count, so each change here is followed by notifying both adapters.
    */
   final ArrayList<IDiagnosisStep> shownSteps = new ArrayList<IDiagnosisStep>();

   /** The Constant STEP_LIMIT. */
   private static final int STEP_LIMIT = 6;

   private final int maxSteps = STEP_LIMIT;

   /** The Constant MAX_STEP_INDEX. */
   private static final int MAX_STEP_INDEX = 10;

   /** The Constant logger. */
   protected static final Logger logger = Logger.getLogger("connected.core.connectionchecker");

   /**
    * Only a Version extra equal to this, ignoring case, lets the Softwarekompatibilität state be
    * recorded as succeeded.
    */
   private static final String SUPPORTED_VERSION = "4.0.0";

   /**
    * Maps each step label to its help text and is filled once by buildSteps. The text may hold a
    * format slot that receives buildHelpLink().
    */
   final Map<String, String> stepMessages = new HashMap<String, String>();

   /**
    * Set when the action bar image or a DETACHED state closes the screen, so onStop does not call
    * finish a second time. onStart clears it.
    */
   boolean finishRequested = false;

   /**
    * Holds the thread timing out the current step. Non-null means a timeout is pending, and the
    * state receiver interrupts and clears it when the awaited state arrives.
    */
   Thread waiterThread;

   /**
    * 20000 ms, so a step with no matching state broadcast fails after 20 seconds.
    */
   private static final int FAILURE_TIMEOUT_MS = 20000;

   /**
    * Reacts to accessory state: a handshake starts a new run only when none is running, and a
    * detach closes the screen.
    */
   private final BroadcastReceiver accessoryInfoReceiver = new BroadcastReceiver() {

      @Override
      public void onReceive(final Context context, final Intent intent) {
         final Bundle bundle = intent.getExtras();
         final String accessoryStateExtra = bundle.getString("EXTRA_STATE");

         logger.debug("USB State " + accessoryStateExtra, new Object[0]);

         if ("GOT_HANDSHAKE".equalsIgnoreCase(accessoryStateExtra)) {
            if (running == false) {
               restartDiagnosis();
               // After a 100 ms delay, announces the Kabelverbindung state so the cable step
               // passes through diagnoseStateReceiver like any other step. By then
               // restartDiagnosis has set running and made index 0 current.
               new Handler().postDelayed(new Runnable() {

                  @Override
                  public void run() {
                     final Intent intent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
                     intent.putExtra("EXTRA_SELF_DIAGNOSE_STATE", "Kabelverbindung");
                     getApplicationContext().sendBroadcast(intent);

                  }
               }, 100);
               // These images are bound in instantiateItem for page 0, so the pager must have
               // built that page before a handshake arrives.
               waitingImage.setVisibility(View.GONE);
               connectedImage.setVisibility(View.VISIBLE);

            }
         } else if ("DETACHED".equalsIgnoreCase(accessoryStateExtra)) {
            finishRequested = true;
            finish();
         }
      }
   };

   /**
    * Times out one step: it sleeps 20 s and then reports the step that is current at wake-up as
    * failed. An interrupt from the state receiver ends the sleep early, and the empty catch skips
    * the failure report.
    */
   private final Runnable waiterTask = new Runnable() {

      @Override
      public void run() {
         try {
            // Locks the Runnable itself, not the activity.
            synchronized (this) {
               logger.debug("Waiting-----", new Object[0]);
               Thread.sleep(FAILURE_TIMEOUT_MS);
               logger.debug("Failure ...", new Object[0]);
               // Runs on the waiter thread. onDiagnosisComplete moves its view work to the UI
               // thread through runOnUiThread.
               onDiagnosisComplete(currentDiagnosisStep.getLabel());
            }
         } catch (final InterruptedException e) {
         }
      }
   };

   /**
    * Labels of states reported during the current run. The linked set keeps arrival order for
    * logSucceededSteps and ignores repeats. A state may land here before its step is current, and
    * runNextStep then passes that step at once without a waiter.
    */
   Set<String> succeededSteps = new LinkedHashSet<String>();

   /**
    * Relays the reported HMI version as a Softwarekompatibilität diagnose state carrying a Version
    * extra, so the version check happens in diagnoseStateReceiver.
    */
   private final BroadcastReceiver hmiVersionReceiver = new BroadcastReceiver() {

      @Override
      public void onReceive(final Context context, final Intent intent) {
         final Bundle bundle = intent.getExtras();
         final String hmiVersion = bundle.getString("EXTRA_HMI_VERSION_INFO");

         logger.debug("HMI Version=" + hmiVersion, new Object[0]);

         new Handler().post(new Runnable()

         {
            @Override
            public void run() {
               final Intent intent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
               intent.putExtra("EXTRA_SELF_DIAGNOSE_STATE", "Softwarekompatibilit\u00e4t");
               intent.putExtra("Version", hmiVersion);
               getApplicationContext().sendBroadcast(intent);
            }
         });
      }
   };

   /**
    * Records known states as succeeded. When the state equals the current step's label, it cancels
    * that step's timeout and then passes or fails the step.
    */
   private final BroadcastReceiver diagnoseStateReceiver = new BroadcastReceiver() {

      @Override
      public void onReceive(final Context context, final Intent intent) {
         Bundle bundle = intent.getExtras();
         // Read only for logging; the step logic uses EXTRA_SELF_DIAGNOSE_STATE.
         final int stateExtra = bundle.getInt("EXTRA_DIAGNOSE_STATE");
         logger.debug("EXTRA_DIAGNOSE_STATE " + stateExtra, new Object[0]);

         bundle = intent.getExtras();
         final String currentStateExtra = bundle.getString("EXTRA_SELF_DIAGNOSE_STATE");
         logger.debug("current Self diagnosis state =" + currentStateExtra, new Object[0]);

         // Only these state names are accepted. Any other value, including null, is ignored
         // because contains returns false.
         final List<String> realSteps = Arrays.asList(
                  new String[] { "Kabelverbindung",
                           "Kommunikationsprotokoll",
                           "Zubeh\u00f6rmodus",
                           "Softwarekompatibilit\u00e4t",
                           "Kommunikationsweg", "Authentifizierung",
                           "Audioausgabe" });

         // States arriving while no run is active are dropped, for example after a failure has
         // cleared running.
         if (running == true && realSteps.contains(currentStateExtra)) {
            // Every listed state is recorded except Softwarekompatibilität with a different
            // version. A Version of 4.0.0 is recorded; 3.9.1 is not, so reaching that step later
            // will not pass it from the set.
            if (!"Softwarekompatibilit\u00e4t".equalsIgnoreCase(currentStateExtra)
                     || SUPPORTED_VERSION.equalsIgnoreCase(intent.getExtras().getString("Version"))) {
               succeededSteps.add(currentStateExtra);
            }
            logger.debug("Success " + currentStateExtra + " " + realSteps.indexOf(currentStateExtra),
                     new Object[0]);

            // a state passes its own step; one that comes early passes it when the step is reached
            if (null != waiterThread && currentStateExtra.equals(currentDiagnosisStep.getLabel())) {
               // Interrupting ends the waiter's sleep. The 10 ms join only gives it a moment to
               // exit, and the reference is cleared whether or not it has.
               logger.debug("joining waiter thread!", new Object[0]);
               try {
                  waiterThread.interrupt();
                  waiterThread.join(10L);
                  logger.debug("joined waiter thread for " + currentStateExtra, new Object[0]);
               } catch (final InterruptedException e) {
                  logger.error(e, "waiter thread was interrupted");
               } finally {
                  waiterThread = null;
               }

               // For the compatibility step, a mismatched version fails the step at once instead
               // of waiting for the timeout. The return keeps it from also being passed.
               if ("Softwarekompatibilit\u00e4t".equalsIgnoreCase(currentStateExtra)) {

                  final Bundle extras = intent.getExtras();
                  final String version = extras.getString("Version");
                  logger.debug("Version =" + version, new Object[0]);
                  if (!version.equalsIgnoreCase(SUPPORTED_VERSION)) {
                     logger.debug("Version not supported !", new Object[0]);
                     onDiagnosisComplete(currentStateExtra);
                     return;
                  }
               }
               logger.debug("Before success ...", new Object[0]);
               // Marks the current step passed and moves to the next one.
               onDiagnosisStart(currentStateExtra);
            }
         }
      }
   };

   /** Shows the progress. */
   ProgressBar progressBar;

   /**
    * Device model, SDK level and app version name go into SelfDiagnosisHelper.buildDiagnosisCode
    * for the failure popups; readDeviceInfo sets them.
    */
   String deviceModel;

   int sdkVersion;

   String connectionVersion;

   /**
    * True while a failure popup from onDiagnosisComplete is open, so repeated failures do not
    * stack popups. Its dismiss listener clears it.
    */
   protected boolean popupShowing = false;

   /**
    * Set once when the last step is reached and never reset, so the reminder popup appears at most
    * once per activity instance, even across restarted runs.
    */
   private boolean reminderShown;

   private SetupReminderPopup reminderPopup;

   /**
    * Bound in page 0. The pager adapter's getCount enables it only once a step is shown.
    */
   private Button actionButton;

   /**
    * Set by onConfirm after the last step; while it is true, onDiagnosisComplete does nothing.
    * restartDiagnosis clears it.
    */
   private boolean diagnosisFinished;

   /**
    * Restart the diagnosis procedure if connection is established.
    */
   final void restartDiagnosis() {
      // reset the succeeded steps, the shown steps, the current step and the
      // running flag as we are starting a completely new run

      succeededSteps.clear();

      // progressBar, like the other page 0 views, is null until the pager has built that page.
      progressBar.setVisibility(View.VISIBLE);
      shownSteps.clear();
      stepAdapter.notifyDataSetChanged();
      running = true;
      diagnosisFinished = false;

      // runNextStep increments before use, so -1 makes the first step index 0.
      currentStepIndex = -1;
      runNextStep();

   }

   /**
    * Index into diagnosisSteps of the current step. Being static, it is shared by all instances of
    * this activity and outlives any one of them; restartDiagnosis resets it.
    */
   private static int currentStepIndex;

   /**
    * Indices 0 to 5 wait for a state broadcast with a timeout. If the state already arrived,
    * onDiagnosisStart passes the step and calls back here, so several early states can pass in one
    * call. Index 6 shows the reminder popup instead, and index 7 does nothing.
    */
   private void runNextStep() {
      // increase current step flag
      currentStepIndex = currentStepIndex + 1;

      // STEP_LIMIT is 6, so with seven steps index 6 is the last one read and index 7 falls
      // through.
      if (currentStepIndex <= STEP_LIMIT) {

         logger.debug("Step " + currentStepIndex, new Object[0]);

         // get the step whose textual description is shown in the view
         currentDiagnosisStep = diagnosisSteps.get(currentStepIndex);

         titleText.setText(getResources().getString(R.string.M));

         final String ucfl = currentDiagnosisStep.getLabel();
         final String messageText = getResources().getString(R.string.Q);
         try {
            // If the message resource is not a valid format for the label, the plain label is
            // shown instead.
            this.messageText.setText(String.format(messageText, ucfl));
         } catch (final Exception e) {
            this.messageText.setText(ucfl);
         }

         shownSteps.add(currentDiagnosisStep);
         // Notifying the pager lets getCount grow from 1 to 2 after the first step. This adds the
         // list page and enables the action button.
         pagerAdapter.notifyDataSetChanged();
         stepAdapter.notifyDataSetChanged();
         if (succeededSteps.contains(currentDiagnosisStep.getLabel())) {
            onDiagnosisStart(currentDiagnosisStep.getLabel());
            logSucceededSteps();
         } else if (currentStepIndex < STEP_LIMIT) {
            // wait for response
            logger.debug("Starting Thread for " + currentDiagnosisStep.getLabel(), new Object[0]);
            // A new thread per step. Its waiterTask reads currentDiagnosisStep only after its
            // sleep.
            waiterThread = new Thread(waiterTask);
            waiterThread.start();
         } else if (!reminderShown) {
            reminderShown = true;
            // Waits up to 10 ms for a leftover waiter before dropping the reference. The last step
            // gets no waiter because the popup settles it.
            if (null != waiterThread) {
               try {
                  waiterThread.join(10L);
               } catch (final InterruptedException e) {
                  logger.error(e, "waiter thread was interrupted");
               } finally {
                  waiterThread = null;
               }
            }
            // The confirm and cancel buttons call back onConfirm and onCancel on this activity,
            // which pass the last step or report it failed.
            reminderPopup = new SetupReminderPopup(this, getResources().getString(R.string.S),
                     getResources().getDrawable(R.drawable.ae));
            reminderPopup.setConfirmText(getResources().getString(R.string.cg));
            reminderPopup.setCancelText(getResources().getString(R.string.cd));
            reminderPopup.setMessage(getResources().getString(R.string.t));

            reminderPopup.addListener(this);
            reminderPopup.show();
         }

      }
   }

   /**
    * Logs the succeeded labels numbered from 1, in the order they arrived.
    */
   private void logSucceededSteps() {
      int i = 1;
      for (final String s : succeededSteps) {
         logger.debug(i + " " + s, new Object[0]);
         i++;
      }
   }

   /** The current diagnosis step. */
   IDiagnosisStep currentDiagnosisStep;

   private ListView stepList;

   /** The Train header text. */
   TextView titleText;

   /**
    * Header slot.
    */
   TextView messageText;

   /**
    * Lists shownSteps on page 1. It is created in onCreate before the pager builds pages.
    */
   DiagnoseListAdapter stepAdapter;

   private PagerAdapter pagerAdapter;

   /** Steps to be diagnosed. */
   private ArrayList<IDiagnosisStep> diagnosisSteps;

   /** The Running flag. */
   boolean running;

   ImageView connectedImage;

   ViewPager pager;

   /**
    * Opens a details popup for a tapped step. Passed steps get a success popup; others get the
    * same failure popup onDiagnosisComplete builds, except that newlines in the help text are not
    * turned into <br/>.
    */
   final AdapterView.OnItemClickListener stepClickListener = new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(final AdapterView<?> parent, final View view, final int position,
               final long id) {
         final IDiagnosisStep ds = (IDiagnosisStep) parent.getItemAtPosition(position);
         final String ucfl = ds.getLabel();
         if (ds.isPassed() == true)
         {
            final SucessPopupDialog popup = new SucessPopupDialog(CheckConnectionActivity.this);
            popup.getHeader().setTitleSlot(ucfl);
            popup.setTitle(String.format(getResources().getString(R.string.G), ucfl));
            popup.show();
         } else
         {
            final CheckConnectionPopup popup = new CheckConnectionPopup(CheckConnectionActivity.this);
            popup.getHeader().setTitleSlot(getResources().getString(R.string.F));
            final String firstLine = String.format(getResources().getString(R.string.C), ucfl);
            popup.getOptionOneView().setText(firstLine);

            final String hmiDesc = SelfDiagnosisHelper.buildDiagnosisCode(ds, "", false, false,
                     deviceModel, sdkVersion, connectionVersion);

            final String strAMembers = " " + hmiDesc;
            final String string = getResources().getString(R.string.A);
            // A resource containing % is used as a format taking the code; otherwise the code is
            // appended. strAMembers already starts with a space, so the appended form has two
            // spaces before the code, followed by manufacturer and model.
            if (!string.contains("%"))
            {
               popup.getOptionTwoView().setText(string + " " + strAMembers + " " + Build.MANUFACTURER + " " + Build.MODEL);
            } else
            {
               popup.getOptionTwoView().setText(
                        String.format(string, strAMembers) + " " + Build.MANUFACTURER + " " + Build.MODEL);
            }
            final String resMessage = stepMessages.get(ucfl);

            // The help text is looked up by label and gets the link through its format slot. If
            // formatting throws, the raw text is shown without the link.
            try {
               popup.showMessage(String.format(resMessage, buildHelpLink()));
            } catch (final Exception e) {
               popup.showMessage(resMessage);
            }

            popup.show();

         }

      }
   };

   /**
    * Switches to the step list page. With no shown step the pager has only page 0, so nothing
    * happens.
    */
   final View.OnClickListener openListListener = new View.OnClickListener() {

      @Override
      public void onClick(final View v) {
         if (shownSteps.size() != 0)
         {
            pager.setCurrentItem(1);
         }
      }
   };

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // The action bar image sets finishRequested before finishing, so onStop does not finish
      // again.
      ActionbarImgLS1.setAsActionBar(
               this,
               new ImageHolder(ConnectedAppHelper.getMainActivityClass(),
                        R.drawable.ae, new View.OnClickListener() {

                           @Override
                           public void onClick(final View v) {
                              finishRequested = true;
                              finish();
                           }
                        }),
               R.string.S);

      setContentView(R.layout.k);

      pager = (ViewPager) findViewById(R.id.bO);

      // The adapter builds the page 0 and page 1 views lazily and binds them to this activity's
      // fields.
      pagerAdapter = new SelfdiagnosePageAdpater();
      pager.setAdapter(pagerAdapter);

      pager.setCurrentItem(0);

      stepAdapter = new DiagnoseListAdapter(this, shownSteps);

      // Asks UsbService to run in self-diagnose mode. The run itself is driven by the broadcasts
      // the receivers handle.
      final Intent diagnoseService = new Intent(getApplicationContext(), UsbService.class);
      diagnoseService.putExtra("EXTRA_SERVICE_MODE", "MODE_SELF_DIAGNOSE");
      startService(diagnoseService);
      // The steps and help texts must exist before any handshake, since runNextStep reads
      // diagnosisSteps.
      buildSteps();
      readDeviceInfo();

   }

   /**
    * Two pages: page 0 with the current step's status, and page 1 with the step list, which exists
    * only once a step is shown.
    */
   public class SelfdiagnosePageAdpater extends PagerAdapter {

      @Override
      public void destroyItem(final ViewGroup container, final int position, final Object object) {
         final ViewPager pager = ((ViewPager) container);
         pager.removeView((View) object);
      }

      /**
       * Besides counting pages, toggles the action button: disabled in one colour while no step is
       * shown, enabled in another once one is. Every notifyDataSetChanged on the pager therefore
       * refreshes the button.
       */
      @Override
      public int getCount() {
         int res = 1;
         if (shownSteps.size() == 0)
         {
            if (actionButton != null) {
               actionButton.setEnabled(false);
               actionButton.setTextColor(getResources().getColor(R.color.k));
            }
         } else {
            if (actionButton != null) {
               actionButton.setEnabled(true);
               actionButton.setTextColor(getResources().getColor(R.color.j));
            }
            res = 2;
         }

         return res;
      }

      @Override
      public Object instantiateItem(final ViewGroup container, final int position) {
         final LayoutInflater inflater = (LayoutInflater) container.getContext()
                  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

         View view = null;
         switch (position)
         {

         // Page 0 views are stored in activity fields used by runNextStep, onDiagnosisComplete and
         // the receivers. They stay null until this case runs.
         case 0:
            view = inflater.inflate(R.layout.i, null);
            titleText = (TextView) view.findViewById(R.id.bp);
            messageText = (TextView) view.findViewById(R.id.bt);
            actionButton = (Button) view.findViewById(R.id.O);
            actionButton.setOnClickListener(openListListener);
            if (actionButton.isSoundEffectsEnabled())
            {
               actionButton.setSoundEffectsEnabled(false);
            }
            progressBar = (ProgressBar) view.findViewById(R.id.ba);

            waitingImage = (ImageView) view.findViewById(R.id.ab);
            connectedImage = (ImageView) view.findViewById(R.id.aa);
            break;
         // Page 1 binds the step list to stepAdapter and the click handler.
         case 1:
            view = inflater.inflate(R.layout.j, null);
            stepList = (ListView) view.findViewById(R.id.N);
            stepList.setAdapter(stepAdapter);
            stepList.setOnItemClickListener(stepClickListener);
            if (stepList.isSoundEffectsEnabled())
            {
               stepList.setSoundEffectsEnabled(false);
            }
            break;
         default:
            break;
         }
         ((ViewPager) container).addView(view, 0);
         return view;

      }

      @Override
      public boolean isViewFromObject(final View view, final Object object) {
         return view == ((View) object);
      }
   }

   ImageView waitingImage;

   /**
    * Collects the values that go into the diagnosis code.
    */
   private void readDeviceInfo() {
      deviceModel = android.os.Build.MODEL;
      sdkVersion = Build.VERSION.SDK_INT;
      connectionVersion = VersionHelper.getVersionName(this);
      // fall back to a default when no version name is available
      if (TextUtils.isEmpty(connectionVersion)) {
         // An empty or null version name becomes 001.
         connectionVersion = "001";
      }
   }

   /**
    * Sent on failure, on confirm and on stop.
    */
   private void sendForceStopBroadcast() {
      final Intent stopIntent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_FORCE_STOP");
      sendBroadcast(stopIntent);
   }

   /**
    * Pairs with onStart: the three receivers registered there are unregistered here, so each
    * onStart must be followed by one call. Clearing waiterThread only drops the reference.
    */
   protected void stopDiagnosis() {
      waiterThread = null;
      sendForceStopBroadcast();
      unregisterReceiver(diagnoseStateReceiver);
      unregisterReceiver(hmiVersionReceiver);
      unregisterReceiver(accessoryInfoReceiver);
   }

   /**
    * Despite its name, this passes the current step: it marks the step passed, refreshes the list
    * and advances with runNextStep.
    */
   @Override
   public void onDiagnosisStart(final String stateExtra) {
      logger.debug("Success for step " + currentStepIndex + " State " + stateExtra, new Object[0]);

      currentDiagnosisStep.setPassed(true);
      stepAdapter.notifyDataSetChanged();
      runNextStep();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Each start begins with no recorded states and a cleared finish flag.
      succeededSteps.clear();
      finishRequested = false;
      // Registered without a scheduler, these broadcasts arrive on the main thread, so the
      // receivers touch views and create Handlers directly.
      registerReceiver(accessoryInfoReceiver, new IntentFilter(
               "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"));
      registerReceiver(diagnoseStateReceiver, new IntentFilter(
               "com.sysalio.connected.app.ACTION_DIAGNOSE_STATE"));
      registerReceiver(hmiVersionReceiver, new IntentFilter("com.sysalio.connected.app.ACTION_HMI_VERSION_INFO"));
   }

   /**
    * Builds the seven steps in run order, each with its number, label and check code, and maps
    * every label to its help text. Steps 2 and 3 share CheckCode.OAP_FAILED, and steps 4 and 5
    * share one help text. The map is keyed by label, so two equal labels would keep only the later
    * text.
    */
   void buildSteps() {
      diagnosisSteps = new ArrayList<IDiagnosisStep>();

      final String strCable = getResources().getString(R.string.q);
      final String strOAP = getResources().getString(R.string.H);
      final String strWlan = getResources().getString(R.string.n);
      final String strCheckCar = getResources().getString(R.string.s);
      final String strCheckProxy = getResources().getString(R.string.r);
      final String strCheckCert = getResources().getString(R.string.p);
      final String strCheckAudio = getResources().getString(R.string.o);

      final DiagnosisStep s1 = new DiagnosisStep(1, strCable, "",
               CheckCode.CONNECTION_NOT_AVAILABLE);
      diagnosisSteps.add(s1);
      final DiagnosisStep s2 = new DiagnosisStep(2, strOAP, "", CheckCode.OAP_FAILED);
      diagnosisSteps.add(s2);
      final DiagnosisStep s3 = new DiagnosisStep(3, strWlan, "", CheckCode.OAP_FAILED);
      diagnosisSteps.add(s3);
      final DiagnosisStep s4 = new DiagnosisStep(4, strCheckCar, "",
               CheckCode.INTERFACE_VERSIONING_FAILED);
      diagnosisSteps.add(s4);
      final DiagnosisStep s5 = new DiagnosisStep(5, strCheckProxy, "",
               CheckCode.PROXY_NOT_AVAILABLE);
      diagnosisSteps.add(s5);
      final DiagnosisStep s6 = new DiagnosisStep(6, strCheckCert, "",
               CheckCode.CERTIFICATE_DEFICIENT);
      diagnosisSteps.add(s6);

      final DiagnosisStep s7 = new DiagnosisStep(7, strCheckAudio, "",
               CheckCode.AUDIO_FAILED);
      diagnosisSteps.add(s7);

      final List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();

      list.add(new Pair<String, String>(strCable,
               getResources().getString(R.string.y)));
      list.add(new Pair<String, String>(strOAP, getResources()
               .getString(R.string.D)
               + "\n"
               + getResources()
                        .getString(R.string.E)));
      list.add(new Pair<String, String>(strWlan, getResources()
               .getString(R.string.v)));
      list.add(new Pair<String, String>(strCheckCar,
               getResources().getString(R.string.z)));
      list.add(new Pair<String, String>(strCheckProxy,
               getResources().getString(R.string.z)));
      list.add(new Pair<String, String>(strCheckCert,
               getResources().getString(R.string.x)));
      list.add(new Pair<String, String>(strCheckAudio, getResources().getString(R.string.w)));

      for (final Pair<String, String> pair : list) {
         stepMessages.put(pair.first, pair.second);
      }
   }

   /**
    * Fails the current run unless onConfirm already finished it. It always sends the force stop
    * first. The UI update and popup happen only past index 0, so a timeout on the first step
    * leaves the screen unchanged and running set. The waiter thread, the state receiver and
    * onCancel all call it, so the UI part goes through runOnUiThread.
    */
   @Override
   public void onDiagnosisComplete(String stateExtra) {

      logSucceededSteps();
      if (diagnosisFinished == false)
      {

         sendForceStopBroadcast();

         if (currentStepIndex > 0) {
            diagnosisFinished = false;
            // Clearing running makes the state receiver drop further states and lets the next
            // handshake start a new run.
            running = false;

            logger.debug("Error in step =" + currentStepIndex + " State " + stateExtra,
                     new Object[0]);

            runOnUiThread(new Runnable() {

               @Override
               public void run() {
                  currentDiagnosisStep.setPassed(false);
                  stepAdapter.notifyDataSetChanged();

                  progressBar.setVisibility(View.GONE);

                  titleText.setText(getResources().getString(R.string.K));
                  messageText.setText(getResources()
                           .getString(R.string.O));

                  // Skipped while another failure popup is open or the activity is finishing.
                  // popupShowing is set just before show and cleared on dismiss.
                  if (CheckConnectionActivity.this.popupShowing == false && !CheckConnectionActivity.this.isFinishing())
                  {
                     final CheckConnectionPopup popup = new CheckConnectionPopup(CheckConnectionActivity.this);

                     popup.setOnDismissListener(new DialogInterface.OnDismissListener()
                     {
                        @Override
                        public void onDismiss(final DialogInterface dialog)
                        {
                           popupShowing = false;

                        }
                     });

                     fillPopup(popup);

                     CheckConnectionActivity.this.popupShowing = true;

                     popup.show();
                  }
               }

               // Builds, for the current step, the same content as the step list's failure popup.
               private void fillPopup(final CheckConnectionPopup popup) {
                  popup.getHeader().setTitleSlot(getResources().getString(R.string.F));
                  final String firstLine = String.format(getResources().getString(R.string.C),
                           currentDiagnosisStep.getLabel());
                  popup.getOptionOneView().setText(firstLine);

                  final String hmiDesc = SelfDiagnosisHelper.buildDiagnosisCode(
                           currentDiagnosisStep, "",
                           false, false, deviceModel, sdkVersion,
                           connectionVersion);
                  final String strAMembers = " " + hmiDesc;

                  final String string = getResources().getString(R.string.A);
                  final String secondLine = !string.contains("%") ?
                           string + " " + strAMembers + " " + Build.MANUFACTURER + " " + Build.MODEL
                           :
                           String.format(string, strAMembers) + " " + Build.MANUFACTURER + " " + Build.MODEL;

                  popup.getOptionTwoView().setText(secondLine);
                  final String resMessage = stepMessages.get(currentDiagnosisStep.getLabel());

                  try {
                     // Newlines become <br/> tags after the link is inserted. If formatting
                     // throws, the raw text is shown unchanged.
                     popup.showMessage(String.format(resMessage, buildHelpLink()).replaceAll("\n", "<br/>"));
                  } catch (final Exception e) {
                     popup.showMessage(resMessage);
                  }
               }

            });
         }
      }
   }

   /**
    * Returns an HTML anchor whose target and visible text are the same resource string.
    */
   protected String buildHelpLink() {
      final String val = getResources().getString(R.string.cy);
      return "<a href=\"" + val + "\">" + val + "</a>";
   }

   /**
    * Reminder confirm passes the last step and sets diagnosisFinished so later failure reports are
    * ignored. It then shows the final texts and sends the force stop. running stays true, so a new
    * handshake does not restart the run.
    */
   @Override
   public void onConfirm() {
      logSucceededSteps();
      diagnosisFinished = true;
      currentDiagnosisStep.setPassed(true);
      stepAdapter.notifyDataSetChanged();

      progressBar.setVisibility(View.GONE);
      titleText.setText(getResources().getString(R.string.N));
      messageText.setText(getResources().getString(R.string.R));

      sendForceStopBroadcast();
   }

   /**
    * Reminder cancel reports the last step as failed.
    */
   @Override
   public void onCancel() {
      onDiagnosisComplete(currentDiagnosisStep.getLabel());
   }

   /**
    * Leaving the screen ends the run and, unless a close was already requested, finishes the
    * activity, so it never resumes mid-run.
    */
   @Override
   protected void onStop() {
      logger.debug("onStop() called ....", new Object[0]);
      stopDiagnosis();
      logSucceededSteps();
      if (!finishRequested)
      {
         finish();
      }
      super.onStop();
   }

}
