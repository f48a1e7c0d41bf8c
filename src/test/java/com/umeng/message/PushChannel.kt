package com.umeng.message

import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

/** Test-side push channel: hands a message (its JSON) to the push stand-in's package-private delivery, as the channel would. */
object PushChannel {
    private val app get() = RuntimeEnvironment.getApplication()

    fun custom(json: String) = PushAgent.getInstance(app).deliver(app, UMessage(JSONObject(json)), false)

    fun notification(json: String) = PushAgent.getInstance(app).deliver(app, UMessage(JSONObject(json)), true)

    fun tap(json: String) = PushAgent.getInstance(app).tap(app, UMessage(JSONObject(json)))
}
