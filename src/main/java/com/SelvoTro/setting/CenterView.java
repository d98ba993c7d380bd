package com.SelvoTro.setting;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelvoTro.Language.Strings;

/**
 * A view that the main frame shows, with its title on top. The frame's handler, given through
 * setHandler, takes message 21 (show msg.obj) and 22 (close the view on top).
 */
public class CenterView extends LinearLayout {
    private Handler handler;
    private final TextView titleView;

    public CenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setPadding(24, 24, 24, 24);
        addView(titleView);
    }

    public void setCvTitle(int titleId) {
        titleView.setText(Strings.getString(titleId, getContext()));
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Called each time the frame shows this view. */
    public void uiShow() {
    }

    /** Called when the values shown need to be read again. */
    public void refreshChildValue() {
    }

    /** Called when the frame drops this view. */
    public void deleteObject() {
        handler = null;
    }
}
