/*
 * Draws two concentric open arcs around the view's centre: a thicker outer one and a thinner inner
 * one. Their radii and colours come from the DoubleArcProgress XML attributes, with defaults if
 * absent. A runnable posted from the constructor shifts both start angles every 30 ms and
 * invalidates the view, so each onDraw paints the arcs at their new positions and they appear to
 * spin in opposite directions. The runnable re-posts itself on each run.
 */
package com.norridor.aiphotogenerator.ui.custom;

import com.norridor.aiphotogenerator.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleArcProgress extends View {
    /**
     * One rectangle is reused for both arcs, so onDraw allocates nothing per frame.
     */
    public final RectF arcBounds;
    public final AngleAnimator animator;
    public float outerRadius;
    public float innerRadius;
    public final Paint paint;
    public int outerColor;
    public int innerColor;
    /**
     * Angles are in degrees; suffix 1 belongs to the outer arc and suffix 2 to the inner arc.
     */
    public int sweepAngle1;
    public int sweepAngle2;
    public int startAngle1;
    public int startAngle2;

    public DoubleArcProgress(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        arcBounds = new RectF();
        paint = new Paint();
        sweepAngle1 = 220;
        sweepAngle2 = 150;
        startAngle1 = 120;
        startAngle2 = 360;
        animator = new AngleAnimator();
        Intrinsics.checkNotNullParameter(context, "context");
        paint.setStyle(Paint.Style.STROKE);
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.DoubleArcProgress, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.theme.obtainStyl\u2026.DoubleArcProgress, 0, 0)");
        try {
            // getDimension returns pixels, so the defaults 24 and 36 are raw pixel values.
            innerRadius = attributes.getDimension(R.styleable.DoubleArcProgress_innerRadius, 24.0f);
            outerRadius = attributes.getDimension(R.styleable.DoubleArcProgress_outerRadius, 36.0f);
            innerColor = attributes.getColor(R.styleable.DoubleArcProgress_innerColor, Color.parseColor("#99009688"));
            outerColor = attributes.getColor(R.styleable.DoubleArcProgress_outerColor, Color.parseColor("#009688"));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // The TypedArray is recycled whether or not reading succeeded.
            attributes.recycle();
        }
        // Queues the first animation step on the view's message queue instead of running it inside
        // the constructor.
        post(animator);
    }

    public final int getStartAngle1() {
        return startAngle1;
    }

    public final void setStartAngle1(final int startAngle1) {
        this.startAngle1 = startAngle1;
    }

    public final int getStartAngle2() {
        return startAngle2;
    }

    public final void setStartAngle2(final int startAngle2) {
        this.startAngle2 = startAngle2;
    }

    public final int getSweepAngle1() {
        return sweepAngle1;
    }

    public final void setSweepAngle1(final int sweepAngle1) {
        this.sweepAngle1 = sweepAngle1;
    }

    public final int getSweepAngle2() {
        return sweepAngle2;
    }

    public final void setSweepAngle2(final int sweepAngle2) {
        this.sweepAngle2 = sweepAngle2;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Anti-aliasing smooths the arc edges.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(outerColor);
        paint.setStrokeWidth(12.0f);
        // The bounds form a square of side 2 × outerRadius around the centre; getWidth() / 2 is
        // integer division, so a width of 101 gives a centre x of 50.
        arcBounds.set(getWidth() / 2 - outerRadius, getHeight() / 2 - outerRadius, getWidth() / 2 + outerRadius, getHeight() / 2 + outerRadius);
        // Passing false for useCenter draws only the stroked curve, not a pie wedge.
        canvas.drawArc(arcBounds, startAngle1, sweepAngle1, false, paint);
        paint.setColor(innerColor);
        paint.setStrokeWidth(7.0f);
        arcBounds.set(getWidth() / 2 - innerRadius, getHeight() / 2 - innerRadius, getWidth() / 2 + innerRadius, getHeight() / 2 + innerRadius);
        canvas.drawArc(arcBounds, startAngle2, sweepAngle2, false, paint);
    }

    // Turns the two arcs in opposite directions every 30 ms
    private final class AngleAnimator implements Runnable
    {
        @Override
        public final void run() {
            // Starting from 120, the outer angle climbs by 10 up to 360, steps once more to 370,
            // and on the next tick resets to 1, then climbs 1, 11, and so on.
            if (getStartAngle1() <= 360) {
                setStartAngle1(getStartAngle1() + 10);
            }
            else {
                setStartAngle1(1);
            }
            // The inner angle falls by 10 from 360 to 0; because 0 fails the check, the next tick
            // resets it to 360.
            if (getStartAngle2() >= 1) {
                setStartAngle2(getStartAngle2() - 10);
            }
            else {
                setStartAngle2(360);
            }
            invalidate();
            // invalidate schedules the redraw, and re-posting the same runnable keeps the cycle
            // going every 30 ms.
            postDelayed(this, 30L);
        }
    }
}
