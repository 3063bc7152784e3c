/*
 * Shows the result of an ID-card or bank-card scan as a list of labelled rows, where the card type
 * comes from the launching intent and the card object from the shared KeyValueStore. onInit puts
 * any saved card back into the store, builds the views and listeners, then calls init, which reads
 * and removes the card and turns it into CertificateItem rows for the adapter. onSaveInstanceState
 * writes the held card back out, so a recreated page can go through the same store hand-off. The
 * copy button puts every row on the clipboard. The continue button reopens the scanner for the
 * same type while IdentifyManager reports free quota, and otherwise shows a limit dialog.
 */
package app.identify.result2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.module.identify.R;
import com.obmeren.app.bean.CertificateItem;
import com.obmeren.app.bean.result.BankCardInfo;
import com.obmeren.app.bean.result.IdCardInfo;
import app.identify.main.ui.main.adapter.CertificateResultAdapter;
import app.identify.dialog2.ReachedLimitDialog;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.camera.image.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

import ai.vision.IdentifyManager;

public class CertificateScanResultActivity extends BaseActivity {

    private ImageView ivBack;

    private RecyclerView recyclerView;

    private TextView copyView;

    private TextView continueView;

    // 证件类型，非法证件类型关闭页面
    private int certificateType;

    private CertificateResultAdapter adapter;

    /**
     * Rows in label order, built only by init; stays null when the store holds no card of the
     * expected class, which is why copyContent checks for null.
     */
    private List<CertificateItem> items;

    /**
     * Kept after init removes the store entry, so onSaveInstanceState still has the card to save.
     */
    private IdCardInfo idCardInfo;

    private String[] idCardLabels;

    private BankCardInfo bankCardInfo;

    private String[] bankCardLabels;

    /**
     * Created on the first refusal and reused on later taps.
     */
    private ReachedLimitDialog reachedLimitDialog;

    @Override
    public int getMainThemeColor() {
        return getResources().getColor(R.color.pub_identify_ffeeeff3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_certificate_scan_result;
    }

    /**
     * Type 100 gives six ID-card rows and type 101 gives five bank-card rows. Any other value
     * closes the page.
     */
    private void init() {
        // 100: 身份证
        if (certificateType == 100) {
            idCardLabels = new String[]{
                    getResources().getString(R.string.pub_identify_name),
                    getResources().getString(R.string.pub_identify_sex),
                    getResources().getString(R.string.pub_identify_national),
                    getResources().getString(R.string.pub_identify_birth),
                    getResources().getString(R.string.pub_identify_address),
                    getResources().getString(R.string.pub_identify_id_card_number)
            };
            Object data = KeyValueStore.getInstance().get("IDENTIFY_ID_CARD_DATA");
            // The entry is removed as soon as it is read, so the data is handed over once. A page
            // recreated later finds it again only as onInit puts it back from the saved state.
            KeyValueStore.getInstance().remove("IDENTIFY_ID_CARD_DATA");
            // A missing entry or an object of another class builds no rows, and the adapter then
            // receives a null list.
            if (data instanceof IdCardInfo) {
                idCardInfo = (IdCardInfo) data;
                items = new ArrayList<>();
                for (String i : idCardLabels) {
                    CertificateItem item = new CertificateItem();
                    item.setDesc(i);
                    // The switch matches the resolved label text against these literals, so a
                    // label resource whose text differs from every case falls to default and shows
                    // null content.
                    switch (i) {
                        case "姓名":
                            item.setContent(idCardInfo.getName());
                            break;
                        case "性别":
                            item.setContent(idCardInfo.getGender());
                            break;
                        case "民族":
                            item.setContent(idCardInfo.getEthnic());
                            break;
                        case "出生":
                            item.setContent(idCardInfo.getBirthday());
                            break;
                        case "住址":
                            item.setContent(idCardInfo.getAddress());
                            break;
                        case "公民身份证号码":
                            item.setContent(idCardInfo.getIdNumber());
                            break;
                        default:
                            item.setContent(null);
                            break;
                    }
                    items.add(item);
                }
            }
        // 101: 银行卡
        } else if (certificateType == 101) {
            bankCardLabels = new String[]{
                    getResources().getString(R.string.pub_identify_bank_card_number),
                    getResources().getString(R.string.pub_identify_expiry_date),
                    getResources().getString(R.string.pub_identify_bank_name),
                    getResources().getString(R.string.pub_identify_bank_card_type),
                    getResources().getString(R.string.pub_identify_holder_name)
            };
            Object data = KeyValueStore.getInstance().get("IDENTIFY_BANK_CARD_DATA");
            KeyValueStore.getInstance().remove("IDENTIFY_BANK_CARD_DATA");
            if (data instanceof BankCardInfo) {
                bankCardInfo = (BankCardInfo) data;
                items = new ArrayList<>();
                for (String i : bankCardLabels) {
                    CertificateItem item = new CertificateItem();
                    item.setDesc(i);
                    switch (i) {
                        case "银行卡卡号":
                            item.setContent(bankCardInfo.getBankCardNumber());
                            break;
                        case "有效期":
                            item.setContent(bankCardInfo.getValidDate());
                            break;
                        case "银行名称":
                            item.setContent(bankCardInfo.getBankName());
                            break;
                        case "银行卡类型":
                            // Any value other than Credit or Debit, null included, shows 未知.
                            final BankCardInfo.BankCardType type = bankCardInfo.getBankCardType();
                            String typeStr = "未知";
                            if (type == BankCardInfo.BankCardType.Credit) {
                                typeStr = "信用卡";
                            } else if (type == BankCardInfo.BankCardType.Debit) {
                                typeStr = "借记卡";
                            }
                            item.setContent(typeStr);
                            break;
                        case "持卡人":
                            item.setContent(bankCardInfo.getHolderHame());
                            break;
                        default:
                            item.setContent(null);
                            break;
                    }
                    items.add(item);
                }
            }
        } else {
            // Returning here keeps adapter.setItems from running on a page that is closing.
            finish();
            return;
        }
        // Needs initViews to have run first, since the adapter is created there.
        adapter.setItems(items);
    }

    private void copyContent() {
        if (items != null) {
            StringBuilder copyContent = new StringBuilder();
            for (CertificateItem i : items) {
                // One line per row, each ending in a newline. For example, the six ID-card rows
                // give six lines.
                copyContent.append(i.getData() + "\n");
            }
            ClipboardUtils.copyText(copyContent);
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
    }

    private void openScanOrShowLimit() {
        // Quota is checked per certificate type. With quota left, the scanner opens and this page
        // finishes, so it does not stay behind the new scan.
        if (IdentifyManager.getInstance().hasFreeQuota(certificateType)) {
            Intent intent = new Intent(CertificateScanResultActivity.this, CertificateScanActivity.class);
            intent.putExtra("certificate_type", certificateType);
            startActivity(intent);
            finish();
        } else {
            if (reachedLimitDialog == null) {
                reachedLimitDialog = new ReachedLimitDialog();
            }
            // Skips showing while the fragment manager is destroyed or the dialog is already
            // added, so repeated taps do not add the same fragment twice.
            if (!getSupportFragmentManager().isDestroyed() && !reachedLimitDialog.isAdded()) {
                reachedLimitDialog.show(getSupportFragmentManager(), "reachedLimit");
            }
        }
    }

    private void onBackClick() {
        finish();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_content);
        copyView = findViewById(R.id.tv_copy);
        continueView = findViewById(R.id.tv_continue);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses a 10 dp spacing value converted to pixels.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(10), 1, false));
        adapter = new CertificateResultAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> {
            onBackClick();
        });
        QfqFunctionUtil.setClickEvent(copyView, () -> {
            copyContent();
        });
        QfqFunctionUtil.setClickEvent(continueView, () -> {
            openScanOrShowLimit();
        });
    }

    /**
     * The order matters. The store is refilled before init reads and removes the entries, and
     * initViews creates the adapter that init fills.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // A missing extra gives -1, which init treats as an unknown type and closes the page.
            certificateType = getIntent().getIntExtra("certificateType", -1);
            if (savedInstanceState != null) {
                // On a first start savedInstanceState is null and the store keeps whatever the
                // previous screen put there. On recreation, the key for the type not shown is put
                // with null.
                KeyValueStore.getInstance().put("IDENTIFY_ID_CARD_DATA", savedInstanceState.getSerializable("IDENTIFY_ID_CARD_DATA"));
                KeyValueStore.getInstance().put("IDENTIFY_BANK_CARD_DATA", savedInstanceState.getSerializable("IDENTIFY_BANK_CARD_DATA"));
            }
            initViews();
            initListeners();
            init();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The card was taken out of the store by init; a recreated page (a rotation, say) gets it
        // back from here.
        outState.putSerializable("IDENTIFY_ID_CARD_DATA", idCardInfo);
        // Both keys are written each time, and the card type not in use is saved as null.
        outState.putSerializable("IDENTIFY_BANK_CARD_DATA", bankCardInfo);
    }
}
