package com.cylaria.clientapp.presentation.navigation;

import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity;

/**
 * Выборка фрагмента основной активити по типу.
 */
public class AppActivityRouter {

    /**
     * Открыть фрагмент по названию.
     *
     * @param activity Основное Activity.
     * @param type     Название-идентификатор запрашиваемого View (см. {@link ViewType}).
     */
    public void show(AppActivity activity, String type) {
        // valueOf needs the exact constant name, case included; an unknown name throws
        // IllegalArgumentException and null throws NullPointerException, before any fragment
        // opens.
        switch (ViewType.valueOf(type)) {
            // The GOODS name opens the finance screen, not a separate goods list.
            case GOODS:
                // Финансы
                activity.showFinanceFragment();
                break;

            case CHAT:
                // Чат
                activity.showChatFragment();
                break;

            case QUIZ:
                // Опросники
                activity.showQuizListFragment();
                break;

            case APPOINTMENTS:
                // Назначения
                activity.showAppointmentListFragment();
                break;

            case LAB_SURVEYS:
                // Диагностики
                activity.showSurveyListFragment();
                break;

            case DIET:
                // Диета
                activity.showDietListFragment();
                break;

            // MAIN_WINDOW and any constant without its own case leave the current screen
            // unchanged.
            case MAIN_WINDOW:
            default:
                // Ничего не открываем
                break;
        }
    }

    /**
     * Варианты названий открываемых экранов.
     */
    public enum ViewType {
        MAIN_WINDOW,
        GOODS,
        APPOINTMENTS,
        CHAT,
        DIET,
        QUIZ,
        LAB_SURVEYS
    }
}
