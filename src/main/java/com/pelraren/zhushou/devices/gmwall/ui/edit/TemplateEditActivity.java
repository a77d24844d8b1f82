/*
 * Screen for editing one photo-wall template and saving it to the device. The index passed through
 * start() picks the template view. Each photo slot opens the Matisse picker, and the chosen path
 * comes back through onActivityResult into the template. After the first layout and after every
 * loaded photo, the rendered template is sent as a preview. Save sends the same data as a sync and
 * shows a loading dialog, then waits for the first action event from GMWallManager, which closes
 * the screen, or for a 10-second timeout. Leaving cancels the preview.
 */
package com.pelraren.zhushou.devices.gmwall.ui.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelraren.api.compat.util.LogUtils;
import com.pelraren.api.compat.util.ToastUtils;
import com.pelraren.control.manager.PhotoWallManager;
import com.pelraren.control.manager.ToolManager;
import com.pelraren.control.utils.PhotoWallUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.pelraren.matisse.CaptureMode;
import com.pelraren.matisse.Matisse;
import com.pelraren.matisse.MimeType;
import com.pelraren.matisse.filter.GifFilter;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.GMWallManager;
import com.pelraren.zhushou.devices.gmwall.WallUtil;
import com.pelraren.zhushou.devices.gmwall.bean.PhotoWallOperationBean;
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper;
import com.pelraren.zhushou.devices.gmwall.widget.BaseDialog;
import com.pelraren.zhushou.devices.main.Debouncer;

import java.util.ArrayList;
import java.util.List;

public class TemplateEditActivity extends AppCompatActivity implements BaseTemplateView.OnAddPhotoListener , View.OnClickListener {

    /**
     * Intent extra carrying the template index; getIntentExtra reads it with -1 as the value for a
     * missing extra.
     */
    public static final String KEY_TEMPLATE_INDEX = "templateIndex";
    private BaseTemplateView templateView;
    /**
     * Index from the intent, passed to TemplateFactory to choose the template view; -1 when the
     * extra is absent.
     */
    private int templateIndex;
    private LinearLayout container;
    /**
     * Exit-confirm dialog, kept so backConfirm can skip opening a second one while this one is
     * still showing.
     */
    private BaseDialog baseDialog;
    private BaseDialog saveDialog;
    private View btnSave;
    private boolean hadToast;
    private BaseLoadingDialog baseLoadingDialog;
    /**
     * 是否正在保存，true：正在保存
     */
    private boolean isSaving;

    /**
     * Runs the save timeout; the observer cancels it when the action event arrives first.
     */
    private Debouncer debouncer;

    public static void start(Context context, int templateIndex) {
        Intent intent = new Intent(context, TemplateEditActivity.class);
        intent.putExtra(KEY_TEMPLATE_INDEX, templateIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_edit);
        // Must run before initView, which builds the template view from templateIndex. initView in
        // turn creates the loading dialog and the debouncer that the observer and onClick use.
        getIntentExtra();
        initView();
        initObserver();
        setStatusBar();
    }

    private void setStatusBar() {
        // The status bar is made transparent with content laid out under it, then ImmersionBar
        // sets black status and navigation bars.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ImmersionBar.with(this)
                .statusBarColor(com.pelraren.zhushou.res.R.color.black)
                .navigationBarColor(com.pelraren.zhushou.res.R.color.black)
                .init();
    }

    private void getIntentExtra() {
        templateIndex = getIntent().getIntExtra(KEY_TEMPLATE_INDEX, -1);
        if (templateIndex == -1) {
            Toast.makeText(TemplateEditActivity.this, getString(R.string.template_data_err), Toast.LENGTH_SHORT).show();
        }
    }

    private void initObserver() {
        // Any value emitted while isSaving is true is taken as the save reply, and the value
        // itself is not read. Emissions at other times, such as after a timeout, are ignored.
        GMWallManager.Companion.getInstance().getActionLD().observe(this, gmWallInfoWrapper -> {
            if (isSaving) {
                isSaving = false;
                baseLoadingDialog.dismiss();
                debouncer.cancelTimer();
                LogUtils.dTag(TemplateEditActivity.class.getSimpleName(), " 照片上传成功");
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        backConfirm();
    }

    private void backConfirm() {
        // An edited template needs confirmation before leaving; the guard keeps repeated back
        // presses from stacking dialogs.
        if (templateView.isEdited()) {
            if (baseDialog != null && baseDialog.isShowing()) {
                return;
            }
            baseDialog = new BaseDialog.Builder(TemplateEditActivity.this)
                    .setTitle(getString(R.string.exit_confirm_tip))
                    .setDialogClickListener(new BaseDialog.DialogClickListener() {
                        @Override
                        public void onRightClick(BaseDialog dialog) {
                            // Cancels the preview started with the same value 9001 in autoPreview
                            // before the screen closes.
                            WallUtil.INSTANCE.cancelPreviewPhotoWall(9001);

                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onLeftClick(BaseDialog dialog) {
                            // Cancel only closes the dialog; the screen and its preview stay.
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            WallUtil.INSTANCE.cancelPreviewPhotoWall(9001);
            finish();
        }
    }

    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(v -> backConfirm());
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);

        baseLoadingDialog = new BaseLoadingDialog(this).setMode(BaseLoadingDialog.Mode.LOADING);

        container = findViewById(R.id.ll_template_container);
        templateView = TemplateFactory.createInstance(this, templateIndex);
        templateView.setOnAddPhotoListener(this);
        container.addView(templateView);
        // Posted so the first preview runs on a later message-loop turn, after the template view
        // has been added to the container.
        container.post(this::autoPreview);

        debouncer = new Debouncer();
    }

    @Override
    public void onAddPhoto(int requestCode, int ratioX, int ratioY) {
        // Picker for a single still image, with GIFs filtered out and camera capture allowed,
        // cropped to ratioX:ratioY. The result returns to onActivityResult with the template's own
        // requestCode.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .capture(true, CaptureMode.Image)
                .spanCount(4)
                .isPhotoWallCrop(true)
                .withAspectRatio(ratioX, ratioY)
                .countable(true)
                .tagEnable(false)
                .addFilter(new GifFilter())
                .originalEnable(false)
                .forResult(requestCode);
    }

    @Override
    public void onPhotoLoadSuccess() {
        // Each loaded photo refreshes the device preview on the next message-loop turn.
        templateView.post(this::autoPreview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the slot stays unchanged.
        if (resultCode == RESULT_OK) {
            String path;
            // A captured photo wins over a crop, and a crop wins over the plain selection.
            if (Matisse.obtainCaptureImageResult(data) != null) {
                path = Matisse.obtainCaptureImageResult(data);
            } else if (Matisse.obtainCropResult(data) != null) {
                path = Matisse.obtainCropResult(data);
            } else {
                // Keeps the last path of the list; with maxSelectable(1) that is the one picked,
                // e.g. ["a.jpg"] gives "a.jpg". An empty list leaves path null.
                List<String> paths = Matisse.obtainSelectPathResult(data);
                path = null;
                for (String s : paths) {
                    path = s;
                }
            }
            // requestCode is handed back unchanged so the template view knows which slot the path
            // belongs to.
            templateView.setPhotoPath(requestCode, path);
        }
    }

    private void autoPreview() {
        // A fresh name is generated on every preview. The payload is one DynamicBean for the
        // template's rendered image, turned into a web path by PhotoWallUtil.
        String wallName = WallUtil.INSTANCE.generateName();
        List<PhotoWallOperationBean.DynamicBean> dynamicBeans = new ArrayList<>();
        PhotoWallOperationBean.DynamicBean dynamicBean = new PhotoWallOperationBean.DynamicBean(PhotoWallUtil.INSTANCE.transfer2WebPath(templateView.getRealPhotoWallPath()), true);
        dynamicBeans.add(dynamicBean);
        WallUtil.INSTANCE.previewPhotoWall(9001, wallName, dynamicBeans);
        Log.e("HHHH", dynamicBean.toString());
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            LogUtils.dTag("TemplateEditActivity.btnSave====", " btnSave.isEnabled = " + btnSave.isEnabled());

            // The connection and the custom-wall limit are checked before anything changes, so a
            // refused save does not disable the button.
            if (!ToolManager.INSTANCE.checkConnection()) {
                return;
            }

            if (exceedCustomMaxNum()) {
                return;
            }
            // Stays disabled until the timeout re-enables it; on success the screen finishes
            // instead.
            btnSave.setEnabled(false);
            String wallName = WallUtil.INSTANCE.generateName();
            List<PhotoWallOperationBean.DynamicBean> dynamicBeans = new ArrayList<>();
            PhotoWallOperationBean.DynamicBean dynamicBean = new PhotoWallOperationBean.DynamicBean(PhotoWallUtil.INSTANCE.transfer2WebPath(templateView.getRealPhotoWallPath()), true);
            dynamicBeans.add(dynamicBean);
            // Same payload as autoPreview, but sent as a sync under the same value 9001.
            WallUtil.INSTANCE.syncPhotoWall(9001, wallName, dynamicBeans);
            isSaving = true;
            baseLoadingDialog.show();
            // If no action event arrives within 10000 ms, the loading dialog is dropped and the
            // user can retry. isSaving is cleared, so a later event does not close the screen.
            debouncer.debounce(10000L, () -> {
                baseLoadingDialog.dismiss();
                ToastUtils.showShort("处理超时，您的连接可能已经断开");
                isSaving = false;
                LogUtils.dTag(TemplateEditActivity.class.getSimpleName(), " 照片上传超时");
                btnSave.setEnabled(true);
                return null;
            });
        }
    }

    private boolean exceedCustomMaxNum() {
        // Custom walls are stored under the key "-1"; a missing wrapper or list counts as zero
        // walls.
        WallBaseInfoWrapper wrapper = GMWallManager.Companion.getInstance().getWallDataInfoMap("-1").get("-1");
        int customSize = 0;
        if (wrapper != null && wrapper.getBaseInfoList() != null) {
            customSize = wrapper.getBaseInfoList().size();
        }
        // Example: with a template max count of 10, ten existing walls give 10 >= 10, so saving is
        // refused and the tip is shown.
        boolean exceed = customSize >= PhotoWallManager.Companion.getInstance().getTemplateMaxCount();
        if (exceed) {
            String maxCount = String.format(getString(R.string.add_beyond_max_pic_num), PhotoWallManager.Companion.getInstance().getTemplateMaxCount());
            if (saveDialog == null || (!saveDialog.isShowing())) {
                saveDialog = new BaseDialog.Builder(this)
                        .setTitle(maxCount)
                        .setDialogClickListener(new BaseDialog.DialogClickListener() {
                            @Override
                            public void onCenterClick(BaseDialog dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        })
                        .showOnlyTip();
            }
        }
        return exceed;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPhotoCompleted(boolean isCompleted) {

    }
}
