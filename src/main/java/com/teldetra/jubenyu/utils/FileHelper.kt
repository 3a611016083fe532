/*
 * Puts media files into the shared gallery through MediaStore. saveToAlbum copies a video to a
 * timestamp-named file under DCIM with the path-to-path copyFile, then hands that file to
 * saveVideoToSystemAlbum. saveVideoToSystemAlbum inserts a row built by getVideoContentValues and,
 * when both the device and the target SDK are API 29 or higher, streams the bytes into that row
 * with the stream copyFile. saveImgToSystemAlbum instead inserts a row whose DATA column points at
 * the existing image file. The save and copy functions report most failures by printing a stack
 * trace and returning false, and saveToAlbum chains them with && so a failed step skips the rest.
 */
package com.teldetra.jubenyu.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 获取保存图片内容 ContentValues
 *
 */
fun getImageContentValues(file: File, timeMillis: Long): ContentValues {
    // Name, path and size are read from the file at call time; a missing file gives size 0. Every
    // date column gets the same timeMillis.
    val contentValues = ContentValues()
    contentValues.put(MediaStore.Video.Media.TITLE, file.name)
    contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
    contentValues.put(MediaStore.Video.Media.MIME_TYPE, "image/jpeg")
    contentValues.put(MediaStore.Video.Media.DATE_TAKEN, timeMillis)
    contentValues.put(MediaStore.Video.Media.DATE_MODIFIED, timeMillis)
    contentValues.put(MediaStore.Video.Media.DATE_ADDED, timeMillis)
    contentValues.put(MediaStore.Video.Media.ORIENTATION, 0)
    contentValues.put(MediaStore.Video.Media.DATA, file.absolutePath)
    contentValues.put(MediaStore.Video.Media.SIZE, file.length())
    return contentValues
}


/**
 * Success means only that insert and sendBroadcast returned without throwing. The Uri from insert
 * is not read, and no bytes are copied, so the row relies on the DATA path to the existing file.
 */
fun saveImgToSystemAlbum(imageFile: String?, context: Context): Boolean {
    try {
        val contentResolver = context.contentResolver
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A null imageFile makes the File constructor throw NullPointerException, which the catch
        // below turns into false.
        val contentValues =
            getImageContentValues(File(imageFile), System.currentTimeMillis())
        contentResolver.insert(uri, contentValues)
        context.sendBroadcast(
            Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(File(imageFile)))
        )
        return true
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return false
}


/**
 * Sets the same columns as the image row, but with the video MIME type and no ORIENTATION. The
 * size is read from the file when this is called, so call it after the file is fully written.
 */
fun getVideoContentValues(file: File, timeMillis: Long): ContentValues {
    val contentValues = ContentValues()
    contentValues.put(MediaStore.Video.Media.TITLE, file.name)
    contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
    contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
    contentValues.put(MediaStore.Video.Media.DATE_TAKEN, timeMillis)
    contentValues.put(MediaStore.Video.Media.DATE_MODIFIED, timeMillis)
    contentValues.put(MediaStore.Video.Media.DATE_ADDED, timeMillis)
    // From API 29 MediaStore refuses _data; saveVideoToSystemAlbum writes the bytes through the row's stream.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) contentValues.put(MediaStore.Video.Media.DATA, file.absolutePath)
    contentValues.put(MediaStore.Video.Media.SIZE, file.length())
    return contentValues
}


fun saveVideoToSystemAlbum(videoFile: String, context: Context): Boolean {
    try {
        val contentResolver = context.contentResolver
        val contentValues =
            getVideoContentValues(File(videoFile), System.currentTimeMillis())
        val uri = contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        // The stream copy runs only when the device and the app's targetSdkVersion are both at
        // least Q; in every other case nothing is written into the row here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //适配android10
            if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q) {
                try {
                    // A null Uri throws here; that is not an IOException, so the outer catch
                    // returns false. A row the copy could not fill is removed again.
                    val output = contentResolver.openOutputStream(uri!!)
                    if (!copyFile(videoFile, output)) {
                        contentResolver.delete(uri, null, null)
                        return false
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    contentResolver.delete(uri!!, null, null)
                    return false
                }
            }
        }
        // The broadcast carries the content Uri returned by insert rather than a file Uri as in
        // the image save.
        context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri))
        return true
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return false
}

/**
 * Streams the file in 1444-byte chunks. A null out only reads the file through. Both streams are
 * closed whether the copy succeeds, fails or finds no file.
 */
fun copyFile(oldPath: String, out: OutputStream?): Boolean {
    Log.i("TAG", "oldPath = $oldPath")
    var bytesum = 0
    var byteread = 0
    var inStream: InputStream? = null
    try {
        val oldfile = File(oldPath);
        if (oldfile.exists()) {
            //文件存在时
            inStream = FileInputStream(oldPath);
            // 读入原文件
            val buffer = ByteArray(1444)
            // also stores each read count in byteread before the -1 end-of-file test. Only that
            // many bytes are written, so a short final chunk is not padded.
            while (inStream.read(buffer).also({ byteread = it }) != -1) {
                bytesum += byteread;
                println(bytesum);
                out?.write(buffer, 0, byteread);
            }
            // Returning inside try still runs finally, which closes both streams before the caller
            // sees true.
            return true
        } else {
            Log.w("TAG", String.format("文件(%s)不存在。", oldPath))
        }
        return false
    } catch (e: Exception) {
        Log.e("TAG", "复制单个文件操作出错");
        e.printStackTrace()
        return false
    } finally {
        inStream?.close()
        // This closes the caller's stream too, so after any return the stream passed in cannot be
        // written again.
        out?.close()
    }
}

/**
 * Builds a path under the external storage DCIM folder from the current milliseconds; for example,
 * suffix ".mp4" at 123456789 gives .../DCIM/123456789.mp4. It never returns null, and two calls in
 * the same millisecond give the same path.
 */
fun getSDcardDCIMFile(suffix: String): String? {
    val sdCardDir: String =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator
    return sdCardDir + System.currentTimeMillis() + suffix
}

/**
 * 复制单个文件
 *
 * @param sourcePath    原文件路径
 * @param targetPath    复制到新的路径
 */
fun copyFile(sourcePath: String, targetPath: String): Boolean {
    if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
        return false
    }
    val source = File(sourcePath)
    val target = File(targetPath)
    // Copying a file onto itself is refused. If that path does not exist yet, the copy goes on,
    // fails on the missing source and also returns false.
    if (sourcePath == targetPath && target.exists()) {
        //说明目录一样 并且 文件存在 不操作文件
        return false
    }
    if (!target.exists()) {
        // targetPath must contain "/": with none, lastIndexOf gives -1 and substring throws here,
        // outside the try. The mkdirs result is not checked, so a failure shows only when the
        // output stream opens.
        val dir = targetPath.substring(0, targetPath.lastIndexOf("/"))
        val targetDir = File(dir)
        targetDir.mkdirs()
    }
    var input: InputStream? = null
    var output: OutputStream? = null
    try {
        input = BufferedInputStream(FileInputStream(source))
        // FileOutputStream truncates an existing target, so an older file at targetPath is
        // overwritten.
        output = BufferedOutputStream(FileOutputStream(target))
        val buf = ByteArray(8192)
        var len: Int
        while (input.read(buf).also { len = it } != -1) {
            output.write(buf, 0, len)
        }
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Output is closed first so its buffer flushes to the file, and each close has its own try
        // so a failure in one still lets the other close.
        try {
            output?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            input?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * The album row is added only for a copy that succeeded, and success is logged only when both
 * the copy and the row succeed.
 */
fun saveToAlbum(videoPath: String?, context: Context) {
    val videoFile = File(videoPath);
    // The copy is named after the current time, so each save makes a new DCIM file and leaves the
    // source in place.
    val targetFile = getSDcardDCIMFile(".mp4");
    if (videoFile.exists() && targetFile != null && copyFile(videoFile.absolutePath, targetFile)
        && saveVideoToSystemAlbum(targetFile, context)) {
        // The outcome is only logged; the caller gets no result.
        Log.i("111", "保存成功")
    } else {
        Log.i("111", "保存失败")
    }

}
