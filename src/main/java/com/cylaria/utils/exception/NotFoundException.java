/*
 * Business error whose getMessageRes returns the error_data_not_found resource id. Its getMessage
 * still returns only the constructor's text.
 */
package com.cylaria.utils.exception;

import com.cylaria.utils.R;

public class NotFoundException extends BusinessException {

    public NotFoundException() {
        super();
    }

    public NotFoundException(final String message) {
        super(message);
    }

    @Override
    public Integer getMessageRes() {
        return R.string.error_data_not_found;
    }
}
