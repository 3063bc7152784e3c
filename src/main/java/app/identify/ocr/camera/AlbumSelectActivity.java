/*
 * Shows the device's images in a three-column grid, newest first, and lets the user check some of
 * them, then hands the checked items back to the caller. start() puts the limit, the single-select
 * flag and any preselected paths into an intent and launches this screen for a result. onInit
 * reads those extras, finds the views, wires the clicks and builds the grid, and then a
 * LoaderManager query fills albumItems and marks items whose path matches a preselected path. Taps
 * go through toggleItem, which edits the shared selectedItems list and the items' check flags.
 * confirmSelection returns that list with result code 9001.
 */
package app.identify.ocr.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.FileItem;
import com.ixletra.identify.ui.ocr.adapter.AlbumAdapter;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;
import app.identify.ocr.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


import app.util3.ToastUtil;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * A type for an album selection activity UI in the application.
 */
public class AlbumSelectActivity extends BaseActivity {

    private static final String TAG = AlbumSelectActivity.class.getSimpleName();
    private ImageView backView;
    /**
     * The grid of album images
     */
    private RecyclerView recyclerView;

    /**
     * The recyclerView.adapter
     */
    private AlbumAdapter adapter;

    private TextView numberView, importView;

    /**
     * Kept as a field so onLoadFinished can destroy the loader once the first cursor has been
     * read.
     */
    private LoaderManager loaderManager;

    /**
     * The album items
     */
    private List<FileItem> albumItems;

    /**
     * The paths passed in as already selected
     */
    private List<String> selectedPaths;

    /**
     * Max select count
     */
    private int maxSelectCount = 10;

    private RelativeLayout bottomLayout;

    /**
     * Is single select
     */
    private boolean singleSelect = true;
    /**
     * The selectedItems
     */
    private List<FileItem> selectedItems = new ArrayList<>();
    /**
     * The loader id
     */
    private int loaderId = 12;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, the limit keeps its default of 10. If the intent exists but
            // has no isSingle extra, singleSelect becomes false, not the field's initial true.
            maxSelectCount = intent.getIntExtra("maxSelectCount", maxSelectCount);
            singleSelect = intent.getBooleanExtra("isSingle", false);
            selectedPaths = (List) intent.getSerializableExtra("picPath");
            if (selectedPaths != null) {
                // The limit grows by the number of preselected paths. For example, a limit of 5
                // with 2 preselected paths becomes 7, and init shows "2/7".
                maxSelectCount += selectedPaths.size();
            }
        }
        // The order matters: init and initListeners use the views that findViews assigns.
        findViews();
        initListeners();
        init();
    }

    @Override
    public int getMainThemeColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_select_album;
    }

    private void findViews() {
        backView = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_album);
        numberView = findViewById(R.id.tv_number);
        importView = findViewById(R.id.tv_import);
        bottomLayout = findViewById(R.id.rl_bottom);
    }

    private void init() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new AlbumAdapter();
        adapter.setListener(position -> toggleItem(position));
        recyclerView.setAdapter(adapter);
        // Adds a 5dp gap converted to pixels, spread over the manager's 3 spans.
        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(5),
                manager.getSpanCount(), false));
        // The list that toggleItem indexes must be the same list that is later given to the
        // adapter, so tapped positions map to the right FileItem.
        albumItems = new ArrayList<>();
        if (selectedPaths == null) {
            numberView.setText("0/" + maxSelectCount);
        } else {
            numberView.setText(selectedPaths.size() + "/" + maxSelectCount);
        }
        loadAlbums();
    }

    private void loadAlbums() {
        loaderManager = LoaderManager.getInstance(this);
        loaderManager.initLoader(loaderId, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            @NonNull
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                // Only the id passed to initLoader gets a loader. It queries the data path, date
                // added and display name of external images, sorted by date added in descending
                // order.
                if (id == loaderId) {
                    return new CursorLoader(AlbumSelectActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
                                    MediaStore.Images.Media.DISPLAY_NAME}, null, null,
                            MediaStore.Images.Media.DATE_ADDED + " desc");
                }
                return null;
            }

            @SuppressLint("Range")
            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> load, Cursor data) {

                if (data != null) {
                    while (data.moveToNext()) {
                        String[] columnNames = data.getColumnNames();
                        for (String columnName : columnNames) {
                            data.getString(data.getColumnIndex(columnName));
                        }
                        // The FileItem is keyed by the DATA column, which is the value compared
                        // against the preselected paths.
                        String path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                        FileItem item = new FileItem(path);
                        if (selectedPaths != null) {
                            // A matching item is checked and numbered with its 1-based index in
                            // selectedPaths. It is added to selectedItems once for each equal
                            // entry, and preselected paths that the query does not return never
                            // enter selectedItems.
                            for (int i = 0; i < selectedPaths.size(); i++) {
                                String selectedPath = selectedPaths.get(i);
                                if (!StringUtils.isEmpty(path) && !StringUtils.isEmpty(selectedPath) && path.equals(selectedPath)) {
                                    item.setCheck(true);
                                    item.setPosition(i + 1);
                                    selectedItems.add(item);
                                }
                            }
                        }
                        albumItems.add(item);
                    }
                    // The adapter receives the same list instance that toggleItem indexes.
                    adapter.setAlbums(albumItems);
                    // When the cursor is null, nothing is shown and the loader is left in place.
                    data.close();
                    if (loaderManager != null) {
                        loaderManager.destroyLoader(loaderId);
                    }
                }
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(backView, () -> onBackClicked());
        QfqFunctionUtil.setClickEvent(importView, () -> confirmSelection());
    }

    private void onBackClicked() {
        finish();
    }

    /**
     * Starts the album selection activity for a result
     */
    public static void start(Activity activity, int maxSelectCount, boolean isSingle, List<String> picPath) {
        // A null activity makes the call return without launching anything.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AlbumSelectActivity.class);
        intent.putExtra("maxSelectCount", maxSelectCount);
        intent.putExtra("isSingle", isSingle);
        intent.putExtra("picPath", (Serializable) picPath);
        // The caller gets its answer in onActivityResult under request code 9000, and
        // confirmSelection replies with result code 9001. picPath is cast to Serializable, so the
        // list passed in must be serializable.
        activity.startActivityForResult(intent, 9000);
    }

    private void toggleItem(int position) {
        FileItem item = albumItems.get(position);
        if (item.isCheck()) {
            item.setCheck(false);
            selectedItems.remove(item);
        } else {
            // In single-select mode every earlier pick is unchecked and cleared first. The limit
            // check below then sees an empty list, so the new item is accepted unless the limit is
            // 0 or less.
            if (singleSelect) {
                for (FileItem selected : selectedItems) {
                    selected.setCheck(false);
                }
                selectedItems.clear();
            }
            // For example, with a limit of 7 and 7 items already checked, a tap only shows the
            // toast. The counter and the numbering stay unchanged.
            if (selectedItems.size() >= maxSelectCount) {
                ToastUtil.showToast(String.format(getResources().getString(R.string.pub_identify_select_max_tip),
                        maxSelectCount));
                return;
            }
            item.setCheck(true);
            selectedItems.add(item);
        }
        // The counter shows the selected count over the limit, for example "3/7".
        numberView.setText(selectedItems.size() + "/" + maxSelectCount);
        refreshPositions();
    }

    private void confirmSelection() {
        if (adapter != null) {
            // The result carries selectedItems under the key "selectAlbumData". Pressing back
            // instead finishes without setting a result.
            Intent intent = new Intent();
            intent.putExtra("selectAlbumData", (Serializable) selectedItems);
            setResult(9001, intent);
            finish();
        }
    }

    private void refreshPositions() {
        // Selection numbers are 1-based and follow the order of selection. For example, if A, B
        // and C are picked and B is then unchecked, A stays 1 and C becomes 2.
        for (int i = 0; i < selectedItems.size(); i++) {
            selectedItems.get(i).setPosition(i + 1);
        }
        // The whole grid is redrawn because renumbering can change many cells at once.
        adapter.notifyDataSetChanged();
    }
}
