/*
 * Holds the table name and id column key of the undistributedSurvey table.
 */
package com.cylaria.clientapp.data.model.contracts

object UndistributedSurveyContract {

    const val TABLE_NAME = "undistributedSurvey"

    const val ID = "id"
}
