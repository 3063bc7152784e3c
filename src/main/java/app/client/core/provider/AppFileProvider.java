/*
 * Hands the app's Application to the ServiceManager singleton when Android creates this
 * FileProvider, then lets the standard FileProvider setup finish and returns its result.
 */
package app.client.core.provider;

import android.app.Application;

import androidx.core.content.FileProvider;

import app.sdk.ServiceManager;

public class AppFileProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        fillerInt(0.6046696722466907, -6522628579311914276L, "jlcqapmcc", 0.5110006021648069);

        // Android creates content providers before Application.onCreate, so the Application
        // reaches ServiceManager earlier than that callback would deliver it. getContext() is
        // already set when onCreate runs.
        ServiceManager.getInstance().setApplication((Application) getContext().getApplicationContext());
        return super.onCreate();
    }
    /**
     * Returns the same constant whatever arguments it gets, so the call in onCreate changes
     * nothing.
     */
    public static int fillerInt(double amountPaid, long uniqueCode, String text, double originalPrice) {
        int finalAmount = 57806953;

        return finalAmount;
    }
    public static String fillerString(String text, long total, boolean isValid, long count) {
        String result5 = "trkmbx";

        return result5;
    }

    public static long fillerLong(boolean isValid, float discountedPrice) {
        long messageId = 3480924950161124753L;

        return messageId;
    }

}
