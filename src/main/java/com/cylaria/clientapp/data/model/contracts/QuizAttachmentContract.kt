/*
 * Defines the table name and column names of the quizAttachment table, so code that builds or
 * reads its rows uses matching keys.
 */
package com.cylaria.clientapp.data.model.contracts

object QuizAttachmentContract {

    const val TABLE_NAME = "quizAttachment"

    object Columns {
        const val ID = "id"
        const val API_ID = "api_id"
        const val NAME = "name"
        const val FILE_PATH = "file_path"
        const val BLANK_ID = "blank_id"
        const val INDICATOR_ID = "indicator_id"
    }
}
