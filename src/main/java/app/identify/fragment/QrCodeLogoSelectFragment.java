/*
 * Lets the user choose a QR code logo from a fixed row of built-in icons or from an image picked
 * through ImagePicker, and passes the chosen bitmap to the host CreateQrCodeActivity through
 * updateQrBitmap. The constructor fills logoResIds. onCreateView binds views and click handlers,
 * then builds a horizontal list with one LogoItem per icon. selectedIndex tracks the single
 * highlighted item, with -1 meaning none. Tapping an icon moves the highlight, while the clear
 * button and a decoded album image both reset it. Album picking first goes through a storage
 * permission dialog and finishes in onActivityResult.
 */
package app.identify.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.suite.identify.AppResources;
import com.obmeren.app.bean.LogoItem;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.identify.main.ui.main.adapter.QrCodeLogoAdapter;
import app.scanner.identify.base.identify.ui.qrcode.CreateQrCodeActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.permission.dialog.StoragePermissionDialog;


import ai.vision.ImagePicker;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 二维码 Logo 选择 Fragment
 */
public class QrCodeLogoSelectFragment extends BaseFragment {

    private RecyclerView logoList;
    private ImageView clearButton, albumButton;

    private int[] logoResIds;
    private List<LogoItem> logoItems;
    private QrCodeLogoAdapter logoAdapter;
    /**
     * Position in logoItems of the highlighted icon, or -1; each path that changes the highlight
     * updates it, so at most one item is marked.
     */
    private int selectedIndex = -1;

    private StoragePermissionDialog storagePermissionDialog;

    private boolean selectionPending;

    public interface OnLogoSelectListener {
        void onImageSelected(Bitmap bitmap);
    }

    public QrCodeLogoSelectFragment() {
        // 初始化图标资源ID数组
        logoResIds = new int[]{
                AppResources.drawable.pub_identify_4_alipay_icon,
                AppResources.drawable.pub_identify_4_wechat_icon,
                AppResources.drawable.pub_identify_4_qq_icon,
                AppResources.drawable.pub_identify_4_wetchat_pay_icon,
                AppResources.drawable.pub_identify_4_jd_icon,
                AppResources.drawable.pub_identify_4_weibo_icon
        };
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_qr_code_select_logo;
    }

    @Override
    public void onCreateView(android.os.Bundle savedInstanceState) {
        bindViews();
        bindClickListeners();
        initLogoList();
    }

    private void bindViews() {
        logoList = (RecyclerView) findViewById(AppResources.id.rv_content);
        clearButton = (ImageView) findViewById(AppResources.id.iv_clear);
        albumButton = (ImageView) findViewById(AppResources.id.iv_album);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(clearButton, this::onClearClick);
        QfqFunctionUtil.setClickEvent(albumButton, this::onAlbumClick);
    }

    private void initLogoList() {
        // The list is reused and cleared rather than replaced, so running this again when the view
        // is rebuilt still leaves exactly one item per resource ID.
        if (logoItems == null) {
            logoItems = new ArrayList<>();
        }
        logoItems.clear();

        for (int i = 0; i < logoResIds.length; i++) {
            LogoItem item = new LogoItem(logoResIds[i]);
            logoItems.add(item);
        }
        logoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Gets the tapped position. The old highlight is cleared first: moving from 2 to 4
        // refreshes row 2 as unselected, then row 4 as selected. The string is passed as the
        // notifyItemChanged payload.
        logoAdapter = new QrCodeLogoAdapter(logoItems, getContext(), position -> {
            if (selectedIndex != -1) {
                logoItems.get(selectedIndex).setSelect(false);
                logoAdapter.notifyItemChanged(selectedIndex, "更新背景");
            }
            logoItems.get(position).setSelect(true);
            logoAdapter.notifyItemChanged(position, "更新背景");
            selectedIndex = position;

            // 获取选中图片的资源ID
            int selectedResId = logoItems.get(selectedIndex).getIconResId();

            // 直接将资源ID转换为Bitmap并传递
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), selectedResId);
            if (logoBitmap != null) {
                if (getActivity() != null) {
                    if (getActivity() instanceof CreateQrCodeActivity) {
                        ((CreateQrCodeActivity) getActivity()).updateQrBitmap(logoBitmap);
                    }
                }
            }
        });

        logoList.setAdapter(logoAdapter);
        logoList.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(12), 0, false));

    }

    private void onAlbumClick() {
        showStoragePermissionDialog();
    }

    private void onClearClick() {
        // 清空选择的 logo
        clearSelection();
        ((CreateQrCodeActivity) getActivity()).updateQrBitmap(null);
    }

    private void showStoragePermissionDialog() {
        if (storagePermissionDialog == null) {
            storagePermissionDialog = new StoragePermissionDialog();
            // The callback is set once, at creation; a true result hands this fragment to
            // ImagePicker to start picking.
            storagePermissionDialog.setCallback(result -> {
                if (result) {
                    ImagePicker.getInstance().pickImage(this);
                }
            });
        }

        // Showing needs an attached fragment, a live child manager and a dialog not already added.
        if (this.isAdded() && !this.getChildFragmentManager().isDestroyed() && !storagePermissionDialog.isAdded()) {
            storagePermissionDialog.showWithClassTag(this.getChildFragmentManager());
        }
    }

    // 清空选择
    private void clearSelection() {
        if (selectedIndex != -1) {
            logoItems.get(selectedIndex).setSelect(false);
            logoAdapter.notifyItemChanged(selectedIndex, "更新背景");
            selectedIndex = -1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3000 retries the pick only if permission is now granted. On Android 13 (TIRAMISU)
        // and above it checks READ_MEDIA_IMAGES, below it the STORAGE group.
        if (requestCode == 3000) {
            // 权限请求返回，重试图片选择
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ImagePicker.getInstance().pickImage(this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePicker.getInstance().pickImage(this);
                }
            }
        } else if (requestCode == 4000) {
            // A null Intent ends handling and leaves the current selection untouched; resultCode
            // is not consulted.
            if (data == null) {
                return;
            }
            Bitmap bitmap = null;
            InputStream inputStream = null;
            try {
                // The Intent's URI is opened through the ContentResolver and decoded. The finally
                // block closes the stream whether or not decoding worked, and a missing file
                // leaves bitmap null.
                inputStream = getContext().getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Only a decoded image clears the icon highlight, so a failed read keeps the current
            // choice and preview.
            if (bitmap != null) {
                // 从相册选择时，立即清除之前的选择
                clearSelection();

                // 更新二维码预览
                ((CreateQrCodeActivity) getActivity()).updateQrBitmap(bitmap);

            }

        }
    }


}
