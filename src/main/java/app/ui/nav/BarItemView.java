package app.ui.nav;

import L2.l_2;

/**
 * Adds nothing beyond l_2; it exists as a named type.
 */
public interface BarItemView extends l_2 {}
