package cn.evrizo.raise_chickens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives the app as a phone would: the manifest's launcher activity, then each activity the app
 * starts, with a tap on the consent screen's "agree" button (or the one given to tapping) as the
 * user's only input. Records each activity reached and, when an output folder is given, a PNG of
 * its screen and the text of its views.
 */
public class AppWalk {
    /** The user's tap on the consent screen. */
    static final String CONSENT_SCREEN = "app.sdk.core.splash.PrivacyActivity";
    static final String CONSENT_BUTTON = "btn_privacy_agree";

    private final File outDir;
    private String consentButton = CONSENT_BUTTON;
    private final List<String> reached = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int shots;

    public AppWalk(File outDir) {
        this.outDir = outDir;
    }

    /** The consent screen's button the user taps instead of "agree". */
    public AppWalk tapping(String button) {
        consentButton = button;
        return this;
    }

    public List<String> getReached() {
        return reached;
    }

    /** Runs until the named activity is reached or nothing more happens. */
    public List<String> run(String untilActivity, int maxSteps) throws IOException, ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        return run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), untilActivity, maxSteps);
    }

    /** Runs from the given start (the launcher, or a home-screen widget's button) on. */
    public List<String> run(Intent first, String untilActivity, int maxSteps) throws IOException, ClassNotFoundException {
        log("application " + RuntimeEnvironment.getApplication().getClass().getName());
        start(first, -1);
        return walk(untilActivity, maxSteps);
    }

    /** Goes on from the screen in front, as the app leads, until the named activity is reached. */
    public List<String> walk(String untilActivity, int maxSteps) throws IOException, ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (int step = 0; step < maxSteps && !stack.isEmpty(); step++) {
            idle(Duration.ofMillis(500));
            Activity top = top();
            if (top.getClass().getName().equals(untilActivity)) {
                idle(Duration.ofSeconds(1));
                snapshot(top);
                return reached;
            }
            if (top.getClass().getName().equals(CONSENT_SCREEN) && !top.isFinishing()) {
                View agree = top.findViewById(top.getResources().getIdentifier(consentButton, "id", top.getPackageName()));
                log("tap " + ((TextView) agree).getText());
                agree.performClick();
                continue;
            }
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                // The same start is also queued app-wide; drop that copy.
                shadowOf(app).getNextStartedActivity();
            } else {
                next = nextFromApp(app);
            }
            if (top.isFinishing()) {
                // An activity that starts the next one and finishes: the next one comes up as it goes.
                finishTop();
            }
            if (next != null) {
                start(next.intent, next.requestCode);
            }
        }
        if (!stack.isEmpty()) {
            Activity top = top();
            log("stopped at " + top.getClass().getName());
            snapshot(top);
        }
        return reached;
    }

    private ShadowActivity.IntentForResult nextFromApp(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : new ShadowActivity.IntentForResult(intent, -1, null);
    }

    /** The screen in front. */
    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent, int requestCode) throws IOException, ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        log("start " + component.getClassName() + (requestCode >= 0 ? " (for result " + requestCode + ")" : ""));
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName(), true,
                getClass().getClassLoader()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        requestCodes.add(requestCode);
        reached.add(cls.getName());
        idle(Duration.ofMillis(300));
        snapshot(controller.get());
    }

    /** Closes every screen still open, top first, as when the user leaves the app. */
    public void close() {
        while (!stack.isEmpty()) {
            requestCodes.remove(requestCodes.size() - 1);
            stack.remove(stack.size() - 1).close();
        }
    }

    /** Closes the top activity and hands its result to the one below, as the system does. */
    private void finishTop() throws IOException {
        ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        Activity finished = controller.get();
        ShadowActivity shadow = shadowOf(finished);
        log("finish " + finished.getClass().getName());
        controller.pause().stop().destroy();
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                shadowOf(below.get()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            if (!below.get().isFinishing()) {
                below.resume();
                idle(Duration.ofMillis(300));
                snapshot(below.get());
            }
        }
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void snapshot(Activity activity) throws IOException {
        if (outDir == null) {
            return;
        }
        outDir.mkdirs();
        String name = String.format("%02d-%s", ++shots, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(outDir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter(new File(outDir, name + ".txt"), "UTF-8")) {
            text.println(activity.getClass().getName());
            dumpViews(root, text, "");
        }
        log("  screen: " + new File(outDir, name + ".png").getPath());
    }

    private static void dumpViews(View view, PrintWriter out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpViews(group.getChildAt(i), out, indent + "  ");
            }
        }
    }

    private static void log(String line) {
        System.out.println("[app] " + line);
    }
}
