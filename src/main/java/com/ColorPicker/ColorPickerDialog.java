/*
 * Builds a colour from hue, saturation, value and alpha sliders, repaints the swatch on every
 * slider change, and on OK passes the colour to the listener and dismisses. The constructor seeds
 * the sliders from the initial colour, and getColor reads them back, so the sliders hold all of
 * the colour state. The listener can be set after construction because it is read only when OK is
 * pressed.
 */
package com.ColorPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.PrilaTra.photo.frame.photos.collage.R;

/**
 * Colour picker: hue, saturation and value sliders, an optional alpha slider and a swatch of the
 * colour being made. OK hands that colour, alpha included, to the listener and closes.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final SeekBar seekHue, seekSaturation, seekValue, seekAlpha;
    private final View viewColor;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        setContentView(R.layout.dialog_color_picker);
        seekHue = findViewById(R.id.seekHue);
        seekSaturation = findViewById(R.id.seekSaturation);
        seekValue = findViewById(R.id.seekValue);
        seekAlpha = findViewById(R.id.seekAlpha);
        viewColor = findViewById(R.id.viewColor);

        // Hue in degrees 0..360; saturation and value in percent; alpha 0..255.
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        seekHue.setProgress(Math.round(hsv[0]));
        seekSaturation.setProgress(Math.round(hsv[1] * 100));
        seekValue.setProgress(Math.round(hsv[2] * 100));
        seekAlpha.setProgress(Color.alpha(initialColor));
        // Listeners are attached only after the seeding above, so those setProgress calls repaint
        // nothing, and the next step paints the swatch by hand.
        for (SeekBar seekBar : new SeekBar[]{seekHue, seekSaturation, seekValue, seekAlpha}) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        viewColor.setBackgroundColor(getColor());

        findViewById(R.id.btnOkColorPicker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColorChanged(getColor());
                }
                dismiss();
            }
        });
    }

    private int getColor() {
        // Progress maps back to degrees and fractions: hue 240, saturation 100, value 100 and
        // alpha 128 give 0x800000FF.
        float[] hsv = {seekHue.getProgress(), seekSaturation.getProgress() / 100f, seekValue.getProgress() / 100f};
        return Color.HSVToColor(seekAlpha.getProgress(), hsv);
    }

    public void setAlphaSliderVisible(boolean visible) {
        // Hiding the slider does not drop alpha from the result: getColor still reads its
        // progress, which keeps the initial colour's alpha.
        seekAlpha.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        viewColor.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
