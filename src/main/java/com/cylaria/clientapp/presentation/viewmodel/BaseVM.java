/*
 * Declares an empty class holding no state and no behavior.
 */
package com.cylaria.clientapp.presentation.viewmodel;

public class BaseVM {
}
