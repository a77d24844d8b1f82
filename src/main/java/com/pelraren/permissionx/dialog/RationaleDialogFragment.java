package com.pelraren.permissionx.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * Subclasses supply the dialog's two buttons and the permission list, so callers can wire the
 * button clicks and request those permissions.
 */
public abstract class RationaleDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A dialog restored from saved state is dismissed instead of being shown again.
            dismiss();
        }
    }

    public abstract View getPositiveButton();

    public abstract View getNegativeButton();

    public abstract List<String> getPermissionsToRequest();
}
