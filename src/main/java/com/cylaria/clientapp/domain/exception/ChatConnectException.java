/*
 * A business error type that adds nothing to BusinessException.
 */
package com.cylaria.clientapp.domain.exception;

import com.cylaria.utils.exception.BusinessException;

public class ChatConnectException extends BusinessException {

}
