/*
 * Handles clicks on the image viewer's toolbar icons. Kind 0 navigates up. Any other kind turns
 * the shown image's path into a content URI and hands it to FolderActionLambda.
 */
package viewimage;

import android.content.Context;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.evvabex.easy.photo.compress.ui.fragments.ViewImageFragment;

import java.io.File;

import app.collect.FolderActionLambda;

/** The viewer's toolbar icons: 0 goes back to My Folder, any other kind shares the shown file. */
public final class ViewImageClickListener implements View.OnClickListener {
    public final ViewImageFragment fragment;
    public final int kind;

    public ViewImageClickListener(ViewImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            default:
                Context context = this.fragment.requireContext();
                // The path comes from the fragment's imagePath LiveData at click time, so it
                // reflects the currently shown image.
                File file = new File((String) this.fragment.imagePath.getValue());
                // FileProvider only builds the URI if the authority "<package>.provider" matches a
                // declared provider whose paths cover the file. Otherwise it throws
                // IllegalArgumentException.
                new FolderActionLambda(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), 3, context).invoke();
        }
    }
}
