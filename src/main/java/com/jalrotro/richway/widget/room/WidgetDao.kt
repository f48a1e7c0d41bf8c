package com.jalrotro.richway.widget.room

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.widget.WidgetConfig.WidgetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * Reads and writes the saved widgets. Every call runs on Dispatchers.IO.
 */
class WidgetDao internal constructor(private val helper: SQLiteOpenHelper) {

    /**
     * All saved widgets, in the order they were last stored (a replaced row moves to the end).
     */
    suspend fun getAllWidgets(): List<WidgetModel> = withContext(Dispatchers.IO) {
        helper.readableDatabase.query(TABLE, null, null, null, null, null, null).use { cursor ->
            val list = ArrayList<WidgetModel>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.toModel())
            }
            list
        }
    }

    /**
     * Stores the model, replacing a saved one with the same id.
     */
    suspend fun insert(model: WidgetModel) {
        withContext(Dispatchers.IO) {
            helper.writableDatabase.insertWithOnConflict(
                TABLE, null, model.toValues(), SQLiteDatabase.CONFLICT_REPLACE
            )
        }
    }

    suspend fun updateModel(model: WidgetModel) {
        withContext(Dispatchers.IO) {
            helper.writableDatabase.update(TABLE, model.toValues(), "$ID = ?", arrayOf(model.id))
        }
    }

    suspend fun delete(model: WidgetModel) {
        withContext(Dispatchers.IO) {
            helper.writableDatabase.delete(TABLE, "$ID = ?", arrayOf(model.id))
        }
    }

    private fun WidgetModel.toValues() = ContentValues().apply {
        put(ID, id)
        put(UPDATE_TIME, updateTime)
        put(WIDGET_TYPE, widgetType.name)
        put(NAME, name)
        put(SHOW_ID, showId)
        put(VIEW_FULL_NAME, viewFullName)
        put(WIDGET_IMAGE, widgetImage?.let { bitmap ->
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                .toByteArray()
        })
        put(TEXT_COLOR, textColor)
        put(BACKGROUND_IMG_PATH, backgroundImgPath)
        put(BACKGROUND_COLOR, backgroundColor)
        put(BACKGROUND_ALPHA, backgroundAlpha)
    }

    private fun Cursor.toModel(): WidgetModel {
        fun index(column: String) = getColumnIndexOrThrow(column)
        fun intOrNull(column: String) = index(column).let { if (isNull(it)) null else getInt(it) }
        fun stringOrNull(column: String) = index(column).let { if (isNull(it)) null else getString(it) }
        return WidgetModel(
            getString(index(ID)),
            getLong(index(UPDATE_TIME)),
            WidgetType.valueOf(getString(index(WIDGET_TYPE))),
            stringOrNull(NAME),
            intOrNull(SHOW_ID),
            getString(index(VIEW_FULL_NAME)),
            index(WIDGET_IMAGE).let {
                if (isNull(it)) null else getBlob(it).let { bytes ->
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }
            },
            intOrNull(TEXT_COLOR),
            stringOrNull(BACKGROUND_IMG_PATH),
            intOrNull(BACKGROUND_COLOR),
            index(BACKGROUND_ALPHA).let { if (isNull(it)) null else getFloat(it) }
        )
    }

    internal companion object {
        const val TABLE = "widget"
        const val ID = "id"
        const val UPDATE_TIME = "updateTime"
        const val WIDGET_TYPE = "widgetType"
        const val NAME = "name"
        const val SHOW_ID = "showId"
        const val VIEW_FULL_NAME = "viewFullName"
        const val WIDGET_IMAGE = "widgetImage"
        const val TEXT_COLOR = "textColor"
        const val BACKGROUND_IMG_PATH = "backgroundImgPath"
        const val BACKGROUND_COLOR = "backgroundColor"
        const val BACKGROUND_ALPHA = "backgroundAlpha"
    }
}
