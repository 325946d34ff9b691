package app.ui.nav;

import L2.f_2;

import android.content.Context;

public final class CompactNavItemView extends f_2 {

    public CompactNavItemView(Context context) {
        super(context);
    }

    /**
     * Both overrides return fixed resource ids, so these numbers must match the resources.
     */
    @Override
    public int getItemLayoutResId() {
        return 2131492900;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return 2131100531;
    }
}
