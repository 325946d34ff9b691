/*
 * The image is drawn through imageMatrix, which maps bitmap pixels to view pixels. cropRect is
 * held in view pixels, and getCropSizeOriginal maps it back to bitmap pixels through the inverse
 * matrix. Fitting needs both a bitmap and a view size: setBitmap and onSizeChanged each call
 * initialize when the other is already present, so either order works. Every change to the
 * rectangle or the matrix in this class ends with constrainImage, which keeps the image covering
 * the rectangle and reports the new crop area to the observer. Touches that grab a handle are
 * handled by drag; all other touches go to the gesture handler.
 */
package com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.callbacks.CroppedBitmapData;

import crop.AspectRatio;
import crop.CropMode;
import crop.CroppyTheme;
import crop.EnumSwitchMaps;
import crop.TabBinder;

import cropgrid.CornerHandle;
import cropgrid.EdgeHandle;

import kotlin.jvm.functions.Function1;

import gestures.GestureBridge;

import kotlin.jvm.functions.Function0;

/**
 * The crop screen's view. It shows the bitmap through imageMatrix, dims it outside the crop
 * rectangle and draws the rectangle with a grid and its corner and edge handles. A handle drag
 * resizes the rectangle (at a fixed ratio a corner moves both sides; edges only in FREE mode),
 * always inside the image; any other touch goes to the gesture handler (crop.TabBinder: pinch,
 * pan, double tap). getCroppedData cuts the rectangle out of the original bitmap.
 */
public final class CropView extends View {
    /** Paint flags of the bitmap. */
    public static final int DEFAULT_FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG;
    /** Deepest zoom, as a multiple of the scale that fits the whole image. */
    static final float MAX_ZOOM = 15f;

    /**
     * Maps bitmap pixels to view pixels, padding included. It is public, so code that changes it
     * elsewhere should call constrainImage afterwards to keep the crop area covered.
     */
    public final Matrix imageMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final float[] touchPoint = new float[2];
    /**
     * Held in view pixels, not bitmap pixels. drag keeps it inside limit.
     */
    public final RectF cropRect = new RectF();
    /** The bitmap's own rectangle: 0, 0, width, height. */
    public final RectF imageBounds = new RectF();
    /** The area the image is fitted into: the view less padding on each side. */
    public float viewWidth;
    public float viewHeight;
    /**
     * 16 dp in pixels, for example 32 px at density 2. This space is kept free on every side of
     * the fitted image.
     */
    public final float padding;
    /** Reach of a handle for a touch, and the length it is drawn. */
    private final float handleSize;
    /**
     * Receives every touch that does not start on a handle.
     */
    private final TabBinder gestureHandler;
    private final Paint bitmapPaint = new Paint(DEFAULT_FLAGS);
    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by updateLimit instead of being allocated on each move event.
     */
    private final RectF limit = new RectF();
    private Bitmap bitmap;
    /**
     * The scale at which the whole bitmap fits the view; MAX_ZOOM is measured against it. It stays
     * 1 until the first fit.
     */
    private float fitScale = 1f;
    private AspectRatio aspectRatio = AspectRatio.ASPECT_FREE;
    /**
     * Derived from aspectRatio in setAspectRatio. It decides whether edge handles are drawn and
     * can be dragged.
     */
    private CropMode mode = CropMode.FREE;
    /**
     * The handle grabbed on ACTION_DOWN, or NONE when the touch belongs to the gesture handler. At
     * most one of corner and edge is set.
     */
    private CornerHandle corner = CornerHandle.NONE;
    private EdgeHandle edge = EdgeHandle.NONE;
    private Function0 onInitialized;
    private Function1 cropRectObserver;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        padding = 16f * density;
        // For example, 48 px at density 2. drag uses twice this, 96 px, as the smallest side
        // length.
        handleSize = 24f * density;
        gestureHandler = new TabBinder(context, new GestureBridge(this));
        maskPaint.setColor(0x99000000);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(3f * density);
        handlePaint.setColor(Color.WHITE);
    }

    public void setTheme(CroppyTheme theme) {
        // accentColor is treated as a color resource id and resolved through ContextCompat. Only
        // the handles take the theme color; the frame and grid stay white.
        handlePaint.setColor(ContextCompat.getColor(getContext(), theme.accentColor));
        invalidate();
    }

    /** Called each time a bitmap has been fitted into the view. */
    public void setOnInitialized(Function0 onInitialized) {
        this.onInitialized = onInitialized;
    }

    /** Given the crop rectangle on the original bitmap whenever it or the image moves. */
    public void setObserveCropRectOnOriginalBitmapChanged(Function1 observer) {
        this.cropRectObserver = observer;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // imageBounds is set before the size check so that any later initialize fits this bitmap.
        // Before the first layout, viewWidth is 0 and the fit waits for onSizeChanged.
        imageBounds.set(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        if (viewWidth > 0f && viewHeight > 0f) {
            initialize();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Padding is removed on both sides. For example, a 1080 px wide view at density 2 gives
        // 1080 − 64 = 1016.
        viewWidth = width - 2f * padding;
        viewHeight = height - 2f * padding;
        if (bitmap != null) {
            initialize();
        }
    }

    /** Fits the whole image into the view, centred, with the crop rectangle over it at the chosen ratio. */
    private void initialize() {
        // The smaller ratio keeps both sides inside. For example, a 4000×3000 bitmap in a
        // 1016×1856 area gives min(0.254, 0.619) = 0.254, so it is shown at 1016×762.
        fitScale = Math.min(viewWidth / imageBounds.width(), viewHeight / imageBounds.height());
        imageMatrix.setScale(fitScale, fitScale);
        // Centres the scaled image and then shifts it by the padding. For the example above, x = 0
        // + 32 and y = (1856 − 762) / 2 + 32 = 579.
        imageMatrix.postTranslate((viewWidth - imageBounds.width() * fitScale) / 2f + padding,
                (viewHeight - imageBounds.height() * fitScale) / 2f + padding);
        // The crop rectangle starts out covering the whole shown image. setAspectRatio then
        // shrinks it when a fixed ratio is chosen.
        imageMatrix.mapRect(cropRect, imageBounds);
        // Reapplies the last chosen ratio, so it survives a new bitmap or a size change.
        setAspectRatio(aspectRatio);
        if (onInitialized != null) {
            onInitialized.invoke();
        }
    }

    /** FREE keeps the rectangle; a fixed ratio makes it the largest of that ratio in the shown image, centred. */
    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        // An entry of 1 in the map for this ratio selects FREE, and every other entry selects
        // ASPECT. The mode is stored even without a bitmap, so the next fit uses it.
        mode = EnumSwitchMaps.ASPECT_RATIO_MAP[aspectRatio.ordinal()] == 1 ? CropMode.FREE : CropMode.ASPECT;
        if (bitmap == null) {
            return;
        }
        if (mode == CropMode.ASPECT) {
            // Measures the area against the current image position, which may be zoomed or shifted
            // rather than freshly fitted.
            updateLimit();
            float ratio = aspectRatio.widthRatio / aspectRatio.heightRatio;
            // Takes the widest rectangle that also fits the height at this ratio. For example, a
            // 400×300 limit at 16:9 gives width min(400, 533) = 400 and height 225, centred.
            float width = Math.min(limit.width(), limit.height() * ratio);
            float height = width / ratio;
            cropRect.set(limit.centerX() - width / 2f, limit.centerY() - height / 2f, limit.centerX() + width / 2f, limit.centerY() + height / 2f);
        }
        // Also runs in FREE mode, where it only re-checks the image and reports the unchanged
        // rectangle.
        constrainImage();
        invalidate();
    }

    /**
     * Keeps the image under the whole crop rectangle (zooming in about the rectangle's centre and
     * shifting as little as needed), then tells the observer the rectangle on the original bitmap.
     */
    public void constrainImage() {
        RectF shown = new RectF();
        imageMatrix.mapRect(shown, imageBounds);
        // Above 1 only when the image is narrower or shorter than the rectangle. For example, a
        // 600×400 rectangle over a 500×800 image gives max(1.2, 0.5) = 1.2, making the image
        // 600×960.
        float scale = Math.max(cropRect.width() / shown.width(), cropRect.height() / shown.height());
        if (scale > 1f) {
            // Zooms about the rectangle's centre, so the point under that centre stays in place.
            imageMatrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
            imageMatrix.mapRect(shown, imageBounds);
        }
        // Moves the image the least distance that covers the rectangle. For example, with the
        // image's left edge at 150 and the rectangle's at 100, dx = −50. Otherwise a right edge at
        // 850 against 900 gives +50, and 0 when already covered.
        float dx = shown.left > cropRect.left ? cropRect.left - shown.left : Math.max(0f, cropRect.right - shown.right);
        float dy = shown.top > cropRect.top ? cropRect.top - shown.top : Math.max(0f, cropRect.bottom - shown.bottom);
        imageMatrix.postTranslate(dx, dy);
        // The observer receives a newly allocated RectF on each call, in bitmap pixels.
        if (cropRectObserver != null) {
            cropRectObserver.invoke(getCropSizeOriginal());
        }
    }

    /** Whether zooming by factor would go deeper than MAX_ZOOM times the fitting scale. */
    public static boolean exceedsScaleLimit(CropView view, float factor) {
        float[] values = new float[9];
        view.imageMatrix.getValues(values);
        // Compares the current horizontal scale, times the requested factor, with fitScale × 15.
        // For example, with fitScale 0.254 the cap is 3.81, so a scale of 3.0 with factor 1.3
        // gives 3.9 and returns true.
        return values[Matrix.MSCALE_X] * factor > view.fitScale * MAX_ZOOM;
    }

    /** The crop rectangle in the original bitmap's pixels. */
    public RectF getCropSizeOriginal() {
        Matrix inverse = new Matrix();
        // A fresh inverse is built on each call, so the result always reflects the current matrix.
        imageMatrix.invert(inverse);
        RectF rect = new RectF();
        inverse.mapRect(rect, cropRect);
        return rect;
    }

    public CroppedBitmapData getCroppedData() {
        RectF rect = getCropSizeOriginal();
        // Rounds to whole pixels and clamps to the bitmap. For example, 10.4, −0.3, 2000.6, 1500.2
        // on a 4000×3000 bitmap gives 10, 0, 2001, 1500, which is 1991×1500.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int right = Math.min(bitmap.getWidth(), Math.round(rect.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(rect.bottom));
        // Each side is at least 1 px.
        return new CroppedBitmapData(Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the touch is not consumed, so the gesture handler sees nothing either.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = CornerHandle.NONE;
                edge = EdgeHandle.NONE;
                // Each corner has a square reach of handleSize in each direction. When the reaches
                // overlap on a small rectangle, the last matching corner in enum order wins.
                for (CornerHandle handle : CornerHandle.values()) {
                    if (handle != CornerHandle.NONE && Math.abs(x - cornerX(handle)) < handleSize && Math.abs(y - cornerY(handle)) < handleSize) {
                        corner = handle;
                    }
                }
                for (EdgeHandle handle : EdgeHandle.values()) {
                    // An edge is tested only when no corner matched and the mode is FREE, so a
                    // fixed ratio can only be resized from the corners.
                    if (corner == CornerHandle.NONE && mode == CropMode.FREE && onEdge(handle, x, y)) {
                        edge = handle;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // drag first keeps the rectangle inside the shown image, and constrainImage then
                // reports the new area to the observer.
                if (corner != CornerHandle.NONE || edge != EdgeHandle.NONE) {
                    drag(x, y);
                    constrainImage();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A handle release returns early, so the gesture handler never receives the end of
                // a drag whose start it did not receive.
                if (corner != CornerHandle.NONE || edge != EdgeHandle.NONE) {
                    corner = CornerHandle.NONE;
                    edge = EdgeHandle.NONE;
                    return true;
                }
                break;
            default:
                break;
        }
        // All non-handle events, including ACTION_DOWN, reach the gesture handler. Returning true
        // keeps the rest of the gesture coming to this view.
        if (corner == CornerHandle.NONE && edge == EdgeHandle.NONE) {
            gestureHandler.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Moves the held edge, or the held corner with the opposite one fixed (at a fixed ratio both
     * sides follow), keeping the rectangle inside the shown image and at least two handles long.
     */
    private void drag(float x, float y) {
        // Recomputed on every move because the image may have been zoomed or panned since the last
        // one.
        updateLimit();
        // The smallest side a drag allows. For example, with handleSize 48 px this is 96 px.
        float min = 2f * handleSize;
        // An edge moves between the limit and the opposite side minus min, then returns before the
        // corner code runs.
        switch (edge) {
            case LEFT:
                cropRect.left = clamp(x, limit.left, cropRect.right - min);
                return;
            case RIGHT:
                cropRect.right = clamp(x, cropRect.left + min, limit.right);
                return;
            case TOP:
                cropRect.top = clamp(y, limit.top, cropRect.bottom - min);
                return;
            case BOTTOM:
                cropRect.bottom = clamp(y, cropRect.top + min, limit.bottom);
                return;
            default:
                break;
        }
        boolean left = isLeft(corner);
        boolean top = isTop(corner);
        // The anchor is the corner opposite the held one, and it stays fixed.
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        float maxWidth = left ? anchorX - limit.left : limit.right - anchorX;
        float maxHeight = top ? anchorY - limit.top : limit.bottom - anchorY;
        // Worked example: with rectangle 100,100,500,400, limit 50,50,600,450 and the top-left
        // corner dragged to (80, 200), width = clamp(420, 96, 450) = 420 and height = clamp(200,
        // 96, 350) = 200. In FREE mode this gives 80,200,500,400.
        float width = clamp(left ? anchorX - x : x - anchorX, min, maxWidth);
        float height = clamp(top ? anchorY - y : y - anchorY, min, maxHeight);
        if (mode == CropMode.ASPECT) {
            float ratio = aspectRatio.widthRatio / aspectRatio.heightRatio;
            // Takes the larger of the two wished sizes, then caps it at what fits both limits. In
            // the example at ratio 1, min(max(420, 200), min(450, 350)) = 350, giving
            // 150,50,500,400.
            width = Math.min(Math.max(width, height * ratio), Math.min(maxWidth, maxHeight * ratio));
            height = width / ratio;
        }
        cropRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY, left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }

    /** The shown image within the fitting area: where the crop rectangle may be. */
    private void updateLimit() {
        imageMatrix.mapRect(limit, imageBounds);
        // When zoomed past the view, the limit shrinks to the fitting area. If there is no
        // overlap, RectF.intersect returns false and leaves limit as the image rectangle.
        limit.intersect(padding, padding, padding + viewWidth, padding + viewHeight);
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(value, high));
    }

    private static boolean isLeft(CornerHandle handle) {
        return handle == CornerHandle.TOP_LEFT || handle == CornerHandle.BOTTOM_LEFT;
    }

    private static boolean isTop(CornerHandle handle) {
        return handle == CornerHandle.TOP_LEFT || handle == CornerHandle.TOP_RIGHT;
    }

    private float cornerX(CornerHandle handle) {
        return isLeft(handle) ? cropRect.left : cropRect.right;
    }

    private float cornerY(CornerHandle handle) {
        return isTop(handle) ? cropRect.top : cropRect.bottom;
    }

    private boolean onEdge(EdgeHandle handle, float x, float y) {
        // An edge only counts between the two corners, within handleSize on either side of the
        // line.
        boolean alongX = x > cropRect.left && x < cropRect.right;
        boolean alongY = y > cropRect.top && y < cropRect.bottom;
        switch (handle) {
            case LEFT:
                return alongY && Math.abs(x - cropRect.left) < handleSize;
            case RIGHT:
                return alongY && Math.abs(x - cropRect.right) < handleSize;
            case TOP:
                return alongX && Math.abs(y - cropRect.top) < handleSize;
            case BOTTOM:
                return alongX && Math.abs(y - cropRect.bottom) < handleSize;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        // Four rectangles above, below, left and right of the crop area dim the whole view,
        // padding included, and leave the crop area clear.
        canvas.drawRect(0f, 0f, getWidth(), cropRect.top, maskPaint);
        canvas.drawRect(0f, cropRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0f, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, maskPaint);
        canvas.drawRect(cropRect, linePaint);
        // Draws two vertical and two horizontal lines at one third and two thirds of the
        // rectangle.
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3f;
            float y = cropRect.top + cropRect.height() * i / 3f;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint);
        }
        for (CornerHandle handle : CornerHandle.values()) {
            if (handle != CornerHandle.NONE) {
                float x = cornerX(handle);
                float y = cornerY(handle);
                // Draws each corner as an L whose arms point into the rectangle.
                canvas.drawLine(x, y, x + (isLeft(handle) ? handleSize : -handleSize), y, handlePaint);
                canvas.drawLine(x, y, x, y + (isTop(handle) ? handleSize : -handleSize), handlePaint);
            }
        }
        float half = handleSize / 2f;
        // Middle ticks on the edges appear only in FREE mode, matching the only mode in which
        // edges can be dragged.
        if (mode == CropMode.FREE) {
            canvas.drawLine(cropRect.left, cropRect.centerY() - half, cropRect.left, cropRect.centerY() + half, handlePaint);
            canvas.drawLine(cropRect.right, cropRect.centerY() - half, cropRect.right, cropRect.centerY() + half, handlePaint);
            canvas.drawLine(cropRect.centerX() - half, cropRect.top, cropRect.centerX() + half, cropRect.top, handlePaint);
            canvas.drawLine(cropRect.centerX() - half, cropRect.bottom, cropRect.centerX() + half, cropRect.bottom, handlePaint);
        }
    }
}
