/*
 * Fills the platform's checked single-line list rows from WSChooseBean items. Each row shows the
 * bean's title and is checked when the bean is marked chosen. A click listener, when one is given,
 * is set on every row.
 */
package valsadex.BasicHandleRelated.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import valsadex.BasicHandleRelated.setting.bean.WSChooseBean;

import java.util.List;

/** Rows of a choice list: the title, with a check mark on the chosen one. */
public class WSChooseAdapter extends ArrayAdapter<WSChooseBean> {
    /**
     * Shared by every row and may be null; getView then sets no click listener.
     */
    private final View.OnClickListener listener;

    public WSChooseAdapter(Context context, List<WSChooseBean> beans, View.OnClickListener listener) {
        // The cast in getView relies on this platform layout, whose root view is a
        // CheckedTextView.
        super(context, android.R.layout.simple_list_item_checked, beans);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView reuses convertView or inflates the layout and sets the item's toString()
        // text, which the title on the next line replaces.
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getWSChTitle());
        // This is set on every call because a reused row still carries the check state of the item
        // it showed before.
        row.setChecked(getItem(position).isChSelect());
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        return row;
    }
}
