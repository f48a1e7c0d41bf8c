package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * The steps of the widget install guide.
 */
class WidgetInstallStepApi : IRequestApi {
    override fun getApi(): String = "widget/installStep"

    /**
     * One page of the guide's banner. Nothing in the app reads a field of it yet, so it declares
     * none.
     */
    @Keep
    class Step
}
