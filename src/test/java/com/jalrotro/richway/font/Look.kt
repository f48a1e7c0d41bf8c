package com.jalrotro.richway.font

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.preload.PreloadManager
import app.preload.SettingStore
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.waitUntil
import org.robolectric.shadows.ShadowBuild

/** Helpers of the font, icon and status-bar tests. */
object Look {
    /** The phone's maker and brand, which choose the theme-store paths. */
    fun brand(name: String) {
        ShadowBuild.setManufacturer(name)
        ShadowBuild.setBrand(name)
    }

    /** A fresh user, registered as the start does. */
    fun newUser() {
        PreloadManager.register()
        waitUntil("a registered user") { SettingStore.userId > 0 }
    }

    fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun popupClick(id: Int) = latestPopupContent()!!.findViewById<View>(id).performClick()
}
