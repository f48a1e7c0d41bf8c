/*
 * Debounces clicks with one process-wide timestamp shared by all callers: a call within
 * timeInterval ms of the last accepted click reports true.
 */
package app.ads

class ClickGuard {

    companion object {

        var lastClickTime: Long = 0

        @JvmOverloads
        fun isRapidClick(timeInterval: Long = 500): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            return if (currentTimeMillis - lastClickTime > timeInterval) {
                lastClickTime = currentTimeMillis
                false
            } else {
                true
            }
        }
    }

}
