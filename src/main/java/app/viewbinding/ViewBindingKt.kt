/*
 * Returns a view's binding, cached in its tag; on first use it calls the binding class's static
 * bind(View) reflectively and stores the result.
 */
package app.viewbinding

import android.view.View

import androidx.viewbinding.ViewBinding

import com.jalrotro.richway.R

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB =
  getTag(R.id.tag_view_binding) as? VB ?: (clazz.getMethod("bind", View::class.java)
    .invoke(null, this) as VB)
    .apply { setTag(R.id.tag_view_binding, this) }
