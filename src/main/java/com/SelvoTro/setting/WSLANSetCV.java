/*
 * Shows a read-only summary of the device's LAN settings and opens editors for some of them. The
 * constructor registers a reply callback, sends a request for the LAN IP info, shows a progress
 * dialog, and then fills the list with blank rows. When the reply arrives the dialog is hidden,
 * whether it succeeded or failed. On success, refreshChildValue posts message 1 to mWSHandler,
 * which rebuilds the rows from the handle's data. Row positions drive onItemClick, so the row
 * order built in addBeansConflvList and the position checks must change together.
 */
package com.SelvoTro.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.SelvoTro.Language.Strings;

import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.FunctionSwitch;
import valsadex.BasicHandleRelated.common.utils.ListHeightUtils;
import valsadex.BasicHandleRelated.common.utils.NotifyCode;
import valsadex.BasicHandleRelated.mainframe.MainFrameActivity;
import valsadex.BasicHandleRelated.mainframe.MainFrameHandleInstance;
import valsadex.BasicHandleRelated.setting.adapter.WSAdapter;
import valsadex.BasicHandleRelated.setting.bean.WSBean;
import valsadex.BasicHandleRelated.setting.handle.DeviceWiFiManageHandle;
import valsadex.BasicHandleRelated.setting.handle.WiFiLanInfoHandle;
import valsadex.BasicHandleRelated.setting.iface.WiFiCmdRecallHandle;

import java.util.ArrayList;

import verbatim.wd.activities.R;

/**
 * 局域网设置界面
 */
public class WSLANSetCV extends WSCenterView{

	/**
	 * Backing list shared with mLANSetLvAdapter and rebuilt in place; deleteObject sets it to
	 * null, after which every rebuild is skipped.
	 */
	private ArrayList<WSBean> mLANSetLvbeans = new ArrayList<WSBean>();
	private WSAdapter mLANSetLvAdapter;
	private Context context;
	private WiFiLanInfoHandle mWiFiLanInfoHandle;

	@SuppressLint("HandlerLeak")
	private Handler mWSHandler = new Handler() {
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
				case 1://局域网ip 数据获取成功，刷新界面
					addBeansConflvList();
					
					break;

				default:
					break;
			}
		};
	};

	public WSLANSetCV(Context context) {
		super(context);
		this.context = context; 
		// The adapter must exist before any rows are built, because each rebuild ends with
		// notifyDataSetChanged on it.
		mLANSetLvAdapter = new WSAdapter(context,mLANSetLvbeans, null);
		getWs_main_onell_lv().setAdapter(mLANSetLvAdapter);
		
		initCmdHandle();
		listAddBeans();
		// Sizes the list from the rows present at this moment, which are the blank placeholders
		// unless LAN info is already held.
		ListHeightUtils.setListViewHeightBasedOnChildren(getWs_main_onell_lv());

	}
	
	/**
	 * Receives the result of sendGetWiFiLanIpCmd; both paths close the progress dialog opened in
	 * initCmdHandle.
	 */
	private WiFiCmdRecallHandle mWiFiCmdRecallHandle = new WiFiCmdRecallHandle() {
		@Override
		public void successRecall(int commandSendID) {
			//解析字段成功后，进行刷新界面
			MainFrameHandleInstance.getInstance().showCenterProgressDialog(false);
			refreshChildValue();
			sendHandleMsg(27);
			
		}

		@Override
		public void errorRecall(int commandSendID) {
			MainFrameHandleInstance.getInstance().showCenterProgressDialog(false);
			//如果发生错误，则进行相应提示
			NotifyCode.sendBoradcastNotify("settingError", 0, mWiFiLanInfoHandle.getErrorInfo());
			sendHandleMsg(27);
		}
	};
	
	private void initCmdHandle(){
		
		// The handle keeps this callback and holds the parsed LAN info that addBeansConflvList
		// reads later.
		mWiFiLanInfoHandle = DeviceWiFiManageHandle.getDeviceWiFiManageHandle().instanceWiFiLanInfoHandle(mWiFiCmdRecallHandle);
		mWiFiLanInfoHandle.sendGetWiFiLanIpCmd();
		MainFrameHandleInstance.getInstance().showCenterProgressDialog(true);
	}
	
	private void listAddBeans(){
		addBeansConflvList();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CenterView mMyChildView = null;
		int title = 0;
		if (parent.getId() == R.id.ws_main_onell_lv) {
			// Positions follow the rows built in addBeansConflvList: 0 is MAC and opens nothing, 1
			// is IP, 2 is mask, and 3 is the DLNA service row, which exists only when
			// FunctionSwitch.support_can_set_dlnapath is on.
			if (position == 1) {
				mMyChildView = new WSModifyIPAddressCV(context);
				title = R.string.Settings_Label_IP_Setting;
			} else if (position == 2) {
				mMyChildView = new WSModifyMaskAddressCV(context);
				title = R.string.Settings_Label_Mask;
			}
			else if (position == 3) {
				//DLNA服务
				mMyChildView = new WSDlnaServiceCV(context);
				title = R.string.Settings_Label_Dlna_Service;
			}
			
		}
		
		if (mMyChildView != null) {
			mMyChildView.setCvTitle(title);
			// The parent handler receives the child view as msg.obj with what MSG_SHOW_VIEW, and the
			// child is given the same handler.
			Message mMsg = new Message();
			mMsg.what = MainFrameActivity.MSG_SHOW_VIEW;
			mMsg.obj = mMyChildView;
			// The child gets the same handler before the message is sent, so it can post its own
			// messages once shown.
			mMyChildView.setHandler(getHandler());
			getHandler().sendMessage(mMsg);
		}
	}
	
	@Override
	public void deleteObject() {
		//释放资源
		super.deleteObject();
		mLANSetLvbeans = null;
	}

	/**
	 * With info present and the DLNA switch on, the list is MAC (not selectable), IP, Mask and a
	 * DLNA service row with empty info, four rows in all; with the switch off the DLNA row is left
	 * out and position 3 never occurs.
	 */
	private void addBeansConflvList() {
		if (mLANSetLvbeans != null) {
			mLANSetLvbeans.clear();
			// Until LAN info is held, the same number of blank, unselectable rows is added, so the
			// row count matches the filled list.
			if (mWiFiLanInfoHandle.getmWifiLanIP()==null) {
				addBeansConflvList("", "",true);
				addBeansConflvList("", "",true);
				addBeansConflvList("", "",true);
				if (FunctionSwitch.support_can_set_dlnapath) {
					//DLNA路径
					addBeansConflvList("", "",true);
				}
			}else{
				//MAC
				String macNameStr = Strings.getString(R.string.Settings_Label_Mac, context);
				String macContentStr = mWiFiLanInfoHandle.getmWifiLanIP().getMac();
				addBeansConflvList(macNameStr, macContentStr,true);
				//IP
				String ipNameStr = Strings.getString(R.string.Settings_Label_IP_Setting, context);
				String ipContentStr = mWiFiLanInfoHandle.getmWifiLanIP().getIP();
				addBeansConflvList(ipNameStr, ipContentStr,false);
				//Mask
				String maskNameStr = Strings.getString(R.string.Settings_Label_Mask, context);
				String maskContentStr = mWiFiLanInfoHandle.getmWifiLanIP().getMask();
				addBeansConflvList(maskNameStr, maskContentStr,false);
				
				if (FunctionSwitch.support_can_set_dlnapath) {
					//dlna service
					String dlnaNameStr = Strings.getString(R.string.Settings_Label_Dlna_Service, context);
					addBeansConflvList(dlnaNameStr, "",false);
				}
				
			}
			
			mLANSetLvAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Adds one row with no on/off switch; callers must already have checked mLANSetLvbeans for
	 * null.
	 */
	private void addBeansConflvList(String title, String info,boolean isCanNotSelect) {
		WSBean bean = new WSBean();
		bean.setWSTitle(title);
		bean.setWSInfo(info);
		bean.setCanNotSelect(isCanNotSelect);
		bean.setHasOnOff(false);
		mLANSetLvbeans.add(bean);
	}
	
	@Override
	public void refreshChildValue() {
		super.refreshChildValue();
		// Posts instead of rebuilding directly, so the rebuild always runs on mWSHandler's thread.
		mWSHandler.sendEmptyMessage(1);
		
	}
}
