/*
 * Callback that BaseMvpActivity runs each time the fragment back stack changes.
 */
package com.cylaria.clientapp.presentation.ui.base;

public interface OnBackStackChangedListener {

    void onBackStackChanged();
}
