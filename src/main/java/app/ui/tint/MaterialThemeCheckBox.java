/*
 * A checkbox that can tint its button with colors taken from the Material theme instead of a fixed
 * tint. Turning the flag on builds a four-entry tint list on first use, caches it and installs it.
 * Turning the flag off clears the button tint.
 */
package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

public final class MaterialThemeCheckBox extends AppCompatCheckBox {
    /**
     * Rows pair with the colors array by index. A negative attribute means that state must be off,
     * and the first matching row wins. For example, a disabled checked box matches row three.
     */
    public static final int[][] stateSets = {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    public ColorStateList materialThemeColors;
    /**
     * Defaults to false, and the constructor reads no attributes, so it is on only after the
     * setter runs.
     */
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeColors == null) {
            int[] colors = new int[4];
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // layer puts the overlay color at the given alpha over colorSurface. Checked enabled
            // uses full colorControlActivated, unchecked enabled uses onSurface at 54%, and both
            // disabled states use onSurface at 38%.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            // Built once and reused afterwards, so theme attributes are read only on the first
            // call.
            materialThemeColors = new ColorStateList(stateSets, colors);
        }
        return materialThemeColors;
    }
    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    /**
     * Sets whether to use the material theme color attributes for the button tint.
     *
     * @param useMaterialThemeColors Whether to use the material theme color attributes.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Apply the theme tint only when no other button tint has been set.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

}
