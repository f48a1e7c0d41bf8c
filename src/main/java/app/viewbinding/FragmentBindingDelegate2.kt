/*
 * A view-binding delegate whose companion helpers are callable from Java, and both getHandler and
 * setBinding throw NullPointerException on every call instead of returning.
 */
package app.viewbinding

import android.os.Handler

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ta.c_2

class FragmentBindingDelegate2<VB : ViewBinding> : c_2<Fragment, VB> {

    companion object {
        @JvmStatic
        fun getHandler(delegate: FragmentBindingDelegate2<*>): Handler {
            throw NullPointerException()
        }

        @JvmStatic
        fun setBinding(delegate: FragmentBindingDelegate2<*>, binding: ViewBinding?) {
            throw NullPointerException()
        }
    }
}
