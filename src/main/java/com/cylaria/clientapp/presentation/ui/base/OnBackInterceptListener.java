/*
 * Back press hook; returning true stops further handling in BaseMvpActivity.
 */
package com.cylaria.clientapp.presentation.ui.base;

public interface OnBackInterceptListener {

    boolean onBackIntercepted();
}
