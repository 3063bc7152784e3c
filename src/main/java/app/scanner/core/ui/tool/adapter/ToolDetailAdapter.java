/*
 * Lists question and answer pairs, one row per QuestionAnswer with a text view for each side. The
 * list is fixed at construction and there is no setter, so changes reach the rows only through the
 * caller's own notify calls on the same list reference.
 */
package app.scanner.core.ui.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.client.main.bean.tools.QuestionAnswer;
import app.scanner.core.AppResources;

import java.util.List;


public class ToolDetailAdapter extends RecyclerView.Adapter<ToolDetailAdapter.ToolDetailInfoViewHolder> {

    private List<QuestionAnswer> questions;

    public ToolDetailAdapter(List<QuestionAnswer> questions) {
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view instead of a crash.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull  ToolDetailInfoViewHolder holder, int position) {
        QuestionAnswer itemData = questions.get(position);
        // A null entry returns early, so a recycled row keeps whatever texts it was last bound
        // with.
        if (itemData == null) return;
        holder.getQuestionView().setText(itemData.getQuestion());
        holder.getAnswerView().setText(itemData.getAnswer());
    }

    @NonNull
    @Override
    public ToolDetailInfoViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_layout_tool_detail_info, parent, false);
        return new ToolDetailInfoViewHolder(v);
    }

    /**
     * Finds the question and answer views once when the holder is created.
     */
    public class ToolDetailInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView questionView;
        private TextView answerView;

        public ToolDetailInfoViewHolder(@NonNull  View v) {
            super(v);
            questionView = v.findViewById(AppResources.id.tv_question);
            answerView = v.findViewById(AppResources.id.tv_answer);
        }

        private TextView getQuestionView() {
            return questionView;
        }

        private TextView getAnswerView() {
            return answerView;
        }
    }
}
