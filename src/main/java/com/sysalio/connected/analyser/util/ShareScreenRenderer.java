package com.sysalio.connected.analyser.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.mini.utils.AllstarTimeFormatUtils;

import java.io.ByteArrayOutputStream;

/**
 * JPEG renderer for share images.
 */
public class ShareScreenRenderer {
    /**
     * All drawing coordinates are shifted by these offsets, so every panel moves together.
     */
    private static final int Y_OFFSET = 75;

    private static final int X_OFFSET = 254;

    private static final float TEXT_SIZE = 38;

    private final Context context;    

    private final CurrentStateInfo stateInfo;

    private Canvas canvas;

    private float width;

    private float height;

    public ShareScreenRenderer(final Context context, 
            final CurrentStateInfo currentStateInfo) {
        this.context = context;
        this.stateInfo = currentStateInfo;
    }

    /**
     * Offsets a given y value in the image with Y_OFFSET.
     * 
     * @param y
     *            y coordinate from top
     * @return the offset y coordinate
     */
    private int offsetY(float y) {
        // The fraction is cut off before the offset is added, e.g. 10.7 becomes 10 + 75 = 85.
        return (int) y + Y_OFFSET;
    }

    /**
     * Offsets a given x value in the image with X_OFFSET.
     * 
     * @param x
     *            x coordinate from left to right
     * @return the offset x coordinate
     */
    private int offsetX(float x) {
        return (int) x + X_OFFSET;
    }

    /**
     * Renders the texts and the icon of the left info panel.
     */
    private void drawLeftInfo() {        
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.e));
        paint.setTextSize(TEXT_SIZE);
        canvas.drawText(stateInfo.getAllstarsLabel(),
                offsetX(215), offsetY(50), paint);

        canvas.drawText(stateInfo.getLabel(),
                offsetX(215), offsetY(117), paint);

        // Draw start time information
        String startTimeText = AllstarTimeFormatUtils.formatTime(stateInfo.getStartTime());
        canvas.drawText(startTimeText, offsetX(215), offsetY(167), paint);

        canvas.drawText(stateInfo.getNote(),
                offsetX(215), offsetY(235), paint);

        // Draw duration information
        String durationText = AllstarTimeFormatUtils.formatTime(stateInfo.getDuration());
        canvas.drawText(durationText, offsetX(215), offsetY(275), paint);
        
        Bitmap starWow = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.aL);
        // This bitmap is decoded again on every render.
        canvas.drawBitmap(starWow, offsetX(540), offsetY(10), null);
    }

    /**
     * Renders the footer on top of the image which contains the star with the
     * star count.
     */
    private void drawFooter() {
        Bitmap star = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.aW);
        canvas.drawBitmap(star, offsetX(210), offsetY(265), null);

        // Draw the foreground of the bar
        if (stateInfo.isActive()) {
            Bitmap barFront = BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.aO);
            canvas.drawBitmap(barFront, offsetX(240), offsetY(351), null);
        } else {
            Bitmap barFront = BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.aV);
            canvas.drawBitmap(barFront, offsetX(240), offsetY(351), null);
        }

        // Draw the star count
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.e));
        paint.setTextSize(TEXT_SIZE);
        canvas.drawText(stateInfo.getDisplayValue(), offsetX(335),
                offsetY(381), paint);
    }

    /**
     * Renders the right info panel with the acceleration, breaking and
     * shifting details.
     */
    private void drawRightInfo() {
        // Draw the breaking <star>
        Bitmap breakingStar = BitmapFactory.decodeResource(
                context.getResources(),
                getIndicatorDrawableId(stateInfo.getBreakingPoints()));
        canvas.drawBitmap(breakingStar, offsetX(215), offsetY(50), null);

        // Draw the acceleration <star>
        Bitmap accelerationStar = BitmapFactory.decodeResource(
                context.getResources(),
                getIndicatorDrawableId(stateInfo.getAccelerationPoints()));
        canvas.drawBitmap(accelerationStar, offsetX(215), offsetY(157), null);

        // Draw the shifting <star>
        if (stateInfo.isAccelerating()) {
            Bitmap shiftingStar = BitmapFactory.decodeResource(
                    context.getResources(),
                    getIndicatorDrawableId(stateInfo.getShiftingPoints()));
            canvas.drawBitmap(shiftingStar, offsetX(215), offsetY(265), null);
        }

        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.e));
        paint.setTextSize(TEXT_SIZE);

        // Draw the accelerate label
        canvas.drawText(stateInfo.getAccelerationLabel(), offsetX(215),
                offsetY(40), paint);
        // Draw the breaking label
        canvas.drawText(stateInfo.getBreakingLabel(), offsetX(215), offsetY(147),
                paint);
        // Draw the shifting label
        if (stateInfo.isAccelerating()) {
            canvas.drawText(stateInfo.getShiftingLabel(), offsetX(215),
                    offsetY(255), paint);
        }
    }

    /**
     * Renders the dial and the bracket images on top of the image.
     */
    private void drawSideImages() {
        // While breaking, the gear dial is replaced by a single breaking image.
        if (!stateInfo.isBreaking()) {
            Bitmap dial;
            switch (stateInfo.getGear()) {
            case 0:
                dial = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.aP);
                break;

            case 1:
                dial = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.aQ);
                break;

            case 2:
                dial = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.aR);
                break;

            case 3:
                dial = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.aS);
                break;

            case 4:
                dial = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.aT);
                break;

            // Gears outside 0 to 4 show the same dial as gear 0.
            default:
                dial = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.aP);
                break;
            }
            // Negative offsets place the dial to the left of and above the shifted origin.
            canvas.drawBitmap(dial, offsetX(-125f), offsetY(-43f), null);
        } else {
            // Show image for breaking
            Bitmap dial = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.aU);
            canvas.drawBitmap(dial, offsetX(-125f), offsetY(-43f), null);
        }

        // Draw "bracket" image
        Bitmap bracket = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.aN);
        canvas.drawBitmap(bracket, offsetX(-50f), offsetY(207f), null);
    }

    /**
     * Star counts outside 0 to 5 show the same image as 0 stars.
     */
    private int getIndicatorDrawableId(int stars) {
        switch (stars) {
        case 0:
            return R.drawable.aX;
        case 1:
            return R.drawable.ba;
        case 2:
            return R.drawable.bc;
        case 3:
            return R.drawable.be;
        case 4:
            return R.drawable.bg;
        case 5:
            return R.drawable.aZ;
        default:
            return R.drawable.aX;
        }
    }

    /**
     * Renders the share image as JPEG.
     * 
     * @return the JPEG bytes of the rendered image
     */
    public byte[] renderJpeg() {
        // Get background image
        Bitmap bg = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.aM);
        // The output size follows the background image, so the offset coordinates assume that
        // image's dimensions.
        width = bg.getWidth();
        height = bg.getHeight();
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height,
                Bitmap.Config.ARGB_8888);
        // Every draw helper uses this canvas, so they must run after it is created here.
        canvas = new Canvas(bitmap);
        canvas.drawBitmap(bg, 0, 0, null);

        // Draw the side images
        drawSideImages();

        // Draw the left info panel if breaking, the right info panel
        // otherwise
        if (stateInfo.isBreaking()) {
            drawLeftInfo();
        } else {
            drawRightInfo();
        }

        // Draw the footer
        drawFooter();

        // Get image bytes
        ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail but makes the JPEG larger.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpegStream);
        byte[] jpeg = jpegStream.toByteArray();

        return jpeg;
    }
}
