package shared;

import androidx.lifecycle.MutableLiveData;

/**
 * Hilt singleton that hands the outputs of a compress, convert or resize job and their total size
 * in bytes to the result screen. One instance per application (the singleton component's scope).
 */
public final class ConvertRepository {
    /** List of CompressImageModel, the files written to the temp folder. */
    public final MutableLiveData results = new MutableLiveData();
    /** Long, the total size of those files. */
    public final MutableLiveData resultSize = new MutableLiveData();
}
