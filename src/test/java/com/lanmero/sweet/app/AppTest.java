/*
 * Runs the app from its launcher entry under Robolectric and checks three start-up paths against
 * the fake server. The first is the version check that leads to downloading and installing a new
 * apk. The second is the splash ad with its countdown, skip, back and tap. The third is the push
 * service's handling of message bodies. Each of the first two paths starts with launch, which sets
 * the static Application.AD_ENABLE and returns once LoadActivity has started a screen or shown a
 * dialog; callers then take the result with next or the latest dialog.
 */
package com.lanmero.sweet.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.AdActivity;
import com.lanmero.sweet.activity.AdShowActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoadActivity;
import com.lanmero.sweet.activity.UpdateActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.other_utils.FileUtil;
import com.lanmero.sweet.service.PushActionService;
import com.umeng.message.MessageSharedPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.common.UmengMessageDeviceConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update download, the splash ad and the push message. */
public class AppTest extends AppTestCase {

    @Test
    public void updateDownloadsTheNewApkAndHandsItToTheInstaller() throws Exception {
        // A server version of 1.1 makes the version check offer an update, and a 3072-byte apk is
        // shown on the update screen as 3072 / 1024 = 3.0KB.
        server.app.version = "1.1";
        server.app.apkSize = 3072;
        LoadActivity load = launch(false);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted to the main looper; idling it records the start of
        // UpdateActivity before next reads it.
        shadowOf(Looper.getMainLooper()).idle();
        UpdateActivity update = next(load, UpdateActivity.class);
        assertEquals("新版本大小：3.0KB", ((TextView) update.findViewById(R.id.size)).getText().toString());

        // The download runs off the main thread, so its finishing toast is the signal that the
        // file is written and the screen updated.
        waitFor("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File apk = new File(FileUtil.setMkdir(update), "sweet.apk");
        // The saved bytes must equal the server's apk for version 1.1, so a partial or wrong file
        // fails here.
        assertArrayEquals(server.app.apk("1.1"), Files.readAllBytes(apk.toPath()));
        assertEquals("100%", ((TextView) update.findViewById(R.id.text_download)).getText().toString());
        // The install intent carries a content URI from the app's FileProvider authority, not a
        // raw file path, and it points at the same file name as the saved apk.
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lanmero.sweet.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/sweet.apk"));
    }

    @Test
    public void splashAdCountsDownOrIsSkipped() {
        AdActivity ad = next(launch(true), AdActivity.class);
        TextView countdown = (TextView) ad.findViewById(R.id.galleryIndex_tv);
        // Skipping only after the countdown shows 3 tests the skip while the timer is running.
        waitFor("the countdown", () -> "3".equals(countdown.getText().toString()));
        click(ad, R.id.skip_button);
        next(ad, HomeActivity.class);

        // Left alone, the countdown runs to 0 and opens HomeActivity by itself.
        AdActivity waited = next(launch(true), AdActivity.class);
        // peek leaves the started intent in place, so next on the lines below can still take it.
        waitFor("the end of the countdown", () -> shadowOf(waited).peekNextStartedActivity() != null);
        assertEquals("0", ((TextView) waited.findViewById(R.id.galleryIndex_tv)).getText().toString());
        next(waited, HomeActivity.class);

        // Back during the countdown leaves for good: no tick lands and no home screen opens.
        ActivityController<AdActivity> left = Robolectric.buildActivity(AdActivity.class,
                shadowOf(launch(true)).getNextStartedActivity()).setup();
        // The ad screen is built by hand through a controller so the test can drive pause, stop
        // and destroy after back.
        TextView leftCountdown = (TextView) left.get().findViewById(R.id.galleryIndex_tv);
        waitFor("the countdown", () -> "3".equals(leftCountdown.getText().toString()));
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // waitFor here just lets 1500 ms of wall time pass, so any countdown step still scheduled
        // has the chance to fire before the check.
        long end = System.currentTimeMillis() + 1500;
        waitFor("the next ticks", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        // Without an ad the splash goes on to the home screen.
        server.app.ads.clear();
        // With the ad list empty, AdActivity still opens and must start the next screen on its
        // own.
        AdActivity none = next(launch(true), AdActivity.class);
        waitForNext(none);
        next(none, HomeActivity.class);
    }

    @Test
    public void tappingTheAdOpensItsPageOverHome() {
        AdActivity ad = next(launch(true), AdActivity.class);
        // Waiting for a click listener on the image makes sure the tap lands on a loaded ad.
        waitFor("the ad", () -> ad.findViewById(R.id.ad_imageview).hasOnClickListeners());
        click(ad, R.id.ad_imageview);
        HomeActivity home = next(ad, HomeActivity.class);
        // The tap opens HomeActivity first, and home then opens the ad page, whose title must be
        // the name of ads entry 1.
        AdShowActivity page = next(home, AdShowActivity.class);
        assertEquals(server.app.ads.get(1).get("aname").getAsString(),
                ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // No Ad_Flag value may remain in Application once the ad page is open.
        assertNull(Application.get("Ad_Flag", false));
    }

    /**
     * The SDK keeps one agent per process, made with the first application; a test's application
     * is new, so the agent is dropped and the application started again, as in a new process.
     */
    @Test
    public void pushServiceIsHandedToTheSdkAndItsMessageShown() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(PushAgent.class, "a", null);
        ReflectionHelpers.setStaticField(MessageSharedPrefs.class, "c", null);
        // onCreate is called again by hand so the push set-up runs against the cleared SDK state;
        // the service class is registered asynchronously, hence the wait.
        app.onCreate();
        waitFor("the push SDK to keep the service", () -> PushActionService.class.getName()
                .equals(PushAgent.getInstance(app).getPushIntentServiceClass()));
        // The SDK's device id comes from utdid.
        assertFalse(UmengMessageDeviceConfig.getUtdid(app).isEmpty());
        // The SDK starts the service with the message as "body"; its worker thread runs onHandleIntent.
        PushActionService service = Robolectric.buildService(PushActionService.class).create().get();
        // A body that is not JSON must be dropped without a toast and without an exception
        // escaping onHandleIntent.
        handle(service, "{not json");
        assertNull(ShadowToast.getTextOfLatestToast());
        // For display_type custom the toast is body.custom; for notification it is body.text, not
        // the title.
        handle(service, "{\"msg_id\":\"m1\",\"display_type\":\"custom\",\"body\":{\"custom\":\"上新了\"}}");
        assertEquals("上新了", ShadowToast.getTextOfLatestToast());
        handle(service, "{\"msg_id\":\"m2\",\"display_type\":\"notification\",\"body\":{\"title\":\"甜园\",\"text\":\"订单已发货\"}}");
        assertEquals("订单已发货", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Calls onHandleIntent by reflection on the test thread, with the message under the body
     * extra, so its toast can be checked as soon as this returns.
     */
    private static void handle(PushActionService service, String body) {
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("body", body)));
    }

    /**
     * AD_ENABLE is static, so the value set here holds for every later launch until changed; the
     * wait ends when LoadActivity has started another screen or shown a dialog.
     */
    private LoadActivity launch(boolean ad) {
        Application.AD_ENABLE = ad;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoadActivity.class.getName());
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
        waitFor("the version check", () -> shadowOf(load).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return load;
    }
}
