package app.wallpaper

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.FileTools
import app.ads.FileUtils
import app.ads.VoiceFileCreator
import app.binding.ItemWallpaperBinding
import app.calendar.LunarCalendar
import app.preload.SettingStore
import app.ui.ToastUtils
import app.wallpaper.love.AliyunRecyclerViewAdapter
import app.wallpaper.love.LoveWallpaperAdapter
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperLoverDetailActivity
import com.jalrotro.richway.net.api.CallDetailApi
import com.jalrotro.richway.net.api.ChargeDetailApi
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.model.APPSkinSetting
import com.jalrotro.richway.service.LockScreenService
import com.jalrotro.richway.ui.dialog.CopyrightDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar
import java.util.Date

object WallpaperSetter {
    /**
     * Held in memory across calls once loaded by setSkinSetting or initSettingIfNeeded(4), and
     * written back to SettingStore.APPSkinData by setSkin.
     */
    private lateinit var mSkinSetting: APPSkinSetting
    /**
     * Filled from SettingStore.callSetting on first use (code 6 in initSettingIfNeeded, or
     * directly in setCall). After setCall changes it, the same object is stored back.
     */
    private lateinit var mCallSetting: CallDetailApi.CallSet
    /**
     * Filled from SettingStore.chargeSetting on first use (code 5). setCharge mutates it and
     * persists it again.
     */
    private lateinit var mChargeSetting: ChargeDetailApi.ChargeSet

    /**
     * Set only through setWallpaperType and read only through getWallpaperType. Its default is 0.
     */
    private var wallpaperType: Int = 0

    // 设置彩铃
    private fun setRingtone(paths: String) {
        // Registers the audio file as a MediaStore row flagged only as a ringtone, then makes that
        // row the system default ringtone.
        val file = File(paths)
        val values = ContentValues()
        // 文件的绝对路径
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        // 文件名
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        // MIME-TYPE
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)

        try {
            // The content URI is derived from the file path. When it is null, no row is inserted,
            // and newUri stays null when passed on to setActualDefaultRingtoneUri.
            val contentUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
            val newUri = if (contentUri != null) {
                App.context.contentResolver.insert(contentUri, values)
            } else null
            // Writing the default ringtone goes into system settings and needs the write-settings
            // permission. Any exception from this or from the insert is printed and swallowed, so
            // the caller never sees a failure.
            RingtoneManager.setActualDefaultRingtoneUri(
                App.context,
                RingtoneManager.TYPE_RINGTONE,
                newUri
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the dialog only on the first call ever. The persisted flag is set before showing, so a
     * later call does nothing even if this dialog never appeared.
     */
    fun showCopyrightDialog(context: Context, data: Any) {
        val store = SettingStore
        if (!store.autoShowWallpaperCopyrightDialog) {
            store.autoShowWallpaperCopyrightDialog = true
            CopyrightDialog(context, getAuthorName(data)).showPopupWindow();
        }
    }
    /**
     * Swaps the like icon and both button backgrounds between the liked and not-liked drawables.
     * Nothing else changes, so the caller keeps track of the real like state.
     */
    fun setLikeState(binding: ItemWallpaperBinding, isLike: Boolean) {
        if (isLike) {
            binding.ivLike.setImageResource(R.drawable.ic_zan_coin_p)
            binding.likeButton.setBackgroundResource(R.drawable.bg_like_stroke)
            binding.useButton.setBackgroundResource(R.drawable.bg_use_like_stroke)
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_zan_coin)
            binding.likeButton.setBackgroundResource(R.drawable.bg_use_stroke)
            binding.useButton.setBackgroundResource(R.drawable.bg_use)
        }
    }

    /**
     * data must be either a StaticWallpaperListApi.Wallpaper or a
     * LoverWallpaperListApi.LoverWallpaperItem. Any other type fails the cast in the else branch.
     */
    fun getAuthorName(data: Any): String {
        var authorName = ""
        if (data is StaticWallpaperListApi.Wallpaper) {
            // For a static wallpaper, userName wins. When it is null, the method returns right
            // away with tme06User's nickName, or with "" when that is missing too.
            authorName = data.userName ?: return data.tme06User?.nickName ?: ""
        } else {
            authorName = (data as LoverWallpaperListApi.LoverWallpaperItem).userName ?: ""
        }
        return authorName
    }

    /**
     * Decides how a "use" click is handled: blocked for VIP-only items, handed to
     * onDownloadRequested for free previews, served from the cached path, or downloaded and then
     * cached. from == 0 means the file is saved to the album and "conDownload" is reported. Any
     * other value goes through onTypeChanged.
     */
    fun handleWallpaperClick(
        binding: ItemWallpaperBinding,
        data: Any,
        lifecycleOwner: LifecycleOwner,
        listener: AliyunRecyclerViewAdapter.OnWallpaperActionListener,
        isPlaying: Boolean,
        from: Int // 0：下载后存入相册，其他：交给监听器处理
    ) {
        // These defaults stay -1 or null unless the branches below fill them. liveId remains -1
        // when there is no second dynamic video.
        var wallpaperId = -1
        var liveId = -1
        var anotherUrl: String? = null
        val url: String
        if (data is StaticWallpaperListApi.Wallpaper) {
            wallpaperId = data.id
            // A list of exactly two entries marks a live wallpaper whose second video is cached
            // under a derived key. For example, id 42 gives liveId 142.
            if (data.dynamicWallpaperList?.size == 2) {
                anotherUrl = data.dynamicWallpaperList!![1].resUrl.toString()
                liveId = wallpaperId + 100
            }
            // A null or empty dynamicWallpaperList yields the string "null" here, which fails the
            // http check further down, so nothing is downloaded.
            url = data.dynamicWallpaperList?.firstOrNull()?.resUrl.toString()
        } else {
            wallpaperId = (data as LoverWallpaperListApi.LoverWallpaperItem).id
            url = data.coupleUrl.toString()
        }
        // The click is reported before any membership check, so it is also counted for clicks that
        // get blocked.
        WallpaperNetwork.reportWallpaperAction(
            lifecycleOwner, wallpaperId,
            2,
            2
        )

        // Only the two supported item types are allowed here. Other types throw
        // ClassCastException.
        val isMember = if (data is StaticWallpaperListApi.Wallpaper) data.vipFlag else (data as LoverWallpaperListApi.LoverWallpaperItem).vipFlag


        // A VIP-only item with a non-member user stops here. A free item with a non-member stops
        // at onDownloadRequested unless it is already playing. Members, and free items that are
        // playing, go on to the cache check.
        if (isMember && !SettingStore.isMember) {
            listener.onAction("isMember", -1, 0)
            return
        } else if (!isMember && !SettingStore.isMember && !isPlaying) {
            listener.onDownloadRequested(
                binding,
                data,
                lifecycleOwner,
                listener,
                from
            )
            return
        } else {
            val store = SettingStore
            // A cache hit needs an entry under wallpaperId. Without one, control skips all the
            // cache branches and goes to the download below.
            if (store.detailMap.videoPath.containsKey(wallpaperId)) {
                if (WallpaperDetailActivity.getListType() == AliyunRecyclerViewAdapter.TYPE_STATIC) {
                    if (from == 0) {
                        // The album insert runs on IO, and "conDownload" is reported from its
                        // completion callback once the copy is saved.
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            FileTools.insertVideoAlbum(
                                store.detailMap.videoPath[wallpaperId]!!
                            ) { uri ->
                                if (uri != null) listener.onAction(
                                    "conDownload",
                                    wallpaperId,
                                    2.coerceAtLeast(WallpaperDetailActivity.getListType())
                                )
                            }
                        }
                    } else {
                        listener.onTypeChanged(
                            store.detailMap.videoPath[wallpaperId],
                            WallpaperDetailActivity.getListType()
                        )
                    }
                    return
                }
                // List types other than static and live end here. from == 0 reports "conDownload"
                // without another album insert, and anything else passes the original data on.
                if (WallpaperDetailActivity.getListType() != AliyunRecyclerViewAdapter.TYPE_LIVE) {
                    if (from == 0) {
                        listener.onAction(
                            "conDownload",
                            wallpaperId,
                            2.coerceAtLeast(WallpaperDetailActivity.getListType())
                        )
                    } else {
                        listener.onTypeChanged(data, WallpaperDetailActivity.getListType())
                    }
                    return
                }
                // On the live list, both halves must be cached for the shortcut. Their resUrl
                // fields are overwritten with local paths, which changes the caller's item in
                // place. When only the first half is cached, the method goes on to download again.
                if (store.detailMap.videoPath.containsKey(liveId)) {
                    val staticWallpaper: StaticWallpaperListApi.Wallpaper =
                        data as StaticWallpaperListApi.Wallpaper
                    staticWallpaper.dynamicWallpaperList!![0].resUrl =
                        store.detailMap.videoPath[wallpaperId]
                    staticWallpaper.dynamicWallpaperList!![1].resUrl =
                        store.detailMap.videoPath[liveId]
                    if (from != 0) {
                        listener.onTypeChanged(
                            staticWallpaper,
                            WallpaperDetailActivity.getListType()
                        );
                        return
                    } else {
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            FileTools.insertVideoAlbum(
                                store.detailMap.videoPath[wallpaperId]!!
                            ) { uri ->
                                if (uri != null) listener.onAction(
                                    "conDownload",
                                    wallpaperId,
                                    2.coerceAtLeast(WallpaperDetailActivity.getListType())
                                )
                            }
                        }
                        return
                    }
                }
            }
        }

        // Blank or non-http URLs are dropped without feedback to the user.
        if (url.isEmpty() || !url.startsWith("http")) {
            return
        }

        val split = url.split("/")
        // The file name is the current millisecond count followed by the last URL path segment. A
        // URL ending in "/b.mp4" becomes that count plus "b.mp4", so repeated downloads never
        // overwrite each other.
        val name = System.currentTimeMillis().toString() + split[split.size - 1]
        val destFile = File(FileUtils.getExternalFolderPath("video"), name)
        // downloadFile reports progress as a percent and then completes once with the local path,
        // or with null on failure. Both callbacks hop to the main dispatcher before touching the
        // binding views.
        WallpaperNetwork.downloadFile(lifecycleOwner,
            url, destFile, { progress ->
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    binding.progressText.visibility =
                        View.VISIBLE
                    binding.progressBar.visibility =
                        View.VISIBLE
                    binding.progressText.text = "$progress%"
                    binding.progressBar.setProgressCompat(progress, false)
                }
            }, { newUrl ->
                if (newUrl == null) {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        binding.progressText.visibility = View.GONE
                        ToastUtils.showToast(
                            App.context,
                            App.context.getString(R.string.download_error)
                        )
                    }
                }
                if (newUrl != null) { // 下载完成
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        binding.progressText.visibility = View.GONE
                        // The cache entry is written before any listener call. A later click with
                        // the same id then takes the cached branch instead of downloading again.
                        SettingStore.detailMap.videoPath.put(wallpaperId, newUrl);
                        if (from == 0) {
                            // Here the album copy is made right away, without waiting for its
                            // result. The cached-path branches above report "conDownload" only
                            // after the insert callback returns a URI.
                            FileTools.insertVideoAlbum(
                                SettingStore.detailMap.videoPath[wallpaperId].toString()
                            )
                        }
                        // The listener callbacks below run on the IO dispatcher, not the main
                        // thread, so listener code that updates views must switch threads itself.
                        withContext(Dispatchers.IO) {
                            if (WallpaperDetailActivity.getListType() == AliyunRecyclerViewAdapter.TYPE_STATIC) {
                                if (from == 0) {
                                    listener.onAction("conDownload", wallpaperId,
                                        2.coerceAtLeast(WallpaperDetailActivity.getListType())
                                    )
                                } else {
                                    listener.onTypeChanged(newUrl, WallpaperDetailActivity.getListType())
                                }
                            } else if (WallpaperDetailActivity.getListType() == AliyunRecyclerViewAdapter.TYPE_LIVE) {
                                // A live wallpaper needs both videos. The first resUrl is replaced
                                // now, and the second download starts only after the first has
                                // finished.
                                val liveWallpaper: StaticWallpaperListApi.Wallpaper = data as StaticWallpaperListApi.Wallpaper
                                liveWallpaper.dynamicWallpaperList!![0].resUrl = newUrl
                                // Without a second URL nothing more happens on the live list: the
                                // listener is not called and the item keeps only its first local
                                // path.
                                if (anotherUrl == null) {
                                    return@withContext
                                }
                                val anotherSplit: List<String> = anotherUrl.split("/")
                                val anotherName =
                                    System.currentTimeMillis().toString() + anotherSplit[anotherSplit.size - 1]
                                val anotherPath = File(FileUtils.getExternalFolderPath("video"), anotherName)
                                WallpaperNetwork.downloadFile(
                                    lifecycleOwner,
                                    anotherUrl, anotherPath, { progress: Int ->
                                        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                            binding.progressText.visibility = View.VISIBLE
                                            binding.progressBar.visibility = View.VISIBLE
                                            binding.progressText.text = "$progress%"
                                            binding.progressBar.setProgressCompat(progress, false)
                                        }
                                    }, { newUrl2: String? ->
                                        lifecycleOwner.lifecycleScope.launch {
                                            binding.progressBar.visibility = View.GONE
                                            binding.progressText.visibility = View.GONE
                                            if (newUrl2 == null) {
                                                ToastUtils.showToast(
                                                    App.context,
                                                    App.context.getString(R.string.download_error)
                                                )
                                            } else {
                                                // The second video is cached under liveId, which
                                                // lets the two-part cache shortcut above succeed
                                                // next time.
                                                SettingStore.detailMap.videoPath.put(liveId, newUrl2);
                                                liveWallpaper.dynamicWallpaperList!![1].resUrl = newUrl2

                                                if (from != 0) {
                                                    listener.onTypeChanged(
                                                        liveWallpaper,
                                                        WallpaperDetailActivity.getListType()
                                                    );
                                                } else {
                                                    // from == 0 saves only the second video in this
                                                    // callback, because the first one was saved to the
                                                    // album when its own download finished.
                                                    FileTools.insertVideoAlbum(
                                                        SettingStore.detailMap.videoPath[liveId].toString()
                                                    )
                                                    listener.onAction("conDownload",
                                                        wallpaperId,
                                                        2.coerceAtLeast(WallpaperDetailActivity.getListType())
                                                    )
                                                }
                                            }
                                        }
                                    })
                            } else {
                                // Other list types report or hand over the item as is once the
                                // single download is cached.
                                if (from == 0) {
                                    listener.onAction("conDownload", wallpaperId,
                                        2.coerceAtLeast(WallpaperDetailActivity.getListType()))
                                } else {
                                    listener.onTypeChanged(data, WallpaperDetailActivity.getListType())
                                }
                            }
                        }
                    }
                }
            })
    }


    /**
     * Follows the same pattern as handleWallpaperClick for couple items, with its own report
     * action code and LoveWallpaperAdapter listener callbacks. Results go through onValue, tagged
     * with the lover detail activity's wallpaper type.
     */
    fun handleLoverWallpaperClick(
        binding: ItemWallpaperBinding,
        data: LoverWallpaperListApi.LoverWallpaperItem,
        lifecycleOwner: LifecycleOwner,
        listener: LoveWallpaperAdapter.OnItemActionListener,
        isPlaying: Boolean
    ) {
        var momentsId = -1
        var liveId = -1
        momentsId = data.id
        // A null coupleUrl turns into the text "null" here.
        val url: String = data.coupleUrl.toString()
        WallpaperNetwork.reportWallpaperAction(
            lifecycleOwner, momentsId,
            3,
            2
        )

        val isMember = data.vipFlag
        // The membership gate matches the static flow: VIP-only items stop non-members, and free
        // items that are not playing open a preview.
        if (isMember && !SettingStore.isMember) {
            listener.onAction("isMember", -1, 0)
            return
        } else if (!isMember && !SettingStore.isMember && !isPlaying) {
            listener.onPreview(
                binding,
                data,
                lifecycleOwner,
                listener
            )
            return
        } else {
            if (SettingStore.detailMap.videoPath.containsKey(momentsId)) {
                // With a cached path and the item type selected, the cached local path is passed
                // on as the value.
                if (WallpaperLoverDetailActivity.getWallpaperType() == LoveWallpaperAdapter.TYPE_ITEM) {
                    listener.onValue(
                        SettingStore.detailMap.videoPath[momentsId],
                        WallpaperLoverDetailActivity.getWallpaperType()
                    )
                    return
                }

                if (WallpaperDetailActivity.getListType() != AliyunRecyclerViewAdapter.TYPE_LIVE
                    || !SettingStore.detailMap.videoPath.containsKey(liveId)
                ) {
                    listener.onValue(data, WallpaperLoverDetailActivity.getWallpaperType())
                    return
                }

                val staticWallpaper: StaticWallpaperListApi.Wallpaper =
                    data as StaticWallpaperListApi.Wallpaper
                staticWallpaper.dynamicWallpaperList!![0].resUrl =
                    SettingStore.detailMap.videoPath[momentsId]
                staticWallpaper.dynamicWallpaperList!![1].resUrl =
                    SettingStore.detailMap.videoPath[liveId]

                listener.onValue(staticWallpaper, WallpaperDetailActivity.getListType())
            }
        }

        // Unlike the static flow, the name is only the last URL segment, with no timestamp.
        // Downloading the same URL again targets the same file name.
        val split = url.split("/")
        val name = split[split.size - 1]
        val destFile = File(FileUtils.getExternalFolderPath("video"), name)
        WallpaperNetwork.downloadFile(lifecycleOwner,
            url, destFile, { progress ->
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    binding.progressText.visibility =
                        View.VISIBLE
                    binding.progressBar.visibility =
                        View.VISIBLE
                    binding.progressText.text = "$progress%"
                    binding.progressBar.setProgressCompat(progress, false)
                }
            }, { newUrl ->
                if (newUrl == null) {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        binding.progressText.visibility = View.GONE
                    }
                    ToastUtils.showToast(
                        App.context,
                        App.context.getString(R.string.download_error)
                    )
                    // Ends only this completion lambda after the failure feedback. No cache entry
                    // or listener call follows.
                    return@downloadFile
                }
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.progressText.visibility = View.GONE
                    // The cache is written on the main dispatcher before the listener is informed
                    // on IO.
                    SettingStore
                        .detailMap
                        .videoPath
                        .put(momentsId, newUrl)
                    withContext(Dispatchers.IO) {
                        // The item type gets the new local path. Other types get the item itself,
                        // unless the video branch below applies.
                        if (WallpaperLoverDetailActivity.getWallpaperType() == LoveWallpaperAdapter.TYPE_ITEM) {
                            listener.onValue(newUrl, WallpaperLoverDetailActivity.getWallpaperType())
                            return@withContext
                        }

                        if ((data as Any) is StaticWallpaperListApi.Wallpaper && WallpaperLoverDetailActivity.getWallpaperType() == LoveWallpaperAdapter.TYPE_VIDEO) {
                            val staticWallpaper: StaticWallpaperListApi.Wallpaper =
                                data as StaticWallpaperListApi.Wallpaper
                            staticWallpaper.dynamicWallpaperList!![0].resUrl = newUrl
                            staticWallpaper.dynamicWallpaperList!![1].resUrl = SettingStore
                                .detailMap.videoPath[liveId]

                            listener.onValue(staticWallpaper, WallpaperLoverDetailActivity.getWallpaperType())
                        } else {
                            listener.onValue(data, WallpaperLoverDetailActivity.getWallpaperType())
                        }
                    }
                }
            })
    }

    /**
     * Returns the last value passed to setWallpaperType, which is 0 if none was passed.
     */
    fun getWallpaperType(): Int {
        return wallpaperType
    }

    /**
     * Reads the current time and the lunar date off the main thread, then writes the three text
     * views on the main dispatcher. It must be called from a coroutine, because the method
     * suspends.
     */
    suspend fun initTime(binding: ItemWallpaperBinding) {
        withContext(Dispatchers.IO) {
            val calendar = Calendar.getInstance()
            // Calendar numbers the days 1 = Sunday through 7 = Saturday. The when maps each number
            // to its Chinese weekday name, so week stays empty for no valid day.
            val weekOfDate = calendar[Calendar.DAY_OF_WEEK]
            val c = LunarCalendar.fromDate(Date())
            var week = ""
            when (weekOfDate) {
                1 -> week = "星期日"
                2 -> week = "星期一"
                3 -> week = "星期二"
                4 -> week = "星期三"
                5 -> week = "星期四"
                6 -> week = "星期五"
                7 -> week = "星期六"
            }
            val minutes = calendar[Calendar.MINUTE]
            // Only minutes are zero-padded. 9:05 is shown as "9:05", and the hour is never padded.
            val minute = (if (minutes < 10) "0$minutes" else minutes).toString()

            withContext(Dispatchers.Main) {
                binding.timeText.text = calendar[Calendar.HOUR_OF_DAY].toString() + ":" + minute
                binding.dateText.text =
                    (c.monthIndex + 1).toString() + "月" + calendar[Calendar.DATE] + "日 " + week
                // Fills the resource string with the year in Gan-Zhi, the month and day in
                // Chinese, and the solar term name from LunarCalendar.
                binding.lunarText.text = App.context.getString(
                    R.string.a_refactoring_str_wallpaper_detail_solar_terms,
                    c.yearInGanZhi, c.monthInChinese, c.dayInChinese, c.termName
                )
            }
        }
    }



    /**
     * Every message is logged under the "ekv" tag with a fixed Chinese prefix.
     */
    fun logDebug(msg: String) {
        Log.d("ekv", "自定义日志-$msg")
    }

    // 设置壁纸-锁屏来电
    fun setCall(lifecycleOwner: LifecycleOwner, data: Any) {
        // The call setting is loaded from SettingStore only if no earlier call or setter has set
        // it. The in-memory object, which may hold unsaved changes, takes priority.
        if (::mCallSetting.isInitialized.not()) {
            setCallSetting(SettingStore.callSetting)
        }
        mCallSetting.needCall = true

        val storage = SettingStore
        // The flag is set in memory and in persisted storage, so both views of the setting agree.
        storage.needCall = true

        val id = if (data is StaticWallpaperListApi.Wallpaper) {
            data.id
        } else {
            (data as LoverWallpaperListApi.LoverWallpaperItem).id
        }
        // The path comes from the video cache. It is null if this item was never downloaded or
        // cached by the click handlers.
        mCallSetting.callPath = storage.detailMap.videoPath[id]
        storage.callSetting = mCallSetting

        // 生成彩铃
        val voiceFileCreator = VoiceFileCreator(null)
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val cacheDir = File(FileUtils.getExternalFolderPath("qiquMusic"))
            if (cacheDir.exists().not()) cacheDir.mkdirs()
            val name = if (data is StaticWallpaperListApi.Wallpaper) {
                data.name
            } else {
                (data as LoverWallpaperListApi.LoverWallpaperItem).name
            }
            val result = voiceFileCreator.createVoiceFile(
                cacheDir.absolutePath,
                mCallSetting.callPath,
                name
            )
            // The ringtone is applied only when the call setting asks for voice and the voice file
            // was created. A null result ends the job quietly.
            if (mCallSetting.needVoice && result != null) {
                // 应用彩铃
                setRingtone(result)
            }
        }
        // The analytics event is sent and logged as soon as the setting is stored, before the
        // ringtone work finishes.
        MobclickAgent.onEvent(App.context, "ldxszcg.IM")
        Log.d("ekv", "自定义日志-ldxszcg.IM")

        LockScreenService.start()
    }

    // 设置壁纸-锁屏充电
    fun setCharge(lifecycleOwner: LifecycleOwner, data: Any) {
        Log.d("WallpaperDetailActivity", "setCharge: ")
        // Code 5 loads the charge setting from SettingStore if it is not in memory yet.
        initSettingIfNeeded(5)
        mChargeSetting.needCharge = true
        val storage = SettingStore
        storage.needCharge = true
        val id = if (data is StaticWallpaperListApi.Wallpaper) {
            data.id
        } else {
            (data as LoverWallpaperListApi.LoverWallpaperItem).id
        }
        // Like setCall, this takes the cached local video path for the item's id, which may be
        // null.
        mChargeSetting.chargingPath = storage.detailMap.videoPath[id]
        storage.chargeSetting = mChargeSetting

        // Marks that a lock-screen wallpaper was set. setSkin checks this flag before starting the
        // service.
        WallpaperSession.isSetWallpaper = true
        LockScreenService.start()
        MobclickAgent.onEvent(App.context, "cddhszcg.IM")
        logDebug("cddhszcg.IM")
    }

    // 设置壁纸-锁屏皮肤
    fun setSkin(lifecycleOwner: LifecycleOwner, data: Any) {
        Log.d("WallpaperDetailActivity", "setSkin: ")

        // As in setCall, only the static and lover item types are accepted.
        val id = if (data is StaticWallpaperListApi.Wallpaper) {
            data.id
        } else {
            (data as LoverWallpaperListApi.LoverWallpaperItem).id
        }
        // Code 4 loads the skin setting before it is mutated and persisted.
        initSettingIfNeeded(4)
        mSkinSetting.videoPath = SettingStore.detailMap.videoPath[id]
        SettingStore.APPSkinData = mSkinSetting
        SettingStore.needSkin = true
        // The skin is always saved, but the service start, the permission flag reset and the
        // analytics event happen only after setCharge has marked a wallpaper as set in this
        // session.
        if (WallpaperSession.isSetWallpaper) {
            val store = SettingStore
            LockScreenService.start()
            store.needSkinPermission = false

            MobclickAgent.onEvent(App.context, "yypfszcg.IM")
            logDebug("yypfszcg.IM")
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateCollectIcon(isCollect: Boolean?, binding: ItemWallpaperBinding) {
        // 根据数据动态设置 UI 元素属性
        if (isCollect == true) {
            val drawable =
                App.context.resources.getDrawable(R.drawable.baseline_favorite_p80_24)
            // The drawable goes in the top slot, above the button text, and the other slots are
            // cleared.
            binding.collectButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                drawable,
                null,
                null
            )
        } else {
            val drawable =
                App.context.resources.getDrawable(R.drawable.baseline_favorite_border_p80_24)
            binding.collectButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                drawable,
                null,
                null
            )
        }
    }


    fun setCallSetting(callSetting: CallDetailApi.CallSet) {
        // Replaces the in-memory call setting. Later lazy loads then keep this object instead of
        // reading SettingStore.
        this@WallpaperSetter.mCallSetting = callSetting
    }

    fun setChargeSetting(chargeSetting: ChargeDetailApi.ChargeSet) {
        this@WallpaperSetter.mChargeSetting = chargeSetting
    }

    fun setWallpaperType(type: Int) {
        this@WallpaperSetter.wallpaperType = type
    }

    fun setSkinSetting(skinSetting: APPSkinSetting) {
        this@WallpaperSetter.mSkinSetting = skinSetting
    }

    /**
     * Codes 4, 5 and 6 select the skin, charge and call settings. Any other code does nothing. A
     * field is filled from SettingStore only while it is still uninitialized, so values set before
     * this call win.
     */
    fun initSettingIfNeeded(type: Int) {
        when (type) {
            4 -> {
                if (::mSkinSetting.isInitialized.not()) {
                    setSkinSetting(SettingStore.APPSkinData)
                }
            }

            5 -> {
                if (::mChargeSetting.isInitialized.not()) {
                    setChargeSetting(SettingStore.chargeSetting)
                }
            }

            6 -> if (::mCallSetting.isInitialized.not()) {
                setCallSetting(SettingStore.callSetting)
            }
        }
    }

    /**
     * Returns the field, first loading it from SettingStore when it is not set yet (as
     * initSettingIfNeeded does).
     */
    fun getSkinSettingOrInit(): APPSkinSetting {
        initSettingIfNeeded(4)
        return mSkinSetting
    }

    /**
     * Code 6 selects the call setting. The object returned is the shared field, so changes to it
     * show up in later setCall runs.
     */
    fun getCallSettingOrInit(): CallDetailApi.CallSet {
        initSettingIfNeeded(6)
        return mCallSetting
    }

    /**
     * Code 5 selects the charge setting. Like the call getter, this returns the shared in-memory
     * object that setCharge later changes and persists.
     */
    fun getChargeSettingOrInit(): ChargeDetailApi.ChargeSet {
        initSettingIfNeeded(5)
        return mChargeSetting
    }

}
