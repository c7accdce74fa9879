/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package com.cylaria.clientapp.presentation.viewmodel

interface ViewData
