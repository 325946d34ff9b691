package app.ui.nav;

import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener;

/**
 * Adds nothing beyond OnItemSelectedListener; it exists as a named type.
 */
public interface OnBarItemSelectedListener extends OnItemSelectedListener {}
