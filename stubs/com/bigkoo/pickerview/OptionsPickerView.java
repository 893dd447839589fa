// Stand-in for Android-PickerView (com.bigkoo:pickerview), which no registry serves: OptionsPickerView.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-level options picker: a wheel of the items given to {@link #setPicker(List)} in a bottom
 * dialog. Submit hands the chosen index to the listener as options1 (options2 and options3 are 0,
 * there being no second or third level).
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final PickerDialog.Style style = new PickerDialog.Style();
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            style.titleText = text;
            return this;
        }

        public Builder setContentTextSize(int size) {
            style.contentSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            style.dividerColor = color;
            return this;
        }

        /** The item selected when the wheel is filled; there is no second level for option2. */
        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            return this;
        }

        public Builder setBgColor(int color) {
            style.bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            style.titleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            style.textColorCenter = color;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            style.centerLabel = centerLabel;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final PickerDialog picker;
    private final NumberPicker wheel;
    private List<T> items = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        picker = new PickerDialog(builder.context, builder.style, new Runnable() {
            @Override
            public void run() {
                submit();
            }
        });
        wheel = picker.addWheel(null);
    }

    /** Fills the wheel with the items (their text) and selects the builder's option again. */
    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        String[] texts = new String[Math.max(1, this.items.size())];
        texts[0] = "";
        for (int i = 0; i < this.items.size(); i++) {
            texts[i] = String.valueOf(this.items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(builder.option1, texts.length - 1)));
    }

    public void show() {
        picker.show();
    }

    private void submit() {
        // with no items there is nothing to choose
        if (items.isEmpty() || builder.listener == null) {
            return;
        }
        builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, picker.submit);
    }
}
