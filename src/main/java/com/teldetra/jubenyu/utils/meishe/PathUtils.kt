/*
 * Builds absolute paths for files kept under SDK_FILE_ROOT_DIRECTORY plus a type subfolder.
 * getRecordVideoPath asks getFolderDirPath to choose and create that folder, then hands it to
 * getFileDirPath, which forms the file path and deletes any file already there. For example,
 * fileType "video" and name "a.mp4" give a path ending in YMRH/video/a.mp4.
 */
package com.teldetra.jubenyu.utils.meishe

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log

import com.teldetra.jubenyu.utils.Logger
import com.teldetra.jubenyu.utils.isHarmonyOs

import java.io.File

val SDK_FILE_ROOT_DIRECTORY = "YMRH${File.separator}"

fun getRecordVideoPath(fileType: String?, videoName: String, context: Context): String? {
    // A null fileType is concatenated as the text "null", so the folder is named that.
    val dstDirPath = getFolderDirPath(SDK_FILE_ROOT_DIRECTORY + fileType, context)
    if (dstDirPath == null) {
        // Null means the folder could not be created, and it passes straight to the caller.
        return null
    }
    return getFileDirPath(dstDirPath, videoName)
}

@Suppress("DEPRECATION")
fun getFolderDirPath(dstDirPathToCreate: String, context: Context): String? {
    val dstFileDir: File

    if(isHarmonyOs()){
        dstFileDir = File(context.getExternalFilesDir(""), dstDirPathToCreate)
        Log.i("11", "--->鸿蒙系统" + context.getExternalFilesDir(""))

    }else{
        // SDK_INT greater than Q means API 30 and above; there, and when isHarmonyOs() is true,
        // the folder sits under the app's external files dir, otherwise under the external storage
        // root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            dstFileDir = File(context.getExternalFilesDir(""), dstDirPathToCreate)
            Log.i("11", "--->根目录111" + context.getExternalFilesDir(""))

        } else {
            dstFileDir = File(Environment.getExternalStorageDirectory(), dstDirPathToCreate)
            Log.i("11", "--->根目录222" + Environment.getExternalStorageDirectory())

        }
    }

    // An existing folder is returned without calling mkdirs; null only when it is missing and
    // creation fails.
    if (!dstFileDir.exists() && !dstFileDir.mkdirs()) {
        Logger.e("11", "Failed to create file dir path--->${dstDirPathToCreate}")
        return null
    }
    return dstFileDir.absolutePath
}

fun getFileDirPath(dstDirPathToCreate: String?, fileName: String?): String {
    val file = File(dstDirPathToCreate, fileName)
    if (file.exists()) {
        // The old file is removed so the returned path starts empty; the delete result is not
        // checked.
        file.delete()
    }
    return file.absolutePath
}
