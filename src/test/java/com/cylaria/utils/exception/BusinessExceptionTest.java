/*
 * Each exception type's message resource is resolved through the application's resources and
 * compared with the text the user sees. A wrong or stale id fails either by a mismatch or by
 * getString throwing.
 */
package com.cylaria.utils.exception;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hard-coded ids of com.cylaria.utils.R must resolve to the texts the user is shown. */
@RunWith(RobolectricTestRunner.class)
public class BusinessExceptionTest {

    /**
     * getString throws Resources.NotFoundException when the id matches no string resource.
     */
    private String text(BusinessException e) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getString(e.getMessageRes());
    }

    @Test
    public void eachSubclassShowsItsOwnMessage() {
        // The base class and all five subclasses are checked, each against its own text.
        assertEquals("Произошла ошибка. Попробуйте ещё раз", text(new BusinessException()));
        assertEquals("Ошибка сервера. Попробуйте позже", text(new ApiException()));
        assertEquals("Сессия истекла. Войдите снова", text(new NotAuthorizationException()));
        assertEquals("Нет подключения к интернету", text(new NotOnlineException()));
        assertEquals("Ошибка сохранения данных на устройстве", text(new DbException()));
        assertEquals("Данные не найдены", text(new NotFoundException()));
    }
}
