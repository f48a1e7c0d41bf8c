package com.jalrotro.richway

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The ids that aapt2 gives the app's resources are the ones the R$*.java tables name. */
class PinnedIdsTest {

    private fun table(file: File): Map<String, Int> =
        Regex("""public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);""").findAll(file.readText())
            .associate { it.groupValues[1] to Integer.decode(it.groupValues[2]) }

    @Test
    fun generatedIdsEqualTheTables() {
        val tables = File("src/main/java/com/jalrotro/richway").listFiles { f -> f.name.startsWith("R$") }!!
        var matched = 0
        for (file in tables) {
            val type = file.name.removePrefix("R$").removeSuffix(".java")
            if (type == "styleable") continue
            // A type the app has no resource of yet has no R class.
            val rClass = runCatching { Class.forName("com.jalrotro.richway.R$$type") }.getOrNull() ?: continue
            val generated = rClass.fields.associate { it.name to it.getInt(null) }
            for ((name, value) in table(file)) {
                val actual = generated[name] ?: continue
                assertEquals("R.$type.$name", value, actual)
                matched++
            }
        }
        // Every layout that a binding inflates by number is among them.
        assertEquals(2131558628, R.layout.dialog_set_success)
        assertTrue("pinned ids checked: $matched", matched > 500)
    }
}
