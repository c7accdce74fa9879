/*
 * Unchecked base error. Subclasses override getMessageRes to pick their own R.string id, and the
 * generic error id is used here when they don't.
 */
package com.cylaria.utils.exception;

import com.cylaria.utils.R;

public class BusinessException extends RuntimeException {
    private String message;

    public BusinessException() {
        this.message = null;
    }

    public BusinessException(final String message) {
        this.message = message;
    }

    public Integer getMessageRes() {
        return R.string.error;
    }

    /**
     * Returns only the message stored by this class's constructor, so the no-argument form gives
     * null.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
