/*
 * Holds the table name and the undistributedSurvey_id column key used for attachment rows of
 * undistributed surveys.
 */
package com.cylaria.clientapp.data.model.contracts

object UndistributedSurveyAttachmentContract {

    const val TABLE_NAME = "undistributedSurveyAttachment"

    const val ID = "undistributedSurvey_id"
}
