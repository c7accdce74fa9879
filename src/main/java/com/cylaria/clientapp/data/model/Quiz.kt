/*
 * ORMLite entity for the quiz table, holding a patient reference and a status, reached through a
 * lazily created shared DAO.
 */
package com.cylaria.clientapp.data.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.DatabaseTable
import com.cylaria.clientapp.data.db.SimpleDao
import java.sql.SQLException
import java.util.Date

@DatabaseTable(tableName = "quiz")
class Quiz : Model {

    /**
     * id = true makes this the primary key without generation, so callers must set it before
     * saving.
     */
    @DatabaseField(id = true)
    private var id: Int = 0

    override fun getId(): Int {
        return this.id
    }

    fun setId(id: Int) {
        this.id = id
    }

    @DatabaseField
    var name: String = ""

    @DatabaseField
    var dateBegin: Date = Date()

    @DatabaseField
    var dateEnd: Date = Date()

    /**
     * As a foreign field, the row stores only the patient's id, and a loaded patient holds just
     * that id unless refreshed.
     */
    @DatabaseField(foreign = true)
    var patient: Patient = Patient()

    @DatabaseField
    var status: Status =
        Status.NONE

    @DatabaseField
    var staff: String = ""

    enum class Status {
        CREATED,
        OVERDUE,
        APPOINTED,
        FILLED,
        VERIFIED,
        NONE
    }

    override fun setId(newId: Any) {
        id = newId as Int
    }

    companion object {


        /**
         * Created on the first getDao call; later calls return it and ignore their
         * connectionSource argument.
         */
        private var dao: SimpleDao<Quiz>? = null


        @Throws(SQLException::class)
        fun getDao(connectionSource: ConnectionSource): SimpleDao<Quiz> {
            if (dao == null) {
                dao = SimpleDao(connectionSource, Quiz::class.java)
            }

            return dao!!
        }
    }
}
