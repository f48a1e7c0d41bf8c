package util

import android.content.Context
import app.ads.FileTools
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves a wallpaper image into the album.
 */
object WallpaperDownloader {

    /**
     * Fetches url (through Glide's cache), copies it into the app's image folder under the last
     * segment of the url and adds it to the album. Throws when the image cannot be loaded.
     */
    suspend fun download(context: Context, url: String) {
        val saved = withContext(Dispatchers.IO) {
            val future = Glide.with(context).asFile().load(url).submit()
            val target = File(FileTools.ensureImageDir(), url.substringBefore('?').substringAfterLast('/'))
            try {
                val cached = future.get()
                cached.copyTo(target, overwrite = true)
            } finally {
                Glide.with(context).clear(future)
            }
        }
        FileTools.insertImageAlbum(saved.absolutePath) {}
    }
}
