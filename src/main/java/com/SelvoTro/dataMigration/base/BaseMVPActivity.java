package com.SelvoTro.dataMigration.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A data migration screen and its presenter. onCreate sets the layout, finds the views, shows the
 * title, then runs initData (which binds the presenter) and initEvent.
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends Activity implements View.OnClickListener {
    protected P presenter;
    protected View progressView;
    protected TextView tv_title;
    /** Set while the user has cancelled the screen's work. */
    protected boolean isCancel;

    public abstract String setTitle();

    public abstract int setContentViewId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewId());
        initView(savedInstanceState);
        tv_title.setText(setTitle());
        initData();
        initEvent();
    }

    public void initEvent() {
    }

    protected void bindMVP() {
        presenter = createPresenter();
        presenter.start();
    }

    /** Shows a toast; callable from any thread. */
    public void showToast(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    protected void registerClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
