/*
 * Declares a method-free interface whose type parameter must extend MvvmIntent.
 */
package com.cylaria.clientapp.presentation.viewmodel;

public interface MvvmView<I extends MvvmIntent> {
}
