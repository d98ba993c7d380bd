/*
 * Draws each WSBean as a horizontal row built in code. A row is enabled or disabled by its
 * can-not-select flag, and every switch change goes to the one shared listener.
 */
package valsadex.BasicHandleRelated.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import valsadex.BasicHandleRelated.setting.bean.WSBean;

import java.util.ArrayList;

/** Rows of a settings list: title, info, and a switch (to the listener) when the row has one. */
public class WSAdapter extends ArrayAdapter<WSBean> {
    private final CompoundButton.OnCheckedChangeListener listener;

    public WSAdapter(Context context, ArrayList<WSBean> beans, CompoundButton.OnCheckedChangeListener listener) {
        super(context, 0, beans);
        this.listener = listener;
    }

    @Override
    public boolean isEnabled(int position) {
        return !getItem(position).isCanNotSelect();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WSBean bean = getItem(position);
        // A new row is built on each call and convertView is not reused, so a redraw always
        // reflects the bean.
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(24, 24, 24, 24);
        TextView title = new TextView(getContext());
        title.setText(bean.getWSTitle());
        // Weight 1 with zero width lets the title take the space that the info and switch leave.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView info = new TextView(getContext());
        info.setText(bean.getWSInfo());
        row.addView(info);
        if (bean.isHasOnOff()) {
            Switch onOff = new Switch(getContext());
            onOff.setChecked(bean.isOn());
            // The listener is set after setChecked, so filling in the bean's state does not report
            // a change.
            onOff.setOnCheckedChangeListener(listener);
            row.addView(onOff);
        }
        return row;
    }
}
