/*
 * Turns the "name" string of a JSON action into a list of calls: splitNames cuts it at ';', and
 * parseActions keeps each piece whose type from a.a is not a.None, attaching the arguments found
 * by parseArgs. applyTid then acts on one such call when its arguments are exactly ('tid', key,
 * value), recording the pair in the TidTracker for the current Session id.
 */
package app.action;

import android.text.TextUtils;

import com.alipay.sdk.m.r.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.session.Session;
import app.tid.TidTracker;

/**
 * An action call parsed from the "name" field, e.g. name('arg1','arg2');
 * several calls are separated by ';'.
 */
public class FunctionCall {
    public String name;
    public a type;
    /**
     * Filled only by parseActions; stays null when the call text has no '(' ... ')' pair in that
     * order.
     */
    public String[] args;

    public FunctionCall(String name) {
        this.name = name;
    }

    public FunctionCall(String name, a type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public a getType() {
        return type;
    }

    public String[] getArgs() {
        return args;
    }

    public static String[] parseArgs(String fn) {
        List<String> args = new ArrayList<>();
        int leftIndex = fn.indexOf('(');
        int rightIndex = fn.lastIndexOf(')');
        if (leftIndex != -1 && rightIndex != -1 && rightIndex > leftIndex) {
            String argStr = fn.substring(leftIndex + 1, rightIndex);
            // Splitting on quote-comma-quote (spaces allowed) leaves the outer quotes on the first
            // and last pieces, which the next line strips; e.g. "'tid', 'k', 'v'" gives "'tid",
            // "k", "v'" and then tid, k, v. Unquoted arguments such as (1,2) are not split and
            // come back as one "1,2", and "f()" yields one empty string.
            String[] tempArr = argStr.split("' *, *'", -1);
            for (String arg : tempArr) {
                // Removes every single and double quote, including any inside the argument itself.
                args.add(arg.trim().replaceAll("'", "").replaceAll("\"", ""));
            }
            return args.toArray(new String[0]);
        }
        return null;
    }

    public static List<FunctionCall> parseActions(JSONObject action) {
        List<FunctionCall> list = new ArrayList<>();
        if (action == null) {
            return list;
        }
        // A missing or empty name gives null here and so an empty list; a trailing ';' adds no
        // empty piece because split drops trailing empty strings.
        String[] actions = splitNames(action.optString("name", ""));
        if (actions == null) {
            return list;
        }
        for (int i = 0; i < actions.length; i++) {
            a type = a.a(actions[i]);
            if (type != a.None) {
                // The piece is kept untrimmed as the call's name, so a space after ';' stays in
                // it.
                FunctionCall functionCall = new FunctionCall(actions[i], type);
                functionCall.args = parseArgs(actions[i]);
                list.add(functionCall);
            }
        }
        return list;
    }

    public static String[] splitNames(String name) {
        return !TextUtils.isEmpty(name) ? name.split(";") : null;
    }

    public static void applyTid(FunctionCall action) {
        // expects args of the form ('tid', key, value)
        String args[] = action.getArgs();
        // Anything other than exactly three arguments, a first argument other than tid, or an
        // empty key or value leaves the tracker untouched.
        if (args == null || args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            TidTracker tracker = TidTracker.getInstance(Session.getInstance().getId());
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                tracker.track(args[1], args[2]);
            }
        }
    }
}
