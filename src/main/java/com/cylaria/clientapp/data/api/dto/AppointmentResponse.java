/*
 * Appointment entry that Gson maps by field name, as no annotations are present; absent keys leave
 * fields null.
 */
package com.cylaria.clientapp.data.api.dto;

public class AppointmentResponse {

    public Integer id;

    public String day;

    public String dayName;

    public String timeStart;

    public String timeEnd;

    public String clinicName;

    public String staffName;

    public String staffSpecialtyName;
}
