/*
 * Runs the app's basic rules inside the test process, against the shop server that AppTestCase
 * starts fresh for each test. It covers date conversion, reply parsing through HttpRespon's two
 * callbacks, DataUtils round trips (logged out, logged in, server failure), form checks with
 * ACache, and whether each activity in the activity package inflates and binds its layout. The
 * network tests depend on AppTestCase having cleared the logged-in member first.
 */
package com.lanmero.sweet;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.net_utils.HttpRespon;
import com.lanmero.sweet.other_utils.ACache;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.CheckForAllUtils;
import com.lanmero.sweet.other_utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.ButterKnife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules every job rests on: dates, reply parsing, the net layer's callbacks, form checks, layouts. */
public class CoreTest extends AppTestCase {

    @Test
    public void datesReadSecondsAndMilliseconds() {
        // The same instant given in seconds or in milliseconds must format alike, so 1500000000
        // and 1500000000000 give equal text.
        assertEquals(DateUtils.toString(1500000000L, null), DateUtils.toString(1500000000000L, null));
        // Zero and negative times give empty text, not an epoch date.
        assertEquals("", DateUtils.toString(0L, "yyyy"));
        assertEquals("", DateUtils.toString(-5L, "yyyy"));
        // Unparseable text gives 0 instead of throwing, and a null pattern reads and writes the
        // yyyy-MM-dd form, as the round trip below shows.
        assertEquals(Long.valueOf(0), DateUtils.toLong("not a date", null));
        assertEquals("2017-07-14", DateUtils.toString(DateUtils.toLong("2017-07-14", null), null));
    }

    @Test
    public void repliesParseByTheirResult() {
        final List<String> seen = new ArrayList<>();
        HttpRespon<Member> respon = new HttpRespon<Member>(Member.class) {
            @Override
            public void onSuccess(Member res) {
                seen.add("ok " + res.getData().getUsername());
            }

            @Override
            public void onError(String e) {
                seen.add("error " + e);
            }
        };
        // The four replies go in order: result 1 reaches onSuccess with data read into Member,
        // result 0 reaches onError with its message, and an empty body and broken JSON each reach
        // onError with their own fixed text, all pinned by the expected list.
        respon.parse("{\"result\":1,\"message\":\"\",\"data\":{\"username\":\"sweet\"}}");
        respon.parse("{\"result\":0,\"message\":\"未登录\"}");
        respon.parse("");
        respon.parse("{not json");
        assertEquals("[ok sweet, error 未登录, error 网络失败返回空, error json解析失败]", seen.toString());
    }

    @Test
    public void serverRepliesReachSuccessOrErrors() {
        final List<String> seen = new ArrayList<>();
        DataUtils.Get<Member> member = new DataUtils.Get<Member>() {
            @Override
            public void Success(Member m) {
                seen.add("ok " + m.getData().getUsername());
            }

            @Override
            public void Errors(Throwable e) {
                seen.add("error " + e.getMessage());
            }
        };
        // No member is logged in yet, so the server's not-logged-in message arrives through
        // Errors.
        DataUtils.getUserMember(member);
        waitFor("the logged-out reply", () -> seen.size() == 1);
        assertEquals("error 未登录", seen.get(0));

        // After login through the screen, the same call with the new session returns the seed
        // member.
        login();
        DataUtils.getUserMember(member);
        waitFor("the member", () -> seen.size() == 2);
        assertEquals("ok sweet", seen.get(1));

        // A handler that throws makes the server fail the member-info request, and the test
        // expects "500" in the message that reaches Errors.
        server.override("api/mobile/member/info.do", req -> {
            throw new IllegalStateException("down");
        });
        DataUtils.getUserMember(member);
        waitFor("the failed reply", () -> seen.size() == 3);
        assertTrue(seen.get(2), seen.get(2).contains("500"));
    }

    @Test
    public void formChecksAndCache() {
        assertEquals("￥12.50", AndroidUtils.formatPrice(12.5));
        assertTrue(AndroidUtils.isMobile("13800138000"));
        assertFalse(AndroidUtils.isMobile("12800138000"));
        assertFalse(AndroidUtils.isMobile("1380013800"));
        assertTrue(CheckForAllUtils.isMobileNO(" 13800138000 "));
        // Each Chinese character counts as 2, so "张三" has length 4; isUsername rejects it yet
        // accepts "ab" and even three spaces.
        assertEquals(4, CheckForAllUtils.length("张三"));
        assertFalse(CheckForAllUtils.isUsername("张三"));
        assertTrue(CheckForAllUtils.isUsername("ab"));
        assertTrue(CheckForAllUtils.isUsername("   "));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("text", "健康");
        cache.put("list", new ArrayList<>(java.util.Arrays.asList(1, 2)));
        assertEquals("健康", cache.getAsString("text"));
        assertEquals(java.util.Arrays.asList(1, 2), cache.getAsObject("list"));
    }

    /** Every screen in the manifest inflates its layout, and its binder finds each view it binds. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenBindsItsLayout() throws Exception {
        // The list comes from the manifest, but only classes in the activity package are checked
        // and counted.
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.lanmero.sweet", PackageManager.GET_ACTIVITIES).activities;
        int checked = 0;
        for (ActivityInfo info : screens) {
            Class<?> type = Class.forName(info.name);
            if (!type.getName().startsWith("com.lanmero.sweet.activity")) continue;
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) type).get();
            // The layout name is read from the source file under src/main/java, so the test must
            // run from the module directory; the regex takes the first setContentView(R.layout.x)
            // or return R.layout.x.
            String source = new String(Files.readAllBytes(Paths.get("src/main/java",
                    type.getName().replace('.', '/') + ".java")), StandardCharsets.UTF_8);
            Matcher layout = Pattern.compile("(?:setContentView\\(|return )R\\.layout\\.(\\w+)").matcher(source);
            assertTrue(type.getName(), layout.find());
            View root = LayoutInflater.from(screen).inflate(R.layout.class.getField(layout.group(1)).getInt(null), null);
            try {
                // The generated Type$$ViewBinder binds against the inflated root and fails when a
                // bound id is missing; a screen without a binder only has to inflate.
                ButterKnife.ViewBinder<Object> binder = (ButterKnife.ViewBinder<Object>)
                        Class.forName(type.getName() + "$$ViewBinder").newInstance();
                binder.bind(ButterKnife.Finder.VIEW, screen, root);
            } catch (ClassNotFoundException noBinder) {
                assertNotNull(root);
            }
            checked++;
        }
        // The count fixes how many screens exist, so adding or removing an activity means changing
        // it.
        assertEquals(77, checked);
    }

}
