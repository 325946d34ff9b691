/*
 * Drag callbacks that let a SwipeDismissBehavior move its view sideways and decide on release
 * whether the view is dismissed. One pointer is captured at a time. onViewCaptured records the
 * start position, and the clamp, fade and release steps all measure from it. behavior.n chooses
 * the allowed sides. On release, the target position is passed to behavior.k.q, and a
 * SettleRunnable is posted when that call returns true.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import behavior.SettleRunnable;

import com.google.android.material.behavior.SwipeDismissBehavior;

import compat.ViewCompat;

import java.util.WeakHashMap;

import navigation.NavigationHelper;

public final class SwipeDismissDragCallback extends NavigationHelper {
    /**
     * Left edge of the view at capture time, used as the origin for clamping, fading and the
     * dismiss target.
     */
    public int startX;
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer is captured; the value is reset on release.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = this.activePointerId;
        // While one pointer is captured, another cannot take over, and behavior.w must still
        // accept the view.
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.w(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        boolean isRtl;
        int minLeft;
        int maxLeft;
        WeakHashMap viewMap = ViewCompat.viewMap;
        if (view.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int direction = this.behavior.n;
        // With n equal to 0, the view moves only toward the end side. For example, left to right
        // with startX 0 and width 300, left is clamped to 0..300, so -50 becomes 0 and 400 becomes
        // 300. A value of 1 is the mirror case, and any other value allows a full width either
        // way.
        if (direction != 0) {
            if (direction != 1) {
                minLeft = this.startX - view.getWidth();
                maxLeft = view.getWidth() + this.startX;
            } else if (isRtl) {
                minLeft = this.startX;
                maxLeft = view.getWidth() + minLeft;
            } else {
                minLeft = this.startX - view.getWidth();
                maxLeft = this.startX;
            }
        } else if (isRtl) {
            minLeft = this.startX - view.getWidth();
            maxLeft = this.startX;
        } else {
            minLeft = this.startX;
            maxLeft = view.getWidth() + minLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.startX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // m is true only for the duration of the requestDisallowInterceptTouchEvent call.
            swipeDismissBehavior.m = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.m = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // This only null-checks behavior; drag state changes have no other effect here.
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float alphaStart = swipeDismissBehavior.p * width;
        float alphaEnd = view.getWidth() * swipeDismissBehavior.q;
        float distance = Math.abs(left - this.startX);
        // Fade the view out linearly between the start and end swipe distances
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            // Example: p 0.1, q 0.6 and width 300 give bounds of 30 and 180, and a distance of 105
            // gives alpha 1 - 75 / 150 = 0.5.
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean isRtl;
        boolean dismiss;
        int targetLeft;
        // Clearing the pointer lets tryCaptureView accept any pointer for the next drag.
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // A fling dismisses when it goes the allowed way, a slow release when dragged past the threshold
        if (xVelocity != 0.0f) {
            WeakHashMap viewMap = ViewCompat.viewMap;
            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            int direction = swipeDismissBehavior.n;
            // With n equal to 2, any fling dismisses. With 0 the fling must go toward the end
            // side, with 1 toward the start side, and other values never dismiss on a fling.
            if (direction != 2) {
                if (direction == 0) {
                    if (isRtl) {
                        dismiss = xVelocity < 0.0f;
                    } else {
                        dismiss = xVelocity > 0.0f;
                    }
                } else if (direction != 1) {
                    dismiss = false;
                } else {
                    if (isRtl) {
                        dismiss = xVelocity > 0.0f;
                    } else {
                        dismiss = xVelocity < 0.0f;
                    }
                }
            } else {
                dismiss = true;
            }
        } else {
            int offset = view.getLeft() - this.startX;
            // Example: width 300 and o 0.5 give a threshold of 150, so a release 160 px left of
            // startX dismisses.
            int threshold = Math.round(view.getWidth() * swipeDismissBehavior.o);
            dismiss = Math.abs(offset) >= threshold;
        }
        if (dismiss) {
            // A leftward fling sends the view off to the left. With zero or positive velocity, the
            // view leaves on the side it was already dragged toward.
            if (xVelocity < 0.0f) {
                targetLeft = this.startX - width;
            } else {
                int currentLeft = view.getLeft();
                int originLeft = this.startX;
                if (currentLeft < originLeft) {
                    targetLeft = originLeft - width;
                } else {
                    targetLeft = originLeft + width;
                }
            }
        } else {
            targetLeft = this.startX;
        }
        // When k.q returns false, no SettleRunnable is posted.
        if (swipeDismissBehavior.k.q(targetLeft, view.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap viewMap = ViewCompat.viewMap;
            view.postOnAnimation(settleRunnable);
        }
    }
}
