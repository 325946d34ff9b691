/*
 * Runs a resize over the selected images and publishes its progress and results through
 * ResizeViewModel. resizeImages works on the calling coroutine's dispatcher. After each written
 * file it launches postProgress on the main thread and yields. Once the loop ends it switches to
 * the main thread for finishResize. ResizeImagesJob is the coroutine body that starts all of this
 * with the captured arguments.
 */
package app.imagecompress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.evvabex.easy.photo.compress.models.CompressImageModel
import com.evvabex.easy.photo.compress.models.ImageInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import types.ConvertState
import utils.FileSizeFormatter

/**
 * Decodes, rotates and resizes each image, saves it as a JPEG in the temp directory, reports
 * progress, then hands the results and their byte total to finishResize on the main thread.
 */
internal suspend fun CoroutineScope.resizeImages(
    viewModel: ResizeViewModel,
    images: ArrayList<ImageInfo>,
    width: Int,
    height: Int,
) {
    // Filled during the loop but handed on only after it, so observers never see a partial list.
    val compressedImages = ArrayList<CompressImageModel>()
    // Sum of the saved files' lengths in bytes.
    var totalSize = 0L

    with(viewModel.imageHelper) {
        // Clear the output directory from a previous run
        try {
            val file = File(tempDirectoryPath)
            // A failure here is only printed and the job carries on, so files from an earlier run
            // may remain beside the new ones.
            ImageHelper.deleteDirectory(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        compressedImages.clear()
        val totalCount = images.size

        // An image that fails to decode is skipped, so the result list can be shorter than
        // totalCount while progress still uses the original index.
        for (i in images.indices) {
            val uri = Uri.parse(images[i].uri) ?: return

            var rawBitmap: Bitmap? = null
            try {
                // Opened read-only; when no descriptor comes back, null is passed on to the
                // decoder.
                val parcel = context.contentResolver.openFileDescriptor(uri, "r")
                // A null decode makes decoded.width throw inside the inner try, leaving rawBitmap
                // null so the image is skipped.
                val decoded = BitmapFactory.decodeFileDescriptor(parcel?.fileDescriptor)
                // Closed right after decoding, since the decoded bitmap no longer needs the
                // descriptor.
                parcel?.close()
                rawBitmap = decoded
                // Keep the unrotated bitmap if rotation fails
                try {
                    val rotation = readExifRotation(uri)
                    val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                    // For example, a rotation of 90 turns a 4000x3000 bitmap into 3000x4000 before
                    // it is resized.
                    rawBitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            if (rawBitmap != null) {
                // Replaces the bitmap held on the view model, which only ever holds the image
                // currently being written.
                val resized = ImageHelper.resizeBitmap(rawBitmap, width, height)
                viewModel.resizedBitmap = resized

                // The name is the current time in milliseconds with a .jpeg extension.
                val savedFile = File(tempDirectoryPath, "${System.currentTimeMillis()}.jpeg")
                try {
                    val stream = FileOutputStream(savedFile)
                    // Quality 100 keeps the highest JPEG quality, so the size change comes from
                    // the resize rather than from compression.
                    viewModel.resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    totalSize += savedFile.length()
                    stream.flush()
                    stream.close()
                    viewModel.resizedBitmap?.recycle()

                    rawBitmap.recycle()

                    val resizedHeight = viewModel.resizedBitmap?.height ?: 0
                    val resizedWidth = viewModel.resizedBitmap?.width ?: 0
                    // The file length in bytes, formatted as text for the result list.
                    val size = FileSizeFormatter.formatSize(savedFile.length())
                    val name = savedFile.name

                    // Added only after the file is written, so a failed write leaves no entry.
                    compressedImages.add(CompressImageModel(savedFile, resizedHeight, resizedWidth, size, name))

                    // Report progress
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        // For example, with 4 images, i = 0 posts 25 and i = 3 posts 100.
                        postProgress(i, totalCount, viewModel)
                    }
                    // Gives a cancellation point and lets the progress update run between images.
                    yield()
                } catch (e: IOException) {
                    // On a write failure both bitmaps are freed and the loop moves on without
                    // posting progress for this image.
                    e.printStackTrace()
                    viewModel.resizedBitmap?.recycle()
                    rawBitmap.recycle()
                }
            }
        }
    }

    // Finalize on the main thread
    withContext(Dispatchers.Main) {
        // Runs after every image has been tried, even when all were skipped, so the state still
        // moves on to COMPLETED.
        finishResize(viewModel, compressedImages, totalSize)
    }
}

/** The launch block of ResizeImageClickListener: runs resizeImages with the captured arguments. */
class ResizeImagesJob(
    private val viewModel: ResizeViewModel,
    private val images: ArrayList<ImageInfo>,
    private val width: Int,
    private val height: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation runs one full resize with the arguments captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.resizeImages(viewModel, images, width, height)
}

/** Posts the share of the images done (image i of totalCount has just been written) and its title. */
internal fun postProgress(i: Int, totalCount: Int, viewModel: ResizeViewModel) {
    // Called only from inside the loop, so totalCount is at least 1. Integer division applies, for
    // example i = 0 of 3 gives 100 / 3 = 33.
    val percent = (i + 1) * 100 / totalCount
    viewModel.progressPercentage.value = percent
    // Below 25, from 25 to 93, and 94 or more each get their own title; 33 picks the middle one.
    viewModel.progressTitle.value = if (percent < 25) "Please wait, images are resizing..."
        else if (percent < 94) "We are converting photos with optimal quality..." else "We are almost done!"
}

/** Hands the outputs and their total size on to the result screen, frees the busy flag, posts COMPLETED. */
internal fun finishResize(viewModel: ResizeViewModel, images: ArrayList<CompressImageModel>, totalSize: Long) {
    viewModel.repository.results.value = images
    viewModel.repository.resultSize.value = totalSize
    // Cleared before COMPLETED is posted, so an observer reacting to COMPLETED can start a new
    // job.
    viewModel.processing = false
    viewModel.stateHolder.value = ConvertState.COMPLETED
}
