/*
 * Compresses a list of photos by loading each one as a rotated bitmap, scaling it by a factor
 * chosen from the compress mode, and writing it as a JPEG into a temp directory that is emptied
 * first. Between scaling and writing, each scaled bitmap is held in the view model's previewBitmap
 * field, so that field is shared state across these steps. After each file is written, progress is
 * posted to the main thread. At the end, the collected models and the summed file size go to
 * onCompressionFinished, also on the main thread.
 */
package app.compress

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.imagecompress.ImageHelper
import app.state.CompressMode
import com.evvabex.easy.photo.compress.models.CompressImageModel
import com.evvabex.easy.photo.compress.models.ImageInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import utils.FileSizeFormatter

suspend fun compressPhotos(viewModel: CompressViewModel, images: ArrayList<ImageInfo>, mode: CompressMode) {
    val compressedImages = ArrayList<CompressImageModel>()
    // Empty the temp directory before writing new output files
    try {
        // A failure here is only logged, so compression still goes ahead even if old files remain.
        ImageHelper.deleteDirectory(File(viewModel.imageHelper.getTempDirectoryPath()))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    compressedImages.clear()
    var totalSize = 0L
    val size = images.size
    for (i in 0 until images.size) {                           // loop through images
        // If this yields null, the whole function returns and onCompressionFinished is never
        // called.
        val imageUri = Uri.parse(images[i].uri) ?: return
        val originalBitmap = viewModel.imageHelper.loadRotatedBitmap(imageUri)
        // An image whose bitmap fails to load is skipped without a progress update, so the
        // progress count can end below size.
        if (originalBitmap != null) {
            // Ordinal 0 keeps a third of each side, so 3000x2001 becomes 1000x667 after integer
            // division. Ordinal 1 halves each side. Ordinal 2 keeps three quarters: 3000 / 2 =
            // 1500, times 1.5 gives 2250.
            when (mode.ordinal) {
                0 -> {
                    val resizedBitmap = ImageHelper.resizeBitmap(
                            originalBitmap,
                            originalBitmap.width / 3,
                            originalBitmap.height / 3)
                    viewModel.previewBitmap = resizedBitmap
                }
                1 -> {
                    viewModel.previewBitmap = ImageHelper
                            .resizeBitmap(
                                    originalBitmap,
                                    originalBitmap.width / 2,
                                    originalBitmap.height / 2)
                }
                2 -> {
                    viewModel.previewBitmap = ImageHelper
                            .resizeBitmap(
                                    originalBitmap,
                                    (originalBitmap.width / 2 * 1.5).roundToInt(),
                                    (originalBitmap.height / 2 * 1.5).roundToInt())
                }
            }

            val outputFile = File(
                    viewModel.imageHelper.getTempDirectoryPath(), "${System.currentTimeMillis()}.jpeg")
            try {
                val out = FileOutputStream(outputFile)
                viewModel.previewBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                totalSize += outputFile.length()
                out.flush()
                out.close()
                viewModel.previewBitmap?.recycle()
                originalBitmap.recycle()
                compressedImages.add(
                        CompressImageModel(
                                outputFile,
                                viewModel.previewBitmap?.height ?: 0,
                                viewModel.previewBitmap?.width ?: 0,
                                FileSizeFormatter.formatSize(outputFile.length()),
                                outputFile.name))
                // Report progress on the main thread
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    // Counts the image just written, so the last one reports size of size: 100 %.
                    viewModel.updateProgress(i + 1, size)
                }
                // Suspends between images so the coroutine can be cancelled there and other work
                // on the dispatcher gets a turn.
                yield()
            } catch (e: IOException) {
                e.printStackTrace()
                viewModel.previewBitmap?.recycle()
                originalBitmap.recycle()
            }
        }
    }
    // The results are delivered on the main thread, after every image has been handled.
    withContext(Dispatchers.Main) {
        viewModel.onCompressionFinished(compressedImages, totalSize)
    }
}

/** The launch block that CompressScreenClickListener starts on viewModelScope: runs compressPhotos. */
class CompressPhotosTask(
    private val viewModel: CompressViewModel,
    private val images: ArrayList<ImageInfo>,
    private val mode: CompressMode,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = compressPhotos(viewModel, images, mode)
}
