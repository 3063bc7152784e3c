/*
 * Shows one card per poultry house in an outer RecyclerView. Each card holds a title, a live-stock
 * count, three tabs and an inner list of daily breeding records drawn by a FormItemAdapter. The
 * outer RecordItemBean list is filled by appendRecords, replaceRecords and addRecordToTop. Tab
 * clicks and record edits write into each bean's tab position and record list, then notify the
 * inner list. insertOrUpdateRecord merges a record edited elsewhere back into its card, keeping
 * rows newest first, and refetches from AdRequest on a background thread when a removal leaves
 * nine rows. openRecordEditor finds or queries today's record before launching
 * CreateChickenShackRecordActivity, with the listener told when loading starts and, on success or
 * failure, when it ends.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackRecordActivity;
import cn.evrizo.raise_chicken_lib.view.SimpleDividerItemDecoration;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import request.AdRequest;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Positions passed to the notify calls are indices into recordItems, so that list has to be
 * changed only through the methods below for the notifications to stay in step.
 */
public class ProductRecordAdapter extends RecyclerView.Adapter<ProductRecordAdapter.RecordViewHolder> {

    /**
     * Used both to read string resources and as the context that starts the editor activity in
     * openRecordEditor.
     */
    private Context context;
    /**
     * Null until the first append, replace or addRecordToTop; getItemCount reports 0 while it is
     * null, so no bind runs before it exists.
     */
    private List<RecordItemBean> recordItems;

    // 当天的记录及其在列表中的位置
    private ChickenBreedRecord todayRecordItem;
    /**
     * Rewritten on every openRecordEditor call; -1 means no record in the card is dated today, and
     * the async callback reads the value when it fires.
     */
    private int todayRecordItemPosition;

    // 记录加载监听
    private RecordLoadListener listener;

    public ProductRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置加载监听
     *
     * @param listener
     */
    public void setListener(RecordLoadListener listener) {
        // May be left null; every use below checks it first.
        this.listener = listener;
    }

    /**
     * 追加记录
     *
     * @param recordsList
     */
    public void appendRecords(List<RecordItemBean> recordsList) {
        // A null list is ignored with no notification.
        if (recordsList == null) {
            return;
        }

        if (recordItems == null) {
            recordItems = new ArrayList<>();
        }

        // Example: with 3 cards and 2 new ones, start is 3 and rows 3 and 4 are announced as
        // inserted.
        int start = recordItems.size();
        recordItems.addAll(recordsList);
        notifyItemRangeInserted(start, recordsList.size());
    }

    /**
     * 替换记录
     *
     * @param recordsList
     */
    public void replaceRecords(List<RecordItemBean> recordsList) {
        // Unlike appendRecords, the list is created and cleared even when recordsList is null, so
        // passing null empties the adapter.
        if (recordItems == null) {
            recordItems = new ArrayList<>();
        }

        recordItems.clear();
        notifyDataSetChanged();

        if (recordsList == null) {
            return;
        }

        // Always 0 here, because the list was just cleared.
        int start = recordItems.size();
        recordItems.addAll(recordsList);
        notifyItemRangeInserted(start, recordItems.size());
    }

    /**
     * 更新存栏量
     *
     * @param aliveNumber 存栏量
     * @param itemIndex   条目位置
     */
    public void updateSurvivalCount(int itemIndex, long aliveNumber) {
        // itemIndex must be a valid index into recordItems. The string payload lets the partial
        // onBindViewHolder refresh only the alive text instead of rebinding tabs and the inner
        // list.
        if (recordItems != null) {
            recordItems.get(itemIndex).setSurvivalCount(aliveNumber);
            notifyItemChanged(itemIndex, "更新存栏量");
        }
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All cards share this one layout and a single view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chicken_production_records, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        RecordItemBean recordItemInfo = recordItems.get(position);
        if (recordItemInfo == null) {
            return;
        }

        // factoryId 1 marks a special card. Its title shows the name plus a prompt to add a new
        // flock only when the name equals the reference_template string; any other name gives an
        // empty title argument.
        if (recordItemInfo.getFactoryId() == 1) {
            if (!StringUtils.isEmpty(recordItemInfo.getName()) && recordItemInfo.getName()
                    .equals(context.getResources().getString(R.string.reference_template))) {
                holder.shackNameText.setText(String.format(context.getResources().getString(R.string.record_form_title),
                        recordItemInfo.getName() + "，请您新进鸡群"));
            } else {
                holder.shackNameText.setText(String.format(context.getResources().getString(R.string.record_form_title), ""));
            }
        } else {
            holder.shackNameText.setText(String.format(context.getResources().getString(R.string.record_form_title), recordItemInfo.getName() + ""));
        }

        holder.aliveText.setText(String.format(context.getResources().getString(R.string.record_form_alive), recordItemInfo.getSurvivalCount() + ""));

        // The listener is installed before the check calls below. The callback they trigger then
        // writes into this position's bean and restyles this holder, not the bean of the card the
        // recycled holder showed before.
        holder.tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(recordItemInfo, holder, group, checkedId));

        holder.tabLineGroup.setOnCheckedChangeListener((radioGroup, i) -> {
        });

        // Tab positions 1 and 2 select the second and third tab; 0 and any other value select the
        // first.
        switch (recordItemInfo.getTabPosition()) {
            case 1:
                holder.tabGroup.check(R.id.rb_tab_2);
                break;
            case 2:
                holder.tabGroup.check(R.id.rb_tab_3);
                break;
            default:
                holder.tabGroup.check(R.id.rb_tab_1);
        }

        // A null or empty record list shows the empty view instead of the inner list.
        if (recordItemInfo.getRecordList() != null && recordItemInfo.getRecordList().size() > 0) {
            holder.emptyView.setVisibility(View.GONE);
            holder.contentList.setVisibility(View.VISIBLE);
        } else {
            holder.emptyView.setVisibility(View.VISIBLE);
            holder.contentList.setVisibility(View.GONE);
        }

        holder.contentList.setLayoutManager(new LinearLayoutManager(context));
        // Holders are reused, so the divider is added only on a holder's first bind; adding it
        // each time would stack dividers.
        if (holder.contentList.getItemDecorationCount() == 0) {
            holder.contentList.addItemDecoration(new SimpleDividerItemDecoration(context));
        }

        // A fresh inner adapter gets the tab position directly. The setDisplayMode call in
        // onTabChecked, fired by the check above, reached the adapter still attached from the
        // holder's previous bind, or none at all.
        FormItemAdapter formItemAdapter = new FormItemAdapter();
        formItemAdapter.replaceRecords(recordItemInfo.getTabPosition(), recordItemInfo.getRecordList());
        holder.contentList.setAdapter(formItemAdapter);

        // The holder's current adapter position is read at click time and is handed to the editor
        // as itemPosition.
        QfqFunctionUtil.setClickEvent(holder.recordText, () -> openRecordEditor(recordItemInfo, holder.getAdapterPosition()));

    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; super forwards it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the update-survival marker string is acted on. Any other payload changes
            // nothing, and the rest of the card keeps its previous bind.
            RecordItemBean recordItemInfo = recordItems.get(position);
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i) instanceof String) {
                    String payload = (String) payloads.get(i);
                    if (!StringUtils.isEmpty(payload) && payload.equals("更新存栏量")) {
                        holder.aliveText.setText(String.format(context.getResources().getString(R.string.record_form_alive), recordItemInfo.getSurvivalCount() + ""));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return recordItems == null ? 0 : recordItems.size();
    }

    /**
     * Maps the three tab ids to positions 0, 1 and 2 and stores the position in the bean so a
     * rebind restores the tab. It then restyles the holder and switches the inner adapter's
     * display mode. Any other id, such as -1 from a cleared group, leaves the stored position and
     * style unchanged but still pushes the current position to the inner adapter.
     */
    private void onTabChecked(RecordItemBean recordItemInfo, RecordViewHolder holder, RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_tab_1) {
            recordItemInfo.setTabPosition(0);
            applyTabStyle(holder, 0);
        } else if (checkedId == R.id.rb_tab_2) {
            recordItemInfo.setTabPosition(1);
            applyTabStyle(holder, 1);
        } else if (checkedId == R.id.rb_tab_3) {
            recordItemInfo.setTabPosition(2);
            applyTabStyle(holder, 2);
        }

        // The inner adapter is absent on a holder's first bind, because the check fires before
        // setAdapter.
        if (holder.contentList.getAdapter() != null && holder.contentList.getAdapter() instanceof FormItemAdapter) {
            ((FormItemAdapter) holder.contentList.getAdapter()).setDisplayMode(recordItemInfo.getTabPosition());
        }
    }

    // 设置不同选项卡的界面风格
    public void applyTabStyle(RecordViewHolder holder, int mode) {
        // Modes 0, 1 and 2 pick the left, middle and right card background, the matching line tab
        // and the header labels. Mode 2 shows a single total with the third header hidden. Any
        // other mode changes nothing.
        if (mode == 0) {
            holder.tabLineGroup.check(R.id.rb_tab_line_1);
            holder.contentLayout.setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_left);
            // Both headers are made visible explicitly, because a holder last styled in mode 2 has
            // the third one hidden.
            holder.row2Text.setVisibility(View.VISIBLE);
            holder.row3Text.setVisibility(View.VISIBLE);
            holder.row2Text.setText(context.getString(R.string.total_unit_kg));
            holder.row3Text.setText(context.getString(R.string.average_g));

        } else if (mode == 1) {
            holder.tabLineGroup.check(R.id.rb_tab_line_2);
            holder.contentLayout.setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card);
            holder.row2Text.setVisibility(View.VISIBLE);
            holder.row3Text.setVisibility(View.VISIBLE);
            holder.row2Text.setText(context.getString(R.string.total_unit_ge));
            holder.row3Text.setText(context.getString(R.string.average_ge));
        } else if (mode == 2) {
            holder.tabLineGroup.check(R.id.rb_tab_line_3);
            holder.contentLayout.setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_right);
            holder.row2Text.setVisibility(View.VISIBLE);
            holder.row3Text.setVisibility(View.GONE);
            holder.row2Text.setText(context.getString(R.string.total_unit_single));
        }
    }

    /**
     * 记录视图
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {

        // 记录按钮
        private TextView recordText;

        // 鸡舍名称
        private TextView shackNameText;

        // 存栏量
        private TextView aliveText;

        // 标签按钮组
        private RadioGroup tabGroup;

        // 标签按钮组
        private RadioGroup tabLineGroup;

        // 标签栏1
        private TextView row1Text;
        // 标签栏2
        private TextView row2Text;
        // 标签栏3
        private TextView row3Text;

        // 内容列表
        private RecyclerView contentList;

        private LinearLayout contentLayout;

        // 空视图
        private LinearLayout emptyView;


        /**
         * Looks up each child view once per holder, so binds do not repeat findViewById.
         */
        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);

            recordText = itemView.findViewById(R.id.tv_record);
            shackNameText = itemView.findViewById(R.id.tv_shack_name);
            aliveText = itemView.findViewById(R.id.tv_alive);
            tabGroup = itemView.findViewById(R.id.rg_tab);
            tabLineGroup = itemView.findViewById(R.id.rg_tab_line);
            row1Text = itemView.findViewById(R.id.tv_row1);
            row2Text = itemView.findViewById(R.id.tv_row2);
            row3Text = itemView.findViewById(R.id.tv_row3);
            contentList = itemView.findViewById(R.id.rv_content);
            contentLayout = itemView.findViewById(R.id.ll_content);
            emptyView = itemView.findViewById(R.id.empty_view);
        }
    }

    /**
     * 记录加载监听
     */
    public interface RecordLoadListener {
        /**
         * 加载前
         */
        void onLoadStart();

        /**
         * 加载后
         */
        void onLoadEnd();
    }

    /**
     * 在最开头添加记录
     *
     * @param recordItemBean
     */
    public void addRecordToTop(RecordItemBean recordItemBean) {
        // A null bean is ignored, and the list is created on first use as in appendRecords.
        if (recordItemBean == null) {
            return;
        }

        if (recordItems == null) {
            recordItems = new ArrayList<>();
        }

        recordItems.add(0, recordItemBean);
        // Every existing card moves down one position, so a position taken before this call points
        // one card higher afterwards.
        notifyItemInserted(0);
    }

    /**
     * 插入或更新记录
     *
     * @param viewHolder
     * @param childItemPosition 子条目位置
     * @param data
     */
    public void insertOrUpdateRecord(RecordViewHolder viewHolder, int childItemPosition, ChickenBreedRecord data) {
        // The holder's current adapter position selects the card. childItemPosition is the index
        // of the edited row in that card's record list, or -1 for a record not yet in it.
        // getHide() 1 means the record should no longer be shown.
        if (viewHolder == null) {
            return;
        }

        if (data == null) {
            return;
        }

        // A shown record makes the inner list visible before the merge, since the card may be in
        // its empty state.
        if (data.getHide() == 0) {
            // 0-表示正常展示，1-表示不展示
            viewHolder.contentList.setVisibility(View.VISIBLE);
            viewHolder.emptyView.setVisibility(View.GONE);
        }

        // Read now rather than when the editor was opened, so the holder must still be bound to a
        // card.
        int adapterPosition = viewHolder.getAdapterPosition();
        if (recordItems != null) {
            List<ChickenBreedRecord> recordList = recordItems.get(adapterPosition).getRecordList();
            // A card without a list gets a new one stored back into its bean, so later binds and
            // openRecordEditor see it.
            if (recordList == null) {
                recordList = new ArrayList<>();
                recordItems.get(adapterPosition).setRecordList(recordList);
            }

            if (childItemPosition != -1) {

                // A hidden existing record is removed from both the list and the inner adapter,
                // and the card falls back to the empty view when nothing is left.
                if (data.getHide() == 1) {
                    if (viewHolder.contentList.getAdapter() != null) {
                        recordList.remove(childItemPosition);
                        viewHolder.contentList.getAdapter().notifyItemRemoved(childItemPosition);
                        if (recordList.isEmpty()) {
                            viewHolder.contentList.setVisibility(View.GONE);
                            viewHolder.emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    // 删除后剩9条时重新拉取，补回一条
                    if (recordList.size() == 9) {
                        // The bean is captured here, so the callback updates the card that started
                        // the request even if card positions change meanwhile.
                        RecordItemBean recordItemBean = recordItems.get(adapterPosition);
                        if (recordItemBean != null) {
                            if (listener != null) {
                                listener.onLoadStart();
                            }

                            // ThreadUtils runs doInBackground on an IO thread and delivers
                            // onSuccess and onFail on the main thread, where the lists and views
                            // are touched.
                            ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenBreedRecord>>() {
                                @Override
                                public List<ChickenBreedRecord> doInBackground() throws Throwable {

                                    return AdRequest.getInstance().queryRecordList(recordItemBean.getFactoryId());
                                }

                                @Override
                                public void onSuccess(List<ChickenBreedRecord> result) {
                                    if (listener != null) {
                                        listener.onLoadEnd();
                                    }

                                    if (result != null) {
                                        // Only the server's last element is added, and only when
                                        // the server has more rows than the card. Example: the
                                        // card is left with 9 rows and the server returns 10, so
                                        // the tenth is appended at index 9. A result of equal or
                                        // smaller size leaves the card as it is.
                                        if (recordItemBean.getRecordList().size() < result.size()) {
                                            // The record goes into the card that started the
                                            // request. The holder's list is notified only if it
                                            // still shows that card, because the holder may have
                                            // been recycled while the request was running.
                                            List<ChickenBreedRecord> recordListInner = recordItemBean.getRecordList();
                                            recordListInner.add(result.get(result.size() - 1));
                                            int currentPosition = viewHolder.getAdapterPosition();
                                            if (currentPosition != RecyclerView.NO_POSITION && recordItems.get(currentPosition) == recordItemBean
                                                    && viewHolder.contentList.getAdapter() != null) {
                                                viewHolder.contentList.getAdapter().notifyItemInserted(recordListInner.size() - 1);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFail(Throwable t) {
                                    // Failure only ends the loading state; the card keeps its nine
                                    // rows.
                                    if (listener != null) {
                                        listener.onLoadEnd();
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                } else {

                    // A visible existing record replaces its row in place; a negative index other
                    // than -1 is ignored.
                    if (childItemPosition >= 0 && viewHolder.contentList.getAdapter() != null) {
                        recordList.set(childItemPosition, data);
                        viewHolder.contentList.getAdapter().notifyItemChanged(childItemPosition);
                    }
                }

            } else {

                // A hidden record that was never in the list needs no change.
                if (data.getHide() == 1) {
                    // 不展示
                    return;
                }

                // The merge below treats the list as ordered newest first: index 0 holds the
                // latest recordTime and the last index the oldest.
                int size = recordList.size();
                if (size > 0) {
                    // 列表展示
                    Long first = recordList.get(0).getRecordTime();
                    Long last = recordList.get(size - 1).getRecordTime();
                    // With ten or more rows, a record newer than all goes on top and the oldest
                    // row is dropped. One between first and last goes before the first older row,
                    // and the last row is dropped. One not newer than the last is left out, so the
                    // size never grows here.
                    if (size >= 10) {
                        //  1. 是否大于最新的
                        if (data.getRecordTime() > first) {
                            if (viewHolder.contentList.getAdapter() != null) {
                                recordList.remove(size - 1);
                                viewHolder.contentList.getAdapter().notifyItemRemoved(size - 1);
                                recordList.add(0, data);
                                viewHolder.contentList.getAdapter().notifyItemInserted(0);
                            }
                        } else if (data.getRecordTime() > last) {
                            int insertPosition = -1;

                            // Example: times run 50, 40, 30 down to 5 in the tenth row, and the
                            // new time is 35. The loop stops at 30 in index 2 and the record goes
                            // there, making 11 rows, then index 10 is removed to keep ten.
                            for (int i = 0; i < recordList.size(); i++) {
                                ChickenBreedRecord chickenBreedRecord = recordList.get(i);
                                if (data.getRecordTime() > chickenBreedRecord.getRecordTime()) {
                                    insertPosition = i;
                                    break;
                                }
                            }

                            if (insertPosition != -1) {
                                if (viewHolder.contentList.getAdapter() != null) {
                                    recordList.add(insertPosition, data);
                                    viewHolder.contentList.getAdapter().notifyItemInserted(insertPosition);
                                    int index = recordList.size() - 1;
                                    recordList.remove(index);
                                    viewHolder.contentList.getAdapter().notifyItemRemoved(index);
                                }
                            }
                        }
                    } else {
                        // With fewer than ten rows, every visible new record is added: on top,
                        // before the first older row, or appended when it is not newer than the
                        // oldest. Ties never count as newer, so a record whose time equals an
                        // existing row lands after it.
                        if (data.getRecordTime() > first) {
                            if (viewHolder.contentList.getAdapter() != null) {
                                recordList.add(0, data);
                                viewHolder.contentList.getAdapter().notifyItemInserted(0);
                            }
                        } else if (data.getRecordTime() > last) {
                            int insertPosition = -1;
                            for (int i = 0; i < recordList.size(); i++) {
                                ChickenBreedRecord chickenBreedRecord = recordList.get(i);
                                if (data.getRecordTime() > chickenBreedRecord.getRecordTime()) {
                                    insertPosition = i;
                                    break;
                                }
                            }

                            if (insertPosition != -1) {
                                if (viewHolder.contentList.getAdapter() != null) {
                                    recordList.add(insertPosition, data);
                                    viewHolder.contentList.getAdapter().notifyItemInserted(insertPosition);
                                }
                            }

                        } else {
                            if (viewHolder.contentList.getAdapter() != null) {
                                recordList.add(data);
                                viewHolder.contentList.getAdapter().notifyItemInserted(recordList.size() - 1);
                            }
                        }
                    }
                } else {
                    // From an empty list, the record is added and the whole list is handed to the
                    // adapter again with the card's tab position, rather than notified as one
                    // insertion.
                    if (viewHolder.contentList.getAdapter() != null && viewHolder.contentList.getAdapter() instanceof FormItemAdapter) {
                        // 空状态直接添加打开
                        recordList.add(0, data);
                        ((FormItemAdapter) viewHolder.contentList.getAdapter()).replaceRecords(recordItems.get(adapterPosition).getTabPosition(), recordList);
                    }
                }
            }
        }
    }

    /**
     * Marks loading, then looks for a record in the card dated today by comparing yyyy/MM/dd
     * strings, so any time on the same calendar day matches. A found record goes straight to the
     * editor with its row index. Otherwise today's record is requested from the server, and the
     * editor opens with the result and recordItemPosition -1.
     */
    private void openRecordEditor(RecordItemBean recordItemInfo, int position) {
        if (listener != null) {
            listener.onLoadStart();
        }
        String currentDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");
        todayRecordItem = null;
        todayRecordItemPosition = -1;
        if (recordItemInfo.getRecordList() != null) {
            for (int i = 0; i < recordItemInfo.getRecordList().size(); i++) {
                ChickenBreedRecord breedRecord = recordItemInfo.getRecordList().get(i);
                // Records with no time are skipped, and the first match in list order wins.
                if (breedRecord != null && breedRecord.getRecordTime() != null) {
                    String recordDateStr = TimeUtils.millis2String(breedRecord.getRecordTime(), "yyyy/MM/dd");
                    if (currentDateStr.equals(recordDateStr)) {
                        todayRecordItem = breedRecord;
                        todayRecordItemPosition = i;
                        break;
                    }
                }
            }
        }

        if (todayRecordItemPosition == -1) {
            ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {
                @Override
                public ChickenBreedRecord doInBackground() throws Throwable {
                    // Passing the date string through string2Millis gives the start of today, so a
                    // call at 14:30 sends 00:00 of that day as the day key.
                    return AdRequest.getInstance().queryDayRecord(recordItemInfo.getFactoryId(), TimeUtils.string2Millis(currentDateStr, "yyyy/MM/dd"));
                }

                @Override
                public void onSuccess(ChickenBreedRecord result) {
                    if (listener != null) {
                        listener.onLoadEnd();
                    }
                    Intent intent = new Intent(context, CreateChickenShackRecordActivity.class);
                    intent.putExtra("factoryId", recordItemInfo.getFactoryId());
                    intent.putExtra("factoryName", recordItemInfo.getName());
                    intent.putExtra("data", result);
                    intent.putExtra("itemPosition", position); // 大条目位置
                    intent.putExtra("recordItemPosition", todayRecordItemPosition); // 记录条目位置
                    context.startActivity(intent);
                }

                @Override
                public void onFail(Throwable t) {
                    // On failure the editor is not opened; a short toast is shown and loading
                    // ends.
                    ToastUtils.showShort("查询出错");
                    if (listener != null) {
                        listener.onLoadEnd();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // Today's record was found locally, so no request is made and loading ends right after
            // the editor starts.
            Intent intent = new Intent(context, CreateChickenShackRecordActivity.class);
            intent.putExtra("factoryId", recordItemInfo.getFactoryId());
            intent.putExtra("factoryName", recordItemInfo.getName());
            intent.putExtra("data", todayRecordItem);
            intent.putExtra("itemPosition", position); // 大条目位置
            intent.putExtra("recordItemPosition", todayRecordItemPosition); // 记录条目位置
            context.startActivity(intent);
            if (listener != null) {
                listener.onLoadEnd();
            }
        }
    }
}
