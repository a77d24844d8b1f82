package com.pelraren.zhushou.devices.gmwall.ui.edit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.pelraren.zhushou.devices.databinding.DialogBaseLoadingBinding;

public class BaseLoadingDialog {
    public enum Mode { LOADING, PROGRESS }

    private final Dialog dialog;
    private final DialogBaseLoadingBinding binding;

    public BaseLoadingDialog(Context context) {
        binding = DialogBaseLoadingBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        setMode(Mode.LOADING);
        setLabel(null);
    }

    public BaseLoadingDialog setMode(Mode mode) {
        binding.progressView.setVisibility(mode == Mode.LOADING ? View.VISIBLE : View.GONE);
        binding.pie.setVisibility(mode == Mode.PROGRESS ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseLoadingDialog setLabel(String label) {
        binding.label.setText(label);
        binding.label.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public BaseLoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void setProgress(int progress) {
        binding.pie.setProgress(progress);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
