/*
 * Wraps EasyHttp calls for wallpaper lists, wallpaper action reports and file downloads, each
 * bound to the LifecycleOwner the caller passes in. List and report requests go through
 * NetManager.buildRequest with a params map. They are then handed to private callback classes that
 * turn the HTTP outcome into the caller's lambdas or into log lines. A download returns its
 * started DownloadRequest and reports progress, then either a path or null, through
 * FileDownloadListener. Nothing is cached between calls.
 */
package app.wallpaper

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.AppSkinListApi
import com.jalrotro.richway.net.api.CallListApi
import com.jalrotro.richway.net.api.ChargeListApi
import com.jalrotro.richway.net.api.DynamicWallpaperListApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.hjq.http.request.DownloadRequest
import okhttp3.Call
import java.io.File

/**
 * 网络请求封装工具类
 */
object WallpaperNetwork {

    /**
     * 加载壁纸列表（适配动态/App皮肤/来电/充电类型）
     * @param lifecycleOwner 生命周期绑定
     * @param wallpaperType 壁纸分类
     * @param page 分页页码
     * @param categoryId 壁纸类型ID
     * @param loadStatus 加载状态回调（0 开始，1 失败，2 成功）
     * @param dataResult 数据回调
     */
    fun loadWallpaperList(
        lifecycleOwner: LifecycleOwner,
        wallpaperType: Int,
        page: Int,
        categoryId: Int,
        loadStatus: (Int) -> Unit,
        dataResult: (MutableList<StaticWallpaperListApi.Wallpaper>) -> Unit
    ) {
        // 4: App 皮肤，5: 充电，6: 来电，其余: 动态壁纸
        val api = when (wallpaperType) {
            // The type only picks the API class. All four share the same params and the same
            // callback, so every response is read as StaticWallpaperListApi.WallpaperListData.
            4 -> AppSkinListApi()
            5 -> ChargeListApi()
            6 -> CallListApi()
            else -> DynamicWallpaperListApi()
        }
        // The page size is fixed at 20, and page is sent unchanged as "current", so the caller
        // keeps the page counter.
        val params = mapOf("typeId" to categoryId, "size" to 20, "current" to page)
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), api, params)
            .request(WallpaperListCallback(loadStatus, dataResult))
    }

    /**
     * 壁纸行为上报
     * @param lifecycleOwner 生命周期绑定
     * @param wallpaperId 壁纸ID
     * @param wallpaperType 壁纸类型
     * @param reportType 上报类型
     * @param isCancel 作为 isYes 参数上报（true 为 1，false 为 0）
     */
    fun reportWallpaperAction(
        lifecycleOwner: LifecycleOwner,
        wallpaperId: Int,
        wallpaperType: Int,
        reportType: Int,
        isCancel: Boolean = true
    ) {
        // isYes is 1 when isCancel is true. Since true is the default, calls that omit the
        // argument report 1.
        val params = mapOf(
            "wallpaperType" to wallpaperType,
            "wid" to wallpaperId,
            "type" to reportType,
            "isYes" to if (isCancel) 1 else 0
        )
        // The report callback only logs, so the caller gets neither a result nor an error.
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), WallpaperReportApi(), params)
            .request(WallpaperReportCallback(reportType, isCancel, wallpaperId, wallpaperType))
    }

    /**
     * 下载文件
     * @param lifecycleOwner 生命周期绑定
     * @param url 文件URL
     * @param file 目标文件
     * @param downLoadProgress 下载进度回调
     * @param resultPath 下载结果回调（文件路径/null）
     */
    fun downloadFile(
        lifecycleOwner: LifecycleOwner,
        url: String,
        file: File,
        downLoadProgress: (Int) -> Unit,
        resultPath: (String?) -> Unit
    ): DownloadRequest {
        Log.d("downloadFile", "downloadFile: url = $url")
        Log.d("downloadFile", "downloadFile: filePath = ${file.absolutePath}")
        // The listener is attached before start() begins the transfer, and the started request is
        // returned to the caller.
        return EasyHttp.download(lifecycleOwner).method(HttpMethod.GET).file(file)
            .url(url)
            .tag("download")
            .listener(FileDownloadListener(downLoadProgress, resultPath))
            .start()
    }

    /**
     * 文件下载监听适配器
     */
    class FileDownloadListener(
        private val downLoadProgress: (Int) -> Unit,
        private val resultPath: (String?) -> Unit
    ) : OnDownloadListener {
        override fun onComplete(file: File) {
            // On success, the caller receives the absolute path of the written file.
            resultPath(file.absolutePath)
        }

        override fun onProgress(file: File, progress: Int) { // 进度回调
            downLoadProgress(progress)
        }

        override fun onError(file: File, e: Exception) { // 出现异常
            // Failure reuses the result callback with null and drops the exception, so callers
            // must treat null as failure.
            resultPath(null)
        }

        /**
         * onStart and onEnd do nothing, so the end of a download is signalled only by onComplete
         * or onError.
         */
        override fun onStart(file: File?) {}

        override fun onEnd(file: File) {}
    }

    /**
     * 壁纸列表接口回调封装
     */
    private class WallpaperListCallback(
        private val loadStatus: (Int) -> Unit,
        private val dataResult: (MutableList<StaticWallpaperListApi.Wallpaper>) -> Unit
    ) : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
        override fun onStart(call: Call?) {
            super.onStart(call)
            // Status 0 is reported after super.onStart. For each request, the caller then sees 0
            // followed by either 2 or 1.
            loadStatus(0)
        }

        override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
            // Status 2 fires before the data is delivered. The records are passed on as a new
            // mutable list built with toMutableList.
            loadStatus(2)
            dataResult((result.data as StaticWallpaperListApi.WallpaperListData).records.toMutableList())
        }

        override fun onFail(e: Exception) {
            super.onFail(e)
            // A failed request reports status 1 and never calls dataResult.
            loadStatus(1)
        }
    }

    /**
     * 壁纸上报接口回调封装
     */
    private class WallpaperReportCallback(
        private val reportType: Int,
        private val isCancel: Boolean,
        private val wallpaperId: Int,
        private val wallpaperType: Int
    ) : HttpCallback<HttpResponse<String?>>(null) {
        override fun onSucceed(result: HttpResponse<String?>) {
            // A successful report only writes a debug line with the id, the wallpaper type and the
            // action type.
            Log.d("reportAction", "onSucceed: wallpaperId${wallpaperId}wallpaperReportType${wallpaperType}-action${reportType}")
        }

        override fun onFail(e: Exception?) {
            super.onFail(e)
            // Because e is nullable here, a null exception logs the text "null".
            Log.e("net", e?.message.toString())
        }
    }
}
