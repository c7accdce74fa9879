/*
 * ORMLite-mapped survey entry in table undistributedSurvey, tied to a Patient, with its files held
 * as UndistributedSurveyAttachment rows. Each row has a database-generated local id, plus a
 * separate apiId and an uploaded flag. Attachments point back to this row by foreign key, and
 * ORMLite fills the attachments collection from those rows.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

@DatabaseTable(tableName = "undistributedSurvey")
public class UndistributedSurvey implements Model {

    /**
     * Shared static accessor, created by the first getDao call.
     */
    private static SimpleDao<UndistributedSurvey> dao;

    public static SimpleDao<UndistributedSurvey> getDao(ConnectionSource connectionSource) throws SQLException {
        if (dao == null) {
            dao = new SimpleDao<UndistributedSurvey>(connectionSource, UndistributedSurvey.class);
        }
        return dao;
    }

    /**
     * With generatedId the database assigns the key on insert, so it is null on a new object until
     * the row is created.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField(foreign = true)
    private Patient patient;

    @DatabaseField
    private String userEdit;

    @DatabaseField
    private Date date;

    @DatabaseField
    private String name;

    /**
     * Kept apart from the local id, and may stay null.
     */
    @DatabaseField
    private Integer apiId;

    /**
     * Primitive, so new entries start with false and the column never holds null.
     */
    @DatabaseField
    private boolean uploaded;

    /**
     * ORMLite fills this from attachment rows whose undistributedSurvey column holds this id; it
     * is lazy by default, so contents are read from the database when iterated.
     */
    @ForeignCollectionField
    private Collection<UndistributedSurveyAttachment> attachments;

    public Integer getApiId() {
        return apiId;
    }

    public Collection<UndistributedSurveyAttachment> getAttachments() {
        return attachments;
    }

    public Date getDate() {
        return date;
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

    public String getUserEdit() {
        return userEdit;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setApiId(Integer apiId) {
        this.apiId = apiId;
    }

    public void setAttachments(Collection<UndistributedSurveyAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public void setId(Object id) {
        // Same effect as setId(Integer), but through a cast; non-Integer input throws
        // ClassCastException.
        this.id = (Integer) id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setUserEdit(String userEdit) {
        this.userEdit = userEdit;
    }

}
