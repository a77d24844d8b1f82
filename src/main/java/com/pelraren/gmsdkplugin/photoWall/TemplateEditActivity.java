/*
 * Hosts a photo-frame template editor. The template index from the launching intent picks a
 * template view from TemplateFactory. Each slot tapped in that view opens a single-image Matisse
 * picker whose request code is the slot index, so onActivityResult can hand the chosen path back
 * to the same slot. The save button stays disabled until the template view reports that all photos
 * are complete, and preview toggles through PhotoWallUtil with isPreview shared by the click
 * handler and the previewState callback. Saving first asks for the stored record count, refuses
 * when it reaches PhotoWallManager's template limit, and otherwise transfers the composed image
 * while driving the progress view from the reported state codes.
 */
package com.pelraren.gmsdkplugin.photoWall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.base.BaseDialog;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.PhotoWallUtil;
import com.pelraren.gmsdkplugin.photoWall.widget.BaseTemplateView;
import com.pelraren.gmsdkplugin.photoWall.widget.TemplateFactory;
import com.pelraren.matisse.CaptureMode;
import com.pelraren.matisse.Matisse;
import com.pelraren.matisse.MimeType;
import com.pelraren.matisse.filter.GifFilter;
import com.pelraren.widget.CircleProgressView;

import java.util.List;

/**
 * 相框蒙版编辑页
 */
public class TemplateEditActivity extends AppCompatActivity implements BaseTemplateView.OnAddPhotoListener, View.OnClickListener {

    /**
     * Intent extra key holding the zero-based template position chosen in TemplateSelectActivity.
     */
    public static final String KEY_TEMPLATE_INDEX = "templateIndex";

    /**
     * 相框模板索引
     */
    private int templateIndex;

    private BaseTemplateView templateView;
    private BaseDialog baseDialog;
    private TextView tvSave, tvDesc;
    private View btnSave;
    private Button btnPreview;
    private CircleProgressView progressView;
    private TitleBar titleBar;
    private FrameLayout container;

    private boolean isPreview = false;
    /**
     * Callback handed to previewPhoto. It skips work when the reported state already matches
     * isPreview, which onClick sets before starting a preview, so only a state change coming back,
     * such as the preview ending, flips the button label.
     */
    private PhotoWallUtil.PreviewState previewState = isPreview -> {
        if (this.isPreview == isPreview) {
            return;
        }
        this.isPreview = isPreview;
        if (isPreview) {
            btnPreview.setText(R.string.cancel_preview);
        } else {
            btnPreview.setText(R.string.button_preview);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_edit);
        getIntentExtra();
        initView();
    }

    private void getIntentExtra() {
        Intent intent = getIntent();
        // -1 marks a missing extra; the toast only warns, and initialization still continues with
        // -1 passed to TemplateFactory.
        templateIndex = intent.getIntExtra(KEY_TEMPLATE_INDEX, -1);

        if (templateIndex == -1) {
            Toast.makeText(this, getString(R.string.template_data_err), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        backConfirm();
    }

    /**
     * Shared by the system back key and the title bar's back arrow. With edits made, it asks for
     * confirmation, and the isShowing check keeps repeated presses from stacking a second dialog;
     * the right button finishes and the left only dismisses.
     */
    private void backConfirm() {
        if (templateView.isEdited()) {
            if (baseDialog == null || !baseDialog.isShowing()) {
                baseDialog = new BaseDialog.Builder(tvSave.getContext())
                        .setTitle(getString(R.string.exit_confirm_tip))
                        .setDialogClickListener(new BaseDialog.DialogClickListener() {
                            @Override
                            public void onRightClick(BaseDialog dialog) {
                                finish();
                            }

                            @Override
                            public void onLeftClick(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } else {
            finish();
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                backConfirm();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        tvDesc = findViewById(R.id.tv_desc);
        String desc = PhotoWallManager.getInstance().getTemplateEditDesc();
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }

        btnPreview = findViewById(R.id.btn_preview);
        btnPreview.setOnClickListener(this);
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        // Saving starts disabled and is re-enabled only when the template view calls
        // onPhotoCompleted(true).
        btnSave.setEnabled(false);
        progressView = findViewById(R.id.circle_progress);
        tvSave = findViewById(R.id.tv_save);

        container = findViewById(R.id.template_container);
        // Must run in onCreate before any back press can arrive, since backConfirm reads
        // templateView without a null check.
        templateView = TemplateFactory.createInstance(this, templateIndex);
        templateView.setOnAddPhotoListener(this);
        container.addView(templateView);
    }

    @Override
    public void onAddPhoto(int index, int aspectX, int aspectY) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .capture(true, CaptureMode.Image)
                .spanCount(4)
                .isPhotoWallCrop(true)
                .withAspectRatio(aspectX, aspectY)
                .countable(true)
                .tagEnable(false)
                .addFilter(new GifFilter())
                .originalEnable(false)
                .forResult(index);
    }

    @Override
    public void onPhotoCompleted(boolean isFinished) {
        btnSave.setEnabled(isFinished);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. The path source is chosen in order: camera capture, then
        // crop, then the selection list. The loop keeps the last entry, which with one selectable
        // image is the only one, and an empty list leaves path null.
        if (resultCode == RESULT_OK) {
            String path = null;
            if (Matisse.obtainCaptureImageResult(data) != null) {
                path = Matisse.obtainCaptureImageResult(data);
            } else if (Matisse.obtainCropResult(data) != null) {
                path = Matisse.obtainCropResult(data);
            } else {
                List<String> selectList = Matisse.obtainSelectPathResult(data);
                for (String s : selectList) {
                    path = s;
                }
            }
            // requestCode is the slot index sent in onAddPhoto, so the path lands in the slot that
            // was tapped.
            templateView.setPhotoPath(requestCode, path);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_preview) {
            // isPreview is flipped here before the utility call, so previewState's guard ignores
            // the matching report that follows.
            if (isPreview) {
                isPreview = false;
                PhotoWallUtil.cancelPreview();
                btnPreview.setText(R.string.button_preview);
            } else {
                isPreview = true;
                PhotoWallUtil.previewPhoto(templateView.getRealPhotoWallPath(), previewState);
                btnPreview.setText(R.string.cancel_preview);
            }
        } else if (id == R.id.btn_save) {
            // Puts the UI into a busy state before the asynchronous count query so the save button
            // cannot be pressed twice; each way back to idle below undoes these four changes.
            progressView.setVisibility(View.VISIBLE);
            btnSave.setEnabled(false);
            tvSave.setText(R.string.applying_to_big_screen);
            btnPreview.setVisibility(View.GONE);

            PhotoWallUtil.getRecordCount(count -> {
                String prompt = String.format(getString(R.string.add_beyond_max_pic_num), PhotoWallManager.getInstance().getTemplateMaxCount());
                // 已达到模板数量上限
                if (count >= PhotoWallManager.getInstance().getTemplateMaxCount()) {
                    tvSave.setText(R.string.apply_to_big_screen);
                    btnSave.setEnabled(true);
                    progressView.setVisibility(View.GONE);
                    btnPreview.setVisibility(View.VISIBLE);

                    if (baseDialog == null || !baseDialog.isShowing()) {
                        baseDialog = new BaseDialog.Builder(tvSave.getContext()).setTitle(prompt)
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
                    return;
                }

                // Only code 1 leaves the page. Code 2 is the only path back to the idle UI once a
                // transfer has started, and code 3 re-disables saving on every progress report.
                PhotoWallUtil.transferPhoto(templateView.getRealPhotoWallPath(), (progress, state) -> {
                    switch (state) {
                        case 1: // 上屏幕成功
                            Toast.makeText(getApplicationContext(), R.string.apply_success, Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case 2: // 上屏幕结束，恢复按钮状态
                            tvSave.setText(R.string.apply_to_big_screen);
                            btnSave.setEnabled(true);
                            progressView.setVisibility(View.GONE);
                            btnPreview.setVisibility(View.VISIBLE);
                            break;
                        case 3: // 上屏幕进行中
                            btnSave.setEnabled(false);
                            progressView.setProgress(progress);
                            break;
                        default:
                            break;
                    }
                });
            });
        }
        // Reached for both buttons, including the count-limit case, because that return exits only
        // the callback and not this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs only when the activity is going away for good, not when it is merely in the
        // background. The field is cleared, and previewPhoto is called with a null path and a null
        // callback.
        if (isFinishing()) {
            previewState = null;
            PhotoWallUtil.previewPhoto(null, null);
        }
    }
}
