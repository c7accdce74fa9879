/*
 * A list of surveys plus a count; each SurveyPojo also carries its own list of SurveyBlank
 * objects.
 */
package com.cylaria.clientapp.data.api.dto;

import com.cylaria.clientapp.data.model.SurveyBlank;

import java.util.Date;
import java.util.List;

public class SurveysResponse {
	public List<SurveyPojo> surveys;

	public Integer count;

	public static class SurveyPojo {
		public String comment;
		public String staffCreate;
		public String dateSurvey;
		public String surveyType;
		public String dateTake;
		/**
		 * Unlike dateSurvey and dateTake, which stay strings, these two are Date, so whatever
		 * fills them must parse the incoming date format.
		 */
		public Date dateEndPlan;
		public Date timeStartPlan;
		public Integer id;
		public String stateCode;
		public Boolean seen;
		public List<SurveyBlank> blanks;
	}
}
