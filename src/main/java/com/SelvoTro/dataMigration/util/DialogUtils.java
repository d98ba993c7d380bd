package com.SelvoTro.dataMigration.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.newContactBackup.a_vcard.android.text.TextUtils;

import verbatim.wd.activities.R;

public class DialogUtils {
    public interface OnMsgDialogClickListener {
        void onCancel();

        void onSure();
    }

    /**
     * A message dialog, not yet shown, naming the folder under the message. With a listener it has
     * Cancel and OK; without, one OK that only closes it.
     */
    public static AlertDialog showMsgDiaglog(Activity activity, String msg, String folderName, OnMsgDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(TextUtils.isEmpty(folderName) ? msg : msg + "\n" + folderName);
        if (listener == null) {
            builder.setPositiveButton(Strings.getString(R.string.App_Button_Sure), null);
        } else {
            builder.setNegativeButton(Strings.getString(R.string.App_Button_Cancel), (dialog, which) -> listener.onCancel())
                    .setPositiveButton(Strings.getString(R.string.App_Button_Sure), (dialog, which) -> listener.onSure());
        }
        return builder.create();
    }
}
