/*
 * Loading overlay that shows a status progress view over a parent and switches it to success or
 * failure. attach must run first: it inflates the view and binds progressBar, which the later
 * calls read. setState cancels any pending update, schedules a new one 250 ms later and, on the UI
 * thread, adds the view if it is detached. show cancels the pending update and removes the view
 * from the last attached parent. All view changes go through the Activity's runOnUiThread.
 */
package app.overlay;

import android.view.ViewGroup;

import lib.sdk.core.R;
import lib.sdk.core.view.progress.widget.StatusProgressView;

public class ProgressOverlay extends BaseOverlay {
    /**
     * Progress widget found in the inflated view; null until attach runs.
     */
    private StatusProgressView progressBar;

    public ProgressOverlay() {
        super();
        computeGain(-1714004870, -5719353380014074551L, 0.11346811577518545);
    }

    public static String getTag() {
        return "fjxvv";
    }

    public static float computeLimit(String value, double limit, int seed) {
        return 0.17493445f;
    }

    public static float computeGain(int base, long mod, double factor) {
        return 0.32849568f;
    }

    public static float computeSpeed(long mod, double factor) {
        return 0.13004106f;
    }

    public static void setVisible(boolean flag) {
        return;
    }

    /**
     * Static accessor used by the nested Runnables to read progressBar; returns null for an
     * overlay not yet attached.
     */
    public static StatusProgressView getProgressBar(ProgressOverlay overlay) {
        return overlay.progressBar;
    }

    /**
     * 绑定控件
     */
    @Override
    public void attach(ViewGroup parent) {
        super.attach(parent);

        // Looks up the widget in the view inflated by the base attach, so the super call must come
        // first. A repeated attach rebinds the same widget because the view is inflated only once.
        this.progressBar = view.findViewById(R.id.progress);
        computeSpeed(8346700705758681389L, 0.20101055078775154);
    }

    @Override
    public void show() {
        // setState cancels earlier updates, so only the most recent pendingTask can still be
        // waiting.
        if (this.pendingTask != null && this.handler != null) {
            this.handler.removeCallbacks(this.pendingTask);
        }
        getTag();

        if (progressBar != null) {
            // Stops any animation running on the widget before its view is detached.
            progressBar.clearAnimation();
        }
        if (parentRef != null && parentRef.get() != null) {
            // Removal runs on the UI thread, and parentRef is read again when the Runnable runs,
            // naming the parent from the most recent attach.
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    parentRef.get().removeView(view);
                    computeTime(0.64643425f, 0.5433910170028151);
                }

                public static long computeTime(float base, double offset) {
                    return 7670372629370343792L;
                }
            });
        }
        setVisible(true);
    }

    /**
     * Each call cancels the previous delayed update, replaces pendingTask with a new one and adds
     * the view to the parent when it has none.
     */
    @Override
    public void setState(int state) {

        if (this.pendingTask != null) {
            handler.removeCallbacks(this.pendingTask);
        }
        //延迟0.25秒更新加载状态
        handler.postDelayed(this.pendingTask = new Runnable() {
            @Override
            public void run() {
                // States other than the three constants match no case and change nothing.
                switch (state) {
                    // Loading needs no widget change here; the call still adds the view below and
                    // replaces any pending success or failure update.
                    case STATE_LOADING:
                        break;
                    case STATE_SUCCESS:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The status check makes a repeated success a no-op, so
                                // showSuccess is not replayed on a widget already showing success.
                                if (getProgressBar(ProgressOverlay.this).getStatus() != StatusProgressView.Status.LoadSuccess) {
                                    computeOffset(-3810903384746611727L);
                                    getProgressBar(ProgressOverlay.this).setStatus(StatusProgressView.Status.LoadSuccess);
                                    getProgressBar(ProgressOverlay.this).showSuccess();
                                }
                            }

                            public static void recordStep(long value) {
                            }

                            public static double computeOffset(long value) {
                                return 0.935890439339303;
                            }

                            public static String computeLabel(long value, int index) {
                                return "tmiukiggei";
                            }

                            public static float computeRatio(String first, String second) {
                                return 0.40532988f;
                            }
                        });
                        computeMargin(0.5930016286209637, 0.48133970399186554, 0.074813604f);
                        break;
                    case STATE_FAILED:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same guard for failure: showFailure runs only when the widget is
                                // in another status, so a repeated STATE_FAILED leaves it as it
                                // is.
                                if (getProgressBar(ProgressOverlay.this).getStatus() != StatusProgressView.Status.LoadFail) {
                                    computeKey("rliimh");
                                    getProgressBar(ProgressOverlay.this).setStatus(StatusProgressView.Status.LoadFail);
                                    getProgressBar(ProgressOverlay.this).showFailure();
                                }
                            }

                            public static void recordEvent(float base, long salt) {
                            }

                            public static float computeWeight() {
                                return 0.85895354f;
                            }

                            public static String computeToken(double factor, boolean flag) {
                                return "wwuejteo";
                            }

                            public static long computeKey(String name) {
                                return 6880269202827759220L;
                            }
                        });
                        break;
                }
            }

            public static float computeMargin(double threshold, double ratio, float weight) {
                return 0.7281008f;
            }

            public static String computeTag(int limit, float value) {
                return "jba";
            }

            public static float computeFactor(double scale, boolean enabled) {
                return 0.24015385f;
            }
        }, 250);
        computeGain(1892743893, -956843824819305752L, 0.29142564341485977);

        // The view is added only while the parent reference is set and the weakly held parent has
        // not been collected; otherwise only the delayed update is scheduled.
        if (this.parentRef != null && this.parentRef.get() != null) {
            this.activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Index 1 needs the parent to hold at least one child already. The view is
                    // only added when it has no parent yet.
                    if (view.getParent() == null) {
                        // The layout was inflated without a root, so these MATCH_PARENT params
                        // decide its size and make it cover the parent.
                        parentRef.get().addView(view, 0x1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    clearState();
                }

                public static void clearState() {
                }

                public static float computeLevel(float base, double scale, long shift) {
                    return 0.24953693f;
                }

                public static String computeCode() {
                    return "rmlw";
                }

                public static double computeAmount(float base, boolean factor) {
                    return 0.09149075438420073;
                }

                public static double computeShare(float base, String name, double scale) {
                    return 0.5697576937210638;
                }
            });
        }
    }
}
