package com.jalrotro.richway

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The visible views of a tree that carry an id or a text, one line each, indented by depth. */
fun describe(root: View): String {
    val out = StringBuilder()
    fun walk(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (id != null || text != null) {
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            id?.let { out.append(" #").append(it) }
            text?.let { out.append(" \"").append(it.replace("\n", " ")).append('"') }
            out.append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
    }
    walk(root, 0)
    return out.toString()
}

fun describe(activity: Activity): String = describe(activity.window.decorView)

/** The content of the popup window shown last (the app's dialogs are popup windows). */
fun latestPopupContent(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
