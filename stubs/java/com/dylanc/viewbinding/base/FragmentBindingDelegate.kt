// Stand-in for the ViewBindingKTX library's FragmentBindingDelegate (not served by the registries here):
// inflates the binding class that the fragment names as a type argument of its superclass, and drops it
// after the fragment's view is destroyed. Written for this project; not the library's code.
package com.dylanc.viewbinding.base

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

class FragmentBindingDelegate<VB : ViewBinding> {
    private var _binding: VB? = null
    private val handler = Handler(Looper.getMainLooper())

    val binding: VB
        get() = checkNotNull(_binding) { "The binding is used outside the fragment's view lifecycle." }

    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        if (_binding == null) {
            _binding = inflateBinding(this, inflater, container)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                // Dropped after onDestroyView has run, so that onDestroyView can still use the binding.
                if (event == Lifecycle.Event.ON_DESTROY) handler.post { _binding = null }
            })
        }
        return _binding!!.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): VB {
        var clazz: Class<*>? = fragment.javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        val inflate = argument.getMethod(
                            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                        )
                        return inflate.invoke(null, inflater, container, false) as VB
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalStateException("${fragment.javaClass.name} names no ViewBinding class as a type argument.")
    }
}
