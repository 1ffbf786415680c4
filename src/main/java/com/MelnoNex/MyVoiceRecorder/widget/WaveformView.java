/*
 * Custom view that draws a scrolling amplitude waveform as thin vertical bars around a horizontal
 * baseline. Callers push one amplitude at a time through updateAmps. It appends the value to a
 * growing history, keeps only the newest values that fit the screen width, rebuilds the bar
 * rectangles and requests a redraw. onDraw then paints the baseline and those prebuilt rectangles.
 * onSizeChanged sets the vertical scale, and reset clears the history and the bars.
 */
package com.MelnoNex.MyVoiceRecorder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.MelnoNex.MyVoiceRecorder.R;

import java.util.ArrayList;
import java.util.List;

public class WaveformView extends View {
    private Context context;
    private List<Integer> amplitudes;
    private List<RectF> spikes;

    private final float spikeWidth = 2;
    private final float spikeGap = 2;
    private int screenWidth = 0;
    private int maxSpikes = 0;
    private Paint paintRead;
    private int maxAmp = 200;

    public WaveformView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // maxAmp serves as both the bars' center line and the height cap for each half; with h =
        // 400 the bars center at y = 200 and reach at most 200 px up and down.
        maxAmp = (int) (h * 0.5f); // Use 50% of height for the waveform
    }

    private void init(AttributeSet attrs) {
        amplitudes = new ArrayList<>();
        paintRead = new Paint();
        paintRead.setColor(context.getColor(R.color.primary));
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The bar count comes from the display width, not the view width; a 1080 px display gives
        // 1080 / 4 = 270 bars.
        maxSpikes = (int) (screenWidth / (spikeWidth + spikeGap));
        spikes = new ArrayList<>();
    }

    /**
     * Both lists are cleared, so the next updateAmps draws from the left edge again.
     */
    public void reset() {
        amplitudes.clear();
        spikes.clear();
        invalidate();
    }

    public void updateAmps(int update) {
        // Scale amplitude down and cap it at the available height
        int finalUpdate = Math.min(update / 7, maxAmp);
        amplitudes.add(finalUpdate);

        // Only the newest maxSpikes values are shown: with 300 stored values and maxSpikes 270,
        // indices 30 to 299 are used.
        List<Integer> amplitudesToShow = amplitudes.subList(
                Math.max(0, amplitudes.size() - maxSpikes),
                amplitudes.size());

        // The bars are rebuilt from scratch on every update, so each bar shifts one slot left and
        // the oldest one drops off.
        spikes.clear();
        for (int i = 0; i < amplitudesToShow.size(); i++) {
            // Each slot is 4 px wide, so bar i spans from i * 4 to i * 4 + 2.
            float xStart = i * (spikeWidth + spikeGap);
            float xEnd = xStart + spikeWidth;
            float yCenter = maxAmp;

            // Create two rectangles for top and bottom halves from center
            RectF top = new RectF(xStart, yCenter - amplitudesToShow.get(i),
                    xEnd, yCenter);
            // The bottom rectangle starts 2 px above the center, so a zero amplitude still leaves
            // a 2 px mark.
            RectF bottom = new RectF(xStart, yCenter - 2,
                    xEnd, yCenter + amplitudesToShow.get(i));

            spikes.add(top);
            spikes.add(bottom);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw base line
        Paint baseLinePaint = new Paint();
        baseLinePaint.setColor(context.getColor(R.color.textIconSecondary));
        // This lines up with the bars' center only after onSizeChanged has set maxAmp to half the
        // height.
        int centerY = getHeight() / 2;
        canvas.drawRect(0, centerY - 1, getWidth(), centerY + 1, baseLinePaint);

        // Draw waveform
        Paint paint = new Paint();
        paint.setColor(context.getColor(R.color.primary));

        for (RectF spike : spikes) {
            canvas.drawRect(spike, paint);
        }
    }

}
