/*
 * Runs a conversion in three stages. First the temporary directory is emptied. Then each image is
 * decoded, copied into the view model's compressedBitmap and written there as a new file. Finally
 * the collected models go to the save step. Progress is posted through separate main-dispatcher
 * launches while the loop keeps running on the caller's dispatcher, so the loop does not wait for
 * updates. ConvertImagesJob carries the arguments into a launch block.
 */
package app.convert

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.imagecompress.ImageHelper
import com.evvabex.easy.photo.compress.models.CompressImageModel
import com.evvabex.easy.photo.compress.models.ImageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import types.ConvertFormat
import utils.FileSizeFormatter

/**
 * Writes each image into the temporary directory in the given format,
 * posting progress after each one, and then runs the save step on the
 * main dispatcher with the written files and their total size.
 *
 * Stops without saving if an image's uri cannot be parsed.
 *
 * @param images The list of images to write.
 * @param format The format to save the images in.
 */
suspend fun convertImages(
    viewModel: ConvertFormatViewModel,
    images: ArrayList<ImageInfo>,
    format: ConvertFormat
): Unit {
    // Collects one model per file actually written; skipped and failed images add nothing.
    val compressedImageFiles: MutableList<CompressImageModel> = mutableListOf()
    val helper = viewModel.imageHelper
    // Clears files from earlier runs first; a failure is only logged and writing still goes on.
    try {
        val tempDir = helper.getTempDirectoryPath()
        ImageHelper.deleteContents(File(tempDir))
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    compressedImageFiles.clear()
    // Running total of File.length() for each output file, passed to the save step wrapped in a
    // Ref.LongRef.
    var compressedSize = 0L
    // Fixed at the input size, so it is the denominator for every progress update.
    val numberOfImages: Int = images.size
    for (index in 0 until images.size) {
        val imageInfo = images[index]
        val uri = Uri.parse(imageInfo.uri) ?: return
        val bitmap: Bitmap? = helper.loadRotatedBitmap(uri)
        // An image whose bitmap cannot be loaded is skipped, yet still counts in numberOfImages.
        if (bitmap != null) {
            // The copy is requested at the source bitmap's own width and height, so no scaling is
            // asked for. It is kept on the view model rather than in a local variable.
            viewModel.compressedBitmap =
                ImageHelper.resizeBitmap(bitmap, bitmap.width, bitmap.height)

            // Create output file
            val compressedImageFile = when (format) {
                // The file name is the current time in milliseconds plus the format's extension.
                ConvertFormat.JPEG -> File(
                    helper.getTempDirectoryPath(),
                    "${System.currentTimeMillis()}.jpeg"
                )
                ConvertFormat.PNG -> File(
                    helper.getTempDirectoryPath(),
                    "${System.currentTimeMillis()}.png"
                )
                ConvertFormat.WEBP -> File(
                    helper.getTempDirectoryPath(),
                    "${System.currentTimeMillis()}.webp"
                )
            }
            // An IOException while opening or writing the stream skips this image: nothing is
            // added, no progress is posted and the loop moves on.
            try {
                // Compress and save resized bitmap to file
                val outStream = FileOutputStream(compressedImageFile)
                val finalBitmap = viewModel.compressedBitmap

                if (finalBitmap != null) {
                    when (format) {
                        // Quality 100 is the maximum; PNG is lossless and ignores the quality
                        // value.
                        ConvertFormat.JPEG -> finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                        ConvertFormat.PNG -> finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                        ConvertFormat.WEBP -> finalBitmap.compress(Bitmap.CompressFormat.WEBP, 100, outStream)
                    }
                }

                compressedSize += compressedImageFile.length()
                outStream.flush()
                outStream.close()
                // Both bitmaps are recycled once the file is written, so neither can be drawn
                // afterwards.
                viewModel.compressedBitmap?.recycle()
                bitmap.recycle()
                val bitmapHeight = viewModel.compressedBitmap?.height ?: 0
                val bitmapWidth = viewModel.compressedBitmap?.width ?: 0
                val fileSize = FileSizeFormatter.formatSize(compressedImageFile.length())
                // The model records the output file itself, its name and formatted size, with the
                // dimensions read just above.
                compressedImageFiles.add(
                    CompressImageModel(
                        uriOfImage = compressedImageFile,
                        height = bitmapHeight,
                        width = bitmapWidth,
                        imageSize = fileSize,
                        name = compressedImageFile.name
                    )
                )

                // Update progress bar
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = ProgressUpdateCoroutine(index + 1, numberOfImages, viewModel, null) as suspend CoroutineScope.() -> Unit
                )
                // Lets other coroutines run between images and throws if this job was cancelled.
                yield()
            } catch (e: IOException) {
                e.printStackTrace()
                viewModel.compressedBitmap?.recycle()
                bitmap.recycle()
            }
        }
    }
    // Runs even when no image was written, passing an empty list and a size of 0.
    withContext(Dispatchers.Main, SaveImagesCoroutine(viewModel, compressedImageFiles, Ref.LongRef().apply { element = compressedSize }, null) as suspend CoroutineScope.() -> Unit)
}

/** The launch block of ConvertFormatClickListener: runs the conversion with the captured arguments. */
class ConvertImagesJob(
    private val viewModel: ConvertFormatViewModel,
    private val images: ArrayList<ImageInfo>,
    private val format: ConvertFormat,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the job runs entirely on the captured arguments.
     */
    override suspend fun invoke(scope: CoroutineScope) = convertImages(viewModel, images, format)
}
