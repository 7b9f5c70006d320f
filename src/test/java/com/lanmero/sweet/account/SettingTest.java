/*
 * Puts a 2048-byte file in the external cache and checks that settings reports its size, then
 * opens the about page. It then clears the cache and checks the size, the toast and that the file
 * is gone.
 */
package com.lanmero.sweet.account;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.AboutActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.SettingActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Settings from the "me" tab: the cache size, clearing it, and the about page. */
public class SettingTest extends AccountCase {

    @Test
    public void clearCacheAndAbout() throws Exception {
        HomeActivity home = startApp();
        login();
        File cached = new File(home.getExternalCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);

        tap(meTab(home), R.id.setting_image);
        SettingActivity settings = next(home, SettingActivity.class);
        // Sizes show in kilobytes of 1024 with two decimals, so 2048 / 1024 gives "2.00KB".
        assertEquals("2.00KB", text(settings, R.id.cache_tv));

        click(settings, R.id.about_rl);
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("关于", text(about, R.id.title_tv));

        click(settings, R.id.cache_rl);
        answer("确认清除缓存？", true);
        // Clearing takes effect as soon as it is confirmed, so the label, the toast and the file
        // are read without waiting.
        assertEquals("0B", text(settings, R.id.cache_tv));
        assertEquals("缓存已清除", toast());
        assertFalse(cached.exists());
    }
}
