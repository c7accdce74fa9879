package com.cylaria.clientapp.survey;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylaria.clientapp.R;
import com.cylaria.stubs.Host;
import com.cylaria.stubs.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(StandInRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SurveyExploreTest {
    static View inside(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = inside(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
    static String web(Host host, int id) {
        WebView w = host.activity().findViewById(id);
        return w == null || shadowOf(w).getLastLoadDataWithBaseURL() == null ? null : shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void explore() throws Exception {
        try (Host host = Host.device().launch(null).logIn("1234")) {
            host.settle(3000);
            DrawerLayout drawer = host.activity().findViewById(R.id.full_content);
            drawer.openDrawer(GravityCompat.START, false);
            host.settle(500);
            host.steps("click:Исследования");
            drawer.closeDrawer(GravityCompat.START, false);
            host.settle(500);
            View list = host.activity().findViewById(R.id.list_survey);
            host.tap(inside(list, "Общий анализ крови"));
            host.settle(1500);
            host.print();
            host.tap(inside(host.activity().findViewById(R.id.list_survey), "Гемоглобин и эритроциты"));
            host.settle(1500);
            host.print();
            System.out.println("WEB " + web(host, R.id.html_report));
            host.steps("back");
            host.print();
            host.tap(inside(host.activity().findViewById(R.id.list_survey), "Показать бланки"));
            host.settle(1500);
            host.print();
            System.out.println("WEB2 " + web(host, R.id.web_view));
            host.steps("back", "click:Добавить исследование");
            host.print();
            host.steps("type:survey_name=Анализ мочи", "click:survey_date");
            android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            System.out.println("DIALOG " + d);
            d.updateDate(2026, 11, 3);
            host.steps("click:OK");
            host.print();
            host.steps("click:add_attachment");
            host.print();
            host.tap(host.find("gallery_item"));
            Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("PICKER " + picker);
            File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
            dir.mkdirs();
            File a = new File(dir, "analiz-mochi.txt"), b = new File(dir, "blank-2.txt");
            Files.writeString(a.toPath(), "Анализ мочи: норма");
            Files.writeString(b.toPath(), "Второй лист");
            Intent result = new Intent();
            Uri ua = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.cylaria.clientapp.fileprovider", a);
            Uri ub = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.cylaria.clientapp.fileprovider", b);
            android.content.ClipData clip = android.content.ClipData.newRawUri("", ua);
            clip.addItem(new android.content.ClipData.Item(ub));
            result.setClipData(clip);
            shadowOf(host.activity()).receiveResult(picker, Activity.RESULT_OK, result);
            host.settle(1500);
            host.print();
            host.steps("click:save");
            host.settle(3000);
            host.print();
        }
    }
}
