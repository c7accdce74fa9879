/*
 * ORMLite-mapped patient row in table patient, holding a name, gender, birth date, email, avatar
 * ids and file paths, a representative name and two Integer flags. getDao lazily builds one
 * SimpleDao that every caller shares. SurveyBlank and UndistributedSurvey refer to patients
 * through foreign fields that store this class's id, so changing the key type affects those tables
 * as well.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;
import java.util.Date;

@DatabaseTable(tableName = "patient")
public class Patient implements Model {

    /**
     * Static cache; the first getDao call fixes the connection source used from then on.
     */
    private static SimpleDao<Patient> dao;

    public static SimpleDao<Patient> getDao(ConnectionSource connectionSource) throws SQLException {
        if(dao == null){
            dao = new SimpleDao<>(connectionSource,Patient.class);
        }

        return dao;
    }

    /**
     * Primary key assigned by the caller (id = true), not generated by the database.
     */
    @DatabaseField(id = true)
    private Integer id;

    @DatabaseField
    private String longName;

    @DatabaseField
    private Gender gender;

    @DatabaseField
    private Date dateBirth;

    @DatabaseField
    private String email;

    @DatabaseField
    private String avatarId;

    @DatabaseField
    private String avatarPreviewId;

    @DatabaseField
    private String avatarPath;

    @DatabaseField
    private String avatarPreviewPath;

    /**
     * The column is spelled reposentName while the field is representName; the column name is what
     * must match existing tables, so changing it changes the schema mapping.
     */
    @DatabaseField(columnName = "reposentName")
    private String representName;

    /**
     * Stored as a nullable Integer rather than a boolean; the getter isMain and the setter setMain
     * pass it through unchanged.
     */
    @DatabaseField
    private Integer isMain;

    /**
     * Also a nullable Integer, and no range is enforced here.
     */
    @DatabaseField
    private Integer financesAccessGranted;

    public String getAvatarId() {
        return avatarId;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getAvatarPreviewId() {
        return avatarPreviewId;
    }

    public String getAvatarPreviewPath() {
        return avatarPreviewPath;
    }

    public Date getDateBirth() {
        return dateBirth;
    }

    public String getEmail() {
        return email;
    }

    public Integer getFinancesAccessGranted() {
        return financesAccessGranted;
    }

    public Gender getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public String getLongName() {
        return longName;
    }

    public String getRepresentName() {
        return representName;
    }

    /**
     * Returns the Integer as stored, which may be null; assigning a null result to an int throws
     * NullPointerException.
     */
    public Integer isMain() {
        return isMain;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setAvatarPreviewId(String avatarPreviewId) {
        this.avatarPreviewId = avatarPreviewId;
    }

    public void setAvatarPreviewPath(String avatarPreviewPath) {
        this.avatarPreviewPath = avatarPreviewPath;
    }

    public void setDateBirth(Date dateBirth) {
        this.dateBirth = dateBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFinancesAccessGranted(Integer financesAccessGranted) {
        this.financesAccessGranted = financesAccessGranted;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public void setId(Object id){
        // The cast routes to setId(Integer) instead of recursing; non-Integer input throws
        // ClassCastException.
        this.setId((Integer)id);
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setMain(Integer main) {
        isMain = main;
    }

    public void setRepresentName(String representName) {
        this.representName = representName;
    }
}
