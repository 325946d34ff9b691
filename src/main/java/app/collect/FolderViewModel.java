/*
 * Keeps the folder list in one LiveData. folders and mutableFolders are the same object.
 */
package app.collect;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FolderViewModel extends ViewModel {
    public final MutableLiveData mutableFolders = new MutableLiveData();
    public final MutableLiveData folders = this.mutableFolders;

}
