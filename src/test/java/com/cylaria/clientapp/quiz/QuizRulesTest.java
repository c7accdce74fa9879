/*
 * Unit tests for the quiz model, run without a device. BlankFillSetting.isRuleApplied decides from
 * the answered questions and the reference weights whether a rule holds, and falls back to its
 * last argument when there is no rule. QuestionResult.from and the question pojos accept or refuse
 * answers by kind. QuizCache holds one quiz's blanks, indicators, files and question references.
 * The helpers build questions and settings with fixed ids, so each rule is checked against known
 * answers and weights.
 */
package com.cylaria.clientapp.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cylaria.clientapp.attach.AttachContract;
import com.cylaria.clientapp.data.api.dto.QuizResponse;
import com.cylaria.clientapp.data.model.BlankFillSetting;
import com.cylaria.clientapp.data.model.QuizBlank;
import com.cylaria.clientapp.data.model.QuizIndicator;
import com.cylaria.clientapp.data.model.QuizQuestion;
import com.cylaria.clientapp.data.model.QuizQuestion.DictionaryValue;
import com.cylaria.clientapp.data.model.QuizQuestion.QuestionResult;
import com.cylaria.clientapp.data.repository.impl.QuizCache;
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules the quiz jobs rest on: when an indicator shows or asks for files, what an answer may be, what the cache keeps. */
public class QuizRulesTest {
    /**
     * As the weight test shows, reference 2 weighs 5 and reference 3 weighs 10; reference 9 has no
     * entry and adds 0.
     */
    private static final DictionaryValue RARELY = new DictionaryValue(2, "Редко"), OFTEN = new DictionaryValue(3, "Часто");
    private static final List<QuizResponse.QuizRefWeight> WEIGHTS = List.of(new QuizResponse.QuizRefWeight(1, 2, 5), new QuizResponse.QuizRefWeight(2, 3, 10));

    /**
     * A REF_ARRAY question on indicator indicatorIdApi with the given result; its other fields are
     * fixed.
     */
    private static QuizQuestion question(int id, int indicatorIdApi, QuestionResult result) {
        return new QuizQuestion(id, indicatorIdApi, "Вопрос", QuizQuestion.ExpectedType.REF_ARRAY,
                new QuizQuestion.Appearance(true, true, 0, null), result);
    }

    /**
     * A SPEC_REF rule linked to one indicator and reference, holding when that indicator's answer
     * includes refId.
     */
    private static BlankFillSetting specRef(int indicatorId, int refId) {
        return new BlankFillSetting("SPEC_REF", null, null, List.of(new QuizResponse.RequiredAnswerLink(1, 4101, indicatorId, refId)), null);
    }

    /**
     * A weight rule linked to indicator 64 that compares the aggregate fn of the chosen weights
     * with weight.
     */
    private static BlankFillSetting weighed(String rule, int weight, String fn) {
        return new BlankFillSetting(rule, weight, fn, null, List.of(new QuizResponse.RequiredWeightLink(1, 4101, 64)));
    }

    @Test
    public void noRuleOrAnUnknownOneGivesTheDefault() {
        List<QuizQuestion> none = List.of();
        // A null rule, an empty rule and an unknown rule all return the default passed last,
        // whether true or false.
        assertTrue(new BlankFillSetting(null, null, null, null, null).isRuleApplied(none, WEIGHTS, true));
        assertFalse(new BlankFillSetting("", null, null, null, null).isRuleApplied(none, WEIGHTS, false));
        assertTrue(new BlankFillSetting("XOR", 1, "SUM", null, null).isRuleApplied(none, WEIGHTS, true));
    }

    @Test
    public void specificAnswerRuleLooksAtTheLinkedIndicatorOnly() {
        List<QuizQuestion> answers = List.of(question(5103, 63, new QuestionResult.RefResult(OFTEN)),
                question(5104, 64, new QuestionResult.RefArrayResult(List.of(RARELY))));
        // Both a single RefResult and a RefArrayResult count: indicator 63 answered reference 3,
        // and 64 answered reference 2.
        assertTrue(specRef(63, 3).isRuleApplied(answers, WEIGHTS, false));
        assertTrue(specRef(64, 2).isRuleApplied(answers, WEIGHTS, false));
        assertFalse(specRef(64, 3).isRuleApplied(answers, WEIGHTS, true)); // "Часто" is the answer of 63, not 64
        // SPEC_REF with no links does not hold, even when the default is true.
        assertFalse(new BlankFillSetting("SPEC_REF", null, null, null, null).isRuleApplied(answers, WEIGHTS, true));
    }

    @Test
    public void weightRulesCompareTheAggregateOfTheChosenAnswersWeights() {
        List<QuizQuestion> answers = List.of(question(5104, 64, new QuestionResult.RefArrayResult(List.of(RARELY, OFTEN, new DictionaryValue(9, "Без веса")))));
        assertTrue(weighed("EQ", 15, "SUM").isRuleApplied(answers, WEIGHTS, false)); // 5 + 10 + 0
        // AVG of 5, 10 and 0 is 15 / 3 = 5.
        assertTrue(weighed("EQ", 5, "AVG").isRuleApplied(answers, WEIGHTS, false));
        // MIN is 0, which is less than 1.
        assertTrue(weighed("LT", 1, "MIN").isRuleApplied(answers, WEIGHTS, false));
        // MAX is 10, which is not greater than 10, so the rule fails even with a default of true.
        assertFalse(weighed("GT", 10, "MAX").isRuleApplied(answers, WEIGHTS, true));
        assertFalse(weighed("GT", 1, "MEDIAN").isRuleApplied(answers, WEIGHTS, true)); // an unknown function gives no aggregate
        List<QuizQuestion> unanswered = List.of(question(5104, 64, QuestionResult.EmptyResult.INSTANCE));
        assertFalse(weighed("LT", 100, "SUM").isRuleApplied(unanswered, WEIGHTS, true)); // nothing chosen, nothing to compare
    }

    @Test
    public void answersAreCheckedByTheirKind() {
        // from maps a Double to DoubleResult and a DictionaryValue to RefResult, maps an empty
        // list or an Integer to EmptyResult, and throws for a list that mixes kinds.
        assertEquals(new QuestionResult.DoubleResult(37.2), QuestionResult.Companion.from(37.2));
        assertEquals(new QuestionResult.RefResult(OFTEN), QuestionResult.Companion.from(OFTEN));
        assertSame(QuestionResult.EmptyResult.INSTANCE, QuestionResult.Companion.from(List.of()));
        assertSame(QuestionResult.EmptyResult.INSTANCE, QuestionResult.Companion.from(37)); // only Double numbers
        assertThrows(IllegalStateException.class, () -> QuestionResult.Companion.from(List.of(OFTEN, "Часто")));

        QuizQuestionListContract.QuestionNumberPojo number = new QuizQuestionListContract.QuestionNumberPojo(
                new QuizQuestion(5102, 62, "Число", QuizQuestion.ExpectedType.DOUBLE, new QuizQuestion.Appearance(true, true, 0, 36.6), QuestionResult.EmptyResult.INSTANCE));
        // With no answer, the number pojo gives the default 36.6 from its Appearance; text is
        // parsed with a dot only, so "37,2" leaves no value.
        assertEquals(36.6, number.getValue()); // the default until answered
        number.setValue("37.2");
        assertEquals(37.2, number.getValue());
        number.setValue("37,2");
        assertNull(number.getValue());

        QuizQuestionListContract.QuestionMultiComboBoxPojo several = new QuizQuestionListContract.QuestionMultiComboBoxPojo();
        several.setValue(List.of(new QuizQuestionListContract.RefValue(1, "Кашель")));
        // The multi-select pojo takes only RefValue items, and a list of strings throws.
        assertThrows(IllegalStateException.class, () -> several.setValue(List.of("Кашель")));
        several.setValue(null);
        // Setting null clears it to an empty list, not to null.
        assertEquals(List.of(), several.getValue());
    }

    @Test
    public void cacheHoldsOneQuizAndItsAnswersAndFiles() {
        QuizCache cache = new QuizCache();
        QuizBlank first = new QuizBlank(4101, "Общее самочувствие", 1, new ArrayList<>());
        QuizBlank second = new QuizBlank(4102, "Вес", 0, new ArrayList<>());
        QuizQuestion headache = question(5103, 63, QuestionResult.EmptyResult.INSTANCE);
        QuizIndicator often = new QuizIndicator(3, 63, "Как часто болит голова?", 0, new ArrayList<>(List.of(headache)), new ArrayList<>());
        QuizIndicator weight = new QuizIndicator(1, 65, "Вес, кг", 0, new ArrayList<>(), new ArrayList<>());
        // Links are set both ways: each indicator to its blank, and each blank's list to its
        // indicator.
        often.setBlank(first);
        weight.setBlank(second);
        first.getIndicators().add(often);
        second.getIndicators().add(weight);
        // Loads quiz 401 with both blanks, in the order first, second.
        cache.refreshCache(401, List.of(first, second));
        cache.putAttachments(63, List.of(new AttachContract.ItemPojo("/tmp/a.jpg", "", "a.jpg", 3, "1")));
        cache.putQuestionRef(5103, List.of(RARELY, OFTEN));

        // Although the blanks were given first then second, the second blank's indicator comes
        // back first.
        assertEquals(List.of(weight, often), cache.getEveryoneIndicators()); // blank order first
        cache.getQuestion(3, 5103).setResult(new QuestionResult.RefResult(OFTEN));
        // getQuestion returns the same object held in the indicator, so setting its result changes
        // headache itself.
        assertEquals(new QuestionResult.RefResult(OFTEN), headache.getResult());
        cache.getAttachments(63).clear(); // a copy
        // Clearing the returned list leaves the cached files untouched.
        assertEquals(1, cache.getAttachments(63).size());

        // Loading another quiz drops the earlier quiz's indicators, files and question references.
        cache.refreshCache(402, List.of(second));
        assertNull(cache.getIndicator(3));
        assertTrue(cache.getAttachments(63).isEmpty());
        assertNull(cache.getQuestionRef(5103));
    }
}
