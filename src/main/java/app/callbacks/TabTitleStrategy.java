/*
 * Titles each tab from the folder list by position, so tab i shows the dirName of folders[i].
 */
package app.callbacks;

import com.evvabex.easy.photo.compress.models.ImageDir;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Tab titles of a TabLayoutMediator. R8 merged such strategies into one class; kind 1, the only one
 * built, names each gallery tab after its folder.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final ArrayList folders;

    public TabTitleStrategy(int kind, ArrayList folders) {
        this.kind = kind;
        this.folders = folders;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes folders directly, so the list needs an ImageDir for every tab. For
        // example, three folders cover tabs 0 to 2, and a fourth tab would throw
        // IndexOutOfBoundsException.
        tab.setText(((ImageDir) folders.get(position)).dirName);
    }
}
