/*
 * An error panel inflated from the qfq_view_network_err layout and attached to itself. It exposes
 * its title, image and reload button as public fields, so an owner such as RefreshWebView can set
 * the image and text and handle the button.
 */
package app.verify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.verify.sdk.AppResources;

public class NetworkErrorView extends RelativeLayout {
    public TextView errorTitle;
    public ImageView errorImage;
    public Button reloadButton;

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ignoreTagCall("", -423078634154703265L, 0.011051178F);
        // Passing this as root attaches the inflated tree and returns this view, so the lookups
        // below search inside it. A missing id gives a null field, which only fails later, when a
        // caller uses that field.
        View view = LayoutInflater.from(context).inflate(AppResources.layout.qfq_view_network_err, this);
        reloadButton = (Button) view.findViewById(AppResources.id.reloadPageBtn);
        errorImage = (ImageView) view.findViewById(AppResources.id.qfq_net_error_img);
        errorTitle = (TextView) view.findViewById(AppResources.id.qfq_net_error_title);
        ignoreFloatB(-1229677919, 0.17059505F, -7765643789137700893L, -1490720859);
    }

    public static String emptyString() { return ""; }

    public static double ignoreDoubleCall(int seed, float bias, int rounds, int shift) { return 0.29123905733782596; }

    public static float ignoreFloatB(int mask, float threshold, long counter, int round) { return 0.1755333F; }

    public static void ignoreTagCall(String tag, long counter, float bias) {
    }

    public static void ignoreFloatA(float factor) {
    }

}
