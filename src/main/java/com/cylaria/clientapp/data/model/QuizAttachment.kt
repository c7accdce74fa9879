/*
 * ORMLite entity for the quizAttachment table with explicit snake_case column names, linking a
 * file path to indicator, blank and api ids. It is served through a DAO that is cached after first
 * creation.
 */
package com.cylaria.clientapp.data.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.DatabaseTable
import com.cylaria.clientapp.data.db.SimpleDao
import java.sql.SQLException

@DatabaseTable(tableName = "quizAttachment")
class QuizAttachment : Model {


    /**
     * generatedId lets the database assign the id when the row is created, so the default 0 stands
     * for an unsaved attachment.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private var id: Int = 0

    @DatabaseField(columnName = "indicator_id")
    var indicatorId: Int = 0

    @DatabaseField(columnName = "file_path")
    var filePath: String = ""

    @DatabaseField(columnName = "name")
    var name: String = ""

    @DatabaseField(columnName = "blank_id")
    var blankId: Int = 0

    @DatabaseField(columnName = "api_id")
    var apiId: Int = 0

    override fun setId(newId: Any?) {
        // A null or non-Int argument makes this cast throw.
        id = newId as Int
    }

    override fun getId(): Any {
        return id
    }

    companion object {


        private var dao: SimpleDao<QuizAttachment>? = null


        @Throws(SQLException::class)
        fun getDao(connectionSource: ConnectionSource): SimpleDao<QuizAttachment> {
            if (dao == null) {
                dao = SimpleDao(connectionSource, QuizAttachment::class.java)
            }

            return dao!!
        }
    }
}
