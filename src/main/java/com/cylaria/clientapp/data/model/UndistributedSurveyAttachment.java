/*
 * ORMLite-mapped file attachment of an UndistributedSurvey, stored in table
 * undistributedSurveyAttachment with a file name, file path and apiId. Each row points to its
 * survey by foreign key, and that link is what fills the survey's attachments collection. getDao
 * lazily builds one shared SimpleDao.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;

@DatabaseTable(tableName = "undistributedSurveyAttachment")
public class UndistributedSurveyAttachment implements Model {

    /**
     * Database-generated key, null until the row is created.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * foreignAutoCreate makes ORMLite insert the survey first if its id is still null when this
     * row is created; foreignAutoRefresh loads the full survey whenever this row is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private UndistributedSurvey undistributedSurvey;

    @DatabaseField
    private String fileName;

    @DatabaseField
    private String filePath;

    @Override
    public void setId(Object id) {
        this.id = (Integer) id;
    }

    /**
     * Created lazily on the first getDao call and then shared by all callers.
     */
    private static SimpleDao<UndistributedSurveyAttachment> dao;

    public static SimpleDao<UndistributedSurveyAttachment> getDao(ConnectionSource connectionSource) throws SQLException {
        if (dao == null) {
            dao = new SimpleDao<>(connectionSource, UndistributedSurveyAttachment.class);
        }
        return dao;
    }

    @DatabaseField
    private Integer apiId;

    public Integer getApiId() {
        return apiId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public Object getId() {
        return id;
    }

    public UndistributedSurvey getSurvey() {
        return undistributedSurvey;
    }

    public void setApiId(Integer apiId) {
        this.apiId = apiId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSurvey(UndistributedSurvey undistributedSurvey) {
        this.undistributedSurvey = undistributedSurvey;
    }

}
