/*
 * Serves a patient's quizzes. The quiz list is fetched from ApiClient and written to the local
 * ORMLite table, while the blanks, indicators, questions, dictionary values and attachments of the
 * open quiz are held in QuizCache. Blank and indicator lookups read the cache first. On a miss
 * they call loadBlanks, which fetches the quiz, refreshes the cache and then reads it again.
 * getVisibleIndicators writes the isVisible and needToAttachFiles flags on cached indicators, and
 * uploadQuizResult reads those flags to choose files. Methods that check connectivity throw
 * NotOnlineException at call time, not through the returned stream.
 */
package com.cylaria.clientapp.data.repository.impl

import android.net.Uri
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.cylaria.clientapp.attach.AttachContract
import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.db.SimpleDao
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.data.model.QuizAttachment
import com.cylaria.clientapp.data.model.QuizBlank
import com.cylaria.clientapp.data.model.QuizIndicator
import com.cylaria.clientapp.data.model.QuizQuestion
import com.cylaria.clientapp.data.repository.BaseModelRepository
import com.cylaria.clientapp.data.repository.QuizAttachmentsRepository
import com.cylaria.clientapp.data.repository.QuizRepository
import com.cylaria.utils.Utils
import com.cylaria.utils.exception.NotOnlineException
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.sql.SQLException
import javax.inject.Inject

/**
 * Lookup and upload methods share the injected QuizCache, so what they return depends on the last
 * loadBlanks or fetchAttachments that filled it.
 */
class QuizRepositoryImpl @Inject constructor(
    databaseManager: OrmLiteSqliteOpenHelper,
    private val apiClient: ApiClient,
    private val apiMapper: ApiMapper,
    private val utils: Utils,
    private val attachmentsRepository: QuizAttachmentsRepository,
    private val cache: QuizCache
) : BaseModelRepository<Quiz>(databaseManager), QuizRepository {
    companion object {
        const val TAG = "QuizRepositoryImpl"
    }

    @Throws(SQLException::class)
    override fun getDao(): SimpleDao<Quiz> {
        return Quiz.getDao(databaseManager.connectionSource)
    }

    /**
     * Each survey in the response is mapped together with the patient. Local rows are cleared by
     * deleteAll before saveAllInDB runs, and the mapped list is emitted only after both steps
     * complete.
     */
    override fun load(patient: Patient): Single<List<Quiz>> {
        return apiClient.getQuizzes(patient.id)
            .map {
                it.surveys
                    .map {
                        apiMapper.getQuiz(it, patient)
                    }
            }
            .flatMap { models ->
                deleteAll()
                    .andThen(saveAllInDB(models))
                    .toSingleDefault(models)
            }
    }

    override fun findByPatient(patient: Patient): Single<List<Quiz>> {
        // The query runs on subscription, and a thrown SQLException reaches the subscriber's
        // onError through Single.create.
        return Single.create { emitter ->
            emitter.onSuccess(
                dao.queryForEq("patient_id", patient.id)
            )
        }
    }

    /**
     * A cache hit is wrapped at once. On a miss, loadBlanks refills the cache and the cache is
     * read again, so the Maybe completes empty if the quiz has no blank with this id.
     */
    override fun findBlankById(patientId: Int, quizId: Int, blankId: Int): Maybe<QuizBlank> {
        return cache.getBlank(blankId)
            ?.let {
                Maybe.just(it)
            }
            ?: loadBlanks(patientId, quizId).flatMapMaybe {
                Maybe.create<QuizBlank> {
                    val blank = cache.getBlank(blankId)
                    if (blank != null) {
                        it.onSuccess(blank)
                    }
                    // After onSuccess the Maybe has already terminated, so this onComplete only
                    // takes effect when nothing was found.
                    it.onComplete()
                }
            }
    }

    /**
     * Always goes to the network and ignores what the cache already holds.
     */
    override fun fetchBlanks(patientId: Int, quizId: Int): Single<MutableCollection<QuizBlank>> {
        return loadBlanks(patientId, quizId)
    }

    /**
     * Same cache-then-reload path as findBlankById, keyed by indicator id.
     */
    override fun findIndicatorById(
        patientId: Int,
        quizId: Int,
        indicatorId: Int
    ): Maybe<QuizIndicator> {
        return cache.getIndicator(indicatorId)
            ?.let {
                Maybe.just(it)
            }
            ?: loadBlanks(patientId, quizId).flatMapMaybe {
                Maybe.create<QuizIndicator> {
                    val indicator = cache.getIndicator(indicatorId)
                    if (indicator != null) {
                        it.onSuccess(indicator)
                    }
                    it.onComplete()
                }
            }
    }

    override fun findAllBlanks(quizId: Int): Single<MutableCollection<QuizBlank>> {
        // Single.just captures the cache contents when this method is called, not when it is
        // subscribed, and quizId plays no part in the result.
        return Single.just(cache.getAllBlanks())
    }

    override fun findEveryoneIndicators(quizId: Int): Single<List<QuizIndicator>> {
        return Single.just(cache.getEveryoneIndicators())
    }

    /**
     * Flags are computed eagerly from the current cache. An indicator with visibility settings is
     * kept only if all its rules pass, for example two rules with one failing drops it. An
     * indicator without visibility settings is always kept, but its isVisible is not written here.
     */
    override fun getVisibleIndicators(): Single<List<QuizIndicator>> {
        val indicators = cache.getEveryoneIndicators()
        val questions = cache.getAllQuestions()
        // Reference weights from every cached blank are flattened into one list that every rule
        // check receives.
        val refs = cache.getAllBlanks().flatMap { it.quizRefWeights }
        return Single.just(
            indicators.filter {
                if (it.visibilitySettings.isNotEmpty()) {
                    it.isVisible = it.visibilitySettings.all { it.isRuleApplied(questions, refs, true) }
                    it.isVisible
                } else {
                    true
                }
            }
                .map {
                    it.apply {
                        // needToAttachFiles becomes true only when at least one file setting
                        // exists and all of them pass. An empty fileSettings list gives false.
                        it.needToAttachFiles = it.fileSettings.isNotEmpty() && it.fileSettings.all { it.isRuleApplied(questions, refs, false) }
                    }
                }
        )
    }

    /**
     * Dictionary values are cached per column. After a fetch, the value emitted is the one read
     * back from the cache after putQuestionRef.
     */
    override fun getQuestionRefs(columnId: Int): Single<List<QuizQuestion.DictionaryValue>> {
        return cache.getQuestionRef(columnId)
            ?.let {
                Single.just(it)
            }
            ?: apiClient.getQuestionRefs(columnId)
                .map {
                    it.map { apiMapper.getQuestionDictionaryValue(it) }
                }
                .map { columnRefs ->
                    cache.putQuestionRef(columnId, columnRefs)
                    cache.getQuestionRef(columnId)
                }
    }

    /**
     * The blanks, the request body and all three steps are built when this method is called. Only
     * their execution waits for subscription.
     */
    override fun uploadQuizResult(patientId: Int, quizId: Int): Completable {
        if (!utils.isOnline()) {
            throw NotOnlineException()
        }

        val blanks = cache.getAllBlanks()
        // Every blank gets one upload call built from the whole attachment cache and tagged with
        // that blank's id. Indicators are kept only when the first indicator with that api id is
        // both visible and marked for files.
        val attachmentUpload = blanks
            .map { blank ->
                val attachments = cache.getAttachmentsCache()
                    .filter { cache.getIndicatorByIdApi(it.key).firstOrNull()?.let { it.needToAttachFiles && it.isVisible } == true }
                    .flatMap {
                        val indicatorId = it.key
                        return@flatMap it.value
                            .filter {
                                // Attachments that already carry a webUid are skipped, so only
                                // files not yet uploaded are sent.
                                it.webUid.isNullOrBlank()
                            }
                            .map { attachment ->
                                val path = Uri.parse(attachment.uri).path ?: attachment.uri
                                File(path)
                            }
                            .map { file ->
                                QuizAttachment()
                                    .apply {
                                        filePath = file.path
                                        this.blankId = blank.id
                                        this.indicatorId = indicatorId
                                        name = file.name
                                    }
                            }
                    }
                attachmentsRepository.uploadAttachments(patientId, blank.id, attachments)
            }
        // The keep-list holds every cached attachment, uploaded or not, so server copies missing
        // from the cache are the ones affected.
        val attachmentDeleteAction = attachmentsRepository.deleteAttachmentsExcept(patientId, getAllCachedAttachments())
        val saveAction = apiClient.saveQuiz(patientId, quizId, apiMapper.getSaveQuizRequest(blanks))
        // concat runs the uploads one by one, then the delete, then the save. Any failure stops
        // the chain before the quiz is saved.
        return Completable.concat(attachmentUpload)
            .andThen(attachmentDeleteAction)
            .andThen(saveAction)
    }

    /**
     * Builds records for every cached attachment under every blank, with no visibility or upload
     * filter.
     */
    private fun getAllCachedAttachments(): List<QuizAttachment> {
        return cache.getAllBlanks()
            .flatMap { blank ->
                cache.getAttachmentsCache()
                    .flatMap {
                        val indicatorId = it.key
                        return@flatMap it.value
                            .map { attachment ->
                                val path = Uri.parse(attachment.uri).path ?: attachment.uri
                                File(path) to attachment
                            }
                            .map { (file, attachment) ->
                                QuizAttachment()
                                    .apply {
                                        filePath = file.path
                                        this.blankId = blank.id
                                        this.indicatorId = indicatorId
                                        name = file.name
                                        // A numeric webUid such as "42" gives apiId 42. A missing
                                        // or non-numeric webUid gives 0.
                                        apiId = attachment.webUid?.toIntOrNull() ?: 0
                                    }
                            }
                    }
            }
    }

    /**
     * Reads the cache only and completes empty when the question is absent, with no network
     * fallback.
     */
    override fun findQuestion(indicatorId: Int, questionId: Int): Maybe<QuizQuestion> {
        val question = cache.getQuestion(indicatorId, questionId)
        return if (question == null) {
            Maybe.empty()
        } else {
            Maybe.just(question)
        }
    }

    override fun findNotExecuted(): Single<List<Quiz>> {
        return Single.create {
                    val query = dao
                            .queryBuilder()
                            .where()
                            .`in`("status", Quiz.Status.APPOINTED, Quiz.Status.OVERDUE)
                            .query()
                    it.onSuccess(query)
        }
    }

    override fun quizSeen(patientId: Int): Completable {
        return apiClient.quizSeen(patientId)
    }

    /**
     * Goes straight to the cache under the indicator's api id, with no database write.
     */
    override fun saveAttachments(indicatorIdApi: Int, attachments: List<AttachmentsAdapter.ItemPojo>) {
        cache.putAttachments(indicatorIdApi, attachments)
    }

    override fun getIndicatorAttachments(indicatorIdApi: Int): MutableList<AttachmentsAdapter.ItemPojo> {
        return cache.getAttachments(indicatorIdApi)
    }

    /**
     * First clears the local attachment table, then saves metadata rows for the files of every
     * cached indicator, then downloads each blank's attachments in turn.
     */
    override fun fetchAttachments(patientId: Int): Completable {
        return attachmentsRepository
                .deleteAll()
                .andThen(attachmentsRepository.saveAllInDB(
                        cache.getEveryoneIndicators()
                                .flatMap { indicator ->
                                    return@flatMap indicator.files
                                            .map { attachment ->
                                                QuizAttachment()
                                                        .apply {
                                                            apiId = attachment.id
                                                            name = attachment.filename
                                                            indicatorId = indicator.apiId
                                                            // An indicator without a blank is stored with
                                                            // blankId 0.
                                                            blankId = indicator.blank?.id ?: 0
                                                        }
                                            }
                                }
                ))
                .andThen(
                        cache.getAllBlanks().map { blank ->
                            attachmentsRepository.downloadAttachments(patientId, blank.id)
                        }
                                .let { attachmentFetches ->
                                    Single.concat(attachmentFetches)
                                }
                                .map { attachments ->
                                    attachments
                                            .groupBy { it.indicatorId }
                                            .forEach { (indicatorIdApi, indicatorAttachments) ->
                                                cache.putAttachments(
                                                        indicatorIdApi,
                                                        indicatorAttachments.map {
                                                            // File.length() returns 0 for a missing file, and
                                                            // its Long result is narrowed to Int, so sizes above
                                                            // Int.MAX_VALUE wrap.
                                                            AttachContract.ItemPojo(
                                                                    Uri.fromFile(File(it.filePath)).toString(),
                                                                    it.apiId.toString(),
                                                                    File(it.filePath).name,
                                                                    File(it.filePath).length().toInt()
                                                            )
                                                        }
                                                )
                                            }
                                    // Each blank's downloaded records are written back with
                                    // updateAll. Only completion is kept, and the updates run one
                                    // after another.
                                    attachmentsRepository.updateAll(attachments).ignoreElements()
                                }
                                .let { updates ->
                                    Completable.concat(updates)
                                }
                )
    }

    /**
     * The connectivity check runs when this method is called, so callers such as findBlankById
     * throw directly instead of returning a failing stream.
     */
    private fun loadBlanks(patientId: Int, quizId: Int): Single<MutableCollection<QuizBlank>> {
        if (!utils.isOnline()) {
            throw NotOnlineException()
        }

        return apiClient
            .getQuiz(patientId, quizId)
            .map {
                // Each blank is mapped with its position in the response, so the first blank gets
                // index 0.
                val blanks = it.blanks
                    .mapIndexed { index, blankResponse ->
                        apiMapper.getQuizBlank(blankResponse, index)
                    }
                cache.refreshCache(quizId, blanks)
                // refreshCache is given the fresh blanks for quizId, and the whole cached
                // collection read afterwards is what gets emitted.
                cache.getAllBlanks()
            }
    }

    override fun getTag(): String {
        return TAG
    }
}
