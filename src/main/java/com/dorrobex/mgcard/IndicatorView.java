package com.dorrobex.mgcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the frame that the card is to be held in, over the camera preview.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint();

    public IndicatorView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An ID card is 85.6 mm by 54 mm; the frame takes 80% of the view's width.
        int width = getWidth() * 8 / 10;
        int height = width * 54 / 86;
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        canvas.drawRect(left, top, left + width, top + height, mPaint);
    }
}
