package app.ui;

import android.net.Uri;
import android.view.View;

import com.evvabex.easy.photo.compress.models.MyFolderModel;

import helpers.NavigationHelper;

import app.collect.FolderActionLambda;

import runtime.Checks;

/**
 * Kind 0 reports the folder path to the adapter's callback; any other kind opens the path as a
 * Uri.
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
                Checks.checkParameter("this$0", folderAdapter);
                MyFolderModel myFolderModel = this.folder;
                Checks.checkParameter("$item", myFolderModel);
                folderAdapter.onFolderSelected.invoke(myFolderModel.getPath());
                return;
            default:
                FolderAdapter folderAdapter2 = this.adapter;

                Checks.checkParameter("this$0", folderAdapter2);
                MyFolderModel myFolderModel2 = this.folder;
                Checks.checkParameter("$item", myFolderModel2);

                // Uri.parse does not validate, so a malformed path passes through unchanged.
                Uri uri = Uri.parse(myFolderModel2.getPath());
                Checks.checkExpression("parse(...)", uri);
                // The action receives the parsed uri and the adapter's context.
                FolderActionLambda folderActionLambda = new FolderActionLambda(uri, 3, folderAdapter2.context);
                NavigationHelper.execute(folderActionLambda);
        }
    }
}
