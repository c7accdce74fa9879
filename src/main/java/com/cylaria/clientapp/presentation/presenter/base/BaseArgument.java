/*
 * Marker for presenter arguments; Serializable so instances can be serialized.
 */
package com.cylaria.clientapp.presentation.presenter.base;

import java.io.Serializable;

public interface BaseArgument extends Serializable {

}
