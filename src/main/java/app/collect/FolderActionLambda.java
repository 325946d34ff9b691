/*
 * Bundles four small actions for the folder screens into one zero-argument function object, and
 * kind picks the branch and how receiver and value are cast. Kind 0 opens the image viewer for a
 * path. Kind 2 builds and returns a SelectedImageAdapter for a folder's images. Kind 3 opens a
 * share chooser for one image Uri, and the remaining kinds mark every in-progress navigation
 * transition complete. Only kind 2 returns something other than Unit.
 */
package app.collect;

import com.evvabex.easy.photo.compress.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.evvabex.easy.photo.compress.models.ImageDir;
import com.evvabex.easy.photo.compress.ui.fragments.my_folder_screen.MyFolderFragment;

import app.ui.DirectoryAdapter;
import app.ui.ImageSelectionCallback;
import app.ui.SelectedImageAdapter;

import kotlin.collections.CollectionsKt;

import compare.ComparatorLambda;

import kotlinx.coroutines.flow.StateFlow;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import java.util.List;

import navigation.NavigationHelper;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * What receiver and value hold depends on kind. 0 holds the fragment and the image path, 2 the
 * adapter and the ImageDir, 3 the Uri and the context, and any other kind the NavigatorState and
 * the fragment.
 */
public final class FolderActionLambda extends Lambda implements Function0 {
    /**
     * Fixed at construction. If kind does not match the types stored in receiver and value, the
     * mismatch shows up as a ClassCastException only when invoke runs.
     */
    public final int kind;
    public final Object receiver;
    public final Object value;

    public FolderActionLambda(Object receiver, int kind, Object value) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        SelectedImageAdapter selectedImageAdapter;
        NavigatorState navState;
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                // The path travels to the viewer in the bundle under the key imagePath.
                bundle.putString("imagePath", (String) this.value);
                NavigationHelper.navigateWithArgs((MyFolderFragment) this.receiver, R.id.mainViewPagerFragment, R.id.action_mainViewPagerFragment_to_viewImageFragment, bundle);
                return Unit.INSTANCE;
            case 2:
                Context context = ((DirectoryAdapter) this.receiver).context;
                ImageSelectionCallback imageSelectionCallback = ImageSelectionCallback.ADD_ITEM;
                ImageSelectionCallback imageSelectionCallback2 = ImageSelectionCallback.REMOVE_ITEM;
                List list = ((ImageDir) this.value).images;
                // sortedWith returns a new sorted list, so the ImageDir's own images list keeps
                // its order. ComparatorLambda(8) decides the ordering.
                ComparatorLambda comparator = new ComparatorLambda(8);
                selectedImageAdapter = new SelectedImageAdapter(context, imageSelectionCallback, imageSelectionCallback2, CollectionsKt.sortedWith(list, comparator));
                return selectedImageAdapter;
            case 3:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", (Uri) this.receiver);
                // Without the read grant, the app picked in the chooser could not open the content
                // behind the Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent createChooser = Intent.createChooser(intent, "Share via");
                ((Context) this.value).startActivity(createChooser);
                return Unit.INSTANCE;
            default:
                navState = (NavigatorState) this.receiver;
                // Reads the current value of the transitions flow once, then marks each entry in
                // that snapshot complete.
                for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) ((StateFlow) navState.getTransitionsInProgress()).getValue()) {
                    // Priority 2 is Log.VERBOSE, so the message is built only when verbose logging
                    // is enabled for the FragmentManager tag.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + ((Fragment) this.value) + " viewmodel being cleared");
                    }
                    navState.markTransitionComplete(entry);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a default-branch instance with kind 4. The entry argument is not stored.
     */
    public FolderActionLambda(Fragment fragment, NavBackStackEntry entry, NavigatorState navState) {
        this(navState, 4, fragment);
    }
}
