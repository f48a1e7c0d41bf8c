/*
 * Builds a reduced gift selection from the stored exchange-gift info and writes it back to the
 * store. pickRandomGifts first runs collectIds, then copies a capped prefix of each id list into a
 * fresh ExchangeGiftInfo, copies the blogger fields, replaces
 * SettingStore.kuaishouExchangeGiftInfo with it and returns every chosen id in one flat list.
 * Because the store is overwritten, a later call starts from the already reduced lists.
 */
package app.ads

import android.util.Log
import app.preload.SettingStore
import com.jalrotro.richway.net.api.ExchangeGiftApi
import java.util.Random
import kotlin.math.min

class GiftPool {
    companion object GiftPoolFiller {
        /**
         * Only collectIds writes here and it only appends, so each call adds the current store
         * contents again.
         */
        private val selectedIds = arrayListOf<Int>()
        /**
         * Rebuilt empty at the start of pickRandomGifts, then filled and stored; the code below
         * reaches it as GiftPool.giftInfo because a local val of the same name shadows it.
         */
        private var giftInfo = ExchangeGiftApi.ExchangeGiftInfo()

        fun collectIds() {
            val giftInfo = SettingStore.kuaishouExchangeGiftInfo
            // Bar and font ids take part only when DeviceCheck.isSupported() is true, the same
            // condition pickRandomGifts uses.
            if (DeviceCheck.isSupported()) {
                giftInfo?.barId?.let { selectedIds.addAll(it) }
                giftInfo?.fontId?.let { selectedIds.addAll(it) }
            }
            giftInfo?.animationId?.let { selectedIds.addAll(it) }
            giftInfo?.callId?.let { selectedIds.addAll(it) }
            giftInfo?.dynamicId?.let { selectedIds.addAll(it) }
            giftInfo?.staticId?.let { selectedIds.addAll(it) }
            giftInfo?.skinId?.let { selectedIds.addAll(it) }
        }

        /**
         * The companion giftInfo is replaced at the start of each call, so ids from earlier calls
         * do not carry over into what is stored. Any exception is printed and the method
         * still returns.
         */
        fun pickRandomGifts(): MutableList<Int> {
            collectIds()
            val random = Random()
            val result = mutableListOf<Int>()
            giftInfo = ExchangeGiftApi.ExchangeGiftInfo()
            try {
                val giftInfo = SettingStore.kuaishouExchangeGiftInfo
                if (DeviceCheck.isSupported()) {
                    run {
                        giftInfo?.barId?.let {
                            // Takes indices 0 up to min(3, size - 1), so at most the first four
                            // ids in stored order: a list of 10 yields indices 0..3, a list of 2
                            // yields both, and an empty list gives the range 0..-1 and adds
                            // nothing.
                            for (i in 0..min(3, it.size - 1)) {
                                val randomInt = random.nextInt(it.size)
                                GiftPool.giftInfo.barId.add(it[i])
                                result.add(it[i])
                            }
                        }
                    }
                    run {
                        giftInfo?.fontId?.let {
                            for (i in 0..min(3, it.size - 1)) {
                                val randomInt = random.nextInt(it.size)
                                GiftPool.giftInfo.fontId.add(it[i])
                                result.add(it[i])
                            }
                        }
                    }
                }
                run {
                    giftInfo?.animationId?.let {
                        // Animation, call and skin lists keep at most six ids (0..5); dynamic and
                        // static keep at most seven (0..6).
                        for (i in 0..min(5, it.size - 1)) {
                            val randomInt = random.nextInt(it.size)
                            GiftPool.giftInfo.animationId.add(it[i])
                            result.add(it[i])
                        }
                    }
                }
                run {
                    giftInfo?.callId?.let {
                        for (i in 0..min(5, it.size - 1)) {
                            val randomInt = random.nextInt(it.size)
                            GiftPool.giftInfo.callId.add(it[i])
                            result.add(it[i])
                        }
                    }
                }
                run {
                    giftInfo?.dynamicId?.let {
                        for (i in 0..min(6, it.size - 1)) {
                            val randomInt = random.nextInt(it.size)
                            GiftPool.giftInfo.dynamicId.add(it[i])
                            result.add(it[i])
                        }
                    }
                }
                run {
                    giftInfo?.staticId?.let {
                        for (i in 0..min(6, it.size - 1)) {
                            val randomInt = random.nextInt(it.size)
                            GiftPool.giftInfo.staticId.add(it[i])
                            result.add(it[i])
                        }
                    }
                }
                run {
                    giftInfo?.skinId?.let {
                        for (i in 0..min(5, it.size - 1)) {
                            val randomInt = random.nextInt(it.size)
                            GiftPool.giftInfo.skinId.add(it[i])
                            result.add(it[i])
                        }
                    }
                }
                // Blogger fields are copied so the stored info keeps them after the id lists are
                // replaced.
                GiftPool.giftInfo.bloggerName = giftInfo.bloggerName
                GiftPool.giftInfo.bloggerText = giftInfo.bloggerText
                GiftPool.giftInfo.bloggerHeadImg = giftInfo.bloggerHeadImg
                // From here the store holds only the chosen ids, which is what GiftIdQuery reads
                // afterwards.
                SettingStore.kuaishouExchangeGiftInfo = GiftPool.giftInfo
                Log.d("GiftRandomUtil", GiftPool.giftInfo.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return result
        }
    }
}
