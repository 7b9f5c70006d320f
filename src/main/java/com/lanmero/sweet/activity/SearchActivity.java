/*
 * Runs the search screen. initData loads the saved history from ACache into the list, and fills
 * the hot keywords when the server answers. Every way of searching (the button, the keyboard
 * search key, a history row, a hot word) goes through search. search trims the keyword and rejects
 * an empty one, moves it to the front of the history, cuts the history to ten and saves it. It
 * then passes the keyword on according to the type toggle and to whether a caller waits for a
 * result, and finishes.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.SearchHistoryAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.HotKeywordModel;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.ACache;
import com.lanmero.sweet.view.FlowLayout;

import java.util.ArrayList;

/**
 * 搜索页: hot keywords, search history and the keyword box. A goods search goes to the goods list
 * (as the result when the caller asked for one, else through "find_data"); a store search goes to
 * SreachStoreActivity through "sreachShopKeyword".
 */
public class SearchActivity extends BaseActivity {

    private static final String HISTORY_KEY = "searchHistory";
    private static final int HISTORY_MAX = 10;

    private EditText keywordEt;
    private TextView typeTv;
    private FlowLayout hotFl;
    private ListView historyLv;
    private TextView noHistoryTv;

    /**
     * Shared with historyAdapter, so changes here show after notifyDataSetChanged; kept most
     * recent first.
     */
    private ArrayList<String> history;
    private SearchHistoryAdapter historyAdapter;
    private boolean searchStore = false; // false 商品  true 店铺

    @Override
    protected int getLay() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        keywordEt = (EditText) findViewById(R.id.search_keyword_et);
        typeTv = (TextView) findViewById(R.id.search_type_tv);
        hotFl = (FlowLayout) findViewById(R.id.search_hot_fl);
        historyLv = (ListView) findViewById(R.id.search_history_lv);
        noHistoryTv = (TextView) findViewById(R.id.search_no_history_tv);
    }

    @Override
    protected void initData() {
        Object saved = ACache.get(this).getAsObject(HISTORY_KEY);
        // Anything other than a stored ArrayList, including nothing saved yet, starts an empty
        // history.
        history = saved instanceof ArrayList ? (ArrayList<String>) saved : new ArrayList<String>();
        historyAdapter = new SearchHistoryAdapter(this, history);
        historyLv.setAdapter(historyAdapter);
        showHistoryState();

        DataUtils.getHotData(new DataUtils.Get<HotKeywordModel>() {
            // Failures are ignored, and the hot keyword area stays as it was.
            @Override
            public void Errors(Throwable throwable) {
            }

            @Override
            public void Success(HotKeywordModel model) {
                // Cleared before adding, so the area holds only the words of this answer.
                hotFl.removeAllViews();
                if (model.getData() == null) {
                    return;
                }
                // Declared final so each click listener keeps its own word.
                for (final String word : model.getData()) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search_hot, hotFl, false);
                    tv.setText(word);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            search(word);
                        }
                    });
                    hotFl.addView(tv);
                }
            }
        });
    }

    @Override
    protected void initOper() {
        findViewById(R.id.search_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the flag and the labels; search reads the flag at the moment it runs.
                searchStore = !searchStore;
                typeTv.setText(searchStore ? "店铺" : "商品");
                keywordEt.setHint(searchStore ? "搜索店铺" : "搜索商品");
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(keywordEt.getText().toString());
            }
        });
        keywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(keywordEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        historyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes history directly, which matches the rows because the adapter
                // shows this same list.
                search(history.get(position));
            }
        });
        findViewById(R.id.search_clear_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                history.clear();
                // The emptied list is written back, so the next visit also starts with no history.
                ACache.get(SearchActivity.this).put(HISTORY_KEY, history);
                historyAdapter.notifyDataSetChanged();
                showHistoryState();
            }
        });
    }

    private void showHistoryState() {
        noHistoryTv.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the keyword first in the history (once), then hands it on and closes this screen.
     */
    private void search(String input) {
        String keyword = input.trim();
        if (keyword.equals("")) {
            toastL("请输入搜索关键词！");
            return;
        }
        // Removing first keeps each keyword once: for example, history [a, b, c] searched with b
        // becomes [b, a, c].
        history.remove(keyword);
        history.add(0, keyword);
        // Trims from the end, dropping the oldest entries; for example, an eleventh keyword pushes
        // out the last one.
        while (history.size() > HISTORY_MAX) {
            history.remove(history.size() - 1);
        }
        ACache.get(this).put(HISTORY_KEY, history);

        if (searchStore) {
            Application.put("sreachShopKeyword", keyword);
            startActivity(SreachStoreActivity.class);
        } else if (getCallingActivity() != null) {
            // Started for a result (the home page): the caller opens the list.
            Intent data = new Intent();
            data.putExtra("keyword", keyword);
            setResult(RESULT_OK, data);
        } else {
            Application.put("find_data", keyword);
            startActivity(GoodsListActivity.class);
        }
        // Reached by every branch, so after any search this screen is closed and not returned to.
        finish();
    }
}
