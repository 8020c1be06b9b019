/*
 * main runs the single test through JUnitCore and exits with its outcome. run prepares the
 * simulated device, opens the launcher activity and then loops: read a command, settle, print. The
 * stack of Entry objects mirrors the activity back stack: open pushes a screen, and settle pops
 * finished screens, hands their results down and resumes the screen below. find, findList and
 * print all walk the visible view tree of the top screen, or of the showing dialog when there is
 * one. The report maps remember what has already been printed or reported, so each step shows only
 * new events.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.CompassView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The start: runs the app under Robolectric as its host. It launches the launcher activity as a
 * device would, grants the permissions the manifest asks for, gives the device the location in
 * -Dlat/-Dlng and a few ringtones, prints the screen, then takes one command a line from standard input and prints the
 * screen after each: wait S, tap ID, item N, pick ID N, back, sensor DEG, alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Failures go to standard error with their traces; the exit code is 0 only when the run
     * succeeded.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity on the back stack and the request code it was started with (-1: none). */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        /**
         * The intent that started the screen; it is handed back with the result so the caller's
         * shadow can match it to its request code.
         */
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Bottom first; the last entry is the screen the user sees.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Keyed by identity, so each WebView instance remembers the last URL already reported for it.
     */
    private final Map<WebView, String> pagesReported = new IdentityHashMap<>();
    private Application app;
    /**
     * Identity set of notifications already printed, so each alarm prints only the ones it added.
     */
    private final Set<Notification> notificationsShown = Collections.newSetFromMap(new IdentityHashMap<>());

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granting everything up front means no permission prompt appears and locate proceeds at
        // once.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        addRingtones(app);
        // Without this sensor, the default orientation sensor would be null for the compass code.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // Both properties are needed; without them there is no cached fix, and the app waits on a
        // location listener.
        if (System.getProperty("lat") != null && System.getProperty("lng") != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(System.getProperty("lat")));
            location.setLongitude(Double.parseDouble(System.getProperty("lng")));
            // The fix carries the current time, like a fresh reading.
            location.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        // Request code -1: the launcher screen expects no result.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        settle();
        print();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        // The loop ends when input runs out or when the last screen has closed.
        for (String line; (line = input.readLine()) != null && !stack.isEmpty(); ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            command(line.split("\\s+"));
            settle();
            print();
        }
    }

    /** The device's built-in sounds, in the media store that Robolectric provides. */
    static void addRingtones(Context context) {
        for (String title : new String[]{"Adhan", "Bells", "Chimes"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.TITLE, title);
            values.put(MediaStore.Audio.Media.TITLE_KEY, title.toLowerCase());
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, title + ".ogg");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, 1);
            context.getContentResolver().insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, values);
        }
    }

    private void command(String[] words) throws Exception {
        switch (words[0]) {
            case "wait":
                // "wait 1.5" idles the main looper for 1500 ms, running every task that falls due
                // in that span.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
                break;
            case "tap": {
                View view = find(words[1]);
                // Only visible views are searched, so a hidden id reports as absent.
                if (view == null) {
                    System.out.println("no view " + words[1] + " on this screen");
                } else if (!view.isEnabled()) {
                    System.out.println(words[1] + " is disabled");
                } else {
                    view.performClick();
                }
                break;
            }
            case "item": {
                AdapterView<?> list = findList(screenRoot());
                int position = Integer.parseInt(words[1]);
                if (list == null || position < 0 || position >= list.getCount()) {
                    System.out.println("no row " + position + " on this screen");
                } else {
                    // performItemClick needs a row view, so one is built from the adapter; it is
                    // not attached to the list.
                    View row = list.getAdapter().getView(position, null, list);
                    list.performItemClick(row, position, list.getAdapter().getItemId(position));
                }
                break;
            }
            case "pick": {
                View view = find(words[1]);
                // The selection listener runs during the settle that follows.
                if (view instanceof Spinner) {
                    ((Spinner) view).setSelection(Integer.parseInt(words[2]));
                } else {
                    System.out.println("no spinner " + words[1] + " on this screen");
                }
                break;
            }
            case "back":
                // A showing dialog sits above the activity, so Back goes to it first.
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "sensor": {
                // A device sends readings steadily, 50 a second, and the framework smooths them.
                SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
                // Timestamps run from 20 ms to 1 s in nanoseconds, giving any smoothing a full
                // second of identical readings.
                for (int i = 1; i <= 50; i++) {
                    float[] values = {Float.parseFloat(words[1]), 0, 0};
                    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION)).setValues(values)
                            .setTimestamp(i * 20_000_000L).build());
                }
                // A count of 0 shows that no screen is currently listening.
                System.out.println("orientation " + words[1] + "° sent to " + shadowOf(sensors).getListeners().size() + " listener(s)");
                break;
            }
            case "alarm":
                alarm();
                break;
            default:
                // An unknown word changes nothing and only prints the list of commands.
                System.out.println("commands: wait S, tap ID, item N, pick ID N, back, sensor DEG, alarm");
        }
    }

    /** Delivers the next scheduled alarm, then prints the notifications it posted. */
    private void alarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Only the earliest alarm is delivered per command.
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        if (next == null) {
            System.out.println("no alarm is scheduled");
            return;
        }
        System.out.println("alarm at " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(next.getTriggerAtMs())));
        // Firing sends the alarm's PendingIntent, and idling the looper lets the receiver's
        // onReceive run.
        alarms.fireAlarm(next);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        for (Notification notification : notifications) {
            // add returns false for notifications printed before, so only new ones appear.
            if (notificationsShown.add(notification)) {
                System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + " (sound " + manager.getNotificationChannel(notification.getChannelId()).getSound() + ")");
            }
        }
        // The receiver re-arms itself while its setting is on, so this shows the alarm it
        // scheduled after firing.
        ShadowAlarmManager.ScheduledAlarm armed = alarms.peekNextScheduledAlarm();
        System.out.println(armed == null ? "no alarm is scheduled"
                : "next alarm at " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(armed.getTriggerAtMs())));
    }

    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        // The intent must name an explicit component, whose class is loaded and built like the
        // real activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // A finishing top is skipped; settle will tear it down.
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).controller.pause();
        }
        // setup drives the new activity through create, start and resume until it is visible.
        stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
    }

    /** Runs what is due, opens the activities started and closes those finished, until nothing changes. */
    private void settle() throws ClassNotFoundException {
        boolean changed = true;
        // Repeats because a new screen may start another or finish at once, such as the terms
        // screen sending its result.
        while (changed && !stack.isEmpty()) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            reportPageLoads(top().getWindow().getDecorView());
            // startActivity goes through startActivityForResult with -1, so plain starts arrive
            // here too and are pushed with -1.
            ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
            if (started != null) {
                open(started.intent, started.requestCode);
                changed = true;
            }
            // Walking from the top down keeps the indices still to visit valid after a removal.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (!entry.controller.get().isFinishing()) {
                    continue;
                }
                // Only when the top screen finishes does the one below come back to the front.
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                ShadowActivity finished = shadowOf(entry.controller.get());
                // The finished screen's lifecycle ends before its result reaches the caller.
                entry.controller.pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    Entry below = stack.get(stack.size() - 1);
                    // Results go only to callers that asked: the terms screen started with 201
                    // returns its code to the main screen's onActivityResult.
                    if (entry.requestCode >= 0) {
                        shadowOf(below.controller.get()).receiveResult(entry.intent, finished.getResultCode(), finished.getResultIntent());
                    }
                    // Restart and then resume, as when a device returns to a stopped screen.
                    below.controller.restart().resume();
                }
                changed = true;
            }
        }
    }

    /** The host's part that Robolectric leaves out: a page a WebView was asked to load finishes loading. */
    private void reportPageLoads(View view) {
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            String url = shadowOf(webView).getLastLoadedUrl();
            // Each new URL is reported once per view, and only when the view has a client to
            // receive it.
            if (url != null && !url.equals(pagesReported.get(webView)) && webView.getWebViewClient() != null) {
                pagesReported.put(webView, url);
                webView.getWebViewClient().onPageFinished(webView, url);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                reportPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays known after dismissal, so it counts only while it is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View screenRoot() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private View find(String idName) {
        return find(screenRoot(), idName);
    }

    private View find(View view, String idName) {
        // Hidden subtrees are skipped, so a match is always something the user could see.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (idName.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private AdapterView<?> findList(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Spinners are AdapterViews too, but pick handles them, so item goes to the first
        // list-like view found.
        if (view instanceof AdapterView && !(view instanceof Spinner)) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String idName(View view) {
        try {
            // Ids not defined in the app's resources can throw on lookup; such views, like those
            // without an id, print as "-".
            return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    private void print() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== the app has closed ==");
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName() + " ==");
        print(top().getWindow().getDecorView());
        if (dialog() != null) {
            System.out.println("-- dialog --");
            print(dialog().getWindow().getDecorView());
        }
        System.out.println();
    }

    private void print(View view) throws Exception {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // CheckBox is itself a TextView, so the checked form must be tested before plain text.
        if (view instanceof Checkable && view instanceof TextView) {
            System.out.println(idName(view) + ": [" + (((Checkable) view).isChecked() ? "x" : " ") + "] "
                    + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(idName(view) + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(idName(view) + ": [image]");
        } else if (view instanceof AdView) {
            System.out.println("[ad]");
        } else if (view instanceof WebView) {
            System.out.println(idName(view) + ": page " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof Spinner) {
            System.out.println(idName(view) + ": " + ((Spinner) view).getSelectedItem());
            // Returning skips the spinner's own children, so its selection prints once.
            return;
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            System.out.println(idName(view) + ": page " + (((ViewPager) view).getCurrentItem() + 1)
                    + " of " + ((ViewPager) view).getAdapter().getCount());
            // The pager's pages are not walked; only its position and count are printed.
            return;
        } else if (view instanceof CompassView) {
            // rotationAngle is private to CompassView, so it is read through reflection.
            Field rotation = CompassView.class.getDeclaredField("rotationAngle");
            rotation.setAccessible(true);
            System.out.println("compass: dial turned to " + rotation.get(view) + "°");
        } else if (view instanceof AdapterView && !(view instanceof Spinner)) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            // A list without an adapter prints 0 rows.
            System.out.println(idName(view) + ": " + (adapter == null ? 0 : adapter.getCount()) + " rows");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
