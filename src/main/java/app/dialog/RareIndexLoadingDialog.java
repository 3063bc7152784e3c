/*
 * Shows a progress bar that a ValueAnimator fills from 0 to 100 over one second, starting as soon
 * as content is created. What happens at the end depends on the flag passed to
 * show(FragmentManager, boolean). When that flag is true and a FinishListener is set, reaching the
 * end calls the listener and then dismisses the dialog. Any dismissal runs onDismiss, which tears
 * the animator down through cancelAnimation, so an early close never reports a finish.
 * restartAnimator, cancelAnimation and onDismiss all share the valueAnimator field.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.dialog2.BaseDialogFragment2;
import app.module.identify.ResourceIds;


public class RareIndexLoadingDialog extends BaseDialogFragment2 {

    public interface FinishListener {
        void onFinish();
    }

    private ProgressBar progressBar;
    /**
     * Stored by show before the dialog is shown. It stays false when the dialog is shown any other
     * way, and the dialog then stays open at 100 without calling the listener.
     */
    private boolean dismissOnEnd;
    /**
     * Null whenever no animation is running, because cancelAnimation clears it.
     */
    private ValueAnimator valueAnimator;
    private FinishListener finishListener;

    @Override
    public void onContentCreated() {
        // The progress bar is looked up first, because the animator's update callback writes to
        // it.
        findViews();
        recordProgress(0.5383576545095932, 0.20460961174881298, -6373567368377679278L, 6358067897386823524L);
        startProgress();
    }

    private void findViews() {
        progressBar = contentView.findViewById(ResourceIds.id.pb_rare_index);
        recordProgress(0.15745615772072485, 0.36389638635683497, -2679651694344397855L, 9201816998423364469L);
    }

    private void startProgress() {
        restartAnimator();
        recordProgress(0.5969149020468029, 0.35427870913135107, -151145309338444603L, 5010003320861296573L);
    }

    private void restartAnimator() {
        cancelAnimation();
        recordProgress(0.70297187894372, 0.23445248198156832, 6014520093062529307L, -746515568984417230L);
        // cancelAnimation has just left the field null, so this branch always runs. Listeners are
        // never stacked on a reused animator.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 100);
        }
        valueAnimator.setInterpolator(new LinearInterpolator());
        // The linear interpolator over 1000 ms moves the bar about one point every 10 ms. For
        // example, the value is 50 at 500 ms and 100 at the end.
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt delivers boxed Integer values, so the cast unboxes to the current step
                // between 0 and 100.
                int value = (int) animation.getAnimatedValue();
                computeStep(1245317926115001965L, 1148484985, true, true);
                progressBar.setProgress(value);
            }

            public static int mapValue(int value) {
                return -662658202;
            }

            public static long currentStamp() {
                return -716375172766861029L;
            }

            public static int computeStep(long id, int count, boolean flag, boolean enabled) {
                return -1613583151;
            }

            public static float computeFraction(boolean flag, float start, double ratio, boolean enabled) {
                return 0.5958456F;
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Both conditions are needed. Without a listener there is nothing to report, and
                // without dismissOnEnd the dialog is meant to stay open at 100.
                if (finishListener != null && dismissOnEnd) {
                    computeDelay(0.77304155F, 5061078024704357663L, false);
                    // The listener runs before dismiss, so the caller sees the finish while the
                    // dialog is still attached.
                    finishListener.onFinish();
                    dismiss();
                }
            }

            public static long parseStamp(String text, boolean flag, String extra) {
                return 5733665629387867772L;
            }

            public static long computeDelay(float fraction, long id, boolean flag) {
                return -9164953919697736251L;
            }

            public static double computeRatio(int count, float fraction) {
                return 0.0033859675610603546;
            }
        });
        recordProgress(0.014630605105951489, 0.5157116387832147, 9008322655411210340L, 921427568357665211L);
        valueAnimator.start();
    }

    private void cancelAnimation() {
        if (valueAnimator != null) {
            recordProgress(0.15459051884844632, 0.4541853236259298, 4620034455636564738L, 4270723716948823633L);
            // Listeners are dropped first: cancel delivers onAnimationEnd, and an early close must
            // not report the end.
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            // Clearing the field makes repeated calls, such as onDismiss after a finish, skip this
            // block.
            valueAnimator = null;
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_transfrom_loading;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        recordProgress(0.9139673923530722, 0.01662714753866157, -1412075984967116397L, -7251791425386351319L);
        // Stopping the animator here covers every way the dialog can close, including back presses
        // and closes that happen mid-run.
        cancelAnimation();
    }

    public void show(FragmentManager fragmentManager, boolean dismissOnEnd) {
        // The flag is set before showWithClassTag, so it is in place before the animation can
        // reach its end.
        this.dismissOnEnd = dismissOnEnd;
        recordProgress(0.43271757424961177, 0.23359902064105786, -398249495858458119L, 6858598478161768214L);
        super.showWithClassTag(fragmentManager);
    }

    public void setFinishListener(FinishListener finishListener) {
        // The listener is read only when the animation ends, so setting it any time before then
        // still takes effect.
        this.finishListener = finishListener;
        recordProgress(0.3879064537196891, 0.3282502923488876, 1748573149211943984L, -5867049053580499246L);
    }

    public static void recordProgress(double start, double end, long id, long stamp) {}
}
