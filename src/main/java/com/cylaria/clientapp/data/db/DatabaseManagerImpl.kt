/*
 * Creates, upgrades and clears the app's SQLite schema through ORMLite, and runs raw SQL for
 * inspection. onCreate builds every class in the tables list, while onUpgrade either drops and
 * rebuilds them all or applies per-version SQL steps, so a fresh install and an upgraded one must
 * end with the same columns. resetDb and clearDb reuse the same drop and create helpers, and
 * getData reports a query's outcome through a pair of cursors.
 */
package com.cylaria.clientapp.data.db

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.cylaria.clientapp.data.model.Appointment
import com.cylaria.clientapp.data.model.ChatAttachment
import com.cylaria.clientapp.data.model.ChatChannel
import com.cylaria.clientapp.data.model.ChatChannelUser
import com.cylaria.clientapp.data.model.ChatMessage
import com.cylaria.clientapp.data.model.ChatUser
import com.cylaria.clientapp.data.model.FinanceOperation
import com.cylaria.clientapp.data.model.Good
import com.cylaria.clientapp.data.model.GoodFinanceOperation
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.data.model.QuizAttachment
import com.cylaria.clientapp.data.model.Survey
import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.data.model.UndistributedSurvey
import com.cylaria.clientapp.data.model.UndistributedSurveyAttachment
import com.cylaria.utils.LogHelper
import com.cylaria.utils.db.DatabaseManager
import java.sql.SQLException
import javax.inject.Inject

class DatabaseManagerImpl @Inject constructor(
    context: Context,
    databaseName: String
) : OrmLiteSqliteOpenHelper(context, databaseName, null, DB_VERSION),
    DatabaseManager {

    /**
     * Entity classes mapped to tables; generateDB creates and dropAllTables drops them in this
     * order, so a new entity belongs here and also needs an onUpgrade step for existing installs.
     */
    private val tables = listOf(
        Patient::class.java, Appointment::class.java, SurveyBlank::class.java,
        Survey::class.java, ChatMessage::class.java, ChatAttachment::class.java,
        ChatUser::class.java, ChatChannel::class.java, ChatChannelUser::class.java,
        FinanceOperation::class.java, Good::class.java, GoodFinanceOperation::class.java,
        UndistributedSurvey::class.java, UndistributedSurveyAttachment::class.java,
        Quiz::class.java, QuizAttachment::class.java
    )

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        LogHelper.d(TAG, "onCreate", "DB")
        try {
            // A SQLException is logged and not rethrown, so creation can end with only the tables
            // made before the failure.
            generateDB(connectionSource)
        } catch (e: SQLException) {
            LogHelper.eFile(TAG, e)
        }
    }

    override fun onUpgrade(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        LogHelper.d(TAG, "onUpgrage", "DB")
        // Too old schemas are rebuilt from scratch, newer ones are migrated one version at a time
        if (oldVersion < OLDEST_VERSIONS) {
            try {
                dropAllTables(connectionSource)
                generateDB(connectionSource)
            } catch (e: SQLException) {
                LogHelper.eFile(TAG, e)
            }
        } else {
            // Each version after oldVersion up to newVersion is applied in order, so going from 19
            // to 22 runs the steps for 20, 21 and 22; a version with no case does nothing.
            for (i in oldVersion + 1..newVersion) {
                when (i) {
                    VERSION_19 -> {
                        // The empty default lets rows already in quiz satisfy NOT NULL.
                        database.execSQL("ALTER TABLE quiz ADD COLUMN dateEnd TEXT NOT NULL DEFAULT ''")
                    }
                    VERSION_20 -> {
                        // IF NOT EXISTS keeps this step from failing when the table is already
                        // there.
                        database.execSQL("CREATE TABLE IF NOT EXISTS quizAttachment (\n                            \tid INTEGER PRIMARY KEY UNIQUE,\n                               \tapi_id INTEGER NOT NULL DEFAULT 0,\n                               \tblank_id INTEGER NOT NULL DEFAULT 0,\n                               \tindicator_id INTEGER NOT NULL DEFAULT 0,\n                            \tfile_path TEXT NOT NULL,\n                            \tname TEXT NOT NULL\n                            );")
                    }
                    VERSION_21 -> {
                        database.execSQL(
                            "ALTER TABLE chatAttachment \n" +
                                    "                            ADD COLUMN isPreview INTEGER NOT NULL DEFAULT 0"
                        )
                    }
                    VERSION_22 -> {
                        // Both patient columns are added without NOT NULL, so existing rows read
                        // them as null.
                        database.execSQL(
                                "ALTER TABLE patient \n" +
                                        "                            ADD COLUMN isMain INTEGER")
                        database.execSQL(
                                "ALTER TABLE patient \n" +
                                        "                            ADD COLUMN financesAccessGranted INTEGER")
                    }
                }
            }
        }
    }

    @Throws(SQLException::class)
    private fun generateDB(connectionSource: ConnectionSource) {
        LogHelper.d(TAG, "generateDB", "DB")
        for (c in tables) {
            // An exception stops the loop at the failing table and reaches the caller.
            TableUtils.createTable(connectionSource, c)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(SQLException::class)
    private fun dropAllTables(connectionSource: ConnectionSource) {
        LogHelper.d(TAG, "dropAllTables", "DB")
        for (c in tables) {
            // The cast fits the wildcard class to dropTable's generic signature; true tells
            // ORMLite to ignore errors such as a missing table, so a partial schema can still be
            // dropped.
            TableUtils.dropTable<Any, Any>(connectionSource, c as Class<Any>, true)
        }
    }

    /**
     * Returns two entries: index 0 holds the query cursor moved to its first row when it has rows,
     * else null; index 1 holds a one-column cursor with Success or the error message.
     */
    override fun getData(Query: String): ArrayList<Cursor?> {
        val database = writableDatabase
        val columns = arrayOf("mesage")
        val alc = ArrayList<Cursor?>(2)
        val matrixCursor = MatrixCursor(columns)
        var res: Cursor? = null
        alc.add(null)
        alc.add(null)
        try {
            res = database.rawQuery(Query, null)
            matrixCursor.addRow(arrayOf<Any>("Success"))
            alc.set(1, matrixCursor)
            if (res != null && res.count > 0) {
                // This cursor is returned open, so closing it is left to the caller.
                alc.set(0, res)
                res.moveToFirst()
                return alc
            }
            // A result with no rows is closed here and index 0 stays null.
            res?.close()
        } catch (e: Throwable) {
            LogHelper.eFile(TAG, e)
            res?.close()
            matrixCursor.addRow(arrayOf("" + e.message))
            alc.set(1, matrixCursor)
        }
        return alc
    }

    @Throws(SQLException::class)
    override fun resetDb() {
        clearDb()
        // onCreate rebuilds the dropped tables; its own failures are only logged.
        onCreate(writableDatabase, connectionSource)
    }

    @Throws(SQLException::class)
    override fun clearDb() {
        // Tables stay absent after this until resetDb recreates them.
        dropAllTables(connectionSource)
    }

    companion object {

        const val TAG = "DatabaseManager"

        /**
         * Schemas older than this are rebuilt rather than migrated.
         */
        private const val OLDEST_VERSIONS = 18

        /**
         * Must equal the last migration case so onUpgrade reaches it.
         */
        private const val DB_VERSION = 22
        private const val VERSION_19 = 19
        private const val VERSION_20 = 20
        private const val VERSION_21 = 21
        private const val VERSION_22 = 22
    }
}
