/*
 * Click handler for the crop screen's buttons that branches on action. Action 0 shows an
 * interstitial and then returns to the main view pager. Any other value picks an output file,
 * makes a copy of the fragment's crop request aimed at that file, and starts an RxJava Completable
 * that writes the cropped bitmap on the io scheduler. A second CropSaveTask, built from the
 * fragment's StateViewModel and the new request, runs on the Android main thread when the
 * Completable completes. The subscription is then registered with that view model's disposables.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import java.io.File;

import ads.AdManager;
import crop.CropRequest;
import crop.StateViewModel;
import cropsave.CropSaveTask;
import cropsave.StorageType;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * action 0 navigates back through showInterstitialThen. Any other value saves the current crop.
 */
public final class CropClickListener implements View.OnClickListener {
    public final int action;
    public final ImageCropFragment fragment;

    public CropClickListener(ImageCropFragment imageCropFragment, int action) {
        this.action = action;
        this.fragment = imageCropFragment;
    }

    @Override
    public final void onClick(View view) {
        // onClick cannot declare checked exceptions. Anything thrown below, such as an IOException
        // from createTempFile, reaches the final catch and is rethrown unchanged through
        // sneakyThrow.
        try {
            ImageCropFragment fragment = this.fragment;
            switch (action) {
                case 0: {
                    KProperty[] properties = ImageCropFragment.delegatedProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The continuation is CropScreenLambda with action 2, which navigates from the
                    // crop fragment to the main view pager without arguments; showInterstitialThen
                    // decides when it runs.
                    fragment.showInterstitialThen(AdManager.adConfig.getBack_from_myresult_to_home(), new CropScreenLambda(fragment, 2));
                    return;
                }
                default: {
                    KProperty[] properties = ImageCropFragment.delegatedProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    StorageType storageType = StorageType.EXTERNAL;
                    // Current time in milliseconds as decimal text, so a click at 1234567890123
                    // gives the base name 1234567890123; two saves in the same millisecond get the
                    // same name.
                    String fileName = String.valueOf(System.currentTimeMillis());
                    Intrinsics.checkNotNullParameter(fileName, "fileName");
                    Context context = fragment.requireContext();
                    // The folder is chosen by the enum's ordinal: 0 uses the app cache, 1 uses the
                    // shared Pictures folder, and any other ordinal throws
                    // NoWhenBranchMatchedException.
                    int ordinal = storageType.ordinal();
                    File file;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        String picturesPath = Environment.getExternalStorageDirectory().toString() + "/"
                                + Environment.DIRECTORY_PICTURES;
                        // File joins the child to the parent despite its leading slash, giving a
                        // Compress Photo folder inside Pictures; mkdirs also creates missing
                        // parents and leaves an existing folder alone.
                        File directory = new File(picturesPath, "/Compress Photo");
                        directory.mkdirs();
                        file = new File(directory, fileName.concat(".png"));
                    } else {
                        File cacheDir = context.getCacheDir();
                        // createTempFile puts a random number between prefix and suffix, giving
                        // img, digits, the millisecond text, then .png, and it creates the empty
                        // file immediately.
                        file = File.createTempFile("img", fileName + ".png", cacheDir);
                        Intrinsics.checkNotNullExpressionValue(file, "createTempFile(...)");
                    }
                    Uri outputUri = Uri.fromFile(file);
                    CropRequest cropRequest = fragment.cropRequest;
                    // The copy keeps the source uri, request code, excluded aspect ratios and
                    // theme from the fragment's request, and adds outputUri as the save location.
                    CropRequest saveRequest = new CropRequest(cropRequest.uri, outputUri, cropRequest.requestCode, cropRequest.getExcludedAspectRatios(), cropRequest.croppyTheme);
                    StateViewModel viewModel = (StateViewModel) fragment.stateViewModel.getValue();
                    CroppedBitmapData croppedData = fragment.getBinding().cropView.getCroppedData();
                    Intrinsics.checkNotNullParameter(croppedData, "croppedBitmapData");
                    Uri destinationUri = saveRequest.destinationUri;
                    // Only local files can be written: a destination without the file scheme or
                    // without a path fails with IllegalArgumentException before any task is built.
                    if (!Intrinsics.areEqual(destinationUri.getScheme(), "file")) {
                        String message = "Uri lacks 'file' scheme: " + destinationUri;
                        throw new IllegalArgumentException(message.toString());
                    }
                    String path = destinationUri.getPath();
                    if (path == null) {
                        String message = "Uri path is null: " + destinationUri;
                        throw new IllegalArgumentException(message.toString());
                    }
                    File destinationFile = new File(path);
                    CropSaveTask saveTask = new CropSaveTask(destinationFile, 2, croppedData);
                    CompletableCreate source = new CompletableCreate(saveTask);
                    Scheduler backgroundScheduler = Schedulers.io();
                    ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    if (mainScheduler == null) {
                        throw new NullPointerException("scheduler == null");
                    }
                    // CallbackCompletableObserver runs this task, built from the view model and
                    // save request, once the Completable completes.
                    CropSaveTask resultConsumer = new CropSaveTask(viewModel, 0, saveRequest);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(resultConsumer);
                    // Runs the save task on one scheduler and delivers the result through the other.
                    try {
                        // Same wrapping as RxJava's own subscribe. NullPointerExceptions pass
                        // through and throwIfFatal rethrows fatal errors. Any other failure goes
                        // to RxJavaPlugins.onError and is then thrown inside a
                        // NullPointerException that carries it as the cause.
                        try {
                            // Disposing the observer cancels a pending save.
                            source.subscribeOn(backgroundScheduler).observeOn(mainScheduler).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            RxJavaPlugins.onError(e);
                            Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        RxJavaPlugins.onError(e);
                        Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                    // Reached only if subscribing did not throw, so a failed subscription is never
                    // added to the view model's disposables.
                    viewModel.disposables.add(observer);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) to end the path.
        throw (T) thrown;
    }
}
