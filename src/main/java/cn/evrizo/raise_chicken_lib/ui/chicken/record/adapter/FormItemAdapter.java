/*
 * Shows chicken breeding records as table rows with three text columns: the record date, then
 * figures that depend on a display mode. replaceRecords installs a list and mode, prependRecords
 * inserts more records at the top, and setDisplayMode changes which figures every row computes
 * when it is bound. Feed mode shows feed and feed per 1000 surviving birds, egg mode shows eggs
 * and eggs per surviving bird, and death mode shows only the dead count with the third column
 * hidden.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

public class FormItemAdapter extends RecyclerView.Adapter<FormItemAdapter.FormItemViewHolder> {

    /**
     * Null until the first load. replaceRecords keeps the caller's list itself, and prependRecords
     * later inserts into it, so that list must allow insertion.
     */
    private List<ChickenBreedRecord> records;
    private int displayMode; //0=饲料 1=蛋 2=死亡
    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * A null list is ignored and leaves both the rows and the mode as they were. Otherwise the
     * list and mode change together and every row is rebound.
     */
    public void replaceRecords(int displayMode,List<ChickenBreedRecord> records){
        if (records == null){
            return;
        }
        this.records = records;
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    /**
     * Rebinding is skipped when the mode is unchanged. Otherwise every visible row recomputes its
     * columns for the new mode.
     */
    public void setDisplayMode(int displayMode){
        if (displayMode == this.displayMode){
            return;
        }
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull FormItemViewHolder holder, int position) {
        // Only modes 0 and 1 have a third figure. Any other value hides that column.
        if (displayMode == 0 || displayMode == 1){
            holder.thirdInfo.setVisibility(View.VISIBLE);
        }else {
            holder.thirdInfo.setVisibility(View.GONE);
        }


        ChickenBreedRecord chickenBreedRecord = records.get(position);
        // Rows are reused, so all three columns are cleared first. Without this, a null record or
        // a missing time would keep the previous row's text.
        holder.firstInfo.setText("");
        holder.secondInfo.setText("");
        holder.thirdInfo.setText("");
        if (chickenBreedRecord != null){
            if (chickenBreedRecord.getRecordTime() !=null){
                // Formats the millisecond timestamp with a year/month/day pattern. An empty result
                // leaves the column blank.
                String formatTime = TimeUtils.millis2String(chickenBreedRecord.getRecordTime(),"yyyy/MM/dd");

                if (StringUtils.isEmpty(formatTime)){
                    holder.firstInfo.setText("");
                } else {
                    holder.firstInfo.setText(formatTime);
                }
            }

            if (displayMode == 0){
                if (chickenBreedRecord.getFeedAmount() != null){
                    // Rounds feed to two decimals, half up: 12.5 shows as 12.50 and 7.125 as 7.13.
                    BigDecimal feedAmountBigDecimal = new BigDecimal(chickenBreedRecord.getFeedAmount());
                    String feedAmountStr = feedAmountBigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
                    holder.secondInfo.setText(feedAmountStr+"");
                }else {
                    holder.secondInfo.setText("0");
                }


                if (chickenBreedRecord.getFeedAmount() != null && chickenBreedRecord.getSurvivalCount() != null){
                    if (chickenBreedRecord.getSurvivalCount() > 0){
                        BigDecimal feedAmountBigDecimal = new BigDecimal(chickenBreedRecord.getFeedAmount());
                        BigDecimal survivalCountBigDecimal = new BigDecimal(chickenBreedRecord.getSurvivalCount());

                        // Three multiplications by ten scale feed by 1000 before dividing by
                        // survivors, rounded half up to two decimals. For example, feed 12.5 with
                        // 50 survivors gives 12500 / 50 = 250.00. A missing value or a survivor
                        // count of zero or less shows 0 and never reaches the division.
                        String transformFcrStr = feedAmountBigDecimal.multiply(BigDecimal.TEN)
                                .multiply(BigDecimal.TEN)
                                .multiply(BigDecimal.TEN)
                                .divide(survivalCountBigDecimal,2,RoundingMode.HALF_UP)
                                .setScale(2,RoundingMode.HALF_UP).toPlainString();
                        holder.thirdInfo.setText(transformFcrStr+"");


                    }else {
                        holder.thirdInfo.setText("0");
                    }

                }else {
                    holder.thirdInfo.setText("0");
                }
            }else if (displayMode == 1) {
                holder.secondInfo.setText(chickenBreedRecord.getEggCount() != null ? chickenBreedRecord.getEggCount()+"" : "0");
                if (chickenBreedRecord.getEggCount() != null && chickenBreedRecord.getSurvivalCount()!=null){
                    if (chickenBreedRecord.getSurvivalCount() > 0){
                        BigDecimal eggCountBigDecimal = new BigDecimal(chickenBreedRecord.getEggCount());
                        BigDecimal survivalCountBigDecimal = new BigDecimal(chickenBreedRecord.getSurvivalCount());

                        // Eggs per surviving bird at three decimals, half up: 45 eggs over 50
                        // birds gives 0.900, and 2 over 3 gives 0.667.
                        String eggPerLayFormatStr = eggCountBigDecimal.divide(survivalCountBigDecimal,3,RoundingMode.HALF_UP).toPlainString();

                        if (StringUtils.isEmpty(eggPerLayFormatStr)){
                            holder.thirdInfo.setText("0");
                        }else {
                            holder.thirdInfo.setText(eggPerLayFormatStr+"");
                        }


                    }else {
                        holder.thirdInfo.setText("0");
                    }
                }else {
                    holder.thirdInfo.setText("0");
                }

            } else if (displayMode == 2) {
                // Death mode fills only the second column; the third stays blank and hidden.
                if (chickenBreedRecord.getDeadCount() != null){
                    holder.secondInfo.setText(chickenBreedRecord.getDeadCount()+"");
                }else {
                    holder.secondInfo.setText("0");
                }
            }else {
                holder.secondInfo.setText("0");
                holder.thirdInfo.setText("0");
            }
        }
    }

    @NonNull
    @Override
    public FormItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_chicken_production_records_list_item_info,parent,false);
        return new FormItemViewHolder(itemView);
    }

    /**
     * Inserts the new records ahead of the existing ones and announces only that range, so
     * existing rows shift down instead of being rebound. Adding 4 records to 10 notifies positions
     * 0 to 3. A null list is ignored.
     */
    public void prependRecords(int displayMode,List<ChickenBreedRecord> records){
        if (records == null){
            return;
        }
        if (null == this.records) {
            this.records = new ArrayList<>();
        }
        int prevSize = this.records.size();
        this.records.addAll(0,records);
        notifyItemRangeInserted(0,this.records.size() - prevSize);
    }

    /**
     * Looks up the three column views once per inflated row, so binding does not search the layout
     * again.
     */
    public class FormItemViewHolder extends RecyclerView.ViewHolder{

        private TextView firstInfo;
        private TextView secondInfo;
        private TextView thirdInfo;

        public FormItemViewHolder(@NonNull View itemView) {
            super(itemView);
            firstInfo = itemView.findViewById(R.id.tv_info1);
            secondInfo = itemView.findViewById(R.id.tv_info2);
            thirdInfo = itemView.findViewById(R.id.tv_info3);
        }
    }
}
