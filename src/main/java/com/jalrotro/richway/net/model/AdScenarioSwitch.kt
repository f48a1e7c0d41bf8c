/*
 * Pairs each on/off switch state with a private integer code, OPEN 1 and CLOSE 0.
 */
package com.jalrotro.richway.net.model

/**
 * Business: 广告开关状态
 */
enum class AdScenarioSwitch(private val value: Int) {
    OPEN(1),
    CLOSE(0),
}
