package com.cylaria.clientapp.presentation.presenter.contract

import android.net.Uri

import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.data.model.UndistributedSurvey
import com.cylaria.clientapp.data.model.UndistributedSurveyAttachment
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

import java.io.File
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.UUID

interface UndistributedSurveyEditContract {
    interface View : MvpView {
        /**
         * Выбор даты заполнения и передачи анкеты для анализа
         */
        fun showChooseDataDialog()

        /**
         * Закрыть экран
         */
        fun close()

        fun getViewPojo(): ViewPojo

        /**
         * Настройка адаптера
         *
         * @param viewData данные списка
         */
        fun showViewData(viewData: ViewPojo)
    }

    interface Presenter : MvpPresenter<View> {
        fun setAttachments(attachments: List<AttachmentsAdapter.ItemPojo>)

        /**
         * Сохранить анкеты
         */
        fun onSaveClick()

        /**
         * Выбор даты заполнения и передачи анкеты для анализа
         */
        fun onChooseDateClick()

        /**
         * Подтверждение даты заполнения и передачи анкеты для анализа
         *
         * @param date выбранная дата
         */
        fun onConfirmDateInput(date: Calendar)

        /**
         * Both args and state may be null.
         */
        fun onViewCreated(args: BaseArgument?, state: BaseState?)
    }

    /**
     * Implements BaseState and Serializable so the screen's edit state can be saved and restored.
     */
    class ViewPojo : BaseState, Serializable {
        /**
         * идентификатор анкетный на Web (вместе в пакетом)
         */
        var apiSurveyId: Int? = null

        /**
         * Название анкеты
         */
        var name: String? = null

        /**
         * Дата заполнения анкеты
         */
        var date: Date? = null

        /**
         * Автор
         */
        var userEdit: String? = null
        /**
         * Holds ItemPojo elements, which are Serializable, so the whole state can be serialized.
         */
        var attachments: List<ItemPojo> = emptyList()

        constructor()

        /**
         * Инициализирует данные для отображения клиент приложения
         *
         * @param survey не распределенная анкета из БД
         */
        constructor(survey: UndistributedSurvey) {
            apiSurveyId = survey.apiId
            name = survey.name
            date = survey.date
            userEdit = survey.userEdit
            // Each stored attachment becomes a new ItemPojo with its own random id.
            attachments = survey.attachments.map { ItemPojo(it) }
        }

        companion object {
            /**
             * Fixed stream version for Java serialization.
             */
            const val serialVersionUID = 1L
        }
    }

    class ArgsPojo(var idUndistributedSurvey: Int) : BaseArgument

    class ItemPojo(override var uri: String) : AttachmentsAdapter.ItemPojo, Serializable {
        /**
         * A random id is created for each new instance, so two items built from the same file get
         * different ids.
         */
        override var id: String = UUID.randomUUID().toString()
        override var webUid: String = String()
        override var name: String = String()
        override var size: Int = 0

        /**
         * The uri is a file-scheme URI built from the attachment's local path.
         */
        constructor(attachment: UndistributedSurveyAttachment) : this(Uri.fromFile(File(attachment.filePath)).toString()) {
            val file = File(attachment.filePath)
            // File.length() returns 0 when the file does not exist. toInt() wraps sizes above
            // Int.MAX_VALUE bytes.
            size = file.length().toInt()
            name = file.name
        }

        companion object {
            const val serialVersionUID = 1L
        }
    }
}
