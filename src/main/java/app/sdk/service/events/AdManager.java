package app.sdk.service.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the running Application and its current and last resumed Activity, which it learns from
 * the activity lifecycle callbacks it registers for with the Application.
 */
public class AdManager implements Application.ActivityLifecycleCallbacks {

    private static final AdManager instance = new AdManager();

    private Application application;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);

    protected AdManager() {
    }

    public static AdManager getInstance() {
        instance.attach();
        return instance;
    }

    // Finds the running Application and registers for its activities' lifecycle once per Application.
    private synchronized void attach() {
        Application current;
        try {
            current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return;
        }
        if (current != null && current != application) {
            application = current;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public Activity getLastActivity() {
        return lastActivity.get();
    }

    // The context a dialog shown after an ad or agreement step attaches to: the resumed Activity.
    public Context onAdReadyInternal() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : getLastActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        lastActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (lastActivity.get() == activity) {
            lastActivity = new WeakReference<>(null);
        }
    }
}
