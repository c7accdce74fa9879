/*
 * ORMLite-mapped survey form in table surveyBlank that belongs to one Patient, with its name,
 * state, report HTML, comment, creator, linked survey id and four dates. getDao returns one lazily
 * created SimpleDao shared by all callers. The patient is stored as a foreign key, so rows read
 * back carry a Patient with only its id filled in unless it is refreshed.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;
import java.util.Date;

@DatabaseTable(tableName = "surveyBlank")
public class SurveyBlank implements Model {

    /**
     * Set on the first getDao call and reused afterwards, whatever connection source later calls
     * pass.
     */
    private static SimpleDao<SurveyBlank> dao;

    public static SimpleDao<SurveyBlank> getDao(ConnectionSource connectionSource) throws SQLException {
        if (dao == null) {
            dao = new SimpleDao<>(connectionSource, SurveyBlank.class);
        }

        return dao;
    }

    /**
     * Caller-assigned primary key (id = true).
     */
    @DatabaseField(id = true)
    private Integer id;

    /**
     * No columnName is given, so ORMLite names the column patient_id and stores only the Patient's
     * id in it.
     */
    @DatabaseField(foreign = true)
    private Patient patient;

    /**
     * Report markup is kept as a single string column.
     */
    @DatabaseField
    private String reportHtml;

    @DatabaseField
    private String name;

    /**
     * None of the four Date fields is checked against another; for example, a dateExpired earlier
     * than dateCreate is accepted.
     */
    @DatabaseField
    private Date dateCreate;

    /**
     * Free-form string; no allowed values are checked here.
     */
    @DatabaseField
    private String state;

    @DatabaseField
    private Date dateExpired;

    @DatabaseField
    private String staffCreate;

    /**
     * A plain Integer column rather than a foreign key, so no referenced object is loaded with it.
     */
    @DatabaseField
    private Integer surveyId;

    @DatabaseField
    private Date dateTake;

    @DatabaseField
    private Date dateSurvey;

    @DatabaseField
    private String comment;

    public String getComment() {
        return comment;
    }

    public Date getDateCreate() {
        return dateCreate;
    }

    public Date getDateExpired() {
        return dateExpired;
    }

    public Date getDateSurvey() {
        return dateSurvey;
    }

    public Date getDateTake() {
        return dateTake;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Patient getPatient() {
        return patient;
    }

    public String getReportHtml() {
        return reportHtml;
    }

    public String getStaffCreate() {
        return staffCreate;
    }

    public String getState() {
        return state;
    }

    public Integer getSurveyId() {
        return surveyId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDateCreate(Date dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setDateExpired(Date dateExpired) {
        this.dateExpired = dateExpired;
    }

    public void setDateSurvey(Date dateSurvey) {
        this.dateSurvey = dateSurvey;
    }

    public void setDateTake(Date dateTake) {
        this.dateTake = dateTake;
    }

    @Override
    public void setId(Object id) {
        // Assigns through a direct cast because this class has no setId(Integer) overload; null is
        // accepted, and any non-Integer throws ClassCastException.
        this.id = (Integer) id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public void setReportHtml(String reportHtml) {
        this.reportHtml = reportHtml;
    }

    public void setStaffCreate(String staffCreate) {
        this.staffCreate = staffCreate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }
}
