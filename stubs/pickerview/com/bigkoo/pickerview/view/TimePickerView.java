// Stand-in for Android-PickerView: a bottom panel over the activity with a title bar and one NumberPicker per date/time field.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder b;
    private final FrameLayout root;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        Context c = b.context;
        root = new FrameLayout(c);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> {
            if (b.outSideCancelable) dismiss();
        });
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = text(c, b.cancelText, b.cancelColor, 17), title = text(c, b.titleText, b.titleColor, b.titleSize), submit = text(c, b.submitText, b.submitColor, 17);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            Calendar cal = selected();
            // Out-of-range picks are only clamped here on submit; Android-PickerView instead
            // narrows the month and day wheels in the first and last years, whereas in this stub
            // only the year wheel follows the range.
            if (b.start != null && cal.before(b.start)) cal = (Calendar) b.start.clone();
            if (b.end != null && cal.after(b.end)) cal = (Calendar) b.end.clone();
            dismiss();
            b.listener.onTimeSelect(cal.getTime(), submit);
        });
        LinearLayout wheels = new LinearLayout(c);
        wheels.setGravity(Gravity.CENTER);
        int[][] range = {{b.start == null ? 1900 : b.start.get(Calendar.YEAR), b.end == null ? 2100 : b.end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker p = new NumberPicker(c);
            p.setMinValue(range[i][0]);
            p.setMaxValue(range[i][1]);
            p.setWrapSelectorWheel(b.cyclic);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentSize, c.getResources().getDisplayMetrics()));
            String label = b.labels[i] == null ? "" : b.labels[i];
            p.setFormatter(v -> v + label);
            p.setOnValueChangedListener((picker, o, n) -> fitDays());
            p.setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
            pickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        }
        panel.addView(bar);
        panel.addView(wheels);
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setDate(b.date != null ? b.date : Calendar.getInstance());
    }

    private static TextView text(Context c, String s, int color, int sp) {
        TextView t = new TextView(c);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setGravity(Gravity.CENTER);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        return t;
    }

    private Calendar selected() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        for (int i = 0; i < 6; i++) cal.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        return cal;
    }

    private void fitDays() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) pickers[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        fitDays();
        pickers[2].setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void show() {
        Context c = b.context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof Activity && !isShowing()) ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(root, new FrameLayout.LayoutParams(-1, -1));
    }

    public void dismiss() {
        if (isShowing()) ((ViewGroup) root.getParent()).removeView(root);
    }
}
