package valsadex.BasicHandleRelated.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import valsadex.BasicHandleRelated.setting.bean.WSBean;

import java.util.ArrayList;

/** Rows of a settings list: title, info, and a switch (to the listener) when the row has one. */
public class WSAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<WSBean> beans;
    private final CompoundButton.OnCheckedChangeListener listener;

    public WSAdapter(Context context, ArrayList<WSBean> beans, CompoundButton.OnCheckedChangeListener listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return !beans.get(position).isCanNotSelect();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WSBean bean = beans.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(24, 24, 24, 24);
        TextView title = new TextView(context);
        title.setText(bean.getWSTitle());
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView info = new TextView(context);
        info.setText(bean.getWSInfo());
        row.addView(info);
        if (bean.isHasOnOff()) {
            Switch onOff = new Switch(context);
            onOff.setChecked(bean.isOn());
            onOff.setOnCheckedChangeListener(listener);
            row.addView(onOff);
        }
        return row;
    }
}
