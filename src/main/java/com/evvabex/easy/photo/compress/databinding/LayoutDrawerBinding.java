/*
 * Holds the drawer's root and five rows of one custom button type, named first to fifth in the
 * order the constructor takes them. The rows share a type and carry no other label, so position is
 * the only link between a field and its row. The constructor's argument order must therefore match
 * the layout's row order.
 */
package com.evvabex.easy.photo.compress.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvabex.easy.photo.compress.common.custom_views.SettingCustomButtonItem;

/** View binding of layout layout_drawer: its rows in id order (btn_folder, btn_language, btn_more_apps, btn_rate_us, btn_settings). */
public final class LayoutDrawerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SettingCustomButtonItem firstItem;
    public final SettingCustomButtonItem secondItem;
    public final SettingCustomButtonItem thirdItem;
    public final SettingCustomButtonItem fourthItem;
    public final SettingCustomButtonItem fifthItem;

    public LayoutDrawerBinding(ConstraintLayout rootView, SettingCustomButtonItem firstItem, SettingCustomButtonItem secondItem, SettingCustomButtonItem thirdItem, SettingCustomButtonItem fourthItem, SettingCustomButtonItem fifthItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
