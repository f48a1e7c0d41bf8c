/*
 * Fetches wallpaper, skin and call detail records by id and publishes them through LiveData,
 * downloads media files, and reports user actions on a wallpaper. Each loader posts the reply's
 * data on success and null on failure, so observers see null for both errors and missing data.
 * Four loaders share skinWallpaper: dynamic wallpapers, charge skins, app skins and call details.
 * Whichever of their replies posts last wins. Downloads share the downloadTask field, which is
 * cleared when a download completes or fails.
 */
package app.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.request.DownloadRequest
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import app.preload.SettingStore
import app.ui.ToastUtils
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.AppSkinDetailApi
import com.jalrotro.richway.net.api.CallDetailApi
import com.jalrotro.richway.net.api.ChargeSkinDetailApi
import com.jalrotro.richway.net.api.DynamicWallpaperDetailApi
import com.jalrotro.richway.net.api.LoverStaticWallpaperDetailApi
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.net.api.StaticWallpaperDetailApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.net.config.HttpResponse
import java.io.File

class WallpaperViewModel : BaseViewModel() {
    val staticWallpaper = MutableLiveData<StaticWallpaperListApi.Wallpaper>()
    val loverWallpaper = MutableLiveData<LoverWallpaperListApi.LoverWallpaperItem>()
    /**
     * Only downloadToFolder updates this, using the percent reported by the download listener.
     */
    val downloadProgress = MutableLiveData<Int>()
    /**
     * videoPath and imagePath are filled only by downloadVideo, which picks one of them by its
     * isVideo flag.
     */
    val videoPath = MutableLiveData<String>()
    val imagePath = MutableLiveData<String>()
    /**
     * Set by downloadToFolder: the file's absolute path on success, or null on error.
     */
    val downloadedPath = MutableLiveData<String>()
    val skinWallpaper = MutableLiveData<StaticWallpaperListApi.Wallpaper>()
    /**
     * Non-null while a download started here is running. downloadVideo refuses to start while it
     * is set, but downloadToFolder replaces it without checking.
     */
    var downloadTask: DownloadRequest? = null

    /**
     * Uses postValue, so the result reaches observers on the main thread. If several posts land
     * before dispatch, only the last one is delivered.
     */
    fun loadStaticWallpaper(lifecycleOwner: LifecycleOwner, id: Int) {
        val lifecycleBinder = EasyHttp.post(lifecycleOwner)
        val baseRequest = NetManager.buildRequest(lifecycleBinder, StaticWallpaperDetailApi(), mapOf("id" to id))
        baseRequest.request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.Wallpaper>>(null) {
            override fun onFail(e: Exception) {
                super.onFail(e)
                staticWallpaper.postValue(null)
            }

            override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.Wallpaper>) {
                val wallpaper = result.data
                staticWallpaper.postValue(wallpaper)
            }
        })
    }

    /**
     * Same flow as loadStaticWallpaper, but uses the lover detail request and writes
     * loverWallpaper.
     */
    fun loadLoverStaticWallpaper(lifecycleOwner: LifecycleOwner, id: Int) {
        val lifecycleBinder = EasyHttp.post(lifecycleOwner)
        val baseRequest = NetManager.buildRequest(lifecycleBinder, LoverStaticWallpaperDetailApi(), mapOf("id" to id))
        baseRequest.request(object : HttpCallback<HttpResponse<LoverWallpaperListApi.LoverWallpaperItem>>(null) {
            override fun onFail(e: Exception) {
                super.onFail(e)
                loverWallpaper.postValue(null)
            }

            override fun onSucceed(result: HttpResponse<LoverWallpaperListApi.LoverWallpaperItem>) {
                val wallpaper = result.data
                loverWallpaper.postValue(wallpaper)
            }
        })
    }

    /**
     * Writes skinWallpaper, the same field the three loaders below use. If two of them run at
     * once, observers keep only the reply that posts last.
     */
    fun loadDynamicWallpaper(lifecycleOwner: LifecycleOwner, id: Int) {
        Log.d("nnnnn","getDynamicWallpaper")
        val lifecycleBinder = EasyHttp.post(lifecycleOwner)
        val baseRequest = NetManager.buildRequest(lifecycleBinder, DynamicWallpaperDetailApi(), mapOf("id" to id))
        baseRequest.request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.Wallpaper>>(null) {
            override fun onFail(e: Exception) {
                super.onFail(e)
                skinWallpaper.postValue(null)
            }

            override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.Wallpaper>) {
                val wallpaper = result.data
                skinWallpaper.postValue(wallpaper)
            }
        })
    }

    fun loadChargeSkinDetail(lifecycleOwner: LifecycleOwner, id: Int) {
        val lifecycleBinder = EasyHttp.post(lifecycleOwner)
        val baseRequest = NetManager.buildRequest(lifecycleBinder, ChargeSkinDetailApi(), mapOf("id" to id))
        baseRequest.request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.Wallpaper>>(null) {
            override fun onFail(e: Exception) {
                super.onFail(e)
                skinWallpaper.postValue(null)
            }

            override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.Wallpaper>) {
                val wallpaper = result.data
                skinWallpaper.postValue(wallpaper)
            }
        })
    }

    fun loadAppSkinDetail(lifecycleOwner: LifecycleOwner, id: Int) {
        val lifecycleBinder = EasyHttp.post(lifecycleOwner)
        val baseRequest = NetManager.buildRequest(lifecycleBinder, AppSkinDetailApi(), mapOf("id" to id))
        baseRequest.request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.Wallpaper>>(null) {
            override fun onFail(e: Exception) {
                super.onFail(e)
                skinWallpaper.postValue(null)
            }

            override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.Wallpaper>) {
                val wallpaper = result.data
                skinWallpaper.postValue(wallpaper)
            }
        })
    }


    /**
     * The call detail reply is parsed as the same Wallpaper type and also goes to skinWallpaper.
     */
    fun loadCallDetail(lifecycleOwner: LifecycleOwner, id: Int) {

        val lifecycleBinder = EasyHttp.post(lifecycleOwner)
        val baseRequest = NetManager.buildRequest(lifecycleBinder, CallDetailApi(), mapOf("id" to id))
        baseRequest.request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.Wallpaper>>(null) {
            override fun onFail(e: Exception) {
                super.onFail(e)
                skinWallpaper.postValue(null)
            }

            override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.Wallpaper>) {
                val wallpaper = result.data
                skinWallpaper.postValue(wallpaper)
            }
        })
    }


    /**
     * A call made while downloadTask is set returns silently. The second url is never fetched, and
     * no LiveData is posted for it.
     */
    fun downloadVideo(activity: FragmentActivity, url:String, isVideo:Boolean, videoFile:File) {
        if (downloadTask != null) {
            return
        }


        // The file is written to videoFile. On completion its absolute path goes to videoPath when
        // isVideo is true, and to imagePath otherwise.
        downloadTask = EasyHttp.download(activity)
            .method(HttpMethod.GET)
            .file(videoFile)
            .url(url)
            .tag("download")
            .listener(object : OnDownloadListener {
                // Progress is ignored here, so downloadProgress does not change during this
                // download.
                override fun onProgress(file: File, percent: Int) {
                }

                override fun onComplete(file: File) {
                    downloadTask = null
                    if (isVideo) {
                        videoPath.postValue(file.absolutePath)
                    } else {
                        imagePath.postValue(file.absolutePath)
                    }
                }

                override fun onError(file: File, e: Exception) {
                    // Clearing the field lets a later downloadVideo call start. No path LiveData
                    // is posted on error, so observers keep their previous value.
                    downloadTask = null
                    ToastUtils.showToast(activity, e.message.toString())
                }

                override fun onEnd(file: File) {
                }

                override fun onStart(file: File?) {
                }
            })
            .start()
    }

    /**
     * Starts at once without checking downloadTask, and stores the new request there, replacing
     * any reference to a running download.
     */
    fun downloadToFolder(activity: FragmentActivity, url: String, videoFolderPath: File) {
        // videoFolderPath is passed as the download's target file.
        downloadTask = EasyHttp.download(activity)
            .method(HttpMethod.GET)
            .file(videoFolderPath)
            .url(url)
            .tag("download")
            .listener(object : OnDownloadListener {
                override fun onProgress(file: File, percent: Int) {
                    downloadProgress.postValue(percent)
                }

                override fun onComplete(file: File) {
                    downloadedPath.postValue(file.absolutePath)
                    this@WallpaperViewModel.downloadTask = null
                }

                override fun onError(file: File, e: Exception) {
                    // The toast joins the exception message, the literal text net, and the target
                    // path. Observers of downloadedPath then receive null to mark the failure.
                    ToastUtils.showToast(activity, "${e.message}net${file.path}")
                    downloadedPath.postValue(null)
                    this@WallpaperViewModel.downloadTask = null
                }

                override fun onEnd(file: File) {
                }

                override fun onStart(file: File?) {
                }
            })
            .start()
    }

    /**
     * isYes defaults to true and is sent as 1 or 0; for example, isYes = false sends "isYes" as 0.
     * The report type and the action are sent by their type codes.
     */
    fun reportWallpaper(
        lifecycleOwner: LifecycleOwner,
        wallpaperId: Int,
        wallpaperReportType: WallpaperReportApi.WallpaperReportType,
        action: WallpaperReportApi.WallpaperReportAction,
        isYes: Boolean = true
    ) {

        val request = NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            WallpaperReportApi(),
            mutableMapOf(
                "wallpaperType" to wallpaperReportType.type,
                "wid" to wallpaperId,
                "type" to action.type,
                "isYes" to (if (isYes) 1 else 0)
            )
        )
        request.request(WallpaperReportCallback(action, wallpaperId, isYes, wallpaperReportType))
    }

    /**
     * Keeps the request's arguments so the reply handler can update local state and log them.
     */
    class WallpaperReportCallback(
    private val action: WallpaperReportApi.WallpaperReportAction,
    private val wid: Int,
    private val isYes: Boolean,
    private val type: WallpaperReportApi.WallpaperReportType
    ) : HttpCallback<HttpResponse<String>>(null) {
        override fun onSucceed(result: HttpResponse<String>) {
            // Only for action type 3 is the isYes flag stored in
            // SettingStore.detailMap.collectInfo under the wallpaper id. Other actions change no
            // local state.
            if (action.type == 3) {
                SettingStore.detailMap.collectInfo.put(wid,isYes)
            }
            Log.d(
                "reportAction",
                "onSucceed: wallpaperId$wid-wallpaperReportType${type.type}-action$action"
            )
        }

        /**
         * A failed report is only logged, so collectInfo is not updated for this wallpaper.
         */
        override fun onFail(e: Exception?) {
            super.onFail(e)
            Log.e("net", e?.message.toString())
        }
    }
}
