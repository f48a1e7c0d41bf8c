/*
 * Holds a fixed list of Translator instances as one value.
 */
package app.translation

import app.translator.Translator

class TranslatorList(
    val translators: List<Translator>
)
