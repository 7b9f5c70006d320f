package com.lanmero.sweet.member;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.lanmero.sweet.AppTestCase;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the member-area tests: a column of a list's rows. */
abstract class MemberCase extends AppTestCase {

    /** One text view's text of every row of a list. */
    static List<String> column(Object list, int id) {
        List<String> out = new ArrayList<>();
        if (list instanceof ListView) {
            for (int i = 0; i < ((ListView) list).getAdapter().getCount(); i++) out.add(text(row((ListView) list, i), id));
        } else {
            RecyclerView rv = (RecyclerView) list;
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), id));
        }
        return out;
    }
}
