/*
 * Backs up a phone's sorted media to a storage device one category at a time, in a fixed order of
 * seven device folders: Albums, Video, screenshots, QQ, WeChat, sina and other. For each category
 * that has files, it checks that the matching device folder exists, creates it when it is missing,
 * and then hands the files and the folder node to BackupTransferManager. Shared fields carry the
 * walk: CURRENT_CAMERA names the category to try next, CURRENT_CAMERA_PATH holds the folder path
 * in use, and isShowresult is set false when a category's transfer begins and back to true when
 * the walk ends. Device answers arrive through the IRecallHandle callbacks, and the transfer
 * manager resumes the walk through NextClassifyBackup.
 */
package com.SelvoTro.newphonebackup.utils;

import android.content.Context;

import com.SelvoTro.newphonebackup.activity.InitPhoneBackupActivity;
import com.SelvoTro.newphonebackup.datasourcehandler.DataSourceManager;
import com.SelvoTro.newphonebackup.transfer.BackupTransferManager;
import com.filemanagersdk.UStorageDeviceCommandAPI;
import com.filemanagersdk.logmanage.LogWD;
import com.wd.jnibean.sendstruct.sendwebdavstruct.PropFindFile;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.FunctionSwitch;
import valsadex.BasicHandleRelated.common.utils.UtilTools;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.FileNode;
import valsadex.BasicHandleRelated.mainframe.MainFrameHandleInstance;
import valsadex.BasicHandleRelated.sendcommandrelated.devicecommand.WifiDiskWebDavJNIDaoImpl;
import valsadex.BasicHandleRelated.userrecord.RegistDeviceUserInfoInStance;
import valsadex.LibRelated.communicatemodule.DeviceCommunicateJniLibInstance;
import valsadex.LibRelated.communicatemodule.IRecallHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class StartBackupClassDataAllUtil implements IRecallHandle{
	private static StartBackupClassDataAllUtil instance;
	public static String CAMERA_PIC_PATH = "Albums";
	public static String CAMERA_VIDEO_PATH = "Video";
	public static String SCREENSHOTS_PIC_PATH = "screenshots";
	public static String QQ_SAVE_PIC_PATH = "QQ";
	public static String WECHAT_SAVE_PIC_PATH = "WeChat";
	public static String WEIBO_SAVE_PATH = "sina";
	public static String OTHER_PIC_PATH = "other";
	private Context context;
	protected NextClassifyBackup nextClassifyBackup;
	protected WifiDiskWebDavJNIDaoImpl wifiDJniDaoImpl;
	/**
	 * Read from FunctionSwitch once per instance; since the class is a singleton, the transfer way
	 * found at first use holds for every later backup.
	 */
	protected int TRANSFER_CURRENT_WAY = FunctionSwitch.TRANSFER_CURRENT_WAY;
	/**
	 * Static so the lock exists before any instance; it guards only the creation in getInstance.
	 */
	private static Lock mLock = new ReentrantLock();
	/**
	 * True when no walk is running, and startBackupClassDataAll does nothing while it is false.
	 * backupClassifyData sets it false; the end of the walk, a failed task 2115 or setShowresult
	 * puts it back to true.
	 */
	private boolean isShowresult;
	/** 当前正在备份的相簿文件类型 **/
	public String CURRENT_CAMERA;
	/**
	 * Device folder for the category being checked or sent, built as uploadDevicePhoneDir plus "/"
	 * plus the category name, so Video under a base of Backup gives Backup/Video before any
	 * encoding.
	 */
	public String CURRENT_CAMERA_PATH;
	
	private StartBackupClassDataAllUtil() {
		isShowresult = true;
		wifiDJniDaoImpl = new WifiDiskWebDavJNIDaoImpl();
		
	}
	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * building an instance.
	 */
	public static StartBackupClassDataAllUtil getInstance(){
		if(instance == null){
			mLock.lock();
			if(instance == null){
				instance = new StartBackupClassDataAllUtil();
			}
			mLock.unlock();
		}
		return instance;
	}
	/**
	 * Starts a new walk at Albums with a fresh NextClassifyBackup, and stores the context that is
	 * used later to open the transfer screen.
	 */
	public void startBackupClassDataAll(Context context){
		if(isShowresult){
			synchronized (this) {
				LogWD.writeMsg(this,8, "开始备份");
				this.context = context;
				nextClassifyBackup = new NextClassifyBackup();
				CURRENT_CAMERA = CAMERA_PIC_PATH;
				getNeedBackupDataCamera();
			}
		}
	}
	/**
	 * Given to BackupTransferManager with each category's files; when the manager calls
	 * nextClassifyDatabackup, the walk resumes at whatever category backupClassifyData has already
	 * moved CURRENT_CAMERA to.
	 */
	class NextClassifyBackup implements BackupTransferManager.INextClassifyBackup{

		@Override
		public void nextClassifyDatabackup() {
			getNeedBackupDataCamera();
		}
		
	}
	/**
	 * Tries the category in CURRENT_CAMERA; an empty category moves CURRENT_CAMERA on and
	 * recurses, so at most seven nested calls happen before a folder check starts or the walk
	 * ends. For example, with Video and screenshots empty and QQ holding files, a call at Video
	 * recurses twice and then checks the QQ folder.
	 */
	private void getNeedBackupDataCamera(){
		if(CAMERA_PIC_PATH.equals(CURRENT_CAMERA)){
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("相册");
			if(classifyData.size()>0){
				propFindCameraExist(CAMERA_PIC_PATH);
			}else{
				CURRENT_CAMERA = CAMERA_VIDEO_PATH;
				getNeedBackupDataCamera();
			}
		}else if(CAMERA_VIDEO_PATH.equals(CURRENT_CAMERA)){
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("视频");
			if(classifyData.size()>0){
				propFindCameraExist(CAMERA_VIDEO_PATH);
			}else{
				CURRENT_CAMERA = SCREENSHOTS_PIC_PATH;
				getNeedBackupDataCamera();
			}
		}else if(SCREENSHOTS_PIC_PATH.equals(CURRENT_CAMERA)){
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("截图");
			if(classifyData.size()>0){
				propFindCameraExist(SCREENSHOTS_PIC_PATH);
			}else{
				CURRENT_CAMERA = QQ_SAVE_PIC_PATH;
				getNeedBackupDataCamera();
			}
		}else if(QQ_SAVE_PIC_PATH.equals(CURRENT_CAMERA)){
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("QQ");
			if(classifyData.size()>0){
				propFindCameraExist(QQ_SAVE_PIC_PATH);
			}else{
				CURRENT_CAMERA = WECHAT_SAVE_PIC_PATH;
				getNeedBackupDataCamera();
			}
		}else if(WECHAT_SAVE_PIC_PATH.equals(CURRENT_CAMERA)){
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("微信");
			if(classifyData.size()>0){
				propFindCameraExist(WECHAT_SAVE_PIC_PATH);
			}else{
				CURRENT_CAMERA = WEIBO_SAVE_PATH;
				getNeedBackupDataCamera();
			}
		}else if(WEIBO_SAVE_PATH.equals(CURRENT_CAMERA)){
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("微博");
			if(classifyData.size()>0){
				propFindCameraExist(WEIBO_SAVE_PATH);
			}else{
				CURRENT_CAMERA = OTHER_PIC_PATH;
				getNeedBackupDataCamera();
			}
		}else if(OTHER_PIC_PATH.equals(CURRENT_CAMERA)){
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("其它");
			if(classifyData.size()>0){
				propFindCameraExist(OTHER_PIC_PATH);
			}else{
				// The last category is empty, so the walk is reset: a new start is allowed and the
				// resume hook is dropped.
				isShowresult = true;
				nextClassifyBackup = null;
				CURRENT_CAMERA = "";
			}
		}else{
			isShowresult = true;
			nextClassifyBackup = null;
			CURRENT_CAMERA = "";
		}
	
	}
	private void propFindCameraExist(String classifyPath){
		LogWD.writeMsg(this,8, "检测路径 classifyPath"+classifyPath);
		// TRANSFER_HTTP checks the device folder with a WebDAV PROPFIND (task 2101) and carries on
		// in the callbacks. Any other value checks at once through UStorageDeviceCommandAPI.
		if(TRANSFER_CURRENT_WAY == FunctionSwitch.TRANSFER_HTTP){
			// Recorded here as well so the callbacks, which see only CURRENT_CAMERA, know which
			// category this check was for.
			CURRENT_CAMERA = classifyPath;
			CURRENT_CAMERA_PATH = InitPhoneBackupActivity.uploadDevicePhoneDir +"/"+classifyPath;
			// The path goes through getUTF8CodeInfoFromURL and then getURLCodeInfoFromUTF8, and
			// the PROPFIND and any later folder creation use this second form.
			CURRENT_CAMERA_PATH = UtilTools.getUTF8CodeInfoFromURL(CURRENT_CAMERA_PATH);
			CURRENT_CAMERA_PATH = UtilTools.getURLCodeInfoFromUTF8(CURRENT_CAMERA_PATH);
			
			PropFindFile propFindFile = new PropFindFile(CURRENT_CAMERA_PATH,RegistDeviceUserInfoInStance.getInstance().getRegestDeviceUserInfo().getDeviceInfoBean().getDeviceIP(),RegistDeviceUserInfoInStance.getInstance().getRegestDeviceUserInfo().getDeviceInfoBean().getPort());
			// Depth 0 asks about the folder itself and not its children, so success depends only
			// on the folder.
			propFindFile.setDepth(0);
			DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommand(this, 2101, 11, propFindFile);
			
		}else{
			CURRENT_CAMERA = classifyPath;
			CURRENT_CAMERA_PATH = InitPhoneBackupActivity.uploadDevicePhoneDir +"/"+classifyPath;
			CURRENT_CAMERA_PATH = UtilTools.getUTF8CodeInfoFromURL(CURRENT_CAMERA_PATH);
			// The existence check uses the getUTF8CodeInfoFromURL form. The getURLCodeInfoFromUTF8
			// form is made only when the folder must be created, so MKCOL gets the same form as in
			// the HTTP branch.
			if(UStorageDeviceCommandAPI.getInstance().isFileExistAtPath(CURRENT_CAMERA_PATH)){
				backupClassifyData(true);
			}else{
				CURRENT_CAMERA_PATH = UtilTools.getURLCodeInfoFromUTF8(CURRENT_CAMERA_PATH);
				creatCameraList();
			}
		}
	}
	private void creatCameraList(){
		// Passes this object as the handler, so the result comes back through the recall methods
		// below.
		wifiDJniDaoImpl.sendMkcolFolderCommand(CURRENT_CAMERA_PATH, this);
	}
	/**
	 * CURRENT_CAMERA is moved to the following category before the transfer starts, because the
	 * resume hook reads it to know where to continue. After other it becomes "", which ends the
	 * walk on the next resume. isExist tells backupCameraData whether to search the known albums.
	 */
	private void backupClassifyData(boolean isExist){
		LogWD.writeMsg(this,8, "备份---");
		isShowresult = false;
		if(CURRENT_CAMERA.equals(CAMERA_PIC_PATH)){
			CURRENT_CAMERA = CAMERA_VIDEO_PATH;
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("相册");
			backupCameraData(isExist,CAMERA_PIC_PATH,classifyData);
		}else if(CURRENT_CAMERA.equals(CAMERA_VIDEO_PATH)){
			CURRENT_CAMERA = SCREENSHOTS_PIC_PATH;
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("视频");
			backupCameraData(isExist,CAMERA_VIDEO_PATH,classifyData);
		}else if(CURRENT_CAMERA.equals(SCREENSHOTS_PIC_PATH)){
			CURRENT_CAMERA = QQ_SAVE_PIC_PATH;
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("截图");
			backupCameraData(isExist,SCREENSHOTS_PIC_PATH,classifyData);
		}else if(CURRENT_CAMERA.equals(QQ_SAVE_PIC_PATH)){
			CURRENT_CAMERA = WECHAT_SAVE_PIC_PATH;
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("QQ");
			backupCameraData(isExist,QQ_SAVE_PIC_PATH,classifyData);
		}else if(CURRENT_CAMERA.equals(WECHAT_SAVE_PIC_PATH)){
			CURRENT_CAMERA = WEIBO_SAVE_PATH;
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("微信");
			backupCameraData(isExist,WECHAT_SAVE_PIC_PATH,classifyData);
		}else if(CURRENT_CAMERA.equals(WEIBO_SAVE_PATH)){
			CURRENT_CAMERA = OTHER_PIC_PATH;
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("微博");
			backupCameraData(isExist,WEIBO_SAVE_PATH,classifyData);
		}else if(CURRENT_CAMERA.equals(OTHER_PIC_PATH)){
			CURRENT_CAMERA = "";
			/** 需要备份的相簿数据**/
			List<FileNode> classifyData = DataSourceManager.getInstance().getClassifyData("其它");
			backupCameraData(isExist,OTHER_PIC_PATH,classifyData);
		}
	
	}
	/**
	 * Starts sending one category's files into its album folder. With isExist the folder is looked
	 * up among the known albums; when it is new or not found there, a node is built from
	 * CURRENT_CAMERA_PATH.
	 */
	private void backupCameraData(boolean isExist,String cameraName, List<FileNode> classifyData){
		 LogWD.writeMsg(this,8, "检索相册 是否存在");
		 /** 定义 备份的相簿 目录**/
		 FileNode fileNode = null;
		 /** 获取所有相簿列表**/
		 HashMap<FileNode, List<FileNode>> cameraListDatas = DataSourceManager.getInstance().getCameraListDatas();
		
		 if(isExist){
			 /** 从相簿列表里 寻找到要备份的相簿**/
			Set<FileNode> fileNodes = cameraListDatas.keySet();
			for (FileNode albumNode : fileNodes) {
				// Keys are compared after getUTF8CodeInfoFromURL, because cameraName is the plain
				// folder name.
				if(cameraName.equals(UtilTools.getUTF8CodeInfoFromURL(albumNode.getFileName()))){
					fileNode = albumNode;
					break;
				}
			}
		}
		// Also reached when the folder exists on the device but no album key matches. The new node
		// is put into the map from getCameraListDatas with an empty file list.
		if(fileNode == null){
			fileNode = new FileNode();
			fileNode.setFileName(cameraName);
			fileNode.setFilePath(CURRENT_CAMERA_PATH);
			fileNode.setFileDevPath(UtilTools.getUTF8CodeInfoFromURL(CURRENT_CAMERA_PATH));
			
			List<FileNode> newCameraList = new ArrayList<>();
			cameraListDatas.put(fileNode, newCameraList);
		}
		 LogWD.writeMsg(this,8, "检索相册 是否存在结束");
		if(fileNode != null){
			// Opens the transfer screen with the context saved by startBackupClassDataAll, and
			// then starts the transfer.
			MainFrameHandleInstance.getInstance().showBackupPhoneTransferActivity(context);
			BackupTransferManager.getInstance().startBackupTransfer(classifyData, fileNode,context,true,nextClassifyBackup);
		}
	}
	@Override
	public void recallHandleSuccess(TaskSend tasksend, TaskReceive taskreceive) {
		int taskTypeID = tasksend.getTaskSendInfo().getTaskTypeID();
		switch (taskTypeID) {
		// Task 2101 is the PROPFIND sent in propFindCameraExist. Success means the folder exists,
		// so the category is sent with an album lookup.
		case 2101:
			/**备份文件**/
			backupClassifyData(true);
			break;
		// Success of task 2115 sends the category without a lookup, so backupCameraData builds the
		// folder node fresh.
		case 2115:
			backupClassifyData(false);
			break;
		default:
			break;
		}
	}

	@Override
	public void recallHandleError(TaskSend tasksend, TaskReceive taskreceive) {
		int taskTypeID = tasksend.getTaskSendInfo().getTaskTypeID();
		switch (taskTypeID) {
		// A failed PROPFIND is taken as a missing folder, so the folder is created before sending.
		case 2101:
			creatCameraList();
			break;
		// A folder that can't be made ends the walk, so the backup can be started again.
		case 2115:
			isShowresult = true;
			nextClassifyBackup = null;
			CURRENT_CAMERA = "";
			break;
		default:
			break;
		}
	}

	/**
	 * Neither exceptions nor progress reports change the walk state.
	 */
	@Override
	public void recallHandleException(TaskSend tasksend, TaskReceive taskreceive) {
		
	}

	@Override
	public void recallHandleProcess(TaskSend tasksend, TaskReceive taskreceive) {
		
	}
	public boolean isShowresult() {
		return isShowresult;
	}
	/**
	 * Setting true lets startBackupClassDataAll begin a new walk from Albums even if
	 * CURRENT_CAMERA still points into an earlier one.
	 */
	public void setShowresult(boolean isShowresult) {
		this.isShowresult = isShowresult;
	}
	
}
