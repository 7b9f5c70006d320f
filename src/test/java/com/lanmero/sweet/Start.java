package com.lanmero.sweet;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmero.sweet.activity.HomeActivity;

import org.junit.Test;

/**
 * The README's start command (run only with -Dtest=Start): starts the shop server stand-in,
 * launches LoadActivity from the launcher intent, runs the main looper until HomeActivity shows
 * and prints what the screen shows.
 */
public class Start extends AppTestCase {

    @Test
    public void start() {
        HomeActivity home = startApp();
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
        System.out.println("activity: " + home.getClass().getName());
        System.out.println("tab: " + tab + " " + texts(tabs.getChildAt(tab)).trim());
        System.out.println("screen:");
        System.out.print(shown);
        System.out.print(texts(tabs));
    }
}
