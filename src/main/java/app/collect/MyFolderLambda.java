/*
 * Supplies two values for the folder fragment, chosen by kind. Kind 0 reads the fromResult
 * argument and gives false when there are no arguments or no such key. Other kinds build a
 * FolderAdapter whose item callback is FolderUpdateLambda kind 0. requireContext throws if the
 * fragment is not attached.
 */
package app.collect;

import android.os.BaseBundle;

import com.evvabex.easy.photo.compress.ui.fragments.my_folder_screen.MyFolderFragment;

import app.ui.FolderAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MyFolderLambda extends Lambda implements Function0 {
    public final int kind;
    public final MyFolderFragment fragment;

    public MyFolderLambda(MyFolderFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBundle baseBundle = this.fragment.getArguments();
                return Boolean.valueOf(baseBundle != null ? baseBundle.getBoolean("fromResult", false) : false);
            default:
                MyFolderFragment myFolderFragment = this.fragment;
                return new FolderAdapter(myFolderFragment.requireContext(), new FolderUpdateLambda(myFolderFragment, 0));
        }
    }
}
