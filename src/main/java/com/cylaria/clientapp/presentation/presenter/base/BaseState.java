/*
 * Marker for saved presenter state; Serializable so it can be serialized.
 */
package com.cylaria.clientapp.presentation.presenter.base;

import java.io.Serializable;

public interface BaseState extends Serializable {

}
