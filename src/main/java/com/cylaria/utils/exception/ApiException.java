/*
 * Business error whose getMessageRes returns the error_api string resource id.
 * NotAuthorizationException extends it, so catching ApiException catches both.
 */
package com.cylaria.utils.exception;

import com.cylaria.utils.R;

public class ApiException extends BusinessException {
    public ApiException() {
        super();
    }

    public ApiException(final String message) {
        super(message);
    }

    @Override
    public Integer getMessageRes() {
        return R.string.error_api;
    }
}
