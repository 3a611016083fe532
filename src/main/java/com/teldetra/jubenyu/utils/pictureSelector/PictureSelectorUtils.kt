package com.teldetra.jubenyu.utils.pictureSelector

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Opens the gallery for one image; null when the user cancels. */
suspend fun selectSinglePhoto(activity: FragmentActivity): LocalMedia? =
    selectPhotos(activity, emptyList(), 1)?.firstOrNull()

/** Opens the gallery with selected already checked; returns the whole new selection, or null when the user cancels. */
suspend fun selectMultiplePhoto(activity: FragmentActivity, selected: List<LocalMedia?>, max: Int): List<LocalMedia>? =
    selectPhotos(activity, selected, max)

/** The file to upload: the compressed copy when there is one, else the picked file. */
fun getUploadPath(media: LocalMedia?): String? = media?.getUploadPath()

@JvmName("uploadPathOf")
fun LocalMedia.getUploadPath(): String = if (isCompressed) compressPath else realPath

private suspend fun selectPhotos(activity: FragmentActivity, selected: List<LocalMedia?>, max: Int): ArrayList<LocalMedia>? =
    suspendCancellableCoroutine { continuation ->
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setCompressEngine(JpegCompressEngine)
            .setMaxSelectNum(max)
            .setSelectedData(selected)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    continuation.resume(result)
                }

                override fun onCancel() {
                    continuation.resume(null)
                }
            })
    }

/** Re-encodes each picked image as a JPEG in the cache folder. */
private object JpegCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        for (uri in source) {
            // The selector keys each image by its path, or by its content uri.
            val key = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path else uri.toString()
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (bitmap == null) {
                call.onCallback(key, null)
                continue
            }
            val file = File.createTempFile("upload", ".jpg", context.cacheDir)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            call.onCallback(key, file.absolutePath)
        }
    }
}
