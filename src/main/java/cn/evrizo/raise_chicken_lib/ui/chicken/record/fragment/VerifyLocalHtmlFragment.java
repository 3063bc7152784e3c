/*
 * Lists entries read from the asset chicken_verify/data.json in a RecyclerView, loading them on
 * start and again on each button press. loadHtmlList parses the JSON with Gson into LocalHtmlBean
 * items on an IO thread. On the same thread it decodes each item's icon from assets into a
 * Drawable, then hands the list to the adapter on the main thread. Items with an empty icon path
 * or an icon that cannot be read are left without a drawable.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.LocalHtmlAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.util3.FileUtils2;

import app.device2.AppUtils;

import vch.qfq.raise_chicken_lib.R;

/**
 * 验证本地的网页
 */
public class VerifyLocalHtmlFragment extends BaseFragment {

    private RecyclerView rvContent;

    private LocalHtmlAdapter adapter;

    // 初始化
    public static VerifyLocalHtmlFragment newInstance() {
        return new VerifyLocalHtmlFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_verify_local_html;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        AppUtils.setStatusBarStyle(getActivity(), true, null, true);

        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(12), LinearLayout.HORIZONTAL, false));
        adapter = new LocalHtmlAdapter(getContext());
        rvContent.setAdapter(adapter);




        Button btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(v->{
            onBtnClick(v);
        });

        // 加载默认列表
        loadHtmlList();
    }

    /**
     * Each press starts a separate IO task, and whichever task finishes last sets the adapter
     * items.
     */
    private void onBtnClick(View v){
        loadHtmlList();
    }

    public void loadHtmlList(){
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<LocalHtmlBean>>() {
            @Override
            public void onSuccess(List<LocalHtmlBean> result) {
                // A null result leaves the items already shown in place.
                if(result != null){
                    if(adapter != null){
                        adapter.setItems(result);
                    }
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                // A failure to read or parse the asset shows a toast, and the previous items stay
                // on screen.
                ToastUtils.showShort("获取失败");
            }

            @Override
            public List<LocalHtmlBean> doInBackground() throws Throwable {

                // 从assets获取json文本
                String jsonTxt = FileUtils2.readAssetText(getContext(), "chicken_verify/data.json");

                // The TypeToken keeps the generic element type, so Gson builds LocalHtmlBean
                // objects instead of generic maps.
                List<LocalHtmlBean> list =  GsonUtils.fromJson(jsonTxt, new TypeToken<List<LocalHtmlBean>>() {}.getType());

                if(list != null){
                    for (LocalHtmlBean item : list) {
                        // Null array elements are skipped here but still remain in the returned
                        // list.
                        if(item == null) {
                            continue;
                        }

                        if(!StringUtils.isEmpty(item.getIconUrl())){
                            // Decoding icons inside doInBackground keeps the asset reads off the
                            // main thread.
                            Drawable drawable = loadDrawable(item.getIconUrl());
                            if(drawable != null){
                                item.setIconDrawable(drawable);
                            }
                        }
                    }
                }

                return list;
            }
        });
    }

    /**
     * Opens the path relative to the assets root and closes the stream through try-with-resources.
     * A missing asset returns null instead of failing the whole list, and createFromStream also
     * returns null for data it cannot decode.
     */
    private Drawable loadDrawable(String text){
        try {
            try (InputStream is = getContext().getAssets().open(""+ text)) {
                return Drawable.createFromStream(is, null);
            }
        }
        catch (IOException e) {
            return null;
        }
    }

}
