/*
 * Immutable record of one item's nine values, from id through position, all set once in the
 * constructor with no checks.
 */
package app.network.parsing;

import p3.y_2;
import p3.z_2;

public final class ItemInfo {
    public final String id;
    public final String title;
    public final String url;
    public final String description;
    public final z_2 category;
    public final String label;
    public final String subtitle;
    public final String iconUrl;
    public final int position;

    public ItemInfo(String id, String title, String url, String description,
                    y_2 categoryId, String label, String subtitle,
                    String iconUrl, int position) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.description = description;
        // The y_2 argument is stored in the category field, which is typed z_2.
        this.category = categoryId;
        this.label = label;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.position = position;
    }
}
