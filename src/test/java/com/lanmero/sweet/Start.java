package com.lanmero.sweet;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmero.sweet.activity.AdActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (run only with -Dtest=Start): starts the shop server stand-in,
 * launches LoadActivity from the launcher intent, runs the main looper until HomeActivity shows
 * (through the splash ad when it is on) and prints what the screen shows.
 */
public class Start extends AppTestCase {

    @Test
    public void start() {
        // The app's own path: LoadActivity, then the splash ad when Application.AD_ENABLE (its
        // default) until its countdown ends, then HomeActivity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoadActivity.class.getName());
        final LoadActivity load = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
        waitFor("LoadActivity to open the next screen", () -> shadowOf(load).peekNextStartedActivity() != null);
        Activity from = load;
        if (AdActivity.class.getName().equals(shadowOf(load).peekNextStartedActivity().getComponent().getClassName())) {
            final AdActivity ad = next(load, AdActivity.class);
            waitFor("the splash ad's countdown", () -> shadowOf(ad).peekNextStartedActivity() != null);
            from = ad;
        }
        HomeActivity home = next(from, HomeActivity.class);
        int tab = home.vp.getCurrentItem();
        View page = ((Fragment) home.vp.getAdapter().instantiateItem(home.vp, tab)).getView();
        // The tab's replies arrive one by one: run the looper until what it shows stops changing.
        String shown;
        do {
            shown = texts(page);
            settle();
        } while (!shown.equals(texts(page)));
        LinearLayout tabs = (LinearLayout) home.findViewById(R.id.navigation_tab);
        System.out.println("shop server: " + server.url());
        System.out.println("started through: " + from.getClass().getSimpleName());
        System.out.println("activity: " + home.getClass().getName());
        System.out.println("tab: " + tab + " " + texts(tabs.getChildAt(tab)).trim());
        System.out.println("screen:");
        System.out.print(shown);
        System.out.print(texts(tabs));
    }
}
