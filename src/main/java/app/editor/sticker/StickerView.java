/*
 * Custom view that draws a bitmap through a Matrix and changes that matrix by touch. On the first
 * size change the bitmap is scaled to half the view width and centred, unless a saved matrix or
 * width was applied first. In edit mode it outlines the bitmap's mapped corners and draws marks:
 * top-left deletes, top-right brings it to front, and bottom-right scales and rotates it about its
 * centre. A touch inside the bitmap drags it. Actions go out through OperationListener, which must
 * be set before the first touch.
 */
package app.editor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;

/** A picture on the canvas: drawn with a matrix, dragged by its body, scaled and rotated by its corner mark. */
public class StickerView extends View {

    public Bitmap bitmap;
    public String bmpUrl;
    public Matrix matrix = new Matrix();
    public boolean isInEdit;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OperationListener listener;
    /**
     * Set once the matrix holds a placement, so onSizeChanged does not overwrite a saved or sized
     * one.
     */
    public boolean placed;
    public float markRadius;
    /**
     * 0 idle, 1 drag, 2 scale and rotate; set on ACTION_DOWN and reset by any action other than
     * DOWN or MOVE.
     */
    public int mode;
    /**
     * Previous touch point, so each move applies only the change since the last event.
     */
    public float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        // 12dp in pixels, e.g. 36 at density 3.
        markRadius = 12 * getResources().getDisplayMetrics().density;
        markPaint.setStrokeWidth(2);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setBmpUrl(String bmpUrl) {
        this.bmpUrl = bmpUrl;
    }

    public void setMatrixSaved(float[] values) {
        matrix.setValues(values);
        placed = true;
    }

    public void applyWidth(int widthResId) {
        // Scales the bitmap width to the dimension, e.g. a 300 px dimension over a 600 px bitmap
        // gives 0.5; setScale drops any earlier move or rotation.
        float scale = getResources().getDimensionPixelSize(widthResId) / (float) bitmap.getWidth();
        matrix.setScale(scale, scale);
        placed = true;
    }

    public void setInEdit(boolean inEdit) {
        isInEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        // SRC_IN keeps the bitmap's alpha and fills it with the colour, so the whole shape takes
        // the tint.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    /** The bitmap's corners on the view: top-left, top-right, bottom-right, bottom-left. */
    public float[] corners() {
        // Mapping the four corners through the matrix gives their view positions after any scale,
        // rotation and move.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!placed) {
            // E.g. a 1000x800 view with a 250x100 bitmap: scale 2, drawn size 500x200, moved by
            // 250 and 300 to centre it.
            float scale = w / 2f / bitmap.getWidth();
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
        if (isInEdit) {
            float[] p = corners();
            markPaint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // (i + 2) % 8 wraps from bottom-left back to top-left, so four lines close the
                // outline.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], markPaint);
            }
            canvas.drawCircle(p[2], p[3], markRadius, markPaint);
            canvas.drawCircle(p[4], p[5], markRadius, markPaint);
            markPaint.setColor(Color.RED);
            // Red marks the delete corner; it is drawn last, over the outline.
            canvas.drawCircle(p[0], p[1], markRadius, markPaint);
        }
    }

    public boolean near(MotionEvent event, float x, float y) {
        // The hit area is 1.5 times the mark radius, so the marks are easier to hit than they
        // look.
        return Math.hypot(event.getX() - x, event.getY() - y) <= markRadius * 1.5f;
    }

    public boolean inBitmap(MotionEvent event) {
        // The touch is mapped back into bitmap coordinates, so the test holds for scaled and
        // rotated stickers.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Corners are taken before this event's change, so mode 2 pivots on the centre as it was
        // at the last event.
        float[] p = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Checked in the order delete, scale, front, body; where marks overlap, the
                // earlier check wins.
                if (isInEdit && near(event, p[0], p[1])) {
                    listener.onDeleteClick();
                    return true;
                } else if (isInEdit && near(event, p[4], p[5])) {
                    mode = 2;
                } else if (isInEdit && near(event, p[2], p[3])) {
                    bringToFront();
                    listener.onTop(this);
                } else if (inBitmap(event)) {
                    mode = 1;
                    listener.onEdit(this);
                } else {
                    // Returning false lets touches outside the bitmap reach views beneath.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                } else if (mode == 2) {
                    // The centre is the midpoint of the top-left to bottom-right diagonal.
                    float cx = (p[0] + p[4]) / 2, cy = (p[1] + p[5]) / 2;
                    // Scale is the finger's distance from the centre now over before, and the
                    // angle is the change in its direction; e.g. moving from 100 px to 150 px away
                    // scales by 1.5.
                    float scale = (float) (Math.hypot(event.getX() - cx, event.getY() - cy) / Math.hypot(lastX - cx, lastY - cy));
                    double degrees = Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx) - Math.atan2(lastY - cy, lastX - cx));
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate((float) degrees, cx, cy);
                }
                invalidate();
                break;
            default:
                // UP, CANCEL and pointer changes end the drag or scale.
                mode = 0;
        }
        // Stored after every event that is kept, so the next move measures from here.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * Calls made by the touch handling; delete, front and edit each call one method.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView sticker);

        void onTop(StickerView sticker);
    }
}
