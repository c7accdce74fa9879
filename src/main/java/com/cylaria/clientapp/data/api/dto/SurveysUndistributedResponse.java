/*
 * A list of surveys with a count, where each survey has a single filename and fileId as well as a
 * list of FilePojo entries that also carry a file path.
 */
package com.cylaria.clientapp.data.api.dto;

import java.util.List;

public class SurveysUndistributedResponse {
	public List<SurveyPojo> surveys;
	public Integer count;

	public static class SurveyPojo {
		public Integer id;
		public String filename;
		public String name;
		public String dateSurvey;
		public String userEdit;
		public Integer fileId;
		public List<FilePojo> files;
	}

	public static class FilePojo {
		public String filename;
		public Integer fileId;
		public String filepath;
	}
}
