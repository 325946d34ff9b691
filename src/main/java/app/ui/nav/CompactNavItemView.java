/*
 * Navigation bar item that uses Material's bottom-navigation item layout and default item margin,
 * and otherwise keeps NavigationBarItemView's behaviour.
 */
package app.ui.nav;

import com.google.android.material.navigation.NavigationBarItemView;

import android.content.Context;

public final class CompactNavItemView extends NavigationBarItemView {

    public CompactNavItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return com.google.android.material.R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return com.google.android.material.R.dimen.design_bottom_navigation_margin;
    }
}
