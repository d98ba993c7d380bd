/*
 * Shows and toggles the device's DLNA service as one switch row. The constructor asks for the
 * current state. A switch change is stored in the row's bean and sent to the device. Each success
 * reply carries the state, which is written back to the bean and redrawn on the main thread, while
 * an error is broadcast as a settingError notice.
 */
package com.SelvoTro.setting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import com.SelvoTro.Language.Strings;
import com.wd.jnibean.sendstruct.sendnetstruct.DlnaRequest;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

import valsadex.BasicHandleRelated.common.utils.NotifyCode;
import valsadex.BasicHandleRelated.setting.adapter.WSAdapter;
import valsadex.BasicHandleRelated.setting.bean.WSBean;
import valsadex.BasicHandleRelated.userrecord.RegistDeviceUserInfoInStance;
import valsadex.LibRelated.communicatemodule.DeviceCommunicateJniLibInstance;
import valsadex.LibRelated.communicatemodule.IRecallHandle;

import java.util.ArrayList;

import verbatim.wd.activities.R;

/** The device's DLNA service: one row whose switch shows its state (task 1501) and sets it (1502). */
public class WSDlnaServiceCV extends WSCenterView implements IRecallHandle, CompoundButton.OnCheckedChangeListener {
    /**
     * The single row; its on value is what the switch shows whenever the adapter redraws.
     */
    private final WSBean bean = new WSBean();
    private final WSAdapter adapter;
    /**
     * Bean and list updates from replies are posted to the main thread through this handler.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WSDlnaServiceCV(Context context) {
        super(context);
        bean.setWSTitle(Strings.getString(R.string.Settings_Label_Dlna_Service, context));
        bean.setHasOnOff(true);
        ArrayList<WSBean> beans = new ArrayList<>();
        beans.add(bean);
        adapter = new WSAdapter(context, beans, this);
        getWs_main_onell_lv().setAdapter(adapter);
        // Queries the state at once; the switch is then set from the reply in recallHandleSuccess.
        send(null);
    }

    /** Gets the state (on null) or sets it. */
    private void send(Boolean on) {
        RegistDeviceUserInfoInStance.DeviceInfoBean device =
                RegistDeviceUserInfoInStance.getInstance().getRegestDeviceUserInfo().getDeviceInfoBean();
        // A null on selects the get task 1501 and passes null in the request; true or false
        // selects the set task 1502.
        DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommand(this, on == null ? 1501 : 1502,
                new DlnaRequest(device.getDeviceIP(), device.getPort(), on));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored before sending, so a redraw before the reply keeps the switch where the user put
        // it.
        bean.setOn(isChecked);
        send(isChecked);
    }

    @Override
    public void recallHandleSuccess(TaskSend tasksend, TaskReceive taskreceive) {
        uiHandler.post(() -> {
            bean.setOn((Boolean) taskreceive.getReceiveData());
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void recallHandleError(TaskSend tasksend, TaskReceive taskreceive) {
        NotifyCode.sendBoradcastNotify("settingError", 0, String.valueOf(taskreceive.getReceiveData()));
    }

    @Override
    public void recallHandleProcess(TaskSend tasksend, TaskReceive taskreceive) {
    }

    @Override
    public void recallHandleException(TaskSend tasksend, TaskReceive taskreceive) {
    }
}
