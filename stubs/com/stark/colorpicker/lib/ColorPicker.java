package com.stark.colorpicker.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the maker's colour picker: a dialog with a preview and hue, saturation and value
 * bars; OK hands the chosen colour to the listener.
 */
public class ColorPicker {

    public interface IColorListener {
        void onColorPicked(int color);
    }

    private final AlertDialog dialog;
    private final float[] hsv = {0f, 1f, 1f};
    private final LinearLayout panel;
    private IColorListener listener;

    public ColorPicker(Context context) {
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setMinimumHeight(120);
        int[] max = {360, 100, 100};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(max[i]);
            bar.setProgress(i == 0 ? 0 : max[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hsv[index] = index == 0 ? progress : progress / 100f;
                    panel.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            panel.addView(bar);
        }
        panel.setBackgroundColor(getColor());
        dialog = new AlertDialog.Builder(context)
                .setView(panel)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) listener.onColorPicked(getColor());
                })
                .create();
    }

    private int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setListener(IColorListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
