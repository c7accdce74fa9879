/*
 * Plain holder for a clinic's name and coordinates; every field is public and may be null.
 */
package com.cylaria.clientapp.data.model;

public class Clinic {
    public String name;
    public Double latitude;
    public Double longitude;
}
