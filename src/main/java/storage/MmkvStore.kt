package storage

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A settings object whose properties are stored in the MMKV file [mmkvId], each under its
 * property name.
 */
abstract class MmkvStore(val mmkvId: String) {
    open fun getMmkv(): MMKV = MMKV.mmkvWithID(mmkvId)
}

/**
 * A stored property that reads with [parserAction] (given the key) and writes with [encodeAction]
 * (given the key and the new value as a pair).
 */
class StoredProperty<T>(
    private val parserAction: (String) -> T,
    private val encodeAction: Pair<String, T>.() -> Unit
) : ReadWriteProperty<MmkvStore, T> {
    override fun getValue(thisRef: MmkvStore, property: KProperty<*>): T = parserAction(property.name)

    override fun setValue(thisRef: MmkvStore, property: KProperty<*>, value: T) {
        (property.name to value).encodeAction()
    }
}

fun MmkvStore.boolean(default: Boolean = false) =
    StoredProperty({ getMmkv().decodeBool(it, default) }, { getMmkv().encode(first, second) })

fun MmkvStore.int(default: Int = 0) =
    StoredProperty({ getMmkv().decodeInt(it, default) }, { getMmkv().encode(first, second) })

fun MmkvStore.long(default: Long = 0L) =
    StoredProperty({ getMmkv().decodeLong(it, default) }, { getMmkv().encode(first, second) })

fun MmkvStore.string(default: String = "") =
    StoredProperty({ getMmkv().decodeString(it, default) ?: default }, { getMmkv().encode(first, second) })

fun MmkvStore.optionalString(default: String? = null) =
    StoredProperty<String?>({ getMmkv().decodeString(it, default) }, { getMmkv().encode(first, second) })

fun MmkvStore.stringSet(default: Set<String> = emptySet()) =
    StoredProperty({ getMmkv().decodeStringSet(it, default) ?: default }, { getMmkv().encode(first, second) })
