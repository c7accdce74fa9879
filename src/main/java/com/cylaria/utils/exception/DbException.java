/*
 * Business error whose getMessageRes returns the error_db string resource id in place of the
 * generic error id.
 */
package com.cylaria.utils.exception;

import com.cylaria.utils.R;

public class DbException extends BusinessException {
    public DbException() {
        super();
    }

    public DbException(final String message) {
        super(message);
    }

    @Override
    public Integer getMessageRes() {
        return R.string.error_db;
    }
}
