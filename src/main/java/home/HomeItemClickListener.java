/*
 * Maps a tapped home card to its "from" tag, logs the tag, stores it on the fragment and starts
 * the permission request.
 */
package home;

import android.view.View;

import com.evvabex.easy.photo.compress.ui.fragments.home_screen.HomeFragment;

import navigation.NavigationHelper;

/**
 * The home cards: 0 the advance-feature card, 1 compress, 2 resize, 3 convert, 4 crop. A tap keeps
 * the card's "from" value and asks for the read-images permission; app.callbacks.ResultCallback
 * (kind 2) goes on to the gallery once it is granted.
 */
public final class HomeItemClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeItemClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String from;
        // Any kind above 3 falls to the default and counts as crop.
        switch (kind) {
            case 0:
                from = "FromAdvanceFeature";
                break;
            case 1:
                from = "FromCompress";
                break;
            case 2:
                from = "FromResize";
                break;
            case 3:
                from = "FromConvertFormat";
                break;
            default:
                from = "FromCrop";
                break;
        }
        // The event is named HomeScreen, with home_click set to the tag; for example, kind 2 logs
        // home_click = FromResize.
        NavigationHelper.logEvent("HomeScreen", "home_click", from);
        // Stored before the launch because the permission result callback reads the tag to choose
        // where to go.
        fragment.from = from;
        fragment.permissionLauncher.launch(fragment.getPermission());
    }
}
