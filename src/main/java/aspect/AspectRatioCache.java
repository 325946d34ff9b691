/*
 * Holds one static, mutable list that starts empty; whatever fills it is seen by every reader.
 */
package aspect;

import java.util.ArrayList;
import java.util.List;

/** The ratio strip's chips, built once and shared by every strip. */
public final class AspectRatioCache {
    public static final List items = new ArrayList();
}
