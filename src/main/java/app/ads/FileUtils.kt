/*
 * File helpers tied to the application context: they copy a raw resource or a file into a path or
 * stream, resolve app-specific and DCIM folder paths, and insert a video into the shared media
 * collection. insertVideoToMediaStore chains the others: buildVideoContentValues describes the
 * file, the provider returns a Uri, copyFileTo streams the bytes into it, and a scan broadcast
 * announces it. Errors along these paths are printed rather than thrown.
 */
package app.ads

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.jalrotro.richway.App
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {

    /**
     * The parent folder, taken from the text before the last slash, is created only when the
     * target file is missing. The copy then runs in 8 KB chunks. Returns false only for an empty
     * localPath.
     */
    fun saveRawResource(resourceId: Int, localPath: String): Boolean {
        if (TextUtils.isEmpty(localPath)) {
            return false
        }
        val file: File = File(localPath)
        if (!file.exists()) {
            val folderPath: String = localPath.substring(0, localPath.lastIndexOf("/"))
            File(folderPath).mkdirs()
        }
        var inputStream: InputStream? = null
        var outputStream: BufferedOutputStream? = null
        try {
            inputStream = App.context.resources.openRawResource(resourceId)
            outputStream = BufferedOutputStream(FileOutputStream(file))
            var byteCount = 0
            val buffer = ByteArray(1024 * 8)
            while (true) {
                byteCount = inputStream.read(buffer)
                if (byteCount == -1) {
                    break
                }
                outputStream.write(buffer, 0, byteCount)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // The output is closed first so its buffer is flushed into the file.
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        return true
    }

    /**
     * Returns true only when oldPath exists and every chunk was written and out was closed. A
     * missing file or any exception returns false. out is closed here on success, so the caller
     * hands ownership of the stream to this method.
     */
    fun copyFileTo(oldPath: String, out: OutputStream?): Boolean {
        try {
            val oldFile = File(oldPath)
            if (oldFile.exists()) {
                val inputStream = FileInputStream(oldPath)
                var byteread: Int
                val temp = ByteArray(1444)
                while ((inputStream.read(temp).also { byteread = it }) != -1) {
                    out!!.write(temp, 0, byteread)
                }
                inputStream.close()
                out!!.close()
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Resolves folderPath under the app-specific external files directory and creates it if
     * absent. A failed mkdirs is only logged, and the path is returned either way.
     */
    fun getExternalFolderPath(folderPath: String): String {
        val externalFolder = File(
            App.context.getExternalFilesDir(null), folderPath
        )
        if (!externalFolder.exists()) {
            if (!externalFolder.mkdirs()) {
                Log.e("TAG", "Error creating directory")
            }
        }
        return externalFolder.absolutePath
    }

    /**
     * Above API 29 this builds <external storage>/DCIM/<subPath>. Otherwise subPath is appended
     * directly to the app-specific DCIM directory path, so subPath needs its own leading separator
     * there.
     */
    fun getDcimPath(subPath: String): String {
        return if (Build.VERSION.SDK_INT > 29) {
            Environment.getExternalStorageDirectory().absolutePath +
                    File.separator + Environment.DIRECTORY_DCIM +
                    File.separator + subPath
        } else {
            App.context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath + subPath
        }
    }

    /**
     * Uses one timestamp for the taken, modified and added columns, and records the file's
     * absolute path and current length. The MIME type is always video/mp4.
     */
    fun buildVideoContentValues(file: File, currentTime: Long): ContentValues {
        return ContentValues().apply {
            put(MediaStore.Video.Media.TITLE, file.name)
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.DATE_TAKEN, currentTime)
            put(MediaStore.Video.Media.DATE_MODIFIED, currentTime)
            put(MediaStore.Video.Media.DATE_ADDED, currentTime)
            put(MediaStore.Video.Media.DATA, file.absolutePath)
            put(MediaStore.Video.Media.SIZE, file.length())
        }
    }

    /**
     * Returns the new Uri, or null when insert gives none or anything throws. The Uri is returned
     * even when copyFileTo reports false.
     */
    fun insertVideoToMediaStore(videoFile: String, context: Context): Uri? {
        return try {
            val contentResolver = context.contentResolver
            val currentTime = System.currentTimeMillis()
            val contentVideoValues =
                buildVideoContentValues(File(videoFile), currentTime) // 自定义方法 构建 ContentValues
            val insertedVideoUri =
                contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    contentVideoValues
                )
            if (insertedVideoUri == null) {
                Log.d("FileUtils", "insert fail")
            } else {
                try {
                    copyFileTo(videoFile, context.contentResolver.openOutputStream(insertedVideoUri))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                //刷新媒体数据
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        insertedVideoUri
                    )
                )
            }
            insertedVideoUri
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
