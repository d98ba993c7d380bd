package valsadex.BasicHandleRelated.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import valsadex.BasicHandleRelated.setting.bean.WSChooseBean;

import java.util.List;

/** Rows of a choice list: the title, with a check mark on the chosen one. */
public class WSChooseAdapter extends BaseAdapter {
    private final Context context;
    private final List<WSChooseBean> beans;
    private final View.OnClickListener listener;

    public WSChooseAdapter(Context context, List<WSChooseBean> beans, View.OnClickListener listener) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_checked, parent, false));
        row.setText(beans.get(position).getWSChTitle());
        row.setChecked(beans.get(position).isChSelect());
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        return row;
    }
}
