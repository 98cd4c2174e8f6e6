package com.sysalio.connected.util.concurrent;

import android.os.AsyncTask;

import com.sysalio.connected.internal.util.Logger;

/**
 * Base {@link AsyncTask} that wraps all calls to sub methods in a try-catch.
 *
 * @param <Params>
 *            the type of the parameters sent to the underlying task
 * @param <Progress>
 *            the type of the progress units published during the background computation
 * @param <Result>
 *            the type of the result of the background computation
 */
public abstract class BaseAsyncTask<Params, Progress, Result> {
    /**
     * Shared by the anonymous task below; package-private rather than private.
     */
    static final Logger logger = Logger.getLogger("connected.library.util");

    /**
     * The wrapped task is created once per instance, so each BaseAsyncTask can be executed only
     * once, as AsyncTask itself allows.
     */
    private final AsyncTask<Params, Progress, Result> task =
            new AsyncTask<Params, Progress, Result>() {
                @Override
                protected Result doInBackground(Params... params) {
                    // Stays null when computeInBackground throws, so onPostExecute2 then receives
                    // null after onBackgroundError has run.
                    Result result = null;
                    try {
                        result = computeInBackground(params);
                    } catch (Exception e) {
                        logger.e(e, "BaseAsyncTask: caught Exception during doInBackground");
                        // Runs on the background thread, not the UI thread, so subclasses must not
                        // touch views here.
                        onBackgroundError(e);
                    }
                    return result;
                }

                @Override
                protected void onCancelled() {
                    try {
                        // Exceptions are caught and handed to onCancelledError instead of escaping
                        // to the framework.
                        onCancelled2();
                    } catch (Exception e) {
                        logger.e(e, "BaseAsyncTask: caught Exception during onCancelled");
                        onCancelledError(e);
                    }
                }

                @Override
                protected void onCancelled(Result result) {
                    super.onCancelled(result);
                    try {
                        // The result may be null if the background computation failed or had not
                        // finished.
                        onCancelled3(result);
                    } catch (Exception e) {
                        logger.e(e, "BaseAsyncTask: caught Exception during onCancelled");
                        onCancelledError(e);
                    }
                }

                @Override
                protected void onPostExecute(Result result) {
                    try {
                        // An exception here goes to onPostExecuteError; the result itself is
                        // already lost at that point.
                        onPostExecute2(result);
                    } catch (Exception e) {
                        logger.e(e, "BaseAsyncTask: caught Exception during onPostExecute");
                        onPostExecuteError(e);
                    }
                }

                @Override
                protected void onPreExecute() {
                    try {
                        // Even if this fails, the background computation still runs after
                        // onPreExecuteError returns.
                        onPreExecute2();
                    } catch (Exception e) {
                        logger.e(e, "BaseAsyncTask: caught Exception during onPreExecute");
                        onPreExecuteError(e);
                    }
                }
            };

    /**
     * Default constructor. The underlying AsyncTask is created on initialization of this instance.
     */
    protected BaseAsyncTask() {
    }

    /**
     * Subclasses can override this method to initialize their UI (if necessary) before the task is being run in the
     * background.
     */
    protected void onPreExecute2() {

    }

    /**
     * Subclasses must implement this method run and compute the task in the background.
     *
     * @param params
     *            the parameters of the task
     * @return A result, defined by the subclass of this task.
     */
    protected abstract Result computeInBackground(Params... params);

    /**
     * Called with the result of the computation in the background.
     *
     * @param result
     *            The result of the computation in the background
     */
    protected void onPostExecute2(Result result) {

    }

    /**
     * Called for the no-argument cancellation callback; no-op by default.
     */
    protected void onCancelled2() {

    }

    /**
     * Called with the result of a cancelled task, which may be null; no-op by default.
     */
    protected void onCancelled3(Result result) {

    }

    /**
     * Cancel the task.
     *
     * @param mayInterruptIfRunning
     *            see {@link AsyncTask#cancel(boolean)}
     * @return see {@link AsyncTask#cancel(boolean)}
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        return task.cancel(mayInterruptIfRunning);
    }

    public void execute(Params... params) {
        // Delegates to AsyncTask.execute, which throws if this instance was already executed.
        task.execute(params);
    }

    public boolean isCancelled() {
        return task.isCancelled();
    }

    // Error handling

    protected abstract void onBackgroundError(Exception ex);

    /**
     * Runs with the same thread as onPostExecute2, after the failure.
     */
    protected abstract void onPostExecuteError(Exception ex);

    /**
     * Runs before the background computation starts.
     */
    protected abstract void onPreExecuteError(Exception ex);

    /**
     * Shared by both cancellation callbacks.
     */
    protected abstract void onCancelledError(Exception ex);

}
