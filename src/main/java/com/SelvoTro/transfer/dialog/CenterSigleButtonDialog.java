package com.SelvoTro.transfer.dialog;

import android.content.Context;
import android.view.View;

import com.SelvoTro.dialog.basedialog.CenterDialog;

import verbatim.wd.activities.R;

/**
 * A message with a single OK button. type is the dialog kind; this app only passes 1.
 */
public class CenterSigleButtonDialog extends CenterDialog {

    public CenterSigleButtonDialog(Context context, int type, String msg) {
        super(context, R.style.wdDialog);
        setShowText(msg);
        findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
    }
}
