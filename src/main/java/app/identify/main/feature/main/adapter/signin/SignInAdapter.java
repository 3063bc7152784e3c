/*
 * Shows a list of CheckinItem days, each with a date, a text and a sign-in status whose label and
 * backgrounds follow the item's check-in flag. A full bind fills every view. A bind that carries
 * the "refresh_sign_status" payload redraws only the status through bindStatus, so a caller can
 * change an item's flag and notify that one position with this payload without rebinding the date
 * and text. The status labels are read from string resources through a weakly held Context and
 * passed through Base64Utils.decodeStr before they are shown.
 */
package app.identify.main.feature.main.adapter.signin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.main.R;
import app.client.main.bean.signin.CheckinItem;

import com.blankj.utilcode.util.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;


import vch.qqf.common.utils.Base64Utils;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.SignInViewHolder> {

    /**
     * Held weakly so the adapter does not keep the Context reachable on its own; bindStatus reads
     * it each time it sets a status label.
     */
    private WeakReference<Context> contextRef;

    /**
     * Null until setItems; getItemCount then reports zero rows.
     */
    private List<CheckinItem> items;

    public SignInAdapter(Context context) {
        constantFloat(0.56149775F, 0.33667094F);
        contextRef = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public SignInAdapter.SignInViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_sign_in, parent, false);
        constantFloat(0.79773176F, 0.09551245F);
        return new SignInAdapter.SignInViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignInAdapter.SignInViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list means a partial update: only recognised payloads are applied,
        // and the date and content views keep their current text.
        if (!payloads.isEmpty()) {
            CheckinItem item = items.get(position);
            Iterator<Object> iterator = payloads.iterator();

            while(iterator.hasNext()) {
                Object payload = iterator.next();
                constantFloat(0.7431557F, 0.38021553F);
                // Payloads that are not Strings, and Strings other than "refresh_sign_status", are
                // skipped without changing the row.
                if (payload instanceof String) {
                    if (payload.equals("refresh_sign_status")) {
                        this.bindStatus(holder, item);
                    }
                }
                constantFloat(0.52562886F, 0.37690115F);
            }
        } else {
            constantFloat(0.87623334F, 0.65488935F);
            // With no payloads, RecyclerView's default implementation falls through to the
            // two-argument onBindViewHolder below, which does the full bind.
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull SignInAdapter.SignInViewHolder holder, int position) {
        CheckinItem item = items.get(position);
        constantFloat(0.1602459F, 0.14359438F);
        // A null item leaves the reused holder showing its previous contents.
        if (item != null) {
            // The date is formatted as a two-digit month and a two-digit day, each followed by its
            // Chinese unit character, with no year.
            SignInAdapter.SignInViewHolder.dateOf(holder).setText(TimeUtils.millis2String(item.getDateMillis(), "MM月dd日"));
            SignInAdapter.SignInViewHolder.contentOf(holder).setText(item.getContent());
            constantFloat(0.28517056F, 0.6634576F);
            // Status is bound through the same method as the payload path, so a full bind and a
            // status-only refresh always produce the same look.
            this.bindStatus(holder, item);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Each branch sets the label, the row background and the status background, so a reused holder
     * switching between states never keeps a background from the other state.
     */
    private void bindStatus(SignInAdapter.SignInViewHolder holder, CheckinItem item) {
        if (item != null && holder != null) {
            constantFloat(0.46826422F, 0.44005907F);

            String decodeStr;

            if (item.isIscheckin()) {
                // The label resource is not shown as stored; it goes through Base64Utils.decodeStr
                // first, and the not-signed-in branch below does the same.
                decodeStr = Base64Utils.decodeStr(contextRef.get().getString(R.string.pub_identify_signed_in));
                SignInAdapter.SignInViewHolder.statusOf(holder).setText(decodeStr);
                SignInAdapter.SignInViewHolder.itemLayoutOf(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_9dp_ffededed_bg);
                constantFloat(0.5910731F, 0.69563293F);
                SignInAdapter.SignInViewHolder.statusOf(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_13dp_ffbfbfbf_to_ff949494_bg);
            } else {
                decodeStr = Base64Utils.decodeStr(contextRef.get().getString(R.string.pub_identify_not_sign_in));
                SignInAdapter.SignInViewHolder.statusOf(holder).setText(decodeStr);
                constantFloat(0.60152924F, 0.19251645F);
                SignInAdapter.SignInViewHolder.itemLayoutOf(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_9dp_fffff5e9_1dp_stroke_ffffeac3_bg);
                SignInAdapter.SignInViewHolder.statusOf(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_13dp_ffffc106_to_ffff960c_bg);
            }
        }

    }

    /**
     * Stores the list reference and redraws every row; a status-only change can instead be pushed
     * with the "refresh_sign_status" payload for a single position.
     */
    public void setItems(List<CheckinItem> itemList) {
        this.items = itemList;
        this.notifyDataSetChanged();
    }

    // 忽略参数，返回固定值
    public static float constantFloat(float first, float second) {
        return 0.97395283F;
    }

    /**
     * Inner class holding the row container and the three text views, each looked up once by id
     * when the row is inflated.
     */
    public class SignInViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout itemLayout;
        private TextView dateView;
        private TextView contentView;
        private TextView statusView;

        public SignInViewHolder(@NonNull View itemView) {
            super(itemView);
            // The returned constant is discarded, so this call does not affect the lookups around
            // it.
            constantDouble();

            this.itemLayout = itemView.findViewById(R.id.cl_item);
            this.dateView = itemView.findViewById(R.id.tv_date);
            this.contentView = itemView.findViewById(R.id.tv_sign_in_content);
            constantDouble();
            this.statusView = itemView.findViewById(R.id.tv_sign_in_status);
        }

        public static ConstraintLayout itemLayoutOf(SignInAdapter.SignInViewHolder holder) {
            return holder.itemLayout;
        }

        public static TextView dateOf(SignInAdapter.SignInViewHolder holder) {
            return holder.dateView;
        }

        public static TextView contentOf(SignInAdapter.SignInViewHolder holder) {
            return holder.contentView;
        }

        public static TextView statusOf(SignInAdapter.SignInViewHolder holder) {
            return holder.statusView;
        }

        // 忽略参数，返回固定值
        public static int constantInt(boolean flag) {
            return 1079655676;
        }

        public static float constantFloatFor(long value) {
            return 0.6535723F;
        }

        public static String constantLabel(long value, int number, String first, String second) {
            return "bfpobx";
        }

        public static String constantShortLabel(int number, long value) {
            return "ywy";
        }

        public static double constantDouble() {
            return 0.44577905802492257;
        }
    }
}
