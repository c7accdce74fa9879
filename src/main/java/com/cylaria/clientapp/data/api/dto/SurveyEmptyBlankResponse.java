/*
 * Flat record of one survey blank with public fields; its dates are kept as unparsed strings, and
 * the boxed Integer and Boolean fields may be null.
 */
package com.cylaria.clientapp.data.api.dto;

public class SurveyEmptyBlankResponse {
	public String blankName;
	public String captionIndicators;
	public String comment;
	public String dateCreate;
	public String dateCreateRu;
	public String dateSurvey;
	public String dateExpired;
	public Integer id;
	public String staffCreate;
	public String staffEdit;
	public Integer surveyBlankId;
	public Integer surveyTypeId;
	public Boolean urgency;
	public String state;
	public String color;
}
