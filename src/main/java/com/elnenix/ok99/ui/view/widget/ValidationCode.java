/*
 * refreshCode makes the code together with per-character colours, tilts and noise lines, and
 * stores them in fields. onDraw only reads those fields, so the picture changes when a new code is
 * made, not on every redraw. refreshCode runs once in the constructor and again on each click
 * through performClick. isEqualsIgnoreCase compares against mCode, the code drawn last.
 */
package com.elnenix.ok99.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * A captcha: draws a random 4-character code over noise lines; a tap draws a new one.
 * isEqualsIgnoreCase checks typed input against the code now shown.
 */
public class ValidationCode extends View {

    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 4;

    private final Random mRandom = new Random();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCode;
    /**
     * mColors and mRotations are indexed by character position, parallel to mCode.
     */
    private int[] mColors = new int[CODE_LENGTH];
    private float[] mRotations = new float[CODE_LENGTH];
    /**
     * Four floats per line (x0, y0, x1, y1), each a fraction 0..1 of width or height, so the lines
     * scale with the view.
     */
    private float[] mLines = new float[LINE_COUNT * 4];

    public ValidationCode(Context context) {
        this(context, null);
    }

    public ValidationCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setFakeBoldText(true);
        mLinePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        setClickable(true);
        refreshCode();
    }

    @Override
    public boolean performClick() {
        // The code is replaced before super runs the click listener, so the listener already sees
        // the new code.
        refreshCode();
        return super.performClick();
    }

    private void refreshCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS.charAt(mRandom.nextInt(CHARS.length())));
            // Each channel stays below 150, so the characters stay dark against the light grey
            // background.
            mColors[i] = Color.rgb(mRandom.nextInt(150), mRandom.nextInt(150), mRandom.nextInt(150));
            // nextInt(41) gives 0..40; minus 20 gives a tilt of -20..20 degrees.
            mRotations[i] = mRandom.nextInt(41) - 20;
        }
        for (int i = 0; i < mLines.length; i++) {
            mLines[i] = mRandom.nextFloat();
        }
        mCode = sb.toString();
        invalidate();
    }

    public boolean isEqualsIgnoreCase(String input) {
        // Trimmed and case-insensitive: " AB3k " matches "ab3K"; null gives false.
        return input != null && mCode.equalsIgnoreCase(input.trim());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 90x40dp unless the parent sets exact sizes.
        setMeasuredDimension(resolveSize((int) (90 * density), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // One cell per character: width 360 gives cells of 90, with centres at 45, 135, 225 and
        // 315.
        float cell = (float) w / CODE_LENGTH;
        mTextPaint.setTextSize(h * 0.6f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = h / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float cx = cell * i + cell / 2f;
            mTextPaint.setColor(mColors[i]);
            canvas.save();
            // Tilts around the character's own centre; save and restore keep the rotation from
            // carrying over to the next character.
            canvas.rotate(mRotations[i], cx, h / 2f);
            canvas.drawText(String.valueOf(mCode.charAt(i)), cx, baseline, mTextPaint);
            canvas.restore();
        }
        for (int i = 0; i < LINE_COUNT; i++) {
            // The lines reuse the character colours, one per line.
            mLinePaint.setColor(mColors[i % CODE_LENGTH]);
            canvas.drawLine(mLines[i * 4] * w, mLines[i * 4 + 1] * h, mLines[i * 4 + 2] * w, mLines[i * 4 + 3] * h, mLinePaint);
        }
    }
}
