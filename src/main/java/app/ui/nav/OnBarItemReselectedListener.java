package app.ui.nav;

import com.google.android.material.navigation.NavigationBarView.OnItemReselectedListener;

/**
 * Adds nothing beyond OnItemReselectedListener; it exists as a named type.
 */
public interface OnBarItemReselectedListener extends OnItemReselectedListener {
}
