/*
 * A business error whose message comes from the API response format error string resource.
 */
package com.cylaria.clientapp.domain.exception;

import com.cylaria.clientapp.R;
import com.cylaria.utils.exception.BusinessException;

public class ApiResponseFormatException extends BusinessException {
    @Override
    public Integer getMessageRes() {
        return R.string.error_api_response_format;
    }
}
