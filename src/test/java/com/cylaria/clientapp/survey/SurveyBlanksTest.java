/*
 * Loads one canned survey through the app's real Retrofit and repository code, then reads its
 * blank back through a second repository over the same database object. An OkHttp interceptor
 * answers every request with the fixed JSON, so no network is used. The check covers the blank's
 * state and its expiry day, compared as a calendar day in the system zone.
 */
package com.cylaria.clientapp.survey;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cylaria.clientapp.FreshDaos;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.api.ApiService;
import com.cylaria.clientapp.data.db.DatabaseManagerImpl;
import com.cylaria.clientapp.data.model.Patient;
import com.cylaria.clientapp.data.model.Survey;
import com.cylaria.clientapp.data.model.SurveyBlank;
import com.cylaria.clientapp.data.repository.impl.SurveyRepositoryImpl;
import com.cylaria.clientapp.data.repository.impl.SurveyRepositoryViewList;
import com.cylaria.clientapp.di.NetModule;
import com.cylaria.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Robolectric supplies the Application that the database and repositories are built with.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyBlanksTest {

    /** The blanks that come with a lab survey are stored where the overview reads the nearest one, with their state and day in any time zone. */
    @Test
    public void aSurveysBlanksAreStoredWithTheirStateAndDay() throws Exception {
        FreshDaos.forget(Survey.class, SurveyBlank.class);
        // Both dates are relative to today, so the JSON stays valid as the calendar moves;
        // LocalDate.toString writes them in ISO yyyy-MM-dd form.
        LocalDate expires = LocalDate.now().plusDays(34);
        String json = "{\"count\":1,\"surveys\":[{\"id\":301,\"dateSurvey\":\"" + LocalDate.now().minusDays(42) + "\",\"blanks\":[{\"id\":3012,"
                + "\"name\":\"Лейкоцитарная формула\",\"state\":\"Назначен\",\"dateExpired\":\"" + expires + "\",\"comment\":\"\"}]}]}";
        // The interceptor never calls chain.proceed, so every request gets this 200 reply;
        // OkHttp's Response.Builder needs the request, protocol, code and message set before
        // build().
        OkHttpClient server = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(json, MediaType.get("application/json"))).build()).build();
        NetModule net = new NetModule();
        // The Retrofit instance uses the Gson that NetModule provides, so the JSON is parsed as
        // the app parses it.
        ApiClient api = new ApiClient(net.provideRetrofit(net.provideGson(), server).create(ApiService.class));
        Application app = RuntimeEnvironment.getApplication();
        DatabaseManagerImpl db = new DatabaseManagerImpl(app, "surveys.db");
        Patient patient = new Patient();
        patient.setId(101);

        // blockingGet waits until loading finishes, so the blank is written before findNearest
        // reads it for patient 101.
        new SurveyRepositoryViewList(db, app, api, new ApiMapper()).loadSurveys(patient).blockingGet();

        SurveyBlank nearest = new SurveyRepositoryImpl(db, app, api, new ApiMapper(), new Utils(app)).findNearest(101).blockingGet();
        assertEquals("Назначен", nearest.getState());
        // The stored Date is turned back into a local day in the system zone, so the check holds
        // whatever zone the machine runs in.
        assertEquals(expires, nearest.getDateExpired().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
