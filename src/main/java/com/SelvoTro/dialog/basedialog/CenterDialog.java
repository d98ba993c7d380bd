package com.SelvoTro.dialog.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.SelvoTro.Language.Strings;

import verbatim.wd.activities.R;

/**
 * A dialog with a message and OK / Cancel buttons; subclasses say what the buttons do.
 */
public class CenterDialog extends Dialog {
    protected Context mContext;

    public CenterDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        // Set here, so the message can be set before the dialog is shown.
        setContentView(R.layout.center_dialog);
        findViewById(R.id.dialog_ok).setOnClickListener(v -> btnOkHandle());
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> btnCancelHandle());
    }

    public void btnOkHandle() {
        dismiss();
    }

    public void btnCancelHandle() {
        dismiss();
    }

    public void dialogShow() {
        show();
    }

    public void setShowInfo(int stringId) {
        setShowText(Strings.getString(stringId, mContext));
    }

    protected void setShowText(String msg) {
        ((TextView) findViewById(R.id.dialog_msg)).setText(msg);
    }
}
