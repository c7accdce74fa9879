/*
 * Business error whose getMessageRes returns the error_not_online resource id. With the
 * no-argument constructor, getMessage returns null.
 */
package com.cylaria.utils.exception;

import com.cylaria.utils.R;

public class NotOnlineException extends BusinessException {
    public NotOnlineException() {
        super();
    }

    public NotOnlineException(final String message) {
        super(message);
    }

    @Override
    public Integer getMessageRes() {
        return R.string.error_not_online;
    }
}
