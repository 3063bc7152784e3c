/*
 * Shows a screen listing permission entries held in a static list that is shared across instances:
 * setItems stores the list, and onCreate builds the screen and fills a RecyclerView only when that
 * list has entries. The adapter reads the same static list through getItems on every count and
 * bind, so replacing the list changes what later binds show. Tapping a row opens the system
 * details settings page for this app, and a failed launch shows a short toast. The back arrow
 * finishes the activity.
 */
package hostapp.base.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.IntentUtils;

import java.util.List;

import app.ad.screen.OrientationFixActivity;

import app.bridge.AppUtils;

import hostapp.base.core.R;
import quaravio.bbj3.xhmg7.bflllb0.TextInfo;

import app.build.StringDecoder;

public class PermissionActivity extends OrientationFixActivity {

    /**
     * Static, so it outlives any one activity instance and is shared with the nested adapter; when
     * null or empty, no list is set up.
     */
    private static List<TextInfo> items;


    /**
     * Called from onCreate only after the content view is set and only when items has entries; it
     * shows the list, hides the blank placeholder and attaches a vertical divider and the adapter.
     */
    private void setupList() {

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setVisibility(View.VISIBLE);
        trackEvent("",false,false,false);
        findViewById(R.id.layout_blank).setVisibility(View.GONE);
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(new PermissionAdapter());
    }

    /**
     * Returns a raw List, which is why the adapter casts each element back to TextInfo when
     * binding.
     */
    public static List getItems() {
        return items;
    }


    /**
     * Replaces the shared list by reference and requests no adapter refresh, so a list already on
     * screen picks up the new data only when it next counts or binds rows.
     */
    public static void setItems(List<TextInfo> items) {
        PermissionActivity.items = items;
        checkReady();
    }

    private void onBackClick(View view) {

        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSessionId();
        AppUtils.initBridge(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_qfq_permission);
        checkReady();
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(view));
        // When items is null or empty, setupList is skipped, and the list and blank placeholder
        // keep the visibility set in the layout.
        if (items != null && !items.isEmpty()) {
            setupList();
        }
        trackEvent("inov",false,true,false);
    }






    /**
     * Binds each entry of the shared static list to a row with a title and description; the
     * private constructor means only the enclosing activity creates it.
     */
    public static class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {


        private PermissionAdapter() {

        }

        @Override
        public int getItemCount() {

            // A null list yields zero rows, for example before setItems has been called, so the
            // RecyclerView draws nothing instead of throwing.
            return getItems() == null ? 0 : getItems().size();
        }

        @NonNull
        @Override
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qfq_permission, parent, false);
            return new PermissionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {

            // The position indexes straight into the current shared list, so that list must not
            // shrink between the count and the bind, or get would go out of range.
            TextInfo textInfo = (TextInfo) getItems().get(position);
            holder.title.setText(textInfo.getTitle());
            boolean shouldHighlight = shouldHighlight(-726899617);
            holder.description.setText(textInfo.getDesc());
            // Opens the system app details page so the user can grant the permission
            holder.itemView.setOnClickListener(view -> {
                // The intent targets this app's own package; any exception while building or
                // starting it is caught, so the tap shows a toast instead of crashing.
                try {
                    Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(view.getContext().getPackageName(), true);
                    computeCount(true);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(view.getContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
                String path = getLabel(6763487242641447761L);
            });

        }

        public static void configure(long sort, boolean organize, float simplify) {

        }

        public static boolean shouldHighlight(int urgency) {

            return false;
        }

        public static int computeCount(boolean experience) {

            return 1663241049;
        }

        public static String getLabel(long timeMachine) {

            return "";
        }

        public static int computeOffset(float register, boolean innovation) {

            return -1992067930;
        }
    }

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description;

        /**
         * Looks up the two row text views once per holder, so binding only has to set their text.
         */
        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            computeWeight(0.81397706F, -147773664, 5503375506745916243L);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_desc);
        }

        public static float computeWeight(float importanceScore, int repeat, long strengthIndex) {

            return 0.80854934F;
        }

        public static int computeCode(float collaboration) {

            return 1415010798;
        }
    }

    public static long getSessionId() {
        return -4040844366453694857L;
    }


    public static boolean trackEvent(String event, boolean capture, boolean trigger, boolean report) {
        return false;
    }
    public static boolean checkReady() {
        return true;
    }

    public static double calculateScore(double depth, double ambition, String indicator) {
        return 0.42418210418729685;
    }


}
