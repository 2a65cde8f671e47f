// Stand-in for the CircleProgressView library's view: a plain ring with the value's arc and a text.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a filled circle, a rim, the arc of value / maxValue from the top clockwise, an inner
 * contour line and the text in the centre. No animation: setValueAnimated sets the value at once.
 * Delay, block and spinning settings are kept but the plain ring does not use them.
 */
public class CircleProgressView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint contourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    private float value = 0;
    private float maxValue = 100;
    private float barWidth = 20;
    private float innerContourSize = 0;
    private String text = "";
    private TextMode textMode = TextMode.TEXT;
    private int delayMillis;
    private float blockScale = 1;
    private int blockCount = 1;
    private boolean showTextWhileSpinning;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(Color.DKGRAY);
        contourPaint.setStyle(Paint.Style.STROKE);
        contourPaint.setColor(Color.BLACK);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30);
    }

    public void setInnerContourColor(int color) {
        contourPaint.setColor(color);
        invalidate();
    }

    public void setInnerContourSize(float size) {
        innerContourSize = size;
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setBlockScale(float blockScale) {
        this.blockScale = blockScale;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setShowTextWhileSpinning(boolean showTextWhileSpinning) {
        this.showTextWhileSpinning = showTextWhileSpinning;
    }

    public void setTextMode(TextMode textMode) {
        this.textMode = textMode;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setFillCircleColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValueAnimated(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = barWidth / 2f;
        ring.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float size = Math.min(ring.width(), ring.height());
        if (size <= 0) {
            return;
        }
        // Square ring centred in the view.
        ring.inset((ring.width() - size) / 2f, (ring.height() - size) / 2f);

        canvas.drawCircle(ring.centerX(), ring.centerY(), size / 2f - half, fillPaint);

        rimPaint.setStrokeWidth(barWidth);
        canvas.drawOval(ring, rimPaint);

        float fraction = maxValue > 0 ? Math.max(0f, Math.min(1f, value / maxValue)) : 0f;
        barPaint.setStrokeWidth(barWidth);
        canvas.drawArc(ring, -90, 360 * fraction, false, barPaint);

        if (innerContourSize > 0) {
            contourPaint.setStrokeWidth(innerContourSize);
            canvas.drawCircle(ring.centerX(), ring.centerY(), size / 2f - barWidth, contourPaint);
        }

        // TEXT is the only TextMode in this stub, so the centre shows only what setText gave, or
        // nothing when that is null or empty. The library's other modes, which print the value or
        // a percentage, do not exist here.
        if (textMode == TextMode.TEXT && text != null && !text.isEmpty()) {
            float baseline = ring.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, ring.centerX(), baseline, textPaint);
        }
    }
}
