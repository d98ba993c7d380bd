/*
 * Shows the data-migration menu and sends each tapped step either to the presenter or into the
 * delete flow, after first settling the root folder that migration uses. initData resolves that
 * folder before binding the presenter: either synchronously from card flags or a saved path, or
 * asynchronously by sending device task 410 with this activity as the IRecallHandle. The presenter
 * delivers the steps through showMigrationItem, which builds the adapter that initEvent attaches
 * its click listener to, so that delivery has to come before initEvent. Replies to task 410 and to
 * the WiFi folder check (task 2101) arrive in recallHandleSuccess and recallHandleError, which
 * share isGetRootDirFinish and the static root-dir fields with changeRootDirName.
 */
package com.SelvoTro.dataMigration.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.dataMigration.adapter.StepAdapter;
import com.SelvoTro.dataMigration.base.BaseMVPActivity;
import com.SelvoTro.dataMigration.contract.DataMigrationContract;
import com.SelvoTro.dataMigration.mode.bean.MigrationStep;
import com.SelvoTro.dataMigration.presenter.DataMigrationPresenter;
import com.SelvoTro.dataMigration.util.DialogUtils;
import com.SelvoTro.newContactBackup.a_vcard.android.text.TextUtils;
import com.filemanagersdk.utils.Constants;
import com.wd.jnibean.receivestruct.receivesecuritystruct.AclDirList;
import com.wd.jnibean.receivestruct.receivesecuritystruct.AclPathInfo;
import com.wd.jnibean.receivestruct.receivewebdavstruct.ReceiveWebdavProfindFileInfo;
import com.wd.jnibean.receivestruct.receivewebdavstruct.ReceiveWebdavProfindFileList;
import com.wd.jnibean.sendstruct.sendsecuritystruct.GetUserDirList;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.FunctionSwitch;
import valsadex.BasicHandleRelated.common.utils.SpUtils;
import valsadex.BasicHandleRelated.dataMigration.TransferPathInfo;
import valsadex.BasicHandleRelated.dataMigration.migration.todevice.deletehandler.DeleteMigrationFileBasic;
import valsadex.BasicHandleRelated.sendcommandrelated.devicecommand.WifiDiskWebDavJNIDaoImpl;
import valsadex.BasicHandleRelated.userrecord.RegistDeviceUserInfoInStance;
import valsadex.LibRelated.communicatemodule.DeviceCommunicateJniLibInstance;
import valsadex.LibRelated.communicatemodule.IRecallHandle;

import java.util.List;

import verbatim.wd.activities.R;

/**
 * 数据迁移
 */
public class DataMigrationActivity extends BaseMVPActivity<DataMigrationContract.Presenter> implements
        DataMigrationContract.View, IRecallHandle {
    /**
     * Copied from FunctionSwitch; TRANSFER_HTTP means the root dir comes from the device through task
     * 410, and any other value means it comes from local card flags or the saved path.
     */
    public static final int TRANSFER_CURRENT_WAY = FunctionSwitch.TRANSFER_CURRENT_WAY;

    private RecyclerView recyclerView;
    private StepAdapter stepAdapter;

    protected WifiDiskWebDavJNIDaoImpl wifiDJniDaoImpl = new WifiDiskWebDavJNIDaoImpl();


    /**
     * False while a task 410 request is outstanding; item clicks are ignored until it turns true,
     * either at once in the local branch or when task 410 succeeds.
     */
    private boolean isGetRootDirFinish = false;

    @Override
    public String setTitle() {
        return Strings.getString(R.string.Main_File_Move_Title);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_data_migration;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rl_migration_step);
        progressView = findViewById(R.id.ll_progressView);
        tv_title = findViewById(R.id.tv_title);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        stepAdapter.setOnItemClickListener(new StepAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Position 0 starts phone-to-device, 1 device-to-phone and 2 the delete flow; any
                // other position does nothing.
                if (presenter == null || !isGetRootDirFinish) {
                    return;
                }
                switch (position) {
                    case 0:
                        presenter.migrationPhoneToDevice();
                        break;
                    case 1:
                        presenter.migrationDeviceToPhone();
                        break;
                    case 2:
                        doDeleteMigrationDataFromDevice();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void initData() {
        // The root dir is resolved before the presenter is bound, but over HTTP only the request
        // goes out here and the folder is filled in later by the callback.
        changeRootDirName();
        bindMVP();
    }

    @Override
    public DataMigrationContract.Presenter createPresenter() {
        return new DataMigrationPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * 设置迁移根目录：TRANSFER_CURRENT_WAY为TRANSFER_HTTP时向设备获取用户目录，否则根据CARD或默认备份路径设置
     */
    private void changeRootDirName() {
        // Over HTTP the result is not known on return, so the flag is cleared here and set again
        // by the task 410 reply or its retries.
        if (TRANSFER_CURRENT_WAY == FunctionSwitch.TRANSFER_HTTP) {
            isGetRootDirFinish = false;
            // The request carries the registered user name and the device IP and port, all read
            // from the registration singleton.
            GetUserDirList userDirList = new GetUserDirList(RegistDeviceUserInfoInStance.getInstance().getRegestDeviceUserInfo().getUserInfoBean().getUname(),
                    RegistDeviceUserInfoInStance.getInstance().getRegestDeviceUserInfo().getDeviceInfoBean().getDeviceIP(),
                    RegistDeviceUserInfoInStance.getInstance().getRegestDeviceUserInfo().getDeviceInfoBean().getPort());
            DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommand(this, 410, userDirList);
        } else {
            isGetRootDirFinish = true;
            // When CARD is 1 and neither card is online, app_OTGROOTDIR keeps whatever value it
            // already had.
            if (Constants.CARD == 1) {
                if (Constants.CARD0_IS_ONLINE) {
                    TransferPathInfo.app_OTGROOTDIR = "/card0";
                } else if (Constants.CARD1_IS_ONLINE) {
                    TransferPathInfo.app_OTGROOTDIR = "/card1";
                }
            } else {
                String mDefaultPath = new SpUtils(this).getString("DEFAULT_BACKUP_PATH", "");
                // An unset preference falls back to "/card0", the same as an online first card.
                if ("".equals(mDefaultPath)) {
                    TransferPathInfo.app_OTGROOTDIR = "/card0";
                } else {
                    TransferPathInfo.app_OTGROOTDIR = mDefaultPath;
                }
            }
        }
        // Derived from app_OTGROOTDIR as it stands now; over HTTP this is still the earlier value,
        // and it is recomputed when the task 410 reply arrives.
        DeleteMigrationFileBasic.mGetMigrationRootDir = TransferPathInfo.getAppMigrationDir();
    }


    /**
     * 删除迁移数据
     */
    private void doDeleteMigrationDataFromDevice() {
        // Over HTTP the existence check is asynchronous: the answer comes back as task 2101 in
        // recallHandleSuccess or recallHandleError, which choose between the dialog and the toast.
        // Locally the check returns at once.
        if (TRANSFER_CURRENT_WAY == FunctionSwitch.TRANSFER_HTTP) {
            presenter.checkFileFolderIsExistForWiFi(this);
        } else {
            boolean isExist = presenter.checkFileFolderIsExist();
            if (!isExist) {
                showToast(Strings.getString(R.string.Migration_Msg_DataHasDelete));
                return;
            }
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        // Posted to the UI thread so the dialog can be opened from device callbacks as well as
        // from a click.
        runOnUiThread(() -> {
            DialogUtils.showMsgDiaglog(DataMigrationActivity.this, Strings.getString(R.string.Migration_Msg_DeleteFile), presenter.getFileFolderName(), new DialogUtils.OnMsgDialogClickListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSure() {
                    Bundle bundle = new Bundle();
                    // FROM_WHAT 1 marks a plain delete, so the delete screen just closes when done
                    // instead of moving on to phone-to-device migration.
                    bundle.putInt(DeleteMigrationDataActivity.FROM_WHAT, 1);
                    DeleteMigrationDataActivity.startSelf(DataMigrationActivity.this, bundle);
                }
            }).show();
        });
    }

    @Override
    public void showMigrationItem(List<MigrationStep> migrationSteps) {
        stepAdapter = new StepAdapter(this, migrationSteps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(stepAdapter);
    }

    @Override
    public void showReminderDialog(String msg, String fileFolderName) {
        runOnUiThread(() -> {
            // With an empty folder name no listener is passed, so Sure cannot open the delete
            // screen and the dialog only shows the message.
            DialogUtils.showMsgDiaglog(DataMigrationActivity.this, msg, fileFolderName, TextUtils.isEmpty(fileFolderName) ? null : new DialogUtils.OnMsgDialogClickListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSure() {
                    Bundle bundle = new Bundle();
                    // FROM_WHAT 0 makes the delete screen open phone-to-device migration once the
                    // delete completes without being cancelled.
                    bundle.putInt(DeleteMigrationDataActivity.FROM_WHAT, 0);
                    DeleteMigrationDataActivity.startSelf(DataMigrationActivity.this, bundle);
                }
            }).show();
        });
    }

    @Override
    public void recallHandleSuccess(TaskSend tasksend, TaskReceive taskreceive) {
        // Replies are told apart by the task type ID of the request they answer.
        int taskTypeID = tasksend.getTaskSendInfo().getTaskTypeID();
        switch (taskTypeID) {
            case 410://获取用户根目录回调
                isGetRootDirFinish = true;
                AclDirList adlist = (AclDirList) taskreceive.getReceiveData();
                List<AclPathInfo> listAclInfo = adlist.getListAclInfo();
                // The first ACL path becomes the root dir; an empty list still enables clicks but
                // leaves app_OTGROOTDIR and the derived migration dir unchanged.
                if (listAclInfo.size() != 0) {
                    AclPathInfo aclPathInfo = listAclInfo.get(0);
                    TransferPathInfo.app_OTGROOTDIR = aclPathInfo.getPath();
                    DeleteMigrationFileBasic.mGetMigrationRootDir = TransferPathInfo.getAppMigrationDir();
                }
                break;
            case 2101://获取文件列表
                ReceiveWebdavProfindFileList rwpf = (ReceiveWebdavProfindFileList) taskreceive.getReceiveData();
                List<ReceiveWebdavProfindFileInfo> listFolderInfo = rwpf.getListFolderInfo();
                // Any entry in the folder listing counts as migrated data still present.
                if (listFolderInfo.size() > 0) {
                    showDeleteDialog();
                } else {
                    showToast(Strings.getString(R.string.Migration_Msg_DataHasDelete));
                }
                break;
            default:
        }
    }

    @Override
    public void recallHandleError(TaskSend tasksend, TaskReceive taskreceive) {
        int taskTypeID = tasksend.getTaskSendInfo().getTaskTypeID();
        switch (taskTypeID) {
            case 410:
                // A failure sends the request again a second later while the screen is open, and
                // clicks stay disabled until one succeeds.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!isDestroyed()) {
                        changeRootDirName();//获取用户目录失败就继续获取
                    }
                }, 1000);
                break;
            case 2101://获取文件列表
                // A failed listing is treated like an empty one, and the data is reported as
                // already deleted.
                showToast(Strings.getString(R.string.Migration_Msg_DataHasDelete));
                break;
            default:
        }
    }

    @Override
    public void recallHandleProcess(TaskSend tasksend, TaskReceive taskreceive) {

    }

    @Override
    public void recallHandleException(TaskSend tasksend, TaskReceive taskreceive) {

    }
}
