/*
 * Looks up the exchange-gift id lists held in SettingStore.kuaishouExchangeGiftInfo, either by a
 * numeric type code or by testing which category an id belongs to. Every method reads the store at
 * call time, so results follow whatever lists are stored there now.
 */
package app.ads

import app.preload.SettingStore

object GiftIdQuery {
    /**
     * Codes 0, 1, 4, 5 and 6 select the static, dynamic, skin, animation and call lists; null or
     * any other code, such as 2, gets a new empty list.
     */
    fun getIdsByType(type: Int?): MutableList<Int>? {
        when (type) {
            0 -> {
                return SettingStore.kuaishouExchangeGiftInfo.staticId
            }
            1 -> {
                return SettingStore.kuaishouExchangeGiftInfo.dynamicId
            }
            4 -> {
                return SettingStore.kuaishouExchangeGiftInfo.skinId
            }
            5 -> {
                return SettingStore.kuaishouExchangeGiftInfo.animationId
            }
            6 -> {
                return SettingStore.kuaishouExchangeGiftInfo.callId
            }

        }
        return arrayListOf()
    }
    fun containsBarId(id:Int?):Boolean{
        if (id == null) return false
        return SettingStore.kuaishouExchangeGiftInfo.barId.contains(id)
    }
    fun containsFontId(id:Int?):Boolean{
        if (id == null) return false
        return SettingStore.kuaishouExchangeGiftInfo.fontId.contains(id)
    }
    /**
     * Tests only the five lists getIdsByType can return; bar and font ids are checked by their own
     * methods.
     */
    fun containsAnyId(id:Int?):Boolean{
        if (id == null) return false
        return SettingStore.kuaishouExchangeGiftInfo.staticId.contains(id) ||
                SettingStore.kuaishouExchangeGiftInfo.dynamicId.contains(id) ||
                SettingStore.kuaishouExchangeGiftInfo.skinId.contains(id) ||
                SettingStore.kuaishouExchangeGiftInfo.animationId.contains(id) ||
                SettingStore.kuaishouExchangeGiftInfo.callId.contains(id)
    }
}
