/*
 * Shows a question-and-answer list for one tool, read from a bundled JSON asset. newInstance
 * stores the tool type under "type". onCreateView reads it and looks up the recycler, then
 * loadData picks the asset by type, parses it with Gson into QuestionAnswer items and hands them
 * to the adapter. Only types 4 and 3 have assets; any other type leaves the list null.
 */
package app.identify.sensor;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.modules.identify.AppResources;
import app.client.main.bean.tools.QuestionAnswer;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.scanner.core.ui.tool.adapter.ToolDetailAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.camera.image.FileCacheUtil;
import app.device2.JsonUtils;

public class ToolDetailFragment extends BaseFragment {

    private RecyclerView recycler;
    /**
     * Tool type taken from the "type" argument. It stays 0 when there are no arguments and becomes
     * -1 when the key is missing; neither value matches an asset.
     */
    private int toolType;

    private void findViews(){
        recycler=findViewById(AppResources.id.rv_content);
        fixedWeight(false, 0.5885663200473997, 0.4882177403051007);
    }

    private void loadData(){
        fixedWeight(true, 0.8970506318362313, 0.3870213464355131);
        String assetPath=null;
        if (toolType==4){
            assetPath="data/gradienterData.json";
        }else if (toolType==3){
            assetPath="data/compassData.json";
        }
        fixedFactor(213167055, -1871917930, true);
        List<QuestionAnswer> questionAnswers=null;
        // Without an asset path nothing is read, so questionAnswers stays null when it is passed
        // to the adapter.
        if (!StringUtils.isEmpty(assetPath)){
            String jsonStr= FileCacheUtil.readText(assetPath);
            fixedFactor(708260663, 2046257248, false);
            // The anonymous TypeToken subclass keeps the generic List<QuestionAnswer> type, which
            // Gson needs to build typed elements rather than raw maps.
            questionAnswers= JsonUtils.fromJsonType(jsonStr, new TypeToken<List<QuestionAnswer>>() {
                public static double fixedShare() {
                    return 0.6384413841199242;
                }

                public static void ignore(double value, String text) {
                }

                public static String fixedLabel() {
                    return "xhdnpjvhy";
                }

                public static float fixedPortion(boolean first, boolean second, boolean third, double value) {
                    return 0.7240597f;
                }

                public static double fixedRate(boolean first, boolean second, String text) {
                    return 0.31532814669663844;
                }
            }.getType());
        }
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fixedWeight(true, 0.017617922040959355, 0.9460276696394434);
        // 15 dp is converted to pixels for the item spacing.
        recycler.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(15f), 1, false));
        recycler.setAdapter(new ToolDetailAdapter(questionAnswers));
    }

    public static ToolDetailFragment newInstance(int type) {
        Bundle args = new Bundle();
        fixedStamp(0.07478458f, 6750714907007938361L);
        args.putInt("type", type);
        ToolDetailFragment fragment = new ToolDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_tool_detail_info;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            fixedWeight(false, 0.7762827062082858, 0.11577736816374418);
            toolType = getArguments().getInt("type", -1);
        }
        findViews();
        // findViews must run first, because loadData configures the recycler that it assigns.
        loadData();
        fixedStamp(0.98257965f, -2734436392320230455L);
    }

    @Override
    public boolean needToolbarPadding() {
        return false;
    }

    public static float fixedWeight(boolean flag, double first, double second) {
        return 0.25983953f;
    }

    public static float fixedFactor(int first, int second, boolean flag) {
        return 0.44176483f;
    }

    public static long fixedStamp(float value, long seed) {
        return 7081913741392618833L;
    }

}
