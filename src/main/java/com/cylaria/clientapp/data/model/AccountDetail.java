/*
 * Holds a person's account details, all as strings, set through one ten-argument constructor and
 * read or changed through getters and setters. Values such as birthDate, patientCardExists and
 * isMain are strings too, so callers must parse or compare them as text. No field is checked or
 * defaulted.
 */
package com.cylaria.clientapp.data.model;

public class AccountDetail {
	/**
	 * Package-private, so classes in this package can read and write these fields directly without
	 * the accessors.
	 */
	String longName;
	String lastname;
	String firstname;
	String middlename;
	String gender;
	String birthDate;
	String phone;
	String email;
	String patientCardExists;
	String isMain;

	/**
	 * Every argument is a String taken by position, so swapping two of them still compiles; keep
	 * the order longName, lastname, firstname, middlename, gender, birthDate, phone, email,
	 * patientCardExists, isMain.
	 */
	public AccountDetail(String longName,
						 String lastname,
						 String firstname,
						 String middlename,
						 String gender,
						 String birthDate,
						 String phone,
						 String email,
						 String patientCardExists,
						 String isMain) {
		this.longName = longName;
		this.lastname = lastname;
		this.firstname = firstname;
		this.middlename = middlename;
		this.gender = gender;
		this.birthDate = birthDate;
		this.phone = phone;
		this.email = email;
		this.patientCardExists = patientCardExists;
		this.isMain = isMain;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getGender() {
		return gender;
	}

	public String getIsMain() {
		return isMain;
	}

	public String getLastname() {
		return lastname;
	}

	public String getLongName() {
		return longName;
	}

	public String getMiddlename() {
		return middlename;
	}

	public String getPatientCardExists() {
		return patientCardExists;
	}

	public String getPhone() {
		return phone;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIsMain(String isMain) {
		this.isMain = isMain;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setLongName(String longName) {
		this.longName = longName;
	}

	public void setMiddlename(String middlename) {
		this.middlename = middlename;
	}

	public void setPatientCardExists(String patientCardExists) {
		this.patientCardExists = patientCardExists;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
