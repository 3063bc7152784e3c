/*
 * Shows a list of named records, each with a check box for its hide value, and writes the user's
 * toggles straight into the record objects. Callers load rows with replaceRecords or append them
 * with addRecords. They then read the edited records back through getRecords to see each record's
 * hide value and change flag.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

public class MyShackAdapter extends RecyclerView.Adapter<MyShackAdapter.MyShackViewHolder>{


    /**
     * Owned by the adapter: both loaders copy entries into this list instead of keeping the
     * caller's list.
     */
    private List<ChickenFactoryRecord> records;
    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyShackViewHolder holder, int position) {
        ChickenFactoryRecord record = records.get(position);
        if (record != null){
            if (StringUtils.isEmpty(record.getName())){
                holder.nameText.setText("");
            }else {
                holder.nameText.setText(record.getName());
            }
            // Any hide value other than 1 shows as unchecked.
            if (record.getHide() == 1){
                holder.hideCheck.setChecked(true);
            }else {
                holder.hideCheck.setChecked(false);
            }

            // Set on every bind so a reused row edits the record now at its position. Each click
            // flips the change flag, so a second click clears it again. Hide is then taken from
            // the box state after the click: checked gives 1, unchecked gives 0.
            holder.hideCheck.setOnClickListener(v -> {
                if (record.isChange()){
                    record.setChange(false);
                }else {
                    record.setChange(true);
                }

                if (holder.hideCheck.isChecked()){
                    record.setHide((short) 1);
                }else {
                    record.setHide((short) 0);
                }
            });
        }
    }

    /**
     * Returns the live list, including edits made by clicks, not a copy.
     */
    public List<ChickenFactoryRecord> getRecords(){
        return records;
    }

    /**
     * Appends after the existing rows and announces only the new range: adding 2 to 3 rows
     * notifies positions 3 and 4.
     */
    public void addRecords(List<ChickenFactoryRecord> records) {
        if (records == null){
            return;
        }
        if (null == this.records){
            this.records = new ArrayList<>();
        }
        int prvSize = this.records.size();
        this.records.addAll(records);
        notifyItemRangeInserted(prvSize, this.records.size() - prvSize);
    }

    public void replaceRecords(List<ChickenFactoryRecord> records) {
        if (records == null){
            return;
        }
        if (null == this.records){
            this.records = new ArrayList<>();
        }
        // After clearing, prvSize is always 0, so the insert notice covers every new row from
        // position 0.
        this.records.clear();
        notifyDataSetChanged();
        int prvSize = this.records.size();
        this.records.addAll(records);
        notifyItemRangeInserted(prvSize, this.records.size());
    }

    @NonNull
    @Override
    public MyShackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_shack,parent,false);
        return new MyShackViewHolder(itemView);
    }

    public class MyShackViewHolder extends RecyclerView.ViewHolder{
        private TextView nameText;
        private CheckBox hideCheck;
        public MyShackViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_shack_name);
            hideCheck = itemView.findViewById(R.id.cb_hide_shack);
        }
    }
}
