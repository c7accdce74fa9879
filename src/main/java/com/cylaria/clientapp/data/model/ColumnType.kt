/*
 * Enumerates three column value types: decimal, string and integer.
 */
package com.cylaria.clientapp.data.model

enum class ColumnType {
    DECIMAL, STRING, INT
}
