/*
 * Holds one loaded SDK ad, its kind, load time, reward flag and one replaceable callback.
 */
package ads

data class AdModel(
    val ad: Any?,
    val type: AdType,
    val time: Long = 0L,
    var rewarded: Boolean = false,
    private var callback: (() -> Unit)? = null
) {
    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun invokeCallback() {
        callback?.invoke()
    }
}
