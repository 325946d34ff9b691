/*
 * Builds and maintains the drawables behind a MaterialCardView: a background shape, a content
 * shape and, for clickable cards, a layer stack of ripple, content and checked icon.
 * setShapeAppearance pushes each shape change to every shape drawable built so far. Padding comes
 * from max card elevation plus the largest corner inset, and is applied both as drawable insets
 * and as card content padding. The checked icon fades through checkAnimator, whose frame listener
 * writes alpha and checkedProgress back into this helper. updateLayerInsets does nothing until
 * createRippleLayer has built the layer stack.
 */
package card;

import cardbase.CompatCardView;
import cardbase.RoundedBackground;
import cardbase.ShadowPadding;

import cardcompat.CardDelegate;

import compat.ViewSupport;

import corners.CornerStyle;

import motion.AnimationMath;

import ripple.RippleStates;

import shape.CutCorner;
import shape.RoundCorner;
import shape.ShapeModel;
import shape.ShapeModelBuilder;
import shape.ShapedDrawable;

import styles.Attrs;

import theme.MotionResolver;

import tint.DrawableTint;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import java.util.WeakHashMap;

public final class CardViewHelper {

  /**
   * Lets getCornerEdgeInset find how far a rounded corner's arc lies inside its bounding box along
   * the diagonal.
   */
  public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0));

  /**
   * setCheckedIcon(null) installs this shared empty ColorDrawable on API 28 and lower, and null on
   * newer versions.
   */
  public static final ColorDrawable TRANSPARENT_DRAWABLE =
      Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;

  public final ShapedDrawable contentShape;
  public final MaterialCardView cardView;
  public final ShapedDrawable backgroundShape;
  /**
   * Added to the corner padding in updateContentPadding. All four sides, right and bottom
   * included, act as padding amounts rather than coordinates.
   */
  public final Rect cardRect = new Rect();

  public ShapeModel shapeAppearance;

  /**
   * In updateLayerInsets, horizontalInset is the gap from the card edge on the gravity side.
   * verticalInset is subtracted with it from the opposite side, in both axes.
   */
  public int horizontalInset;
  public int verticalInset;

  public ColorStateList backgroundTint;

  /**
   * Only the END and BOTTOM bits are tested, so any other value places the checked icon at
   * top-start.
   */
  public int gravity;


  public int borderWidth;

  public ColorStateList strokeColor;


  public Drawable foreground;

  public ColorStateList rippleColor;
  public ShapedDrawable foregroundShape;

  /**
   * Held in layer 2 of layerDrawable under id 2131296716, which is how setCheckedIcon swaps it in
   * place.
   */
  public Drawable checkedDrawable;
  public RippleDrawable rippleDrawable;
  public LayerDrawable layerDrawable;

  public final TimeInterpolator checkInterpolator;
  /**
   * Cancelled and replaced on each animated check change, never reused.
   */
  public ValueAnimator checkAnimator;
  /**
   * Full fade lengths in milliseconds. setCheckedState scales them by the distance still to cover.
   */
  public final int showDuration;
  public final int hideDuration;

  public boolean hasPendingUpdate;

  /**
   * When true, updateBackground leaves the card background alone and only rewraps the foreground.
   */
  public boolean hasBackgroundOverride = false;
  /**
   * Fade position in 0..1, where 0 is hidden and 1 fully shown, kept current by the kind 0
   * animator listener.
   */
  public float checkedProgress = 0f;

  public CardViewHelper(MaterialCardView cardView, AttributeSet attrs) {
    this.cardView = cardView;

    // Background attributes are read with the given default attribute and style resources.
    backgroundShape =
        new ShapedDrawable(cardView.getContext(), attrs, 2130903834, 2132018192);
    backgroundShape.initElevationOverlay(cardView.getContext());
    backgroundShape.useDefaultShadowColor();

    // The builder starts from the background's current model, so only the corner attribute, when
    // present, overrides it.
    ShapeModelBuilder shapeBuilder = backgroundShape.state.model.toBuilder();

    TypedArray a =
        cardView.getContext().obtainStyledAttributes(attrs, Attrs.CARD_VIEW, 2130903834, 2132017441);
    // Index 3 of Attrs.CARD_VIEW is read as a dimension and applied to all four corners.
    if (a.hasValue(3)) {
      shapeBuilder.setAllCorners(a.getDimension(3, 0));
    }
    // contentShape exists before setShapeAppearance runs so it receives the same model.
    // foregroundShape is still null and is skipped there.
    contentShape = new ShapedDrawable();
    setShapeAppearance(shapeBuilder.build());

    // Theme motion attributes are resolved with fallbacks of linear interpolation and 300 ms for
    // both show and hide.
    checkInterpolator =
        MotionResolver.resolveInterpolator(
            cardView.getContext(), 2130903905, AnimationMath.LINEAR);
    showDuration =
        MotionResolver.resolveDuration(
            cardView.getContext(),
            2130903895,
            300);
    hideDuration =
        MotionResolver.resolveDuration(
            cardView.getContext(),
            2130903894,
            300);

    // Recycled only after the corner dimension has been read into the builder.
    a.recycle();
  }

  /**
   * Round corners give (1 − cos45°)·r, so r = 16 yields about 4.69. Cut corners give r/2, so r =
   * 16 yields 8. Any other style yields 0.
   */
  public static float getCornerEdgeInset(CornerStyle cornerSize, float radius) {
    if (cornerSize instanceof RoundCorner) {
      return (float) ((1 - COS_45_DEGREES) * radius);
    } else if (cornerSize instanceof CutCorner) {
      return radius / 2f;
    }
    return 0;
  }

  /**
   * Top-left uses getTopLeftSize, while the other three resolve their size against the
   * background's current bounds, so the result depends on those bounds at call time.
   */
  public final float getMaxCornerInset() {
    CornerStyle topLeftCornerSize = shapeAppearance.topLeftCorner;
    CornerStyle topRightCornerSize = shapeAppearance.topRightCorner;
    CornerStyle bottomLeftCornerSize = shapeAppearance.bottomLeftCorner;
    CornerStyle bottomRightCornerSize = shapeAppearance.bottomRightCorner;
    ShapedDrawable drawable = backgroundShape;
    return Math.max(
        Math.max(getCornerEdgeInset(topLeftCornerSize, drawable.getTopLeftSize()),
            getCornerEdgeInset(topRightCornerSize,
                drawable.state.model.topRightSize.resolve(drawable.getBoundsRect()))),
        Math.max(getCornerEdgeInset(bottomLeftCornerSize,
                drawable.state.model.bottomLeftSize.resolve(drawable.getBoundsRect())),
            getCornerEdgeInset(bottomRightCornerSize,
                drawable.state.model.bottomRightSize.resolve(drawable.getBoundsRect()))));
  }


  /**
   * Builds the ripple and the layer stack once each and returns the cached stack afterwards. Later
   * rippleColor changes are not picked up here, but shape changes still reach foregroundShape
   * through setShapeAppearance. The ripple has no content and uses foregroundShape as its mask.
   * Layers run ripple, content, then the checked icon on top.
   */
  public final LayerDrawable createRippleLayer() {
    if (rippleDrawable == null) {
      int[] rippleStates = RippleStates.STATES;
      foregroundShape = new ShapedDrawable(shapeAppearance);
      rippleDrawable =
          new RippleDrawable(
              rippleColor, /* content= */ null, foregroundShape);
    }
    if (layerDrawable == null) {
      layerDrawable =
          new LayerDrawable(
              new Drawable[] {rippleDrawable, contentShape, checkedDrawable});
      // The id on index 2 is what setDrawableByLayerId in setCheckedIcon uses, and setLayerInset
      // targets the same index.
      layerDrawable.setId(2, 2131296716);
    }

    return layerDrawable;
  }

  /**
   * Adds shadow room only with compat padding: vertical is 1.5× max elevation and horizontal 1×,
   * each plus the max corner inset when shouldAddCornerPadding, rounded up. Elevation 4 with no
   * corner inset gives vertical 6 and horizontal 4. Without compat padding every side is 0.
   */
  public final CardInsetDrawable wrapWithPadding(Drawable drawable) {
    int horizontalPadding = 0;
    int verticalPadding = 0;
    if (cardView.getUseCompatPadding()) {
      verticalPadding =
          (int)
              Math.ceil(
                  (cardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)));
      horizontalPadding =
          (int)
              Math.ceil((cardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)));
    }
    return new CardInsetDrawable(
        drawable,
        horizontalPadding,
        verticalPadding,
        horizontalPadding,
        verticalPadding);
  }

  /**
   * Places the checked icon layer in the corner picked by gravity. Compat padding here is twice
   * the per-side amount from wrapWithPadding, since it covers both edges. With width 200,
   * horizontalInset 8, verticalInset 24, no padding and no END bit, left is 8 and right is 168,
   * leaving a 24-pixel slot.
   */
  public final void updateLayerInsets(int width, int height) {
    if (layerDrawable == null) {
      return;
    }

    int horizontalPadding = 0;
    int verticalPadding = 0;
    if (cardView.getUseCompatPadding()) {
      verticalPadding =
          (int)
              Math.ceil(
                  (cardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)) * 2);
      horizontalPadding =
          (int)
              Math.ceil((cardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)) * 2);
    }

    int insetLeft;
    int insetTop;
    int insetRight;
    int insetBottom;

    // With END set, the large inset goes on the left, pushing the icon to the trailing edge.
    if ((gravity & Gravity.END) == Gravity.END) {
      insetLeft = width - horizontalInset - verticalInset - horizontalPadding;
    } else {
      insetLeft = horizontalInset;
    }

    if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
      insetTop = height - horizontalInset - verticalInset - verticalPadding;
    } else {
      insetTop = horizontalInset;
    }

    if ((gravity & Gravity.END) == Gravity.END) {
      insetRight = horizontalInset;
    } else {
      insetRight = width - horizontalInset - verticalInset - horizontalPadding;
    }

    if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
      insetBottom = horizontalInset;
    } else {
      insetBottom = height - horizontalInset - verticalInset - verticalPadding;
    }

    WeakHashMap viewMap = ViewSupport.VIEW_MAP;
    // Swapping left and right in RTL keeps END on the trailing side.
    if (cardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
      layerDrawable.setLayerInset(2, insetRight, insetTop, insetLeft, insetBottom);
    } else {
      layerDrawable.setLayerInset(2, insetLeft, insetTop, insetRight, insetBottom);
    }
  }

  /**
   * Returns at once when there is no checked icon. The animated path starts from checkedProgress,
   * so reversing mid-fade resumes instead of jumping.
   */
  public final void setCheckedState(boolean isChecked, boolean animate) {
    final Drawable checked = checkedDrawable;
    if (checked == null) {
      return;
    }

    if (animate) {
      float to = isChecked ? 1f : 0;

      // This is the fraction still to travel, multiplied into the duration below. Checking at
      // progress 0.25 with a 300 ms showDuration gives 225 ms.
      float duration =
          isChecked
              ? (1 - checkedProgress)
              : checkedProgress;

      // Cancelling first stops two animators from writing checkedProgress at the same time.
      if (checkAnimator != null) {
        checkAnimator.cancel();
        checkAnimator = null;
      }

      checkAnimator = ValueAnimator.ofFloat(checkedProgress, to);

      checkAnimator.addUpdateListener(
          new CardAnimatorUpdateListener(0, this));

      checkAnimator.setInterpolator(checkInterpolator);
      checkAnimator.setDuration((long) ((isChecked ? showDuration : hideDuration) * duration));
      checkAnimator.start();
    } else {
      // Without animation, the alpha and progress jump straight to the end state.
      checked.setAlpha(isChecked ? 255 : 0);
      checkedProgress = isChecked ? 1f : 0;
    }
  }

  public final void setCheckedIcon(Drawable checkedIcon) {
    if (checkedIcon != null) {
      // mutate keeps the tint and alpha changes below from reaching other drawables that share
      // this one's state. The icon is tinted with strokeColor.
      Drawable checked = checkedIcon.mutate();
      this.checkedDrawable = checked;
      DrawableTint.applyTintList(checked, strokeColor);
      setCheckedState(cardView.t, false);
    } else {
      checkedDrawable = TRANSPARENT_DRAWABLE;
    }

    // When the stack does not exist yet, createRippleLayer picks up checkedDrawable later.
    if (layerDrawable != null) {
      layerDrawable.setDrawableByLayerId(2131296716, checkedDrawable);
    }
  }

  public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
    shapeAppearance = shapeAppearanceModel;

    backgroundShape.setShapeAppearanceModel(shapeAppearanceModel);
    // The shadow is drawn from a bitmap only when the shape is not a plain rounded rectangle.
    backgroundShape.drawShadowBitmap = !backgroundShape.isRoundRect();

    if (contentShape != null) {
      contentShape.setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (foregroundShape != null) {
      foregroundShape.setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  public final boolean shouldAddCornerPadding() {
    return cardView.getPreventCornerOverlap()
        && backgroundShape.isRoundRect()
        && cardView.getUseCompatPadding();
  }

  /**
   * If the card is not clickable, climbs ancestors while the current view duplicates its parent's
   * state and has a View parent. The clickability of the last view reached decides the result.
   */
  public final boolean isClickableCard() {
    View view = cardView;
    if (view.isClickable()) {
      return true;
    } else {
      while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View) {
        view = (View) view.getParent();
      }
      return view.isClickable();
    }
  }

  public final void updateForeground() {
    final Drawable oldForeground = foreground;
    // Clickable cards get the ripple stack and the rest get the plain content shape. Nothing is
    // rewrapped unless the choice changed.
    foreground = isClickableCard() ? createRippleLayer() : contentShape;
    if (oldForeground != foreground) {
      // An existing InsetDrawable keeps its insets and only has its inner drawable swapped.
      if (cardView.getForeground() instanceof InsetDrawable) {
        ((InsetDrawable) cardView.getForeground()).setDrawable(foreground);
      } else {
        cardView.setForeground(wrapWithPadding(foreground));
      }
    }
  }

  public final void updateContentPadding() {
    // Corner padding applies when overlap prevention is on for a non-rounded shape, or when
    // shouldAddCornerPadding holds.
    boolean shouldOverwriteFromMax =
        (cardView.getPreventCornerOverlap() && !(backgroundShape.isRoundRect())) || shouldAddCornerPadding();
    float addPadding = shouldOverwriteFromMax ? getMaxCornerInset() : 0;
    // With both overlap prevention and compat padding, the rounded inset of the card radius is
    // taken off. A max corner inset of 4.69 against radius 16 leaves about 0.
    if (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding()) {
      addPadding -=
          (float)
              ((1 - COS_45_DEGREES) * cardView.getCardViewRadius());
    }

    // The int cast truncates toward zero, so −2.7 becomes −2.
    int leftPadding = (int) (addPadding);
    int topPadding = (int) (addPadding);
    int rightPadding = (int) (addPadding);
    int bottomPadding = (int) (addPadding);

    leftPadding += cardRect.left;
    topPadding += cardRect.top;
    rightPadding += cardRect.right;
    bottomPadding += cardRect.bottom;

    cardView.m.set(
        leftPadding,
        topPadding,
        rightPadding,
        bottomPadding);
    // Shadow padding is zero without compat padding. Otherwise ShadowPadding computes it from the
    // background's padding and radius, rounds it up and applies it symmetrically.
    CardDelegate delegate = cardView.o;
    if (!((CompatCardView) delegate.cardView).getUseCompatPadding()) {
      delegate.setShadowPadding(0, 0, 0, 0);
    } else {
      RoundedBackground background = (RoundedBackground) delegate.background;
      float padding = background.padding;
      float radius = background.radius;
      CompatCardView card = (CompatCardView) delegate.cardView;
      int horizontal = (int) Math.ceil(ShadowPadding.horizontal(padding, radius, card.getPreventCornerOverlap()));
      int vertical = (int) Math.ceil(ShadowPadding.vertical(padding, radius, card.getPreventCornerOverlap()));
      delegate.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }
  }

  /**
   * Both drawables are rewrapped with the current wrapWithPadding amounts, except the background
   * when it is overridden.
   */
  public final void updateBackground() {
    if (!hasBackgroundOverride) {
      cardView.setBackgroundInternal(wrapWithPadding(backgroundShape));
    }
    cardView.setForeground(wrapWithPadding(foreground));
  }
}
