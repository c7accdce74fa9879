/*
 * ORMLite entity for the appointment table: a clinic visit with a doctor, specialty, start and end
 * dates, and a link to a Patient row. getDao builds one SimpleDao on first use and keeps it in a
 * static field for later calls.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;
import java.util.Date;

@DatabaseTable(tableName = "appointment")
public class Appointment implements Model {
  /**
   * The id is not generated, so it must be set before the row is created.
   */
  @DatabaseField(id = true)
  private Integer id;

  @DatabaseField
  private String clinic;

  @DatabaseField
  private String doctorName;

  @DatabaseField
  private Date endDate;

  /**
   * A foreign field without auto refresh: a loaded appointment's patient has only its id filled in
   * until it is refreshed through the Patient DAO.
   */
  @DatabaseField(foreign = true)
  private Patient patient;

  @DatabaseField
  private String specialty;

  @DatabaseField
  private Date startDate;

  /**
   * Shared by all Appointment objects; it is built once from the first ConnectionSource passed to
   * getDao.
   */
  private static SimpleDao<Appointment> dao;

  public static SimpleDao<Appointment> getDao(ConnectionSource connectionSource) throws SQLException {
    // Later calls return the existing DAO and ignore their connectionSource argument.
    if (dao == null) {
      dao = new SimpleDao<Appointment>(connectionSource, Appointment.class);
    }
    return dao;
  }

  @Override
  public void setId(Object o) {
    // Casts to Integer, so passing any other type throws ClassCastException.
    id = (Integer) o;
  }

  public String getClinic() {
    return clinic;
  }

  public String getDoctorName() {
    return doctorName;
  }

  public Date getEndDate() {
    return endDate;
  }

  public Integer getId() {
    return id;
  }

  public Patient getPatient() {
    return patient;
  }

  public String getSpecialty() {
    return specialty;
  }

  public Date getStartDate() {
    return startDate;
  }

  public void setClinic(String clinic) {
    this.clinic = clinic;
  }

  public void setDoctorName(String doctorName) {
    this.doctorName = doctorName;
  }

  public void setEndDate(Date endDate) {
    this.endDate = endDate;
  }

  public void setPatient(Patient patient) {
    this.patient = patient;
  }

  public void setSpecialty(String specialty) {
    this.specialty = specialty;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }
}
