package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import java.io.File;

import ads.AdManager;
import cropsave.CropRequest;
import cropsave.CropSaveRequest;
import cropsave.CropSaveTask;
import cropsave.CropSaveViewModel;
import cropsave.StorageType;
import disposables.DisposableHelper;
import disposables.SequentialDisposable;
import errors.NoBranchMatchedException;
import exceptions.ExceptionUtils;
import handles.Disposable;
import mainscheduler.MainSchedulers;
import mainscheduler.MainThreadScheduler;
import objects.ObjectChecks;
import observers.ConsumerObserver;
import operators.ScheduledObserver;
import plugins.ErrorPlugins;
import reactive.ResultObserver;
import reactive.Scheduler;
import reflect.Property;
import runtime.Checks;
import schedulers.Schedulers;
import sources.CallableSource;
import strings.StringHelpers;

/**
 * action 0 navigates back through add_frag. Any other value saves the current crop.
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
        try {
            ImageCropFragment fragment = this.fragment;
            switch (action) {
                case 0: {
                    Property[] properties = ImageCropFragment.delegatedProperties;
                    Checks.checkNotNullArgument("this$0", fragment);
                    fragment.add_frag(AdManager.config.getBack_from_myresult_to_home(), new CropScreenLambda(fragment, 2));
                    return;
                }
                default: {
                    Property[] properties = ImageCropFragment.delegatedProperties;
                    Checks.checkNotNullArgument("this$0", fragment);
                    StorageType storageType = StorageType.EXTERNAL;
                    // The file name is the current time in milliseconds. In the Pictures branch,
                    // two saves in the same millisecond target the same file.
                    String fileName = String.valueOf(System.currentTimeMillis());
                    Checks.checkNotNullArgument("fileName", fileName);
                    Context context = fragment.requireContext();
                    int ordinal = storageType.ordinal();
                    File file;
                    // Ordinal 0 writes a temp file in the cache directory. Ordinal 1 writes into a
                    // folder under the shared Pictures directory. Any other ordinal throws.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoBranchMatchedException(11);
                        }
                        String picturesPath = Environment.getExternalStorageDirectory().toString() + "/"
                                + Environment.DIRECTORY_PICTURES;
                        File directory = new File(picturesPath, "/Compress Photo");
                        // The result is ignored, since mkdirs returns false when the folder
                        // already exists.
                        directory.mkdirs();
                        file = new File(directory, StringHelpers.concat(fileName, ".png"));
                    } else {
                        File cacheDir = context.getCacheDir();
                        // createTempFile puts random digits after the prefix, so names look like
                        // img<digits><millis>.png.
                        file = File.createTempFile("img", fileName + ".png", cacheDir);
                        Checks.checkNotNullValue("createTempFile(...)", file);
                    }
                    Uri fromFile = Uri.fromFile(file);
                    CropRequest cropRequest = fragment.cropRequest;
                    CropSaveRequest saveRequest = new CropSaveRequest(cropRequest.source, fromFile, cropRequest.code, cropRequest.options, cropRequest.style);
                    CropSaveViewModel viewModel = (CropSaveViewModel) fragment.saveViewModel.getValue();
                    CroppedBitmapData croppedData = fragment.getBinding2().cropView.getCroppedData();
                    Checks.checkNotNullArgument("croppedBitmapData", croppedData);
                    Uri destinationUri = saveRequest.destinationUri;
                    // CropSaveTask writes to a File, so only file: Uris are accepted. Uri.fromFile
                    // above always satisfies this.
                    if (!Checks.areEqual(destinationUri.getScheme(), "file")) {
                        String message = "Uri lacks 'file' scheme: " + destinationUri;
                        throw new IllegalArgumentException(message.toString());
                    }
                    String path = destinationUri.getPath();
                    if (path == null) {
                        String message = "Uri path is null: " + destinationUri;
                        throw new IllegalArgumentException(message.toString());
                    }
                    File destinationFile = new File(path);
                    // Saving runs on the background scheduler. The result reaches the view model's
                    // consumer on the main thread.
                    CropSaveTask saveTask = new CropSaveTask(destinationFile, 2, croppedData);
                    CallableSource source = new CallableSource(17, saveTask);
                    Scheduler backgroundScheduler = Schedulers.background;
                    ObjectChecks.requireNonNull("scheduler is null", backgroundScheduler);
                    MainThreadScheduler mainScheduler = MainSchedulers.mainThread;
                    if (mainScheduler == null) {
                        throw new NullPointerException("scheduler == null");
                    }
                    CropSaveTask resultConsumer = new CropSaveTask(viewModel, 0, saveRequest);
                    ConsumerObserver observer = new ConsumerObserver(resultConsumer);
                    // Runs the save task on one scheduler and delivers the result through the other.
                    try {
                        ResultObserver deliveringObserver = new ScheduledObserver(observer, mainScheduler);
                        try {
                            ScheduledObserver subscribingObserver = new ScheduledObserver(deliveringObserver, source);
                            // onSubscribe comes before scheduling, so downstream can dispose
                            // before the work starts.
                            deliveringObserver.onSubscribe(subscribingObserver);
                            Disposable scheduled = backgroundScheduler.scheduleDirect(subscribingObserver);
                            SequentialDisposable task = (SequentialDisposable) subscribingObserver.task;
                            task.getClass();
                            // Stores the scheduled handle, so disposing the chain cancels a
                            // pending save.
                            DisposableHelper.replace(task, scheduled);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            ExceptionUtils.throwIfFatal(e);
                            ErrorPlugins.onError(e);
                            Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        ExceptionUtils.throwIfFatal(e);
                        ErrorPlugins.onError(e);
                        Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                    // Tied to the view model's disposables, so the save is disposed along with it.
                    viewModel.disposables.add(observer);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as IOException from createTempFile, leave onClick
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
