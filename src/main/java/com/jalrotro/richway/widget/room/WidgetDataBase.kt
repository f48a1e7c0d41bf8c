package com.jalrotro.richway.widget.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jalrotro.richway.widget.room.WidgetDao.Companion.BACKGROUND_ALPHA
import com.jalrotro.richway.widget.room.WidgetDao.Companion.BACKGROUND_COLOR
import com.jalrotro.richway.widget.room.WidgetDao.Companion.BACKGROUND_IMG_PATH
import com.jalrotro.richway.widget.room.WidgetDao.Companion.ID
import com.jalrotro.richway.widget.room.WidgetDao.Companion.NAME
import com.jalrotro.richway.widget.room.WidgetDao.Companion.SHOW_ID
import com.jalrotro.richway.widget.room.WidgetDao.Companion.TABLE
import com.jalrotro.richway.widget.room.WidgetDao.Companion.TEXT_COLOR
import com.jalrotro.richway.widget.room.WidgetDao.Companion.UPDATE_TIME
import com.jalrotro.richway.widget.room.WidgetDao.Companion.VIEW_FULL_NAME
import com.jalrotro.richway.widget.room.WidgetDao.Companion.WIDGET_IMAGE
import com.jalrotro.richway.widget.room.WidgetDao.Companion.WIDGET_TYPE

/**
 * The saved widgets database, one per process.
 */
class WidgetDataBase private constructor(context: Context) :
    SQLiteOpenHelper(context, "widget.db", null, 1) {

    private val widgetDao = WidgetDao(this)

    fun widgetDao(): WidgetDao = widgetDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (" +
                    "$ID TEXT NOT NULL PRIMARY KEY, " +
                    "$UPDATE_TIME INTEGER NOT NULL, " +
                    "$WIDGET_TYPE TEXT NOT NULL, " +
                    "$NAME TEXT, " +
                    "$SHOW_ID INTEGER, " +
                    "$VIEW_FULL_NAME TEXT NOT NULL, " +
                    "$WIDGET_IMAGE BLOB, " +
                    "$TEXT_COLOR INTEGER, " +
                    "$BACKGROUND_IMG_PATH TEXT, " +
                    "$BACKGROUND_COLOR INTEGER, " +
                    "$BACKGROUND_ALPHA REAL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        @Volatile
        private var instance: WidgetDataBase? = null

        fun getInstance(context: Context): WidgetDataBase =
            instance ?: synchronized(this) {
                instance ?: WidgetDataBase(context.applicationContext).also { instance = it }
            }
    }
}
