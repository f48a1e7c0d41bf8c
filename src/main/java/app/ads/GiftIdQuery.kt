package app.ads

import app.preload.SettingStore

object GiftIdQuery {
    /**
     * Type codes are 0 static, 1 dynamic, 4 skin, 5 animation and 6 call. Any other value, null
     * included, gets a new empty list rather than null.
     */
    fun getIdsByType(type: Int?): MutableList<Int>? {
        when (type) {
            0 -> {
                return SettingStore.exchangeGiftInfo.staticId
            }
            1 -> {
                return SettingStore.exchangeGiftInfo.dynamicId
            }
            4 -> {
                return SettingStore.exchangeGiftInfo.skinId
            }
            5 -> {
                return SettingStore.exchangeGiftInfo.animationId
            }
            6 -> {
                return SettingStore.exchangeGiftInfo.callId
            }

        }
        return arrayListOf()
    }
    fun containsBarId(id:Int?):Boolean{
        if (id == null) return false
        return SettingStore.exchangeGiftInfo.barId.contains(id)
    }
    fun containsFontId(id:Int?):Boolean{
        if (id == null) return false
        return SettingStore.exchangeGiftInfo.fontId.contains(id)
    }
    /**
     * Bar and font ids are not checked here; use containsBarId and containsFontId for those. A
     * null id is never contained.
     */
    fun containsAnyId(id:Int?):Boolean{
        if (id == null) return false
        return SettingStore.exchangeGiftInfo.staticId.contains(id) ||
                SettingStore.exchangeGiftInfo.dynamicId.contains(id) ||
                SettingStore.exchangeGiftInfo.skinId.contains(id) ||
                SettingStore.exchangeGiftInfo.animationId.contains(id) ||
                SettingStore.exchangeGiftInfo.callId.contains(id)
    }
}
