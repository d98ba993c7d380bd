package com.SelvoTro.dataMigration.widget;

import android.widget.TextView;

/**
 * Animated dots after a TextView's text: one, two, three, then one again, every 300 ms. A new
 * animation on the same TextView stops the one before.
 */
public class JumpingBeans implements Runnable {
    private final TextView textView;
    private boolean appendDots;
    private String text;
    private int dots;

    private JumpingBeans(TextView textView) {
        this.textView = textView;
    }

    public static JumpingBeans with(TextView textView) {
        return new JumpingBeans(textView);
    }

    public JumpingBeans appendJumpingDots() {
        appendDots = true;
        return this;
    }

    public JumpingBeans build() {
        if (textView.getTag() instanceof JumpingBeans) {
            textView.removeCallbacks((JumpingBeans) textView.getTag());
        }
        textView.setTag(this);
        text = textView.getText().toString();
        if (appendDots) {
            run();
        }
        return this;
    }

    @Override
    public void run() {
        dots = dots % 3 + 1;
        textView.setText(text + "...".substring(0, dots));
        textView.postDelayed(this, 300);
    }
}
