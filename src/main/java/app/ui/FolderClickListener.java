package app.ui;

import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evvabex.easy.photo.compress.models.MyFolderModel;

import navigation.NavigationHelper;

import app.collect.FolderActionLambda;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 reports the folder path to the adapter's callback; any other kind shares the file
 * through its content Uri.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final int kind;
    public final FolderAdapter adapter;
    public final MyFolderModel folder;

    public FolderClickListener(FolderAdapter adapter, MyFolderModel myFolderModel, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.folder = myFolderModel;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                FolderAdapter folderAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(folderAdapter, "this$0");
                MyFolderModel myFolderModel = this.folder;
                Intrinsics.checkNotNullParameter(myFolderModel, "$item");
                folderAdapter.onFolderSelected.invoke(myFolderModel.getPath());
                return;
            default:
                FolderAdapter folderAdapter2 = this.adapter;

                Intrinsics.checkNotNullParameter(folderAdapter2, "this$0");
                MyFolderModel myFolderModel2 = this.folder;
                Intrinsics.checkNotNullParameter(myFolderModel2, "$item");

                // A content Uri of the app's FileProvider, so the chosen app can read the file.
                Uri uri = FileProvider.getUriForFile(folderAdapter2.context, folderAdapter2.context.getPackageName() + ".provider", new File(myFolderModel2.getPath()));
                Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                // The action receives the content uri and the adapter's context.
                FolderActionLambda folderActionLambda = new FolderActionLambda(uri, 3, folderAdapter2.context);
                NavigationHelper.post(folderActionLambda);
        }
    }
}
