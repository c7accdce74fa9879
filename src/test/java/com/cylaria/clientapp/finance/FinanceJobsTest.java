/*
 * Drives the finance and diet screens in the full app under StandInRunner with native graphics.
 * Each test starts from Host.device, logs in through open with code "1234", and picks a drawer
 * item by its text. It then feeds run textual steps, "click:", "type:", "wait:" or "back", and
 * checks the texts on screen after the last step. The amounts and item names asserted come from
 * the seeded data the test servers send. Each Host is closed by try-with-resources.
 */
package com.cylaria.clientapp.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.context.shareds.NotifySettings;
import com.cylaria.clientapp.data.model.DateRange;
import com.cylaria.clientapp.presentation.ui.view.activity.AlfaBankPaymentActivity;
import com.cylaria.stubs.Host;
import com.cylaria.stubs.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** The finance and diet jobs from the start (a new user's log-in), against the stand-in servers. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinanceJobsTest {

    /** Each step, then a wait (animations, debounces). */
    private static List<String> run(Host host, String... steps) throws Exception {
        // After each step the host settles for up to two seconds and prints, and only the texts
        // after the last step are returned.
        for (String step : steps) {
            host.step(step);
            host.settle(2000);
            host.print();
        }
        return host.texts();
    }

    /** Logs in and picks the drawer's item. */
    private static Host open(Host host, String item) throws Exception {
        // launch(null) starts the app and logIn("1234") completes the new user's log-in before the
        // drawer is reached.
        host.launch(null).logIn("1234");
        DrawerLayout drawer = host.activity().findViewById(R.id.full_content);
        // The false flag opens and closes the drawer without animation, so the item is on screen
        // when it is clicked.
        drawer.openDrawer(GravityCompat.START, false);
        host.step("click:" + item);
        drawer.closeDrawer(GravityCompat.START, false);
        // Gives the chosen screen half a second to load before the test's own steps.
        run(host, "wait:500");
        return host;
    }

    @Test
    public void financeSummaryAndPaymentsWithTheirGoods() throws Exception {
        try (Host host = open(Host.device(), "Мои финансы")) {
            List<String> texts = run(host, "wait:500");
            // The yearly summary shows both totals and the seeded goods.
            assertTrue(texts.containsAll(List.of("За год", "5750.00 ₽", "4700.00 ₽", "Услуги", "Платежи", "УЗИ брюшной полости", "Консультация диетолога")));
            // Opening the finance screen must leave the stored count of financial operations at 0.
            assertEquals(0, new NotifySettings(RuntimeEnvironment.getApplication()).getNotifyData().getFinancialOperationCount());
            // The payments tab, filtered to card payments, lists the other amount and its goods.
            texts = run(host, "click:Платежи", "click:Банковская карта");
            assertTrue(texts.containsAll(List.of("3350.00 ₽", "Приём терапевта", "Общий анализ крови")));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone on which the whole sheet shows
    public void typedRangeIsAppliedSavedAndItsReversedBoundsSwapped() throws Exception {
        try (Host host = open(Host.device(), "Мои финансы")) {
            // a slip: the start typed after the end; the range holds the seed's goods of 42 and 77 days ago, not those of 7 and 14
            LocalDate from = LocalDate.now().minusDays(80), to = LocalDate.now().minusDays(17);
            // Dates are typed as bare digits, ddMMyyyy, and the heading shows them as dd.MM.yyyy.
            DateTimeFormatter typed = DateTimeFormatter.ofPattern("ddMMyyyy"), shown = DateTimeFormatter.ofPattern("dd.MM.yyyy");
            // The later date goes into the start field and the earlier one into the end field.
            List<String> texts = run(host, "click:fab_filter", "click:chip_all", "type:date_from=" + to.format(typed),
                    "type:date_to=" + from.format(typed), "click:apply_button");
            // After the swap, the heading runs from 80 days ago to 17 days ago. So the goods from
            // 42 and 77 days ago fall inside the range and those from 7 and 14 days ago do not.
            assertTrue(texts.contains("с " + from.format(shown) + " по " + to.format(shown)));
            assertTrue(texts.containsAll(List.of("0.00 ₽", "Общий анализ крови", "Массаж шейно-воротниковой зоны")));
            assertFalse(texts.contains("УЗИ брюшной полости"));
            // The range saved in AppSettings is the swapped one, so it starts at from and ends at
            // to.
            DateRange saved = new AppSettings(RuntimeEnvironment.getApplication()).getDateRange();
            assertEquals(from, saved.getDateFrom());
            assertEquals(to, saved.getDateTo());
        }
    }

    @Test
    public void tickedGoodsArePaidByCardOnTheBankPageWhichLeavesThemUnpaid() throws Exception {
        try (Host host = open(Host.device(), "Мои финансы")) {
            // Ticking the two goods makes the pay button read "Оплатить 4700.00".
            List<String> texts = run(host, "click:Консультация диетолога", "click:УЗИ брюшной полости");
            assertTrue(texts.contains("Оплатить 4700.00"));
            texts = run(host, "click:btnPay");
            // The payment sheet lists the saved card with its masked number and expiry, and the
            // option of a new card.
            assertTrue(texts.containsAll(List.of("Способ оплаты", "220220**4471", "11/28", "Новая карта")));
            run(host, "click:220220**4471");
            AlfaBankPaymentActivity bank = (AlfaBankPaymentActivity) host.activity();
            // The bank page gets its address through "ext_url": a loopback payment page with a hex
            // id.
            assertTrue(bank.getIntent().getStringExtra("ext_url").matches("http://127\\.0\\.0\\.1:\\d+/_stub/payment/[0-9a-f]+"));
            texts = run(host, "back");
            // Going back without paying leaves the goods unpaid, so 4700.00 ₽ is still shown.
            assertTrue(texts.contains("4700.00 ₽"));
        }
    }

    @Test
    public void googlePayIsCancelledByTheWalletAndNothingIsPaid() throws Exception {
        try (Host host = open(Host.device(), "Мои финансы")) {
            run(host, "click:УЗИ брюшной полости");
            // The wallet cancels, so the pay button for the single ticked good is gone and the
            // unpaid total stays.
            List<String> texts = run(host, "click:googlePayButton");
            assertFalse(texts.contains("Оплатить 3200.00"));
            assertTrue(texts.contains("4700.00 ₽"));
        }
    }

    @Test
    public void currentDietFilteredAndAnotherPickedFromThePastOnes() throws Exception {
        try (Host host = open(Host.device(), "Диета")) {
            List<String> texts = run(host, "wait:500");
            assertTrue(texts.containsAll(List.of("Овсяная каша", "Сахар", "Красное мясо")));
            // The filter_seldom filter keeps "Овсяная каша" and "Сахар" and hides "Красное мясо".
            texts = run(host, "click:filter_seldom");
            assertTrue(texts.containsAll(List.of("Овсяная каша", "Сахар")));
            assertFalse(texts.contains("Красное мясо"));
            // The past diet is listed by its date, 185 days ago, followed by " г.", and that label
            // is also the text the click step looks for.
            String past = LocalDate.now().minusDays(185).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " г."; // the seed's older diet
            texts = run(host, "click:diet_name", "click:" + past);
            // The picked diet shows "Гречка" and not "Кофе" from the current one.
            assertTrue(texts.containsAll(List.of(past, "Гречка")));
            assertFalse(texts.contains("Кофе"));
        }
    }
}
