/*
 * A centered dialog whose message comes from a string resource id. It reports the user's choice to
 * the caller's Handler as an empty message, then dismisses itself.
 */
package valsadex.BasicHandleRelated.backup.contacts;

import android.content.Context;
import android.os.Handler;

import com.SelvoTro.dialog.basedialog.CenterDialog;

import verbatim.wd.activities.R;

public class ContactBackupDialog extends CenterDialog {
    private Handler mHandler;
    private int mMsgStringId;
    private int mOkControl;

    /**
     * okHandleControl selects the ok message: 1, 2 and 3 send 20, 21 and 22. Any other value sends
     * nothing on ok, though the dialog still closes.
     */
    public ContactBackupDialog(Context context, Handler handler, int msgStringId, int okHandleControl) {
        super(context, R.style.wdDialog);
        mContext = context;
        mHandler = handler;
        mMsgStringId = msgStringId;
        mOkControl = okHandleControl;
    }

    @Override
    public void btnOkHandle() {
        super.btnOkHandle();
        // The ok action picks which message the handler receives
        switch (mOkControl) {
            case 1:
                mHandler.sendEmptyMessage(20);
                break;
            case 2:
                mHandler.sendEmptyMessage(21);
                break;
            case 3:
                mHandler.sendEmptyMessage(22);
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void btnCancelHandle() {
        // Cancel always sends 23, whatever okHandleControl was.
        mHandler.sendEmptyMessage(23);
        dismiss();
    }

    @Override
    public void dialogShow() {
        // The message id is applied before the parent's dialogShow runs.
        setShowInfo(mMsgStringId);
        super.dialogShow();
    }
}
