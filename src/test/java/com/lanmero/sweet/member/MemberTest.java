/*
 * Drives the member's own screens, reached from the home activity's "me" tab and the home
 * fragment's VIP entry, against a test server whose data each test seeds before starting or checks
 * afterwards. Each test starts the app, logs in, opens an entry, takes the activity it started,
 * and waits for the asynchronous loads before reading list columns through MemberCase.column.
 * Server fields such as favorites and balances are checked after UI actions, so a pass means the
 * app really sent the requests. The private helpers at the end read only the latest popup window
 * and the latest custom-view toast from Robolectric's shadows.
 */
package com.lanmero.sweet.member;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.BounsActivity;
import com.lanmero.sweet.activity.CardActivateActivity;
import com.lanmero.sweet.activity.FavoriteGoodsActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.IntegralOrderActivity;
import com.lanmero.sweet.activity.LoveIntegralActivity;
import com.lanmero.sweet.activity.MyHealthFavoriteActivity;
import com.lanmero.sweet.activity.PointHistroyActivity;
import com.lanmero.sweet.activity.VipCenterActivity;
import com.lanmero.sweet.fragment.HomeVFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's own jobs from the "me" tab: favorites, points, coupons, prepaid card; the VIP centre. */
public class MemberTest extends MemberCase {

    /**
     * Two favorites are seeded for member 1. Row 0 shows goods 5 ("野生香菇") and row 1 shows goods 1,
     * so deleting row 0 must leave goods 1 favorited and goods 5 not, as the closing server checks
     * require.
     */
    @Test
    public void favoriteGoodsListAndRemove() {
        server.goods.favorite(1, 1);
        server.goods.favorite(1, 5);
        HomeActivity home = startApp();
        login();
        tap(meTab(home), R.id.rl_my_favor);
        FavoriteGoodsActivity fav = next(home, FavoriteGoodsActivity.class);
        ListView list = (ListView) fav.findViewById(R.id.favorite_lv);
        // The adapter fills only after the favorites request returns, so the count is polled
        // before the names are read.
        waitFor("the favorites", () -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("野生香菇", "红富士苹果"), column(list, R.id.name_tv));

        tap(row(list, 0), R.id.delete_favgoods);
        // The removal waits for the confirmation dialog with this exact message to be answered
        // positively, and only then goes to the server.
        answer("确认移除该收藏么？", true);
        waitFor("the row to go", () -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("红富士苹果"), column(list, R.id.name_tv));
        assertTrue(server.goods.isFavorite(1, 1));
        assertTrue(!server.goods.isFavorite(1, 5));
    }

    @Test
    public void healthFavoritesFromMeTab() {
        // A raw favorite record for member 1 and health item 1 is pushed into the server's list
        // before the screen opens, so the first fetch returns exactly one row.
        JsonObject f = new JsonObject();
        f.addProperty("member_id", 1);
        f.addProperty("health_id", 1);
        f.addProperty("item_type", "1");
        server.health.favorites.add(f);
        HomeActivity home = startApp();
        login();
        tap(meTab(home), R.id.rl_my_health_favor);
        MyHealthFavoriteActivity health = next(home, MyHealthFavoriteActivity.class);
        RecyclerView list = (RecyclerView) health.findViewById(R.id.rv_myfavorite);
        waitFor("the health favorites", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("清蒸鲈鱼"), column(list, R.id.tv_menu_list_name));
        // The colour is resolved through ContextCompat from the same resource the app uses, so the
        // check compares real ARGB values and not resource ids.
        assertEquals(ContextCompat.getColor(health, R.color.red),
                ((TextView) health.findViewById(R.id.tv_myfavorite_health)).getCurrentTextColor());
    }

    /**
     * Both histories open the same PointHistroyActivity class. Only which "me" entry started it
     * (point_tv or mp_tv) decides the title and the rows.
     */
    @Test
    public void pointHistoryOfBothKinds() {
        HomeActivity home = startApp();
        login();
        View me = meTab(home);
        tap(me, R.id.point_tv);
        PointHistroyActivity level = next(home, PointHistroyActivity.class);
        ListView rows = (ListView) level.findViewById(R.id.history_prlv);
        waitFor("the level points", () -> rows.getAdapter().getCount() == 2);
        assertEquals("等级积分", text(level, R.id.title_tv));
        assertEquals(Arrays.asList("购物赠送", "注册赠送"), column(rows, R.id.detail_tv));
        assertEquals(Arrays.asList("+20", "+100"), column(rows, R.id.point_tv));

        // The "me" view captured earlier is reused. Because the first history is never finished,
        // next has to pick up the newly started activity.
        tap(me, R.id.mp_tv);
        PointHistroyActivity spend = next(home, PointHistroyActivity.class);
        ListView spent = (ListView) spend.findViewById(R.id.history_prlv);
        waitFor("the spending points", () -> spent.getAdapter().getCount() == 2);
        assertEquals("消费积分", text(spend, R.id.title_tv));
        assertEquals(Arrays.asList("+30", "+50"), column(spent, R.id.point_tv));
    }

    @Test
    public void couponsByState() {
        HomeActivity home = startApp();
        login();
        tap(meTab(home), R.id.bouns_rl);
        BounsActivity coupons = next(home, BounsActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.bouns_lv);
        // The three tab labels carry the counts. The test waits on the last label and then reads
        // the other two at once, relying on all three being set together.
        waitFor("the counts", () -> text(coupons, R.id.bouns_tv3).equals("已过期(1)"));
        assertEquals("未使用(1)", text(coupons, R.id.bouns_tv1));
        assertEquals("已使用(1)", text(coupons, R.id.bouns_tv2));
        waitFor("the unused coupons", () -> list.getAdapter().getCount() == 1);
        assertEquals("满50元可用", text(row(list, 0), R.id.mimAmount_tv));
        // A load-more on 未使用 finds no second page; the next tab still starts at its first.
        ((TwinklingRefreshLayout) coupons.findViewById(R.id.bouns_resoufh)).startLoadMore();
        // Advancing the main looper's clock by 500 ms lets the refresh layout's delayed load-more
        // callbacks run. settle then drains what they post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();

        click(coupons, R.id.bouns_tv2);
        // A count of 1 alone would also match the unused list still showing, so the wait also
        // requires the used coupon's store name.
        waitFor("the used coupons", () -> list.getAdapter().getCount() == 1
                && text(row(list, 0), R.id.store_name).equals("山珍滋补馆"));
        click(coupons, R.id.bouns_tv3);
        // The minimum amount changes from "满50元可用" to "满100元可用". This proves the list really
        // switched and is not just still holding one row.
        waitFor("the expired coupons", () -> list.getAdapter().getCount() == 1
                && text(row(list, 0), R.id.mimAmount_tv).equals("满100元可用"));
    }

    /**
     * The balance goes from 500.0 to 600.0, which is the 100.0 the query popup reports for this
     * card, so a top-up adds the whole card value to the member.
     */
    @Test
    public void prepaidCardTopUpRaisesTheBalance() {
        HomeActivity home = startApp();
        login();
        View me = meTab(home);
        tap(me, R.id.rl_card_activate);
        // The card screen is started for a result, so the intent is captured here and the activity
        // is built by hand. The same intent later carries the result back to home.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        CardActivateActivity card = Robolectric.buildActivity(CardActivateActivity.class, started.intent).setup().get();
        type(card, R.id.edt_card_num, "SW20240001");
        type(card, R.id.edt_card_passwd, "888888");
        click(card, R.id.btn_query);
        waitFor("the card balance", () -> popup().contains("余额：100.0元"));
        // The balance popup is closed first, so that popup() afterwards sees the top-up's popup
        // and not the query's.
        tap(latestPopup().getContentView(), R.id.tv_dismiss);

        click(card, R.id.btn_recharge);
        waitFor("the top-up", () -> popup().contains("充值成功"));
        assertEquals(600.0, server.member.byId(1).get("balance").getAsDouble(), 0.001);

        click(card, R.id.title_back);
        assertTrue(card.isFinishing());
        // A cancelled result with no data is enough for the me tab to reload and show "600.0". The
        // refresh does not depend on RESULT_OK.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        waitFor("the new balance on the me tab", () -> text(me, R.id.tv_balance).equals("600.0"));
    }

    /**
     * The empty-field checks are asserted right after the click with no wait, so they happen
     * locally. The wrong password and the already-used card come back from the server and need a
     * wait. Neither attempt changes the 500.0 balance.
     */
    @Test
    public void prepaidCardRefusesBadInput() {
        HomeActivity home = startApp();
        login();
        tap(meTab(home), R.id.rl_card_activate);
        CardActivateActivity card = next(home, CardActivateActivity.class);
        click(card, R.id.btn_recharge);
        assertEquals("卡号不能为空", customToast());
        type(card, R.id.edt_card_num, "SW20240001");
        click(card, R.id.btn_recharge);
        assertEquals("卡密不能为空", customToast());
        type(card, R.id.edt_card_passwd, "123456");
        click(card, R.id.btn_recharge);
        waitFor("the refusal", () -> "卡号或卡密错误".equals(customToast()));
        type(card, R.id.edt_card_num, "SW20240002");
        type(card, R.id.edt_card_passwd, "666666");
        click(card, R.id.btn_recharge);
        waitFor("the refusal of a used card", () -> "该卡已充值使用".equals(customToast()));
        assertEquals(500.0, server.member.byId(1).get("balance").getAsDouble(), 0.001);
    }

    /**
     * Name and exchange list are asserted with no wait, so the test expects them in place once the
     * activity is set up. The 500-point item refuses with a plain toast, read through ShadowToast
     * and not customToast.
     */
    @Test
    public void vipCentreToExchangeRecords() {
        HomeActivity home = startApp();
        login();
        tap(fragment(home, HomeVFragment.class).getView(), R.id.rl_vip);
        VipCenterActivity vip = next(home, VipCenterActivity.class);
        assertEquals("sweet", text(vip, R.id.tv_name));
        RecyclerView list = (RecyclerView) vip.findViewById(R.id.rv_view);
        assertEquals(Arrays.asList("正中巴马火麻糊", "淘乐天维C黄桃罐头"), column(list, R.id.tv_vip_exchange_name));
        assertEquals("500积分", text(row(list, 0), R.id.tv_vip_exchange_integral));
        tap(row(list, 0), R.id.btn_vip_exchange);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        click(vip, R.id.rl_love_experience);
        // rl_love_experience refills the same RecyclerView with a second set of items instead of
        // opening a new screen.
        assertEquals(Arrays.asList("精准扶贫生态3日游", "为爱行动向乡村进发"), column(list, R.id.tv_vip_exchange_name));

        click(vip, R.id.rl_order);
        IntegralOrderActivity records = next(vip, IntegralOrderActivity.class);
        assertTrue(texts(records.getWindow().getDecorView()).contains("暂无兑换记录"));

        // The VIP activity is still alive after starting the records screen, so its second entry
        // can be clicked directly.
        click(vip, R.id.rl_love);
        LoveIntegralActivity love = next(vip, LoveIntegralActivity.class);
        click(love, R.id.btn_order);
        next(love, IntegralOrderActivity.class);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of the popup showing last ("" when none shows). */
    private static String popup() {
        PopupWindow p = latestPopup();
        // Returning "" when nothing is showing lets the contains checks in the waits simply fail
        // and retry instead of throwing.
        return p != null && p.isShowing() ? texts(p.getContentView()) : "";
    }

    /** The text of the last toast drawn with its own view (CustomToast). */
    private static String customToast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null when there is no toast or it has no view. The waits compare with a
        // literal's equals, so null just keeps them waiting.
        return t == null || t.getView() == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
    }
}
