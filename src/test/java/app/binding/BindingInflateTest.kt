package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jalrotro.richway.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** An Activity's inflater: some bound views (the video list players) need a LifecycleOwner context. */
    private val inflater: LayoutInflater by lazy {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.Theme_FontMaster)
        LayoutInflater.from(activity)
    }

    /** Every binding class in the build inflates its layout by number and finds every view it holds. */
    @Test
    fun everyBindingInflatesAndBindsItsViews() {
        val names = File("target/classes/app/binding").list()!!
            .filter { it.endsWith("Binding.class") || Regex("Binding\\d\\.class").containsMatchIn(it) }
            .map { "app.binding." + it.removeSuffix(".class") }
        val inflated = names.map { Class.forName(it) }
            .filter { !Modifier.isAbstract(it.modifiers) }
            .mapNotNull { cls -> cls.declaredMethods.firstOrNull { m -> m.name == "inflate" && m.parameterCount == 1 }
                ?.let { cls to it } }
        assertTrue("bindings found: ${inflated.size}", inflated.size > 100)
        for ((cls, inflate) in inflated) {
            val binding = inflate.invoke(null, inflater) as ViewBinding
            assertNotNull(cls.name, binding.root)
            for (field in cls.fields) {
                if (Modifier.isStatic(field.modifiers)) continue
                val value = field.get(binding)
                if (View::class.java.isAssignableFrom(field.type) || ViewBinding::class.java.isAssignableFrom(field.type)) {
                    assertNotNull("${cls.simpleName}.${field.name}", value)
                }
            }
        }
    }

    /** A data-binding layout goes through DataBindingUtil to the class that the mapper names. */
    @Test
    fun dataBindingLayoutBindsThroughTheMapper() {
        val binding = LottieBinding.inflate(inflater)
        assertEquals(LottieControlsBinding::class.java, binding.javaClass)
        assertNotNull(binding.confettiAnimation)
        assertNotNull(binding.containerFrame)
    }

    /** A binding finds its views in a layout inflated apart, and refuses one that lacks them. */
    @Test
    fun bindRefusesALayoutWithoutItsViews() {
        val parent = android.widget.FrameLayout(RuntimeEnvironment.getApplication())
        val view = inflater.inflate(R.layout.dialog_set_success, parent, false)
        assertNotNull(ActionLabelBinding.bind(view).changeButton)
        val empty = inflater.inflate(R.layout.view_empty, parent, false) as ViewGroup
        val missing = runCatching { ActionLabelBinding.bind(empty) }.exceptionOrNull()
        assertTrue(missing?.message ?: "", missing is NullPointerException && missing.message!!.contains("Missing required view"))
    }
}
