/*
 * Builds a grid menu of recognition features. Its look depends on a style number, and its contents
 * and order come from a comma-separated list of type codes. On view creation the fragment reads
 * its arguments and sets grid columns and spacing for the style. It then builds one item per type
 * code from parallel resource arrays, filters and orders the items by the type list, and assigns
 * spans, layouts and descriptions before handing them to the adapter. Taps pass a
 * camera-permission gate, which QR skips, and are then routed by type code to an activity or
 * manager call.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.scanner.identify.R;
import com.obmeren.app.bean.FunctionItem;
import app.identify.ocr.camera.OcrCameraActivity;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpanSpacingDecoration;
import app.identify.camera.TransformCameraActivity;
import app.identify.main.ui.main.adapter.IdentifyTypeAdapter;
import app.identify.dialog4.BannerGuideDialog;
import app.permission.dialog.CameraPermissionTipDialog;
import app.redpacket.result.ScanRedPacketActivity;
import app.scanner.identify.base.identify.ui.qrcode.QrGenerateIndexActivity;
import app.identify.searchcity.TemperatureMeasureActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.flags.BooleanCallback;

import ai.vision.ThermalGuideHelper;

import ai.vision.IdentifyManager;
import ai.vision.AccessTokenManager;

import vch.qqf.common.utils.Base64Utils;

/**
 * 识图功能菜单Fragment
 */
public class IdentifyFunctionFragment extends BaseFragment {

    /**
     * Looked up in initViews; setupRecyclerView depends on it being set first.
     */
    private RecyclerView recyclerView;
    /**
     * Created in setupRecyclerView with the style and a click callback; styleItems later pushes
     * the final list into it.
     */
    private IdentifyTypeAdapter adapter;
    /**
     * The filtered, ordered list that is actually shown; loadItems clears and refills it rather
     * than replacing it.
     */
    private List<FunctionItem> items;
    /**
     * Created lazily on the first permission prompt and reused; its callback is reassigned on each
     * prompt so it captures the latest tapped type.
     */
    private CameraPermissionTipDialog tipDialog;

    // 原始样式的资源ID
    private final int[] defaultIcons = new int[]{
            R.drawable.pub_identify_4_measure_icon_v2,
            R.drawable.pub_identify_4_qr_code_icon_v2,
            R.drawable.pub_identify_4_word_icon_v2,
            R.drawable.pub_identify_4_fruit_icon_v2,
            R.drawable.pub_identify_4_plant_icon_v2,
            R.drawable.pub_identify_4_animal_icon_v2,
            R.drawable.pub_identify_4_car_icon_v2,
            R.drawable.pub_identify_4_ai_painter_icon_v2,
            R.drawable.pub_identify_4_face_age_change_icon_v2,
            R.drawable.pub_identify_4_x_ray_icon_v2,
            R.drawable.pub_identify_4_temperature_measure_icon_v2,
            R.drawable.pub_identify_4_count_icon_v2
    };

    /**
     * Default-style backgrounds, index-aligned with defaultIcons, titleResIds and typeCodes, so
     * index 0 belongs to type code 7.
     */
    private final int[] defaultBgs = new int[]{
            R.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            R.drawable.pub_identify_4_radius_10dp_ff4084f8_bg,
            R.drawable.pub_identify_4_radius_10dp_ff8f0b_bg,
            R.drawable.pub_identify_4_radius_10dp_ff7c29_bg,
            R.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            R.drawable.pub_identify_4_radius_10dp_fb3465_bg,
            R.drawable.pub_identify_4_radius_10dp_4d6aff_bg,
            R.drawable.pub_identify_4_radius_10dp_fffb49d3_bg,
            R.drawable.pub_identify_4_radius_10dp_ffff4f79_bg,
            R.drawable.pub_identify_4_radius_10dp_4d6aff_bg,
            R.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            R.drawable.pub_identify_4_radius_10dp_ff4084f8_bg
    };

    // 第三种样式的资源ID
    private final int[] iconsV3 = new int[]{
            R.drawable.pub_identify_4_measure_icon_v4,
            R.drawable.pub_identify_4_qr_code_icon_v3,
            R.drawable.pub_identify_4_word_icon_v3,
            R.drawable.pub_identify_4_fruit_icon_v3,
            R.drawable.pub_identify_4_plant_icon_v3,
            R.drawable.pub_identify_4_animal_icon_v3,
            R.drawable.pub_identify_4_car_icon_v3,
            R.drawable.pub_identify_4_ai_painter_icon_v3,
            R.drawable.pub_identify_4_face_age_change_icon_v3,
            R.drawable.pub_identify_4_x_ray_icon_v3,
            R.drawable.pub_identify_4_temperature_measure_icon_v3,
            R.drawable.pub_identify_4_count_icon_v3
    };

    /**
     * Style 3 backgrounds, index-aligned with iconsV3 and typeCodes.
     */
    private final int[] bgsV3 = new int[]{
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffff7227_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff4487f5_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffff8f29_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffffb50d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff5b76ed_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffff8f29_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffffb50d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff5b76ed_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff4889ff_bg
    };

    // 第四种样式的资源ID
    private final int[] iconsV4 = new int[]{
            R.drawable.pub_identify_4_measure_icon_v4,
            R.drawable.pub_identify_4_qr_code_icon_v4,
            R.drawable.pub_identify_4_word_icon_v4,
            R.drawable.pub_identify_4_fruit_icon_v4,
            R.drawable.pub_identify_4_plant_icon_v4,
            R.drawable.pub_identify_4_animal_icon_v4,
            R.drawable.pub_identify_4_car_icon_v4,
            R.drawable.pub_identify_4_ai_painter_icon_v4,
            R.drawable.pub_identify_4_face_age_change_icon_v4,
            R.drawable.pub_identify_4_x_ray_icon_v4,
            R.drawable.pub_identify_4_temperature_measure_icon_v4,
            R.drawable.pub_identify_4_count_icon_v4
    };

    // 第五种样式的资源ID
    private final int[] iconsV5 = new int[]{
            0, // 0 表示不显示图标
            R.drawable.pub_identify_4_qr_code_icon_v5,
            R.drawable.pub_identify_4_word_icon_v5,
            R.drawable.pub_identify_4_fruit_icon_v5,
            R.drawable.pub_identify_4_plant_icon_v5,
            R.drawable.pub_identify_4_animal_icon_v5,
            R.drawable.pub_identify_4_car_icon_v5,
            R.drawable.pub_identify_4_ai_painter_icon_v5,
            R.drawable.pub_identify_4_face_age_change_icon_v5_special,
            R.drawable.pub_identify_4_x_ray_icon_v5_2,
            R.drawable.pub_identify_4_temperature_measure_icon_v5_2,
            0,
            0,
            0
    };

    // 第五种样式的背景
    private final int[] bgsV5 = new int[]{
            R.drawable.pub_identify_4_measure_v5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_10dp_ffff4f79_bg,
            R.drawable.pub_identify_4_radius_15dp_fffebb6c_to_fffe8b1e_bg,
            R.drawable.pub_identify_4_radius_15dp_ff10e3a2_to_ff07bf83_bg,
            R.drawable.pub_identify_4_count_object_bg_v5, // 点数物品
            0,// 拍照寻红包
            R.drawable.pub_identify_4_thermal_img_bg_v5 // 热成像仪
    };

    // 第六种样式的资源ID
    private final int[] iconsV6 = new int[]{
            R.drawable.pub_identify_4_measure_icon_v6,
            R.drawable.pub_identify_4_qr_code_icon_v6,
            R.drawable.pub_identify_4_word_icon_v6,
            R.drawable.pub_identify_4_fruit_icon_v6,
            R.drawable.pub_identify_4_plant_icon_v6,
            R.drawable.pub_identify_4_animal_icon_v6,
            R.drawable.pub_identify_4_car_icon_v6,
            R.drawable.pub_identify_4_ai_painter_icon_v6,
            R.drawable.pub_identify_4_face_age_change_icon_v6,
            R.drawable.pub_identify_4_x_ray_icon_v6,
            R.drawable.pub_identify_4_temperature_measure_icon_v6,
            R.drawable.pub_identify_4_count_icon_v6,
            0// 拍照寻红包
    };
    // 第六种样式的背景
    private final int[] bgsV6 = new int[]{
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            R.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            R.drawable.pub_identify_4_radius_15dp_ffffd476_to_ffffecae_bg,
            R.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffc0a6_to_ffffe1d2_bg,
            R.drawable.pub_identify_4_radius_15dp_ffd2c8ff_to_ffebe6ff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffd2c8ff_to_ffebe6ff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffc0a6_to_ffffe1d2_bg,
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            R.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            0
    };

    /**
     * Not final because loadItems replaces it with a longer copy for styles 5 and 6; entry i is
     * the title for typeCodes[i].
     */
    private int[] titleResIds = new int[]{
            R.string.pub_identify_measure,
            R.string.pub_identify_qr_code_identify,
            R.string.pub_identify_word_identify,
            R.string.pub_identify_fruit_identify,
            R.string.pub_identify_plant_identify,
            R.string.pub_identify_animal_identify,
            R.string.pub_identify_car_identify,
            R.string.pub_identify_ai_painter,
            R.string.pub_identify_face_age_change,
            R.string.pub_identify_X_ray_simulator,
            R.string.pub_identify_temperature_measurement,
            R.string.pub_identify_scan_count
    };

    /**
     * Type codes are the shared key: loadItems filters by them, styleItems picks layouts by them
     * and openFunction routes by them. Their order fixes which icon, background and title each
     * code gets, so inserting a code means inserting at the same index in every parallel array.
     */
    private int[] typeCodes = new int[]{
            7, // 测量
            1,//二维码识别
            2, // 文字识别
            3,    // 果蔬识别
            4, //植物识别
            5, // 动物识别
            6, // 汽车识别
            10, // AI作画
            9, // 人脸年龄变化
            8, //  X光模拟器
            11, // 测温
            12 // 扫描数数
    };

    /**
     * Selects resource arrays, grid column count, spacing, spans and item layouts; stays 2 when no
     * arguments are given.
     */
    private int styleType = 2; //菜单样式，默认2

    /**
     * Comma-separated type codes such as "7,2,1"; null or empty leaves the menu with no items.
     */
    private String typeIds; // 识图菜单typeId
    /**
     * Decides which type list openFunction passes for the generic identify types.
     */
    private boolean isFromAi; // 是否从AI页面进入
    @Override
    public boolean needToolbarPadding() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_identify_function;
    }
    /**
     * Order matters here: arguments must be read before styleType and typeIds are used, the
     * adapter must exist before styleItems hands it the list, and items must be built before they
     * are styled.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to style 2 when the key is absent.
            styleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
            isFromAi = getArguments().getBoolean("isFromAi");
        }
        initViews();
        setupRecyclerView();
        loadItems();
        styleItems();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
    }

    private void setupRecyclerView() {
        // Style 4 uses three columns so the measure item's span of 3 fills a whole row; all other
        // styles use two columns, where a span of 2 means full width.
        if (styleType == 4){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.addItemDecoration(new GridSpanSpacingDecoration(SizeUtils.dp2px(10), 3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            if (styleType == 6) {
                recyclerView.addItemDecoration(new GridSpanSpacingDecoration(SizeUtils.dp2px(10), 2));
            } else {
                recyclerView.addItemDecoration(new GridSpanSpacingDecoration(SizeUtils.dp2px(15), 2));
            }
        }
        // Adapter taps arrive as a type code and go through the permission gate in
        // handleTypeClick.
        adapter = new IdentifyTypeAdapter(this, styleType, type -> {
            handleTypeClick(type);
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadItems() {
        // 创建所有可用的功能项
        List<FunctionItem> allItems = new ArrayList<>();
        // 根据样式选择不同的资源
        int[] icons = defaultIcons;
        // Style 4 sets this to null, so the loop below skips setBgResId for every item.
        int[] bgs = defaultBgs;
        // Styles not listed here, including the default 2, keep defaultIcons and defaultBgs.
        if (styleType == 3) {
            icons = iconsV3;
            bgs = bgsV3;
        } else if(styleType == 4) {
            icons = iconsV4;
            bgs = null;
        } else if (styleType == 5) {
            // 增加拍照寻红包和热成像
            // 扩充数组大小，为新的功能项预留空间
            titleResIds = Arrays.copyOf(titleResIds, defaultIcons.length + 2);
            // The target length comes from defaultIcons.length (12), not from the current array,
            // so both arrays become 14 long even on a repeated load. copyOf pads with zeros that
            // the next lines overwrite. Example: lastIndex is 13, so index 12 gets type 13 and
            // index 13 gets type 14, matching positions 12 and 13 of iconsV5 and bgsV5.
            typeCodes = Arrays.copyOf(typeCodes, defaultIcons.length + 2);
            // 添加新的功能项
            // 当前最后一项索引
            int lastIndex = titleResIds.length - 1;

            // 添加第一个新项：拍照寻红包
            titleResIds[lastIndex-1] = R.string.pub_identify_take_photos_brought_a_red_envelope;
            typeCodes[lastIndex-1] = 13;

            // 添加第二个新项：热成像
            titleResIds[lastIndex] = R.string.pub_identify_thermal_imaging_scanner;
            typeCodes[lastIndex] = 14;
            icons = iconsV5;
            bgs = bgsV5;
        } else if (styleType == 6) {
            // 增加拍照寻红包
            // 扩充数组大小，为新的功能项预留空间
            titleResIds = Arrays.copyOf(titleResIds, defaultIcons.length + 1);
            // 添加新的功能项
            // 当前最后一项索引
            int lastIndex = titleResIds.length - 1;
            // Length becomes 13 and lastIndex is 12, so type 13 lands at index 12, matching the
            // trailing 0 entries of iconsV6 and bgsV6.
            typeCodes = Arrays.copyOf(typeCodes, defaultIcons.length + 1);
            titleResIds[lastIndex] = R.string.pub_identify_take_photos_brought_a_red_envelope;
            typeCodes[lastIndex] = 13;
            icons = iconsV6;
            bgs = bgsV6;
        }

        // The loop is bounded by typeCodes.length, so the chosen icons and bgs arrays need at
        // least that many entries: 14 for style 5, 13 for style 6 and 12 otherwise.
        for (int i = 0; i < typeCodes.length; i++) {
            FunctionItem item = new FunctionItem(
                    typeCodes[i],
                    getResources().getString(titleResIds[i]),
                    icons[i]
            );
            // 拍照寻红包的标题资源为Base64编码
            if (typeCodes[i] == 13) {
                // This title resource holds encoded text, so the title set by the constructor is
                // replaced with the decoded string.
                item.setTitle(Base64Utils.decodeStr(getResources().getString(titleResIds[i])));
            }
            if (bgs != null) {
                // Style 4 items keep whatever background the item has by default.
                item.setBgResId(bgs[i]);
            }
            allItems.add(item);
        }

        // 按传入的typeIds顺序筛选要显示的功能项
        if (items == null) {
            // Created once and cleared on each load, so a repeated load does not append duplicates
            // to the list the adapter holds.
            items = new ArrayList<>();
        }
        items.clear();
        // With an empty type list no item passes the filter and the menu stays empty.
        if (!StringUtils.isEmpty( typeIds)) {
            try {
                // Output order follows typeIds, not array order. Each match is appended, so "2,2"
                // adds the same item object twice, and an unknown code adds nothing. Empty
                // segments, as in "7,,2", are skipped.
                String[] typeIdArray = typeIds.split(",");
                for (String typeIdStr : typeIdArray) {
                    if (!StringUtils.isEmpty(typeIdStr)) {
                        // A non-numeric or space-padded segment such as " 2" throws
                        // NumberFormatException, which is caught below; items matched before it
                        // stay and the rest of the list is dropped.
                        int typeId = Integer.parseInt(typeIdStr);
                        for (FunctionItem item : allItems) {
                            if (item.getType() == typeId) {
                                items.add(item);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void styleItems() {

        // For every item this sets a layout resource, which serves as the adapter view type, and
        // for some styles a column span.
        for (FunctionItem item : items) {
            if (styleType == 4) {
                // 第四种样式
                if (item.getType() == 7) {
                    // 测量占3份，其余占1份
                    item.setSpan(3);
                    item.setViewType(R.layout.pub_identify_4_item_identify_type_measure_v4);
                } else {
                    item.setViewType(R.layout.pub_identify_4_item_identify_type_v4);
                }
            } else if (styleType == 5){
                // 第五种样式
                int viewSpanType = item.getType();

                // These types share the image-title card that spans both columns, with a picture
                // title and a description instead of a plain text title.
                if(viewSpanType == 7 || viewSpanType == 12 || viewSpanType == 14||viewSpanType == 15) {
                    item.setSpan(2);
                    item.setViewType(R.layout.pub_identify_4_item_layout_img_title_common_type_v5);
                    //数据层标记：是否使用图片标题
                    item.setImgBg(true);
                    if (item.getType() == 7) {
                        item.setImgTitleResId(R.drawable.pub_identify_4_measure_title_v5);
                        // 标题图片的宽度比例和宽高比
                        item.setTitleWidthPercent(0.256f);
                        // Measure and count (below) use the same width fraction 0.256 and ratio
                        // 189:43, so their title images render at the same size; thermal uses
                        // 0.384 and 189:44.
                        item.setTitleAspectRatio("h,189:43");
                        // 设置文案
                        item.setDesc(getString(R.string.pub_identify_measure_desc_v5));
                    } else if (item.getType() == 12) {
                        // 点数物品
                        item.setImgTitleResId(R.drawable.pub_identify_4_count_object_title_v5);
                        // 标题图片的宽度比例和宽高比
                        item.setTitleWidthPercent(0.256f);
                        item.setTitleAspectRatio("h,189:43");
                        // 设置文案
                        item.setDesc(getString(R.string.pub_identify_count_object_desc_v5));
                    }else {
                        if (item.getType() == 14) {
                            // 热成像，设置图片标题
                            item.setImgTitleResId(R.drawable.pub_identify_4_thermal_img_title_v5);
                            // 标题图片的宽度比例和宽高比
                            item.setTitleWidthPercent(0.384f);
                            item.setTitleAspectRatio("h,189:44");
                            // 设置文案
                            item.setDesc(getString(R.string.pub_identify_simulate_thermal_imagery_desc));
                        }
                    }

                } else if (viewSpanType == 9) {
                    // 人脸年龄变化
                    item.setSpan(2);
                    // Face age change gets a full-width card with its own layout and description.
                    item.setDesc(getString(R.string.pub_identify_face_age_change_desc));
                    item.setViewType(R.layout.pub_identify_4_item_layout_face_age_change_v5);
                } else if (viewSpanType == 13) {
                    // 拍照寻红包，占两份
                    item.setSpan(2);
                    // The red-packet item spans both columns but uses the general layout without
                    // an image title.
                    item.setViewType(R.layout.pub_identify_4_item_layout_general_type_v5);
                }else {
                    // Types 8 and 11 get a description and the special layout; every remaining
                    // type (1 to 6 and 10) gets the plain common layout.
                    if(viewSpanType == 8 || viewSpanType == 11) {
                        // X光模拟器和测温，显示描述文案
                        String desc = null;
                        if(viewSpanType == 8) {
                            desc = getString(R.string.pub_identify_x_ray_desc);
                        } else if(viewSpanType == 11) {
                            desc = getString(R.string.pub_identify_temperature_measure_desc);
                        }
                        item.setDesc(desc);
                        item.setViewType(R.layout.pub_identify_4_item_layout_special_common_type_v5);
                    } else {
                        item.setViewType(R.layout.pub_identify_4_item_layout_common_type_v5);
                    }
                }
            } else if (styleType == 6) {
                // 第六种样式每项占两份
                item.setSpan(2);
                // 拍照寻红包
                if (item.getType() == 13) {
                    // Style 6 reuses the style 5 general layout for the red-packet item.
                    item.setViewType(R.layout.pub_identify_4_item_layout_general_type_v5);
                } else {
                    item.setViewType(R.layout.pub_identify_4_item_layout_common_type_v6);
                }
            }
            else {
                // 其余样式
                if (styleType == 3){
                    // Style 3 sets no span, so each item keeps its default span.
                    item.setViewType(R.layout.pub_identify_4_item_identify_type);
                } else {
                    // In the default two-column style only measure spans the full row.
                    if (item.getType() == 7) {
                        item.setSpan(2);
                    }
                    item.setViewType(R.layout.pub_identify_4_item_identify_type_v2);
                }
            }
        }
        // The adapter is created before this runs in onCreateView.
        if (adapter != null) {
            adapter.setItems(items);
        }

        // 检查各类token，过期则重新请求
        if(AccessTokenManager.getInstance().isTokenExpired(1)) {
            // Token kinds 1, 2 and 3 are checked each time the menu is built; requests pass a null
            // callback, so the menu does not wait on them.
            AccessTokenManager.getInstance().requestAccessToken(1, null);
        }
        if(AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestAccessToken(2, null);
        }
        if(AccessTokenManager.getInstance().isTokenExpired(3)) {
            AccessTokenManager.getInstance().requestAccessToken(3, null);
        }
    }

    private void handleTypeClick(int type) {
        // -1 is ignored rather than routed.
        if (type == -1) {
            return;
        }

        // 二维码功能不检查相机权限，其他功能需要相机权限
        if (type == 1) {
            // QR type 1 opens straight away without a permission check.
            openFunction(type);
        } else {
            // Every other type needs camera access before openFunction is reached.
            if (hasCameraPermission()) {
                // 有权限，直接处理
                openFunction(type);
            } else {
                // 没有权限，显示权限提示弹窗
                showCameraPermissionTip(type);
            }
        }
    }

    private boolean hasCameraPermission() {
        // Queries the utility with the permission name "CAMERA".
        return PermissionUtils.isGranted("CAMERA");
    }

    private void showCameraPermissionTip(int type) {
        if (tipDialog == null) {
            tipDialog = new CameraPermissionTipDialog();
        }
        // The callback re-enters handleTypeClick rather than calling openFunction, so the
        // permission is checked again before opening.
        tipDialog.setCallback(isSuccess -> {
            if (isSuccess) {
                // 获取到权限或允许继续后，处理功能
                handleTypeClick(type);
            }
        });
        // The dialog is shown only while the fragment is attached, its child manager is alive and
        // the dialog is not already added, so repeated taps or a torn-down fragment do not trigger
        // a second show.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
            tipDialog.show(getChildFragmentManager(), "cameraPermissionTip");
        }
    }

    private void openFunction(int type) {
        // 根据类型跳转到对应功能
        if (type == 1) {
            // Type 1 opens the QR generation index page.
            startActivity(new Intent(getContext(), QrGenerateIndexActivity.class));
        } else if (type == 10
                || type == 9) {
            // Types 10 and 9 share one camera activity; the type is passed so it knows which mode
            // to run.
            TransformCameraActivity.launch(getContext(), type);
        } else {
            switch (type) {
                case 7:
                    // Type 7 opens the ground scanner with the flag set to true.
                    IdentifyManager.getInstance().openGroundScanner(getContext(), true);
                    break;
                case 8:
                    // Type 8 is routed to openScanCode.
                    IdentifyManager.getInstance().openScanCode(getContext());
                    break;
                case 11:
                    // Type 11 opens the temperature measurement page.
                    startActivity(new Intent(getContext(), TemperatureMeasureActivity.class));
                    break;
                case 12:
                    // Type 12 goes to openNextPage.
                    IdentifyManager.getInstance().openNextPage(getContext());
                    break;
                case 13:
                    // 打开拍照寻红包页面
                    startActivity(new Intent(getContext(), ScanRedPacketActivity.class));
                    break;
                case 14:
                    // 热成像仪
                    if (ThermalGuideHelper.getInstance().shouldShowThermalGuide()) {
                        // 显示新手引导
                        BannerGuideDialog dialog = new BannerGuideDialog();
                        if (isAdded() && !getChildFragmentManager().isDestroyed() && !dialog.isAdded()) {
                            dialog.show(getChildFragmentManager(), "dalteTiaGuide");
                        }
                    } else {
                        // Once the guide is no longer needed, the thermal feature is opened
                        // through the helper with the flag true.
                        ThermalGuideHelper.getInstance().openThermalGuide(getContext(), true);
                    }
                    break;
                case 2:
                    // Type 2 opens the OCR camera.
                    OcrCameraActivity.launch(getContext());
                    break;
                // Reached by types 3, 4, 5, 6 and any other code not handled above.
                default:
                    // 其余类型打开识图，来自AI页面时使用另一组类型
                    IdentifyManager.getInstance().openIdentifyWithTypes(getContext(), type,
                            isFromAi ? IdentifyManager.selectedTypeIds : IdentifyManager.defaultTypeIds);
                    break;
            }
        }
    }


    /**
     * Factory that stores the style, type list and AI flag under the same keys onCreateView reads;
     * typeIds is a comma-separated code list whose order becomes the display order.
     */
    public static IdentifyFunctionFragment newInstance(int indexStyleType, String typeIds, boolean isFromAi) {
        Bundle args = new Bundle();
        // 传递功能菜单样式
        args.putInt("indexStyleType", indexStyleType);

        // 传递逗号分隔的功能类型id，按此顺序显示
        args.putString("typeIds", typeIds);
        // 是否从AI页面进入
        args.putBoolean("isFromAi", isFromAi);
        IdentifyFunctionFragment fragment = new IdentifyFunctionFragment();
        // The arguments bundle lets the values survive fragment recreation, unlike constructor
        // parameters.
        fragment.setArguments(args);
        return fragment;
    }
}
