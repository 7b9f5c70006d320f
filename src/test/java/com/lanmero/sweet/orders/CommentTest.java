/*
 * Tests commenting on bought goods as a logged-in member. The test opens the comment list from the
 * "me" tab and opens the comment page for the first of two goods. It submits once with no text and
 * expects a refusal, then adds one picture, text and a grade, and submits again. It then checks
 * what the server stored and that the uploaded picture is served back byte for byte. Last, it
 * builds two comment lists that are torn down early and checks that neither one shows anything new
 * afterwards.
 */
package com.lanmero.sweet.orders;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.CommentActivity;
import com.lanmero.sweet.activity.CommentListActivity;
import com.lanmero.sweet.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments on bought goods. */
public class CommentTest extends OrdersCase {

    @Test
    public void receivedGoodsAreCommentedWithAPicture() throws Exception {
        HomeActivity home = startApp();
        login();
        tap(meTab(home), R.id.orderComment_ll);
        CommentListActivity waiting = next(home, CommentListActivity.class);
        ListView list = (ListView) waiting.findViewById(R.id.CommentListView);
        // The list fills from the server after the activity starts, so the test polls until both
        // goods awaiting a comment are in the adapter.
        waitFor("the goods to comment", () -> list.getAdapter().getCount() == 2);
        assertEquals("野生香菇", text(row(list, 0), R.id.name_tv));
        assertEquals("山里香旗舰店", text(row(list, 0), R.id.ssshop));

        tap(row(list, 0), R.id.comment_ll);
        CommentActivity comment = next(waiting, CommentActivity.class);
        assertEquals("野生香菇", text(comment, R.id.name_tv));
        // Submitting with empty content is refused with a toast before anything is sent.
        click(comment, R.id.submit_btn);
        waitForToast("请输入评价内容");

        // Seven arbitrary bytes are written to a cache file. Only their round trip matters, since
        // the served upload is later compared with exactly this array.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        // Handed to RxGalleryFinal before the click, so the pick that add_image_iv starts can
        // return this file. The next line checks that one image view was added.
        RxGalleryFinal.supplyPicks(file.getPath());
        click(comment, R.id.add_image_iv);
        assertEquals(1, ((ViewGroup) comment.findViewById(R.id.images_ll)).getChildCount());
        type(comment, R.id.content_et, "香味浓，泡发后很厚实");
        // grade_general is the choice that the server records as grade 2 in the check below.
        click(comment, R.id.grade_general);
        click(comment, R.id.submit_btn);
        waitForToast("评价成功");

        // The comment stored on the order must also be found, equal, in the goods' comment list.
        JsonObject c = server.order.comments.get(0);
        assertTrue(server.goods.comments.contains(c));
        // goods_id and grade go through JsonElement.toString, so numbers print bare, as in "5 2".
        // content and uname use getAsString so that no quotes appear.
        assertEquals("5 2 香味浓，泡发后很厚实 小甜", c.get("goods_id") + " " + c.get("grade") + " "
                + c.get("content").getAsString() + " " + c.get("uname").getAsString());
        assertEquals(1, c.getAsJsonArray("images").size());
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // The stored image path is relative, so it is appended to server.url(). The stream is read
        // one byte at a time until read() returns -1.
        try (InputStream in = new URL(server.url() + c.getAsJsonArray("images").get(0).getAsString()).openStream()) {
            for (int b = in.read(); b >= 0; b = in.read()) served.write(b);
        }
        assertArrayEquals(picture, served.toByteArray());
        assertTrue(comment.isFinishing());
        // After a successful comment the list reloads and drops the commented goods, which leaves
        // only 菊花茶.
        waitFor("the goods to leave the list", () -> list.getAdapter().getCount() == 1);
        assertEquals("菊花茶", text(row(list, 0), R.id.name_tv));

        // Left before its reply, or right after a pull, the list takes no late reply or reload.
        Robolectric.buildActivity(CommentListActivity.class).create().destroy();
        ActivityController<CommentListActivity> pulled = Robolectric.buildActivity(CommentListActivity.class).setup();
        ((TwinklingRefreshLayout) pulled.get().findViewById(R.id.Comment_resush)).startRefresh();
        pulled.pause().stop().destroy();
        // Runs main-looper work posted up to 600 ms ahead, so any delayed refresh or reply gets
        // its chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        // The latest toast is still the earlier success, so neither torn-down list showed a new
        // one.
        assertEquals("评价成功", toast());
    }
}
