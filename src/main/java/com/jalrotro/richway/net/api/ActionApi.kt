/*
 * Names the stat/report endpoint and defines the numeric codes that describe a reported item type
 * and action.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

class ActionApi : IRequestApi {

    override fun getApi(): String = "stat/report"

    enum class ActionType(val type: Int){
        FONT(1),
        STATUS(3),
        ICON(2)
        ;
    }

    enum class Action(val type: Int){
        DOWNLOAD(1),
        LIKE(2),
        COLLECT(3),
        SAVE(5);
    }

}
