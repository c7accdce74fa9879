package com.cylaria.clientapp.util

/**
 * This class provide tags to log particular user actions
 */
object UserTag {

    // User interaction
    const val CLICK = "CLICK"

    // Session states
    const val SESSION = "SESSION"
    /**
     * LOADER and AUTH sit with SESSION as session-state tags.
     */
    const val LOADER = "LOADER"
    const val AUTH = "AUTH"

    // Database - insert elements into database
    const val SAVE = "SAVE"
    /**
     * Local database operations, kept apart from UPLOAD, which marks data sent to the server.
     */
    const val CREATE = "CREATE"
    const val SELECT = "SELECT"
    const val DELETE = "DELETE"
    const val EDIT = "EDIT"

    // Database - elements from storage database uploaded to server
    const val UPLOAD = "UPLOAD"


    // Communications
    const val API = "API"
    const val CHAT = "CHAT"
    const val MQTT = "MQTT"
    const val CACHE = "CACHE"
    const val JSON = "JSON"

    // Modules
    const val DB = "DB"

    // Error during some operations
    const val ERROR = "ERROR"
}
