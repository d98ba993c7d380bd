package com.SelvoTro.setting;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import verbatim.wd.activities.R;

/**
 * A settings view: a list and an apply button under the title. Subclasses fill the list and
 * handle its item clicks; the apply button closes the view unless a subclass does more.
 */
public class WSCenterView extends CenterView implements AdapterView.OnItemClickListener, View.OnClickListener {
    private final ListView listView;

    public WSCenterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ws_center_view, this, true);
        listView = findViewById(R.id.ws_main_onell_lv);
        listView.setOnItemClickListener(this);
        findViewById(R.id.ws_main_okll_okbtn).setOnClickListener(this);
    }

    public ListView getWs_main_onell_lv() {
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        sendHandleMsg(22);
    }

    /** Sends an empty message to the frame's handler, if the view still has one; any thread. */
    public void sendHandleMsg(int what) {
        Handler handler = getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
