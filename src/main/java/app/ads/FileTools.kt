/*
 * Creates the app's qiqubizhi image folder and copies finished image or video files into the
 * shared media collection under DCIM/qiqubizhi. ensureImageDir puts the folder under the app's
 * files directory on Android 10 (Q) and later, or under external storage before that, and creates
 * it and an optional subfolder as needed. The two insert functions run on the IO dispatcher. They
 * create a MediaStore entry, stream the source file into it, report the new Uri through a callback
 * and then ask the media scanner to index a path.
 */
package app.ads

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.jalrotro.richway.App
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileTools {

    /**
     * Returns an absolute path, and a null or blank folderName returns the base folder itself. For
     * example, folderName "a" on Q gives <filesDir>/DCIM/qiqubizhi/a.
     */
    fun ensureImageDir(folderName: String? = null): String {
        val externalDir: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            App.context.filesDir
        } else {
            Environment.getExternalStorageDirectory()
        }
        val imagePath = File(externalDir, "DCIM" + File.separator + "qiqubizhi")
        if (!imagePath.exists()) {
            imagePath.mkdirs()
        }

        return if (folderName.isNullOrBlank()) {
            imagePath.absolutePath
        } else {
            val file = File(imagePath.absolutePath, folderName)
            if (!file.exists()) {
                file.mkdirs()
            }
            file.absolutePath
        }
    }

    /**
     * The callback runs on the IO thread, inside the open streams, after the whole file has been
     * read. If any step throws, the exception is printed and the callback is not called.
     */
    suspend fun insertImageAlbum(filePath: String, callback: (Uri?) -> Unit) =
        withContext(Dispatchers.IO) {
            val file = File(filePath)
            val fileName = file.name
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
            var fileUri: Uri? = null
            val scanPath: String

            // From Android 10 the entry's location is given as RELATIVE_PATH and the provider
            // places the file. The scanner is then pointed at the source file's own path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //如果想把图片保存在自定义相册，则使用下面方式
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + "qiqubizhi"
                ) //自定义相册，相当于创建文件夹
                scanPath = file.absolutePath
            } else {
                //否则及早期做法
                val pathTmp =
                    (Environment.getExternalStorageDirectory().toString() + File.separator
                            + Environment.DIRECTORY_DCIM + File.separator + "qiqubizhi" + File.separator
                            + fileName)
                //小于Android 10，不能使用RELATIVE_PATH相对路径，必须给出绝对路径
                values.put(MediaStore.MediaColumns.DATA, pathTmp)
                // On older versions the scanner is asked to index this same target path.
                scanPath = pathTmp
            }
            try {
                //图片保存在RELATIVE_PATH设置的路径（相册）中
                fileUri = App.context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                // When insert returns no Uri, os is null. The file is then read without being
                // written, and the callback receives null.
                val os =
                    if (null != fileUri) App.context.contentResolver.openOutputStream(fileUri) else null
                os.use {
                    val fis: InputStream = BufferedInputStream(
                        FileInputStream(file)
                    )
                    fis.use {
                        // Copies in 1 KB chunks and flushes after each chunk until read returns
                        // -1.
                        val buffer = ByteArray(1024)
                        var len = 0
                        do {
                            len = fis.read(buffer)
                            if (len != -1) {
                                os?.write(buffer, 0, len)
                                os?.flush()
                            }
                        } while (len != -1)
                        callback(fileUri)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs whether or not the copy succeeded, and the scan's completion callback is
                // empty.
                MediaScannerConnection.scanFile(
                    App.context, arrayOf<String>(
                        scanPath
                    ), arrayOf<String>("image/*")
                ) { path, uri -> }
            }
        }

    /**
     * Video counterpart of insertImageAlbum with the same steps and folder, except that a failed
     * copy removes the new entry and passes null to callback. The callback defaults to a no-op.
     */
    suspend fun insertVideoAlbum(filePath: String, callback: (Uri?) -> Unit = NoOpUriCallback) =
        withContext(Dispatchers.IO) {
            val file = File(filePath)
            val fileName = file.name
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
            var fileUri: Uri? = null
            val scanPath: String

            // Same folder rule as images: RELATIVE_PATH from Android 10, and an absolute DATA path
            // before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //如果想把视频保存在自定义相册，则使用下面方式
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + "qiqubizhi"
                ) //自定义相册，相当于创建文件夹
                scanPath = file.absolutePath
            } else {
                //否则及早期做法
                val pathTmp =
                    (Environment.getExternalStorageDirectory().toString() + File.separator
                            + Environment.DIRECTORY_DCIM + File.separator + "qiqubizhi" + File.separator
                            + fileName)
                values.put(MediaStore.MediaColumns.DATA, pathTmp)
                scanPath = pathTmp
            }
            try {
                //视频保存在定义的路径（相册）中
                fileUri = App.context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                )
                val os =
                    if (null != fileUri) App.context.contentResolver.openOutputStream(fileUri) else null
                os.use {
                    val fis: InputStream = BufferedInputStream(
                        FileInputStream(file)
                    )
                    fis.use {
                        val buffer = ByteArray(1024)
                        var len: Int
                        do {
                            len = fis.read(buffer)
                            if (len != -1) {
                                os?.write(buffer, 0, len)
                                os?.flush()
                            }
                        } while (len != -1)
                        callback(fileUri)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes the entry that was just created so an incomplete item does not stay in
                // the collection. A failure of the delete itself is swallowed by runCatching.
                fileUri?.let { uri ->
                    runCatching { App.context.contentResolver.delete(uri, null, null) }
                }
                // Null also reaches the callback through the normal path at the copy's end when
                // insert gave no Uri.
                callback(null)
            } finally {
                MediaScannerConnection.scanFile(
                    App.context, arrayOf<String>(
                        scanPath
                    ), arrayOf<String>("video/*")
                ) { path, uri -> }
            }
        }
}
