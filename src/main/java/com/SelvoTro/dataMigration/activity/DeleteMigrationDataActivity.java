/*
 * Runs the deletion of migrated data through DeleteMigrationPresenter and shows its progress. The
 * delete starts on the first onResume, and the presenter then reports each item through
 * onDeleteDataItem, progress through showDeleteDataInfo and completion through
 * onDeleteDataFinished. mMigrationStatus drives the single button: DELETE shows Cancel,
 * START_DELETE shows Delete and restarts the run, and END_DELETE shows Finished. When the run ends
 * the screen closes after half a second, and if FROM_WHAT was 0 and nothing was cancelled it first
 * opens phone-to-device migration.
 */
package com.SelvoTro.dataMigration.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.dataMigration.MigrationStatus;
import com.SelvoTro.dataMigration.base.BaseMVPActivity;
import com.SelvoTro.dataMigration.contract.DeleteMigrationContract;
import com.SelvoTro.dataMigration.mode.bean.DeleteMigrationFileInfo;
import com.SelvoTro.dataMigration.presenter.DeleteMigrationPresenter;
import com.SelvoTro.dataMigration.widget.JumpingBeans;
import com.SelvoTro.newContactBackup.a_vcard.android.text.TextUtils;

import valsadex.BasicHandleRelated.logmanage.LogWD;

import verbatim.wd.activities.R;

public class DeleteMigrationDataActivity extends BaseMVPActivity<DeleteMigrationPresenter> implements
        DeleteMigrationContract.View {
    private ProgressBar progressBar;
    private TextView tv_fileName;// 文件名
    private TextView tv_progress;// 当前进度
    private TextView tv_size;// 文件包含的总文件数

    private TextView tv_migration_label;// 显示当前进行的业务（比如是分析中，删除中等等）
    private Button mButton;

    private int fromWhat = 0;
    public static final String FROM_WHAT = "fromWhat";

    private MigrationStatus mMigrationStatus = MigrationStatus.DELETE;
    private boolean isDeleteStarted;

    public static void startSelf(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, DeleteMigrationDataActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    public DeleteMigrationPresenter createPresenter() {
        return new DeleteMigrationPresenter(this);
    }

    @Override
    public String setTitle() {
        return Strings.getString(R.string.Migration_Item_DeleteData);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_delete_migration;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        progressBar = findViewById(R.id.progressBar);
        tv_fileName = findViewById(R.id.tv_fileName);
        tv_progress = findViewById(R.id.tv_progress);
        tv_size = findViewById(R.id.tv_size);
        tv_migration_label = findViewById(R.id.tv_migration_label);
        mButton = findViewById(R.id.btn_start);
        tv_title = findViewById(R.id.tv_title);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        registerClickListener(mButton);
    }

    @Override
    public void initData() {
        bindMVP();
        // FROM_WHAT is 0 when the reminder dialog opened this screen and 1 for the plain delete
        // dialog.
        fromWhat = getIntent().getExtras().getInt(FROM_WHAT);
        mButton.setText(Strings.getString(R.string.App_Button_Cancel));
        tv_migration_label.setText(Strings.getString(R.string.Migration_Label_DeleteData));
        // Adds animated dots after the label; onDeleteDataItem rebuilds them because it replaces
        // the label text.
        JumpingBeans.with(tv_migration_label).appendJumpingDots().build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume starts the delete; a later one leaves it running, cancelled or
        // finished.
        if (!isDeleteStarted) {
            isDeleteStarted = true;
            mMigrationStatus = MigrationStatus.DELETE;
            presenter.startDeleteData();
        }
        initBtn();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mButton) {
            switch (mMigrationStatus) {
                // START_DELETE clears the cancel flag and starts a new run with the button back to
                // Cancel.
                case START_DELETE:
                    isCancel = false;
                    mMigrationStatus = MigrationStatus.DELETE;
                    initBtn();
                    presenter.startDeleteData();
                    break;
                // During a run the click only sets isCancel and asks the presenter to stop; the
                // status stays DELETE until onDeleteDataFinished moves it to END_DELETE, and
                // clicks in END_DELETE do nothing.
                case DELETE:
                    isCancel = true;
                    initBtn();
                    presenter.cancelDeleteData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDeleteDataFinished() {
        // A cancelled run still ends here, but without the finished toast.
        if (!isCancel) {
            showToast(Strings.getString(R.string.APP_Msg_DeleteFinished));
        }
        mMigrationStatus = MigrationStatus.END_DELETE;
        initBtn();

        // The Handler uses the looper of the calling thread, so this callback has to run on a
        // looper thread; the Finished label stays visible for 500 ms before the screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only a completed, uncancelled run started from the reminder dialog continues to
                // phone-to-device migration.
                if (fromWhat == 0 && !isCancel) {
                    Phone2DeviceActivity.startSelf(DeleteMigrationDataActivity.this);
                }
                finish();
            }
        }, 500);
    }

    /**
     * 设置按钮的相关信息
     */
    private void initBtn() {
        switch (mMigrationStatus) {
            case START_DELETE:
                mButton.setText(Strings.getString(R.string.App_Label_Delete));
                break;
            case DELETE:
                mButton.setText(Strings.getString(R.string.App_Button_Cancel));
                break;
            case END_DELETE:
                mButton.setText(Strings.getString(R.string.APP_Msg_Finished));
                break;
            default:
                break;
        }
    }

    @Override
    public void showDeleteDataInfo(DeleteMigrationFileInfo deleteMigrationFileInfo) {
        tv_fileName.setText(TextUtils.isEmpty(deleteMigrationFileInfo.curDeleteFileName) ? "" : deleteMigrationFileInfo.curDeleteFileName);
        progressBar.setMax(deleteMigrationFileInfo.max);
        progressBar.setProgress(deleteMigrationFileInfo.progress);
        // The percentage is progress over max as a float: 3 of 12 gives 0.25, shown as 25%. With
        // max 0 and progress 0 the division yields NaN, which the int cast turns into 0.
        int progress = (int) (deleteMigrationFileInfo.progress / (deleteMigrationFileInfo.max * 1.0f) * 100);
        tv_progress.setText(progress + "%");
        LogWD.writeMsg(this, 1 * 1024 * 1024, "deleteMigration Data Max = " + deleteMigrationFileInfo.max + " progress = " + deleteMigrationFileInfo.progress + " 进度 = " + progress + "%  文件名 = " + deleteMigrationFileInfo.curDeleteFileName);
    }

    @Override
    public void onDeleteDataItem(String itemName) {
        tv_migration_label.setText(itemName);
        // Each new item restarts the bar at 0 of 100 until showDeleteDataInfo supplies that item's
        // real maximum.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        tv_size.setText("");
        tv_progress.setText("0%");
        JumpingBeans.with(tv_migration_label).appendJumpingDots().build();
    }
}
