/*
 * Enumerates two gender values: male and female.
 */
package com.cylaria.clientapp.data.model

enum class Gender {
    MALE, FEMALE
}
