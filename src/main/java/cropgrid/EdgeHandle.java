/*
 * Names the edge a drag moves. NONE, declared first, means the touch grabbed no edge.
 */
package cropgrid;

/** The crop rectangle's edge a touch holds (NONE: no edge). */
public enum EdgeHandle {
    NONE, LEFT, TOP, RIGHT, BOTTOM
}
