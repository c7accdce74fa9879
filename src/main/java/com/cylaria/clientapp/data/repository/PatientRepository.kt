/*
 * Keeps the local Patient table in step with the server's related-account list, and serves patient
 * data and files. Online, loadPatients merges each server account with any stored row of the same
 * id and replaces the table. It then fills each patient's avatar preview path, downloading the
 * file when needed, and updates the Session account when its patient is in the list. Offline, it
 * returns the stored rows. The other methods change a patient's email, fetch account details and
 * unseen counts from the API, and map those responses into model objects.
 */
package com.cylaria.clientapp.data.repository

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.api.dto.AccountResponse
import com.cylaria.clientapp.data.api.dto.ChangePatientEmailRequest
import com.cylaria.clientapp.data.api.dto.GetUnseenResponse
import com.cylaria.clientapp.data.context.FilePathsLocator
import com.cylaria.clientapp.data.model.AccountDetail
import com.cylaria.clientapp.data.model.NotifyInfo
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.utils.Utils
import com.cylaria.utils.system.FileUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.sql.SQLException
import javax.inject.Inject

class PatientRepository @Inject constructor(databaseManager: OrmLiteSqliteOpenHelper, private val apiClient: ApiClient, internal val apiMapper: ApiMapper,
                                            private val utils: Utils, internal val session: Session,
                                            private val filePathsLocator: FilePathsLocator) :
        BaseModelRepository<Patient>(databaseManager) {

    companion object {
        const val TAG = "PatientRepository"
    }

    @Throws(SQLException::class)
    override fun getDao() = Patient.getDao(databaseManager.connectionSource)

    override fun getTag(): String {
        return TAG
    }

    fun loadPatients(): Single<List<Patient>> {
        return if (utils.isOnline()) {
            apiClient.getRelatedAccountList().flatMap { relatedAccounts ->
                val patients = ArrayList<Patient>(relatedAccounts.size)

                val patientsMap = HashMap<Int, Patient>()

                // Indexes stored patients by id so that known accounts keep their local fields
                // through complementPatient; a stored row with a null id throws here.
                dao.queryForAll().filterNotNull().forEach { patientsMap[it.id!!] = it }

                relatedAccounts.forEach {
                    val patient: Patient = if (patientsMap.containsKey(it.id)) {
                        apiMapper.complementPatient(it, patientsMap[it.id]!!)
                    } else {
                        apiMapper.getPatient(it)
                    }
                    patients.add(patient)
                }

                // Each patient is handled in a fromRunnable with blocking calls, so the avatar
                // lookup and create run synchronously on the subscribing thread; any failure ends
                // the whole Completable with an error.
                val fillAndSavePatient = Observable
                        .fromIterable(patients)
                        .flatMapCompletable { patient ->
                                Completable.fromRunnable {
                                    // An avatar failure becomes an empty string, so one missing
                                    // image does not stop the save; blockingGet waits for any
                                    // download to finish.
                                    val avatarPreviewPath = getAvatarPreviewUri(patient).onErrorReturn { "" }.blockingGet()
                                    // The path is cleared first, so only a non-blank result is
                                    // kept.
                                    patient.avatarPreviewPath = ""
                                    if (avatarPreviewPath != null && !avatarPreviewPath.isBlank()) {
                                        patient.avatarPreviewPath = avatarPreviewPath
                                    }
                                    create(patient).blockingAwait()
                                    // When this is the signed-in account's patient, its Session
                                    // copy is merged with the fresh data and persisted.
                                    if (session.account.patient.id == patient.id) {
                                        session.account.patient = apiMapper.complementPatient(session.account.patient, patient)
                                        session.save()
                                    }
                                }

                    }

                // deleteAll completes before any patient is saved, and the merged list is emitted
                // only after every patient's work finishes.
                deleteAll().andThen(fillAndSavePatient.toSingleDefault(patients))

            }

        } else {
            getAllFromDB()
        }
    }

    /**
     * A stored path is returned as is. Otherwise the file named by avatarPreviewId is downloaded
     * and written, its path is set on the patient, and the row is updated. A null or blank
     * avatarPreviewId yields an empty string, not an error.
     */
    internal fun getAvatarPreviewUri(patient: Patient) = if (!patient.avatarPreviewPath.isNullOrEmpty()) Single.just(patient.avatarPreviewPath) else {
        patient.avatarPreviewId?.takeIf { it.isNotBlank() }?.let { avatarPreviewId ->
            apiClient.downloadPatientFile(patient.id!!, avatarPreviewId).flatMap { savePatientFile(it, avatarPreviewId) }
                    .flatMap {
                        patient.avatarPreviewPath = it
                        update(patient).toSingleDefault(it)
                    }
        } ?: Single.just("")
    }

    fun changeEmail(patient: Patient, email: String): Single<Patient> {
        return if (utils.isOnline()) {
            val body = ChangePatientEmailRequest()
            body.email = email
            // The local email changes only after the server call completes, so a failed request
            // leaves the patient unchanged; offline, the change is stored locally only.
            apiClient.changePatientEmail(patient.id!!, body)
                    .andThen(Completable.create {
                        patient.email = email
                        updateSync(patient)
                        it.onComplete()
                    })
                    .toSingleDefault(patient)
        } else {
            patient.email = email
            update(patient).toSingleDefault(patient)
        }
    }

    private fun savePatientFile(content: ResponseBody, name: String) = Single.create<String> {
        // The name comes from the server, so the full path is checked against the download folder
        // before writing; a name such as ../x resolves outside it, and the body is closed and
        // IOException raised.
        val basePath = filePathsLocator.getDownloadPath().toString() + File.separator
        val path = basePath + name
        if (!isInsideFolder(File(basePath), File(path))) {
            content.close()
            it.onError(IOException())
            return@create
        }
        // A false result from writeToDisk becomes an IOException with no message.
        val isSuccess = FileUtils.writeToDisk(path, content.byteStream())
        if (isSuccess) {
            it.onSuccess(path)
        } else {
            it.onError(IOException())
        }
    }

    private fun isInsideFolder(folder: File, file: File): Boolean {
        val folderPath = folder.canonicalFile.path
        // canonicalFile resolves .. and symlinks first, and the trailing separator stops a sibling
        // such as downloads2 from matching the folder downloads.
        val prefix = if (folderPath.endsWith(File.separator)) folderPath else folderPath + File.separator
        return file.canonicalFile.path.startsWith(prefix)
    }

    fun getAccountByPatientId(patientId: Int): Single<AccountDetail> {
        return apiClient.getAccount(patientId).map { getAccountDetail(it) }
    }

    /**
     * Copies fields one to one; the argument order must match the AccountDetail constructor.
     */
    private fun getAccountDetail(response: AccountResponse): AccountDetail {
        return AccountDetail(response.longName, response.lastname, response.firstname, response.middlename, response.gender,
                response.birthDate, response.phone, response.email, response.patientCardExists, response.isMain)
    }


    fun getUnseenPushes(): Single<NotifyInfo> {
        return apiClient.getUnseenPushes().map { getNotifyInfo(it) }
    }
    /**
     * Arguments are positional, so their order must match the NotifyInfo constructor.
     */
    private fun getNotifyInfo(response: GetUnseenResponse): NotifyInfo {
        return NotifyInfo(
                response.goodsCount,
                response.dietCount ,
                response.appoinmentsCount ,
                response.quizCount ,
                response.financialOperationCount ,
                response.messagesCount,
                response.labsCount,
                response.type)
    }

}
