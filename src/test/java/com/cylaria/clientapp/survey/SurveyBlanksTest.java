package com.cylaria.clientapp.survey;

import static org.junit.Assert.assertEquals;

import com.cylaria.clientapp.data.api.dto.SurveysResponse;
import com.cylaria.clientapp.data.model.SurveyBlank;
import com.cylaria.clientapp.di.NetModule;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class SurveyBlanksTest {

    /** The blanks that come with a lab survey are read by the app's own Gson into the rows the list and overview read. */
    @Test
    public void aSurveysBlanksParseWithTheirStateAndDates() {
        SurveysResponse response = new NetModule().provideGson().fromJson("{\"count\":1,\"surveys\":[{\"id\":301,\"dateSurvey\":\"2026-11-05\","
                + "\"blanks\":[{\"id\":3012,\"name\":\"Лейкоцитарная формула\",\"state\":\"Назначен\",\"dateExpired\":\"2027-01-20\",\"comment\":\"\"}]}]}",
                SurveysResponse.class);
        SurveyBlank blank = response.surveys.get(0).blanks.get(0);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals("Назначен", blank.getState());
        assertEquals("2027-01-20", day.format(blank.getDateExpired()));
    }
}
