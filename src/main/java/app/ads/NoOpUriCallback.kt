/*
 * A shared callback that accepts a Uri and does nothing; insertVideoAlbum uses it as its default.
 */
package app.ads

import android.net.Uri

object NoOpUriCallback : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
    }
}
