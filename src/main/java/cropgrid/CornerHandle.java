/*
 * Names the corner a drag moves. NONE, declared first, means the touch grabbed no corner.
 */
package cropgrid;

/** The crop rectangle's corner a touch holds (NONE: no corner). */
public enum CornerHandle {
    NONE, TOP_RIGHT, TOP_LEFT, BOTTOM_RIGHT, BOTTOM_LEFT
}
