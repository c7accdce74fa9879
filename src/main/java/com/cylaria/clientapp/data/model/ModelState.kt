/*
 * Enumerates four model states: none, new, changed and deleted.
 */
package com.cylaria.clientapp.data.model

enum class ModelState {
    NONE, NEW, CHANGED, DELETED
}
