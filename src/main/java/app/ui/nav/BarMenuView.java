package app.ui.nav;

import L2.k_2;

/**
 * Adds nothing beyond k_2; it exists as a named type.
 */
public interface BarMenuView extends k_2 {
}
