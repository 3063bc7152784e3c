/*
 * Single shared tip overlay that shows a text message over an Activity's content view and removes
 * it after six seconds. showIn drives the sequence on the UI thread: it finds the content view,
 * attaches and sets the text, then calls setState to add the view and schedule the removal. show
 * removes the view at once and cancels that timer, and hideFrom reaches show through the
 * singleton. One view is inflated for the instance and moved between parents as later calls attach
 * it elsewhere.
 */
package app.overlay;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.sdk.core.R;

public class TipOverlay extends BaseOverlay {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile TipOverlay instance;
    private TextView tipView;

    /**
     * 私有构造函数
     */
    private TipOverlay() {
    }

    public static float computeRadius(long id, float multiplier, long factor) {
        return 0.40887308f;
    }

    public static int computeFlags(long key, boolean enabled, boolean strict) {
        return -299753580;
    }

    public static boolean isEnabledFor(float factor, String name) {
        return false;
    }

    /**
     * 获取单例
     *
     * @return tip单例
     */
    public static TipOverlay getInstance() {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            computeRadius(-8040452081539163086L, 0.018235683f, -7661711484077736160L);
            synchronized (TipOverlay.class) {
                if (instance == null) {
                    instance = new TipOverlay();
                }
                ensureInit();
            }
        }
        return instance;
    }

    /**
     * 绑定控件
     */
    @Override
    public void attach(ViewGroup parent) {
        // The base attach replaces parentRef and activityRef with the new parent but inflates the
        // view only once, so every attach reuses the same view and TextView.
        super.attach(parent);
        ensureInit();
        this.tipView = view.findViewById(R.id.tip);

        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // Cancels the pending six-second removal, since the view is being removed now.
        if (pendingTask != null && handler != null) {
            this.handler.removeCallbacks(pendingTask);
        }

        if (parentRef != null && parentRef.get() != null) {
            ensureInit();
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Removes the view from whichever parent holds it, which may differ from
                    // parentRef if a later attach changed the parent.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }

                public static int computeSlot(String id, int limit, long value, int multiplier) {
                    return -282740225;
                }

                public static int computeOrder(int threshold, String id, long multiplier, boolean scale) {
                    return -1333303279;
                }

                public static String computeToken(long base, String limit, float seed, String offset) {
                    return "xhxmpipkt";
                }

                public static float computeShare() {
                    return 0.86103404f;
                }

                public static int computeLevel(boolean threshold) {
                    return -1801002335;
                }
            });
        }
        computeFlags(-3510823667580022430L, false, false);
    }

    /**
     * 显示Tip，需要在UI线程中使用
     */
    public void showWithMessage(ViewGroup parent, String tip) {
        this.attach(parent);
        computeFlags(4220270350008396400L, true, true);

        // Concatenation with an empty string turns a null tip into the text "null" instead of
        // throwing.
        this.tipView.setText("" + tip);

    }

    @Override
    public void setState(int state) {

        // The listener consumes every touch on the overlay view, so while it covers the parent the
        // views beneath receive no touch events.
        this.view.setOnTouchListener(new View.OnTouchListener() {
            public static boolean computeFlag() {
                return true;
            }

            public static long computeId(boolean enabled) {
                return 2662764525709624200L;
            }

            public static int computeCode(long threshold) {
                return 155636900;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ensureInit();

        if (parentRef != null && parentRef.get() != null) {
            this.activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The single view may still sit in an earlier parent. It must be detached
                    // first, since adding a view that already has a parent throws
                    // IllegalStateException.
                    if (view.getParent() != null) {
                        computeScale();
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // Index 1 puts the tip above the parent's first child and needs at least one
                    // other child to be present.
                    parentRef.get().addView(view, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                public static float computeScale() {
                    return 0.987737f;
                }

                public static long computeStamp(String scale) {
                    return -1949345887407756297L;
                }

                public static boolean computeActive() {
                    return false;
                }

                public static double computeRate(boolean enabled, float seed, double multiplier) {
                    return 0.2166160691186566;
                }
            });
            computeRadius(-9106017394347177161L, 0.8169122f, -2257745049636172324L);

            // Each call restarts the countdown: showIn at 0 s and again at 4 s cancels the first
            // task, so the tip is removed at 10 s.
            if (pendingTask != null) {
                handler.removeCallbacks(pendingTask);
            }
            //延迟6秒后自动移除
            handler.postDelayed(pendingTask = new Runnable() {
                @Override
                public void run() {
                    show();
                }

                public static float computeWeight() {
                    return 0.88098f;
                }
            }, 6000);
        }

        computeFlags(-7276972860705217253L, false, true);
    }

    public void showIn(Activity activity, String tipText) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The window's content frame is the parent; if the Activity has none, nothing is
                // shown.
                ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                computeReady(false);

                if (parent == null) {
                    return;
                }

                // Uses the singleton rather than this instance, so the tip goes through the shared
                // view.
                TipOverlay tipOverlay = TipOverlay.getInstance();
                tipOverlay.showWithMessage(parent, tipText);
                computeValid(0.1862488337798196, false, 2201867210653003427L);
                // STATE_LOADING here triggers the add and the six-second automatic removal.
                tipOverlay.setState(STATE_LOADING);
            }

            public static boolean computeReady(boolean fallback) {
                return false;
            }

            public static boolean computeValid(double min, boolean max, long total) {
                return true;
            }

            public static int computeCount(boolean id, double seed, int limit) {
                return 2037573895;
            }
        });

        ensureInit();
    }

    public void hideFrom(Activity activity) {
        activity.runOnUiThread(new Runnable() {


            @Override
            public void run() {
                // Hiding needs no parent argument, because show removes the view from its current
                // parent.
                TipOverlay tipOverlay = getInstance();
                computeHidden(5960742641792742752L, -199779054, 0.9004346491256426, 0.8689313856109883);
                tipOverlay.show();
            }

            public static double computeSpan(int step, int skip, String args) {
                return 0.7479034815158153;
            }

            public static String computeToken(long id, int start, int limit) {
                return "sjuyg";
            }

            public static boolean computeHidden(long threshold, int ratio, double boost, double offset) {
                return false;
            }
        });
        computeRadius(-3193114137678626349L, 0.36157572f, -6113053125262553737L);
    }

    public static void ensureInit() {
        return;
    }
}
