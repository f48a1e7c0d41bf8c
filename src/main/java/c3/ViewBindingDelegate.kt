package c3

import android.app.Activity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Holds an Activity's view binding: [set] builds it from the ViewBinding type argument of the
 * Activity's class (through the binding's static inflate) and sets its root as the content view.
 */
class ViewBindingDelegate<VB : ViewBinding> {
    private var binding: VB? = null

    fun set(activity: Activity) {
        @Suppress("UNCHECKED_CAST")
        val bindingClass = findBindingClass(activity.javaClass) as Class<VB>
        val inflate = bindingClass.getMethod("inflate", android.view.LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        val created = inflate.invoke(null, activity.layoutInflater) as VB
        binding = created
        activity.setContentView(created.root)
    }

    fun get(): VB = binding ?: throw IllegalStateException("The binding is read before set(activity).")

    private fun findBindingClass(start: Class<*>): Class<*> {
        var type: Class<*>? = start
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${start.name}")
    }
}
