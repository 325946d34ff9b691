/*
 * Handles the one-argument callbacks of the folder screen, and kind chooses the branch. Kind 0
 * takes an image path from a folder item, shows an interstitial and then navigates to the image
 * viewer through FolderActionLambda kind 0. Any other kind takes the latest folder list, copies it
 * into the fragment's FolderAdapter and toggles the empty view to match. Both branches return
 * Unit.
 */
package app.collect;

import android.view.View;
import kotlin.jvm.functions.Function1;

import ads.AdManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvabex.easy.photo.compress.ui.fragments.my_folder_screen.MyFolderFragment;

import app.ui.FolderAdapter;

import binding.MyFolderBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FolderUpdateLambda extends Lambda implements Function1 {
    public final int kind;
    public final MyFolderFragment fragment;

    public FolderUpdateLambda(MyFolderFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String imagePath = (String) obj;
                // Throws if the path is null, before any ad or navigation work starts.
                Intrinsics.checkNotNullParameter(imagePath, "it");
                boolean go_home_to_myfolder = AdManager.adConfig.getGo_home_to_myfolder();
                MyFolderFragment myFolderFragment = this.fragment;
                // The remote go_home_to_myfolder flag goes to showInterstitial, and the
                // navigation runs as its follow-up action.
                myFolderFragment.showInterstitial(go_home_to_myfolder, new FolderActionLambda(myFolderFragment, 0, imagePath));
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                // A null list throws here, so neither the adapter nor the empty view changes.
                Intrinsics.checkNotNull(list);
                Collection collection = (Collection) list;
                // A non-empty list replaces the adapter contents and hides the empty view. An
                // empty list clears the adapter and shows the empty view.
                if (!collection.isEmpty()) {
                    FolderAdapter folderAdapter = (FolderAdapter) this.fragment.adapter.getValue();
                    // getClass() throws a NullPointerException if the adapter value is null,
                    // before the list is touched.
                    folderAdapter.getClass();
                    ArrayList arrayList = folderAdapter.folders;
                    // Clearing before addAll replaces the contents. For example, after a
                    // three-item list and then a two-item list, folders holds just those two.
                    arrayList.clear();
                    arrayList.addAll(collection);
                    // notifyDataSetChanged redraws every row, because the change is not tracked
                    // item by item.
                    folderAdapter.notifyDataSetChanged();
                    MyFolderBinding binding = this.fragment.binding;
                    // binding may be null. In that case only the adapter is updated and the empty
                    // view is left as it was.
                    ConstraintLayout constraintLayout = binding != null ? binding.emptyView : null;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.GONE);
                    }
                } else {
                    FolderAdapter emptyAdapter = (FolderAdapter) this.fragment.adapter.getValue();
                    emptyAdapter.folders.clear();
                    emptyAdapter.notifyDataSetChanged();
                    MyFolderBinding binding2 = this.fragment.binding;
                    ConstraintLayout constraintLayout2 = binding2 != null ? binding2.emptyView : null;
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
