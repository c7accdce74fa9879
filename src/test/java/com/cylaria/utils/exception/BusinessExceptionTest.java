package com.cylaria.utils.exception;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hard-coded ids of com.cylaria.utils.R must resolve to the app's own texts. */
@RunWith(RobolectricTestRunner.class)
public class BusinessExceptionTest {

    private String text(BusinessException e) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getString(e.getMessageRes());
    }

    @Test
    public void eachSubclassResolvesItsOwnMessage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(com.cylaria.clientapp.R.string.error), text(new BusinessException()));
        assertEquals(context.getString(com.cylaria.clientapp.R.string.error_api), text(new ApiException()));
        assertEquals(context.getString(com.cylaria.clientapp.R.string.error_api_not_auth),
                text(new NotAuthorizationException()));
        assertEquals(context.getString(com.cylaria.clientapp.R.string.error_not_online), text(new NotOnlineException()));
        assertEquals(context.getString(com.cylaria.clientapp.R.string.error_db), text(new DbException()));
        assertEquals(context.getString(com.cylaria.clientapp.R.string.error_data_not_found),
                text(new NotFoundException()));
    }

    @Test
    public void apiErrorTextIsTheRussianServerMessage() {
        assertEquals("Ошибка сервера. Попробуйте позже", text(new ApiException("HTTP 500")));
    }
}
