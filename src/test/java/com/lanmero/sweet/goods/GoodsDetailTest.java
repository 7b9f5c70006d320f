/*
 * Drives the goods screen end to end under Robolectric and checks both what it shows and what the
 * test server recorded. Each test reaches the same apple goods by clicking the first home banner,
 * then works the detail page, the spec drawer, the comments page, favorite, share and the video
 * cover. Tests that need a member call home(), then login(), then apple(home), so the session is
 * in place before the goods screen opens. The screens fill in over several main-looper passes, so
 * the tests poll with waitFor, waitForToast and settle before each assertion.
 */
package com.lanmero.sweet.goods;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.ImageCommentActivity;
import com.lanmero.sweet.activity.ImageViewerActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.PlayVedioActivity;
import com.lanmero.sweet.fragment.GoodsActConment;
import com.lanmero.sweet.fragment.GoodsActDetail;
import com.lanmero.sweet.fragment.GoodsFragment;
import com.lanmero.sweet.fragment.GoodsSpecFragment;
import com.youku.cloud.player.YoukuPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods screen: detail, specs and quantity, comments, favorite, share and video. */
public class GoodsDetailTest extends GoodsCase {

    /** The first home banner's goods, 红富士苹果: two specs, a promotion, comments and a video. */
    private GoodsActivity apple() {
        return apple(home());
    }

    /**
     * Clicks banner page 0, built into a throwaway FrameLayout, so the goods id comes from the
     * banner's own click wiring rather than a hand-made intent; goods(home) then waits until the
     * detail and its name have loaded.
     */
    private static GoodsActivity apple(HomeActivity home) {
        PagerAdapter banners = ((ViewPager) home.findViewById(R.id.home_top_viewpager)).getAdapter();
        ((View) banners.instantiateItem(new FrameLayout(home), 0)).performClick();
        return goods(home);
    }

    @Test
    public void detailShowsPriceStockPromotionAndGallery() {
        GoodsActivity goods = apple();
        View detail = fragment(goods, GoodsActDetail.class).getView();
        assertEquals("红富士苹果", text(detail, R.id.name_tv));
        assertEquals("￥39.90", text(detail, R.id.price_tv));
        assertEquals("5", text(detail, R.id.store_tv));
        assertEquals("1件( 2.5kg装)", text(detail, R.id.spec_tv));
        assertEquals("120人购买", text(detail, R.id.tv_buy_count));
        // The promotion block is filled after the detail itself, so the test polls for it rather
        // than reading it at once.
        waitFor("the promotion", () -> detail.findViewById(R.id.pro_ll).getVisibility() == View.VISIBLE);
        assertEquals("立减5.00元", text(detail, R.id.goods_pro_singgledatail_minus_tv));
        assertEquals("满100.00元，减10.00元", text(detail, R.id.goods_pro_datailgroup_fullmiuns_tv));
        assertEquals("免运费", text(detail, R.id.goods_pro_datailgroup_freeship_tv));
        // No gift promotion comes with this goods, so its row stays GONE while the minus,
        // full-minus and free-ship rows are filled.
        assertEquals(View.GONE, detail.findViewById(R.id.goods_pro_datailgroup_gift_lin).getVisibility());

        // The index reads current/total, so 1/2 means the first of two gallery images.
        assertEquals("1/2", text(detail, R.id.galleryIndex_tv));
        ViewPager gallery = (ViewPager) detail.findViewById(R.id.gallery_vp);
        // Gallery pages are created and given their click listener later, so clicking before both
        // exist would miss the viewer.
        waitFor("the gallery image", () -> gallery.getChildCount() > 0 && gallery.getChildAt(0).hasOnClickListeners());
        gallery.getChildAt(0).performClick();
        ImageViewerActivity viewer = next(goods, ImageViewerActivity.class);
        String shown = texts(viewer.getWindow().getDecorView());
        // The pattern accepts 1/2 or 2/2 anywhere in the viewer's text, so the test does not fix
        // which image the viewer opens on.
        assertTrue(shown, shown.matches("(?s).*[12]/2.*"));
    }

    @Test
    public void specChoiceKeepsTheQuantityWithinTheStock() {
        GoodsActivity goods = apple();
        View detail = fragment(goods, GoodsActDetail.class).getView();
        // Tapping the spec row opens the right drawer, and animate() lets the slide finish so
        // isDrawerOpen reports true.
        tap(detail, R.id.spec_ll);
        animate(goods);
        assertTrue(((DrawerLayout) goods.findViewById(R.id.goods_Dra)).isDrawerOpen(Gravity.RIGHT));
        View spec = fragment(goods, GoodsSpecFragment.class).getView();
        // Four taps from the starting quantity of 1 reach 5, the stock the detail shows.
        for (int i = 0; i < 4; i++) tap(spec, R.id.plus_ib);
        assertEquals("5", text(spec, R.id.count_et));
        // A fifth tap goes past the stock: a toast appears, and the quantity, the detail's count
        // label and goods.count all stay at 5.
        tap(spec, R.id.plus_ib);
        assertEquals("已超出可买数量！", toast());
        assertEquals("5", text(spec, R.id.count_et));
        assertEquals("5件", text(detail, R.id.goods_sel_num));
        assertEquals(5, goods.count);
        // Five minus taps from 5 stop at 1, so the quantity never drops below one piece.
        for (int i = 0; i < 5; i++) tap(spec, R.id.minus_ib);
        assertEquals("1", text(spec, R.id.count_et));
        assertEquals(1, goods.count);

        // The 5kg pack has no stock: it cannot go to the cart.
        ViewGroup values = (ViewGroup) spec.findViewById(R.id.spec_value_layout);
        // The second spec value has no stock: the price changes, the detail shows the no-stock
        // text, add-to-cart stops being clickable and plus leaves the count at 1.
        values.getChildAt(1).performClick();
        assertEquals("69.90", text(spec, R.id.price_tv));
        assertEquals("所选规格暂时无货！", text(detail, R.id.store_tv));
        assertFalse(spec.findViewById(R.id.addToCart_tv).isClickable());
        tap(spec, R.id.plus_ib);
        assertEquals("1", text(spec, R.id.count_et));
        // Picking the first value again makes add-to-cart clickable once more.
        values.getChildAt(0).performClick();
        assertTrue(spec.findViewById(R.id.addToCart_tv).isClickable());
    }

    @Test
    public void addToCartSendsTheChosenQuantityAndTheBadgeFollows() {
        // Home is loaded before the login and the goods are opened after it.
        HomeActivity home = home();
        login();
        GoodsActivity goods = apple(home);
        tap(fragment(goods, GoodsActDetail.class).getView(), R.id.spec_ll);
        View spec = fragment(goods, GoodsSpecFragment.class).getView();
        // One plus tap makes the quantity 2, which the server line and the cart badge both show.
        tap(spec, R.id.plus_ib);
        tap(spec, R.id.addToCart_tv);
        waitForToast("加入购物车成功！");
        waitFor("the cart badge", () -> "2".equals(text(goods, R.id.cartCount_tv)));
        assertEquals(1, server.cart.items.size());
        // Product 101 is the first spec's product, the one selected by default.
        assertEquals(101, server.cart.items.get(0).get("product_id").getAsInt());
        assertEquals(2, server.cart.items.get(0).get("num").getAsInt());

        // Left before the reply, the goods are still added and the closed screen takes no badge.
        ActivityController<GoodsActivity> left = Robolectric.buildActivity(GoodsActivity.class, goods.getIntent()).setup();
        waitFor("the goods detail", () -> left.get().goods != null);
        settle();
        // The click goes straight to the spec fragment's button, without opening the drawer first.
        fragment(left.get(), GoodsSpecFragment.class).getView().findViewById(R.id.addToCart_tv).performClick();
        left.pause().stop().destroy();
        // The server adds the piece to the existing line, so its num goes from 2 to 3 instead of a
        // second line appearing.
        waitFor("the added piece", () -> server.cart.items.get(0).get("num").getAsInt() == 3);
        settle();
        assertEquals("加入购物车成功！", toast());
    }

    @Test
    public void aStoreCouponIsReceivedFromTheGoodsPage() {
        HomeActivity home = home();
        login();
        GoodsActivity goods = apple(home);
        RecyclerView coupons = (RecyclerView) fragment(goods, GoodsActDetail.class).getView().findViewById(R.id.bonus_list);
        // Waits for both the adapter's two coupons and two laid-out child rows, since the clicks
        // below need real row views.
        waitFor("the store coupons", () -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 2
                && coupons.getChildCount() == 2);
        assertEquals("200 20", text(coupons.getChildAt(1), R.id.price) + " " + text(coupons.getChildAt(1), R.id.downprice));
        // The member's coupon count before the click, so the test checks that exactly one coupon
        // was added.
        int before = server.account.bonuses.size();
        coupons.getChildAt(1).performClick();
        waitForToast("领取成功");
        assertEquals(before + 1, server.account.bonuses.size());
        // The member has the first store coupon already.
        coupons.getChildAt(0).performClick();
        waitForToast("您已领取过该优惠券");
    }

    @Test
    public void commentsPageShowsCountsAndFiltersByKind() {
        GoodsActivity goods = apple();
        // Tapping the comment row moves the goods pager to page 2, the comments page; settle lets
        // its fragment create its view.
        tap(fragment(goods, GoodsActDetail.class).getView(), R.id.comment_ll);
        assertEquals(2, ((ViewPager) goods.findViewById(R.id.pager)).getCurrentItem());
        settle();
        View comments = fragment(goods, GoodsActConment.class).getView();
        waitFor("the comment counts", () -> "4".equals(text(comments, R.id.allCount_tv)));
        // The kind counts add up to the total of 4 (2 + 1 + 1), and the image count of 1 comes on
        // top of them.
        assertEquals("2 1 1 1", text(comments, R.id.goodCount_tv) + " " + text(comments, R.id.generalCount_tv) + " "
                + text(comments, R.id.poorCount_tv) + " " + text(comments, R.id.imageCount_tv));
        ListView list = (ListView) comments.findViewById(R.id.goods_comment_list);
        waitFor("the comments", () -> list.getAdapter().getCount() == 4);

        // The poor filter leaves one comment; its row is inflated through the adapter to read its
        // content.
        tap(comments, R.id.poor_ll);
        waitFor("the poor comments", () -> list.getAdapter().getCount() == 1);
        assertEquals("物流太慢", text(list.getAdapter().getView(0, null, list), R.id.content_tv));

        tap(comments, R.id.image_ll);
        GridView images = (GridView) comments.findViewById(R.id.ImageCommentList);
        // The image filter shows two images; the test waits for both cells and the second one's
        // click listener before clicking it.
        waitFor("the comment images", () -> images.getAdapter().getCount() == 2 && images.getChildCount() == 2
                && images.getChildAt(1).findViewById(R.id.image_iv).hasOnClickListeners());
        images.getChildAt(1).findViewById(R.id.image_iv).performClick();
        ImageCommentActivity viewer = next(goods, ImageCommentActivity.class);
        String shown = texts(viewer.getWindow().getDecorView());
        // The image viewer shows the comment's text and the position of the image clicked, 2 of 2.
        assertTrue(shown, shown.contains("苹果又甜又脆") && shown.contains("2/2"));
    }

    @Test
    public void favoriteNeedsALoginThenToggles() {
        GoodsActivity goods = apple();
        // With no login, the favorite button shows a toast and starts the login screen instead of
        // calling the server.
        click(goods, R.id.favorite_ll);
        assertEquals("尚未登录，请登录后操作", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());

        login();
        click(goods, R.id.favorite_ll);
        waitFor("the favorite", () -> "已收藏".equals(text(goods, R.id.goods_favor)));
        assertEquals("收藏成功", toast());
        // The server's favorite flag follows each toggle, set by the first click and cleared by
        // the second.
        assertTrue(server.goods.isFavorite(1, 1));
        click(goods, R.id.favorite_ll);
        waitFor("the unfavorite", () -> "收藏".equals(text(goods, R.id.goods_favor)));
        assertFalse(server.goods.isFavorite(1, 1));
    }

    @Test
    public void shareReportsDone() {
        GoodsActivity goods = apple();
        click(goods, R.id.share);
        waitForToast("分享成功！");
    }

    @Test
    public void theVideoThumbnailPlaysTheGoodsVideo() {
        GoodsActivity goods = apple();
        View page = fragment(goods, GoodsFragment.class).getView();
        // The cover gets its click listener only once the goods video is known, so the tap waits
        // for it.
        waitFor("the video cover", () -> page.findViewById(R.id.ll_youku_img).hasOnClickListeners());
        tap(page, R.id.ll_youku_img);
        PlayVedioActivity play = next(goods, PlayVedioActivity.class);
        // The player screen receives the video id carried by the goods data.
        assertEquals("XMTU0NjE2", ((YoukuPlayerView) play.findViewById(R.id.base_youku)).getVideoId());
    }
}
