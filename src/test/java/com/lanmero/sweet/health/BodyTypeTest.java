/*
 * Drives the body-type questionnaire on the health tab's recommendation page and on the redo
 * screen. It checks which type the app shows and what the fake server stores for the logged-in
 * member, and it also tests BodyTypeUtils' scoring directly. The UI tests build 60 answer scores
 * with answers and with, then tap them row by row through fillIn. They read the result back from
 * the page, from BodyTypeActivity through shown, and from server.health.constitutionOf.
 * scoringRules skips the UI and feeds Question lists straight into the body classes and
 * getFinalBodyType.
 */
package com.lanmero.sweet.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.AgainCheckActivity;
import com.lanmero.sweet.activity.BodyTypeActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.fragment.RecommendFragment;
import com.lanmero.sweet.model.Question;
import com.lanmero.sweet.model.bodyType.PingheBody;
import com.lanmero.sweet.model.bodyType.TanshiBody;
import com.lanmero.sweet.other_utils.BodyTypeUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The body-type questionnaire: answers to the type shown and stored, redo, and the scoring rules. */
public class BodyTypeTest extends HealthCase {
    /**
     * Answer buttons indexed by score: a score s from 1 to 5 taps ANSWER[s - 1], so 1 taps
     * answer_no and 5 taps answer_always.
     */
    private static final int[] ANSWER = {R.id.answer_no, R.id.answer_little, R.id.answer_some,
            R.id.answer_often, R.id.answer_always};

    /** 60 answers of 1 ("no"), with the given questions (numbered from 1) answered `score`. */
    private static int[] answers(int score, int... questions) {
        // Every question defaults to 1, and question numbers are 1-based, so answers(5, 5, 12)
        // sets a[4] and a[11] to 5 and leaves the other 58 at 1.
        int[] a = new int[60];
        java.util.Arrays.fill(a, 1);
        for (int q : questions) a[q - 1] = score;
        return a;
    }

    /** Answers question by question on the list, whose first question is at `first`, then finishes. */
    private static void fillIn(ListView list, int first, int[] answers) {
        // Question q sits on list row first + q, and the row right after the last answer holds the
        // finish control, quest_ache; with 60 answers and first = 2, for example, the finish is
        // tapped on row 62.
        for (int q = 0; q < answers.length; q++) tap(row(list, first + q), ANSWER[answers[q] - 1]);
        tap(row(list, first + answers.length), R.id.quest_ache);
    }

    private static String shown(BodyTypeActivity screen) {
        View v = screen.getWindow().getDecorView();
        // Type name and general feature joined by one space, the form the expected strings in the
        // tests are built in.
        return text(v, R.id.tv_health_details) + " " + text(v, R.id.general_feature);
    }

    @Test
    public void answersGiveTheTypeShownAndStored() {
        HomeActivity home = openApp();
        login();
        RecommendFragment recommend = healthTab(home);
        // showType 2 is what the page reaches once logged in with no type stored; the logged-out
        // test below sees 1 instead.
        waitFor("the member's (empty) body type", () -> recommend.askListAdapter.showType == 2);
        ListView list = (ListView) recommend.getView().findViewById(R.id.question_list);
        // showItem is the list row holding question 1; rows before it belong to the page's head.
        int first = recommend.askListAdapter.showItem;

        // Finishing before any answer is refused with a toast, and so is answering question 2
        // before question 1.
        tap(row(list, first + 60), R.id.quest_ache);
        assertEquals("需要您回答全部问题", toast());
        tap(row(list, first + 1), R.id.answer_no);
        assertEquals("您必须按照顺序回答问题", toast());
        // Opening the type screen before any answer must still start BodyTypeActivity.
        tap(recommend.getView(), R.id.rl_body_type);
        next(home, BodyTypeActivity.class);   // opens with no type stored yet

        // cold questions (阳虚: 5, 12, 15-19) always, the rest never
        fillIn(list, first, answers(5, 5, 12, 15, 16, 17, 18, 19));
        assertEquals("阳虚质", text(recommend.getView(), R.id.tv_body_type));
        // Once a type is found the question list is hidden, and the server keeps the type for
        // member 1 as 3.
        assertEquals(View.GONE, recommend.getView().findViewById(R.id.ll_queslist_layout).getVisibility());
        waitFor("the stored type", () -> Integer.valueOf(3).equals(server.health.constitutionOf.get(1)));

        // Reopening the type screen now shows the stored type with its general feature text.
        tap(recommend.getView(), R.id.rl_body_type);
        assertEquals("阳虚质 " + home.getString(R.string.yangx_general_feature),
                shown(next(home, BodyTypeActivity.class)));
    }

    @Test
    public void storedTypeShowsItsMenusAndCanBeRedone() {
        // Member 1 starts with type 5 stored, which the page shows after login as 痰湿质 with exactly
        // two menus.
        server.health.constitutionOf.put(1, 5);
        HomeActivity home = openApp();
        login();
        View recommend = healthTab(home).getView();
        RecyclerView menus = (RecyclerView) recommend.findViewById(R.id.recommend_rey);
        waitFor("the type's menus", () -> menus.getAdapter() != null && menus.getAdapter().getItemCount() == 2);
        assertEquals("痰湿质", text(recommend, R.id.tv_body_type));
        assertEquals("海鲜怎么吃更健康冬瓜薏米汤", text(row(menus, 0), R.id.tv_menu_list_name)
                + text(row(menus, 1), R.id.tv_menu_list_name));

        tap(recommend, R.id.rl_body_type);
        BodyTypeActivity type = next(home, BodyTypeActivity.class);
        assertEquals("痰湿质 " + home.getString(R.string.ts_general_feature), shown(type));
        click(type, R.id.afresh_body);
        AgainCheckActivity again = next(type, AgainCheckActivity.class);
        // The redo screen asks for sex first; its question list has no head rows, so fillIn gets
        // first = 0.
        click(again, R.id.question_check_woman);
        // allergy questions (特禀: 54-60) always
        fillIn((ListView) again.findViewById(R.id.question_list), 0, answers(5, 54, 55, 56, 57, 58, 59, 60));
        // Storing 9 and finishing the redo screen are waited for separately; only after both is
        // the next BodyTypeActivity looked for.
        waitFor("the new type stored", () -> Integer.valueOf(9).equals(server.health.constitutionOf.get(1)));
        waitFor("the result screen", () -> again.isFinishing());
        assertEquals("特禀质 " + home.getString(R.string.tl_general_feature), shown(next(again, BodyTypeActivity.class)));
    }

    @Test
    public void answersGivenLoggedOutAreStoredAfterLogin() {
        HomeActivity home = openApp();
        RecommendFragment recommend = healthTab(home);
        // Logged out, the page reports showType 1 and still lets the questionnaire be answered.
        assertEquals(1, recommend.askListAdapter.showType);
        ListView list = (ListView) recommend.getView().findViewById(R.id.question_list);
        // mood questions (气郁: 47-53) always
        fillIn(list, recommend.askListAdapter.showItem, answers(5, 47, 48, 49, 50, 51, 52, 53));
        assertEquals("气郁质", text(recommend.getView(), R.id.tv_body_type));

        // Finishing the questionnaire while logged out starts LoginActivity from HomeActivity.
        LoginActivity login = next(home, LoginActivity.class);
        login(login);
        waitFor("the login screen to close", () -> login.isFinishing());
        // Logging in alone stores nothing; the type is sent only once HomeActivity is paused and
        // resumed through the controller openApp kept.
        assertTrue(server.health.constitutionOf.isEmpty());
        this.home.pause().resume();
        waitFor("the type sent after login", () -> Integer.valueOf(8).equals(server.health.constitutionOf.get(1)));
    }

    /**
     * Builds the same Question list as asQuestions and returns the name of the type
     * getFinalBodyType picks from it.
     */
    private static String typeOf(int[] answers) {
        List<Question> list = new ArrayList<>();
        for (int a : answers) {
            Question q = new Question();
            q.setQuestScore(a);
            list.add(q);
        }
        return BodyTypeUtils.getFinalBodyType(list, 1).getName();
    }

    private static int[] with(int[] base, int score, int... questions) {
        // Clones the base so several variants can branch from it, as lowPinghe feeds two different
        // checks.
        int[] a = base.clone();
        for (int q : questions) a[q - 1] = score;
        return a;
    }

    @Test
    public void scoringRules() {
        List<Question> threes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            Question q = new Question();
            q.setQuestScore(3);
            threes.add(q);
        }
        // With every answer 3, both the 平和 and the 痰湿 score come out at exactly 50, checked with
        // zero tolerance.
        assertEquals(50.0, new PingheBody().getScore(threes), 0);
        assertEquals(50.0, new TanshiBody().getScore(threes), 0);
        // inverse questions count 6 - answer: all 5s give pinghe (10 + 6 - 8) * 100 / 32
        assertEquals(25.0, new PingheBody().getScore(asQuestions(answers(5, 1, 2, 3, 4, 5, 6, 7, 8))), 0);

        // These cases pin getFinalBodyType's choice: at 平和 60 or above it keeps 平和质 unless another
        // type passes 40, below 60 another type over 30 wins, and an equal 湿热 and 痰湿 score
        // resolves to 痰湿质.
        int[] balanced = answers(1);                                          // pinghe 75
        assertEquals("平和质", typeOf(balanced));
        int[] tanshi37 = with(balanced, 4, 27, 28, 29, 30);                  // tanshi 37.5
        assertEquals("平和质", typeOf(tanshi37));                               // pinghe >= 60 needs > 40
        assertEquals("痰湿质", typeOf(with(tanshi37, 2, 31)));                  // tanshi 43.75
        int[] lowPinghe = with(balanced, 3, 3, 4, 7, 8);                      // pinghe 50
        assertEquals("痰湿质", typeOf(with(lowPinghe, 4, 27, 28, 29, 30)));     // below 60, 37.5 > 30 wins
        assertEquals("平和质", typeOf(with(lowPinghe, 3, 27, 28, 29, 30)));     // tanshi 25 <= 30
        // Questions 35 to 40 at 5 make 湿热质 win on its own; the next line raises 痰湿 to tie with it.
        int[] shire = with(balanced, 5, 35, 36, 37, 38, 39, 40);
        assertEquals("湿热质", typeOf(shire));
        assertEquals("痰湿质", typeOf(with(shire, 5, 27, 28, 29, 30, 31, 32, 33, 34)));  // tie goes to tanshi
    }

    /**
     * Wraps each score in a Question in order, so list index i holds question i + 1.
     */
    private static List<Question> asQuestions(int[] answers) {
        List<Question> list = new ArrayList<>();
        for (int a : answers) {
            Question q = new Question();
            q.setQuestScore(a);
            list.add(q);
        }
        return list;
    }
}
