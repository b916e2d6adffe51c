package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the CircleProgress view of com.github.lzyzsd:circleprogress, which no registry here
 * serves. Only what this app uses: the progress (a percent) drawn as a circle filled from the
 * bottom up to that level, with its number.
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgress(Context context, AttributeSet attrs) {
        // Ignores the circle_ attributes in attrs, which the library reads for colors, text and
        // max.
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        // The filled part is the segment below a chord: its half-angle from the bottom is
        // acos(1 - 2 * level).
        float level = Math.max(0, Math.min(100, progress)) / 100f;
        float angle = (float) Math.toDegrees(Math.acos(1 - 2 * level));
        paint.setColor(Color.rgb(76, 175, 80));
        canvas.drawArc(oval, 90 - angle, 2 * angle, false, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
