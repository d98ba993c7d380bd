/*
 * Lets the user pick the app's display language from a fixed list of rows, each pairing a display
 * name with a language code. The constructor reads the saved setting first, then builds the rows
 * and attaches the adapter to them. A row click checks that row and saves at once. The code is
 * passed to Strings.setLanguage, the rows and title are rebuilt, the choice is stored through
 * LanguageInfo, and a languageChangeNotify broadcast is sent. The apply button repeats the save
 * before the base class handles the click.
 */
package com.SelvoTro.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.SelvoTro.Language.Strings;
import com.SelvoTro.umengEvent.UMengEventUtil;

import valsadex.BasicHandleRelated.common.utils.ListHeightUtils;
import valsadex.BasicHandleRelated.languagerelated.util.LanguageInfo;
import valsadex.BasicHandleRelated.setting.adapter.WSChooseAdapter;
import valsadex.BasicHandleRelated.setting.bean.WSChooseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import verbatim.wd.activities.R;

public class WSLanguageCV extends WSCenterView {

	private WSChooseAdapter wsChooseAdapter;
	/**
	 * Display names are fixed strings shown as row titles, not looked up through Strings, so they
	 * read the same whatever language is active.
	 */
	private final String language_english = "English";
	private final String language_schinese = "简体中文";
	private final String language_tchinese = "繁体中文";
	private final String language_french = "Français";
	private final String language_russian = "P\u0443\u0441\u0441\u043a\u0438\u0439";
	private final String language_german = "Deutsch";
	private final String language_japanese = "にほんご";
	private final String language_korean = "한국어";
	private final String language_portuguese = "Português";
	private final String language_spanish = "Español";
	private final String language_italian = "Italiano";
	private final String language_dutch = "Nederlands";
	private final String language_Polish = "Polski";
	private final String language_Hungarian =  "Magyar";
	private final String language_Czech = "čeština";
	private final String language_Croatian = "Hrvatska";
	private final String language_Serbian = "Srpski \u0458\u0435\u0437\u0438\u043a";
	
	/**
	 * Shared with wsChooseAdapter; getLanguageBeans clears and refills this same instance, so the
	 * adapter keeps seeing the current rows.
	 */
	private List<WSChooseBean> mWsChooseBeans = new ArrayList<WSChooseBean>();
	
	/**
	 * Holds a row code such as english, compared with each row's WSChInfo to decide which row is
	 * checked.
	 */
	public String mSelectLanguageCode = "";
	private Context context;
	
	public WSLanguageCV(Context context) {//所有控件都在此创建
		super(context);
		this.context = context;
		// initObject must run first, because it fills mWsChooseBeans, which initUI hands to the
		// adapter and uses to size the list.
		initObject();
		initUI();
	}
	
	private void initUI() {
		
		wsChooseAdapter = new WSChooseAdapter(this.context, mWsChooseBeans, null);
		getWs_main_onell_lv().setAdapter(wsChooseAdapter);
		// Measures the list after it already holds every row built by initObject.
		ListHeightUtils.setListViewHeightBasedOnChildren(getWs_main_onell_lv());
		addBeansConflvList();
		
	}

	@Override
	public void uiShow() {
		super.uiShow();
		if (this.context != null) {
			// Set on each show so the title is read again after a change; updateLanguage calls
			// uiShow for this.
			setCvTitle(R.string.Settings_Label_Language);
		}
	}

	
	private void initObject() {
		
		//通过获取 setLanguage 的值是否为auto  
		 mSelectLanguageCode = LanguageInfo.getInstance().getSetLanguage(context);
		 // No row has the code auto, so the automatic setting is replaced by the value of
		 // Strings.getLanguage() before the rows are built; a row is checked only if that value
		 // equals one of the row codes.
		 if (mSelectLanguageCode.equals("auto")) {
			mSelectLanguageCode =  Strings.getLanguage();
		 }
		
		getLanguageBeans();
	}
	
	private void addBeansConflvList() {
		// Only tells the adapter to redraw; the rows themselves come from getLanguageBeans.
		wsChooseAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		allnotSelect(); //所有值设为false
		// The bean is read from the adapter by position, so the row order in getLanguageBeans
		// needs no mapping here.
		WSChooseBean objBean =(WSChooseBean) parent.getItemAtPosition(position);
		// This check is visible only briefly, because saveChooseLanguage then rebuilds every row
		// from mSelectLanguageCode and replaces these beans.
		objBean.setChSelect(true);
		mSelectLanguageCode = objBean.getWSChInfo();
		addBeansConflvList();
		saveChooseLanguage();//立即保存
		// The analytics event records the clicked row's display title, not its code, under the key
		// 语言.
		Map<String, String> map = new HashMap<String , String>();
		map.put("语言",objBean.getWSChTitle());
		UMengEventUtil.onSettingsModulEvent(getContext(), map);
	}


	@Override
	public void onClick(View v) {
		//点击应用按钮时保存所选语言，随后调用基类的点击事件
		if (v.getId() == R.id.ws_main_okll_okbtn) {//应用按钮
			// Saves the current choice again even though a row click has already saved it, then
			// falls through to the base class.
			saveChooseLanguage();
		}
		super.onClick(v);
	}
	

	private void  updateLanguage(String language){
		// The language is set before the rows and title are rebuilt below.
		Strings.setLanguage(context,language);
		
		// isAUTO becomes true only when the code passed is exactly auto.
		LanguageInfo.isAUTO  =language.equals("auto");
		getLanguageBeans();
		addBeansConflvList();
		uiShow();
	}
	
	/**
	 * Order: the language is applied and the screen rebuilt, then the code is stored, then the
	 * broadcast goes out.
	 */
	private void saveChooseLanguage() {
		//更新值
		 updateLanguage(mSelectLanguageCode);
		// 保存setLanguage
		 LanguageInfo.getInstance().setLanguage(mSelectLanguageCode);
		 //发通知
		 sendLanguageChangeBroadcastNotify();
	}
	
	/**
	 * Clears every check so that, after a click, only the clicked row stays checked.
	 */
	private void allnotSelect() {
		for (WSChooseBean bean : mWsChooseBeans) {
			bean.setChSelect(false);
		}
	}
	
	public void sendLanguageChangeBroadcastNotify() {
		   Intent languageChangeIntent = new Intent();
		   // Receivers registered for the languageChangeNotify action get an Intent with no
		   // extras.
		   languageChangeIntent.setAction("languageChangeNotify");
		   context.sendBroadcast(languageChangeIntent);
		  }
	

	/**
	 * Clears and rebuilds every row, so the checked state always follows mSelectLanguageCode. If
	 * the code matches no row, none is checked. The codes are distinct, so at most one row is
	 * checked. The order here is the on-screen order. Clicks read the bean by position, so
	 * reordering needs no change elsewhere.
	 */
	public void getLanguageBeans() {
			// Fifteen rows are built; for example, with mSelectLanguageCode set to german only the
			// sixth row is checked, since english is 0, tchinese 1, schinese 2, french 3, russian
			// 4 and german 5.
			mWsChooseBeans.clear();
			// The title is the fixed display name, while WSChInfo holds the code that is saved and
			// matched.
			WSChooseBean wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_english);
			wsChooseBean.setWSChInfo("english");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_tchinese);
			wsChooseBean.setWSChInfo("tchinese");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_schinese);
			wsChooseBean.setWSChInfo("schinese");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);

			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_french);
			wsChooseBean.setWSChInfo("french");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_russian);
			wsChooseBean.setWSChInfo("russian");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);

			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_german);
			wsChooseBean.setWSChInfo("german");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);

			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_portuguese);
			wsChooseBean.setWSChInfo("portuguese");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);

			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_spanish);
			wsChooseBean.setWSChInfo("spanish");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_italian);
			wsChooseBean.setWSChInfo("italian");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_Polish);
			wsChooseBean.setWSChInfo("polish");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_Czech);
			wsChooseBean.setWSChInfo("czech");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_Croatian);
			wsChooseBean.setWSChInfo("croatian");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_Hungarian);
			wsChooseBean.setWSChInfo("hungarian");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_korean);
			wsChooseBean.setWSChInfo("korean");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
			
			wsChooseBean = new WSChooseBean();
			wsChooseBean.setWSChTitle(language_Serbian);
			wsChooseBean.setWSChInfo("serbian");
			if (mSelectLanguageCode.equals(wsChooseBean.getWSChInfo())) {
				wsChooseBean.setChSelect(true);
			}
			mWsChooseBeans.add(wsChooseBean);
	}
}
