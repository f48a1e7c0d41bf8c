/*
 * Formats millisecond durations as clock fields and runs one shared countdown whose remaining time
 * is published through a StateFlow.
 */
package app.ads

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object TimeUtils {

    /**
     * Returns hour, minute and second strings padded to two digits; hours wrap at 24, so 3,723,000
     * ms gives 01, 02, 03 and 90,000,000 ms (25 hours) gives 01, 00, 00.
     */
    fun formatTime(value: Long): Array<String> {
        var hours = value / 1000 / 60 / 60 % 24
        var minutes = value / 1000 / 60 % 60
        var seconds = value / 1000 % 60
        val strHour = if (hours > 9) {
            hours.toString()
        } else {
            "0$hours"
        }
        val strMinute = if (minutes > 9) {
            minutes.toString()
        } else {
            "0$minutes"
        }
        val strSecond = if (seconds > 9) {
            seconds.toString()
        } else {
            "0$seconds"
        }
        return arrayOf(strHour, strMinute, strSecond)
    }



    // 开始倒计时
    fun startCountDown(duration: Long) {
        // Cancelling first keeps one countdown running; remainingSeconds holds milliseconds, first
        // updated after one second, so 3000 emits 2000, 1000, 0.
        countDownJob?.cancel()
        var remainingTime = duration
        countDownJob = applicationScope.launch {
            while (remainingTime > 0) {
                delay(1000L)
                remainingTime -= 1000L
                remainingSeconds.value = remainingTime
            }
        }
    }

    // 倒计时剩余时间的 StateFlow
    val remainingSeconds: MutableStateFlow<Long> = MutableStateFlow(0L)

    // 用于倒计时的 Job
    private var countDownJob: Job? = null
}
