/*
 * Lists entries that each have a title, content text and icon, and opens the entry's page from the
 * app's assets when its row is tapped. setItems installs the list. Binding fills each row and
 * attaches a click handler that builds a browser request and hands it to the browser service from
 * ServiceManager, using the context given at construction.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.ServiceManager;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import app.link.UrlLinkBuilder;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class LocalHtmlAdapter extends RecyclerView.Adapter<LocalHtmlAdapter.LocalHtmlViewHolder>{
    private List<LocalHtmlBean> items;
    /**
     * Held weakly so the adapter does not keep the context alive; get() can return null once the
     * context has been collected.
     */
    private WeakReference<Context> contextRef;
    public LocalHtmlAdapter(Context context){
        contextRef = new WeakReference<>(context);
    }
    @NonNull
    @Override
    public LocalHtmlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_local_html,parent,false);
        return new LocalHtmlViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalHtmlViewHolder holder, int position) {
        LocalHtmlBean item = items.get(position);
        if (item != null){
            // An empty title or content is written as blank text, and a missing icon is cleared to
            // null, so a reused row never shows the previous item's data.
            if (!StringUtils.isEmpty(item.getTitle())){
                holder.title.setText(item.getTitle());
            }else {
                holder.title.setText("");
            }

            if (!StringUtils.isEmpty(item.getContent())){
                holder.content.setText(item.getContent());
            }else {
                holder.content.setText("");
            }

            if (item.getIconDrawable() != null){
                holder.icon.setImageDrawable(item.getIconDrawable());
            }else {
                holder.icon.setImageDrawable(null);
            }

            // The handler captures this position's item and replaces any handler the reused row
            // had.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> openHtmlPage(item));
        }
    }


    /**
     * Entries without a url do nothing when tapped. Otherwise the url is appended to the asset
     * prefix, and the page opens with a fixed title bar, not fullscreen, and without menu or share
     * buttons.
     */
    private void openHtmlPage(LocalHtmlBean item) {
        if (StringUtils.isEmpty(item.getUrl())){
            return;
        }
        UrlLinkBuilder urlLinkBuilder = new UrlLinkBuilder()
                .setUrl("file:///android_asset/" + item.getUrl())
                .setShowTitle(true)
                .setTitle("详情")
                .setFullscreen(false);

        urlLinkBuilder.setShowMenu(false);
        urlLinkBuilder.setShowShare(false);
        startWebPage(urlLinkBuilder);
    }

    private void startWebPage(UrlLinkBuilder builder){
        // When no browser service is registered, the tap is silently ignored.
        if (ServiceManager.getBrowserService() == null){
            return;
        }
        if (builder == null){
            return;
        }
        ServiceManager.getBrowserService().openUrl(contextRef.get(),builder);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class LocalHtmlViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private ImageView icon;
        private TextView content;
        public LocalHtmlViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            icon = itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list itself is kept
     * and every row is rebound.
     */
    public void setItems(List<LocalHtmlBean> items){
        if (items == null){
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }
}
