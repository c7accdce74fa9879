/*
 * ApiException subtype whose getMessageRes returns error_api_not_auth in place of error_api.
 * Handlers that catch ApiException still receive it.
 */
package com.cylaria.utils.exception;

import com.cylaria.utils.R;

public class NotAuthorizationException extends ApiException {
    public NotAuthorizationException() {
        super();
    }

    public NotAuthorizationException(final String message) {
        super(message);
    }

    @Override
    public Integer getMessageRes() {
        return R.string.error_api_not_auth;
    }
}
