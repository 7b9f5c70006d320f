/*
 * Runs a questionnaire for a chosen sex and submits the resulting body type for the member. The
 * man and woman buttons restyle themselves, set SEX to 1 or 2, and rebuild the list adapter from
 * QuestionUtils. The adapter's finish action checks that every question has a non-zero score. It
 * then caches the result in ACache and sends it to the server with the member id. The HTTP
 * callbacks post messages to AgainCheckHandler, which shows a success toast and opens
 * BodyTypeActivity, or shows a network-delay toast. Sex 1 is selected when the screen opens.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.AskActListAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseHandler;
import com.lanmero.sweet.model.Question;
import com.lanmero.sweet.model.bodyType.BodyType;
import com.lanmero.sweet.net_utils.HttpRespon;
import com.lanmero.sweet.net_utils.HttpUtil;
import com.lanmero.sweet.other_utils.ACache;
import com.lanmero.sweet.other_utils.BodyTypeUtils;
import com.lanmero.sweet.other_utils.QuestionUtils;

import java.util.List;

public class AgainCheckActivity extends BaseShopActivity implements View.OnClickListener {
    private TextView checkMan;//选择男性
    private TextView checkWoman;//选择女性
    private ListView askList;//问题列表
    /**
     * 1 selects the men's questions and 2 the women's. showAskList builds nothing for any other
     * value.
     */
    private int SEX;
    private AskActListAdapter askListAdapter;
    private String memberId;
    private AgainCheckHandler againCheckHandler;
    private ImageView black;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_again_check);
        initUI();
        initOldData();
    }

    private void initOldData() {
        memberId = getMemberId();
        checkMan.setBackground(getResources().getDrawable(R.drawable.question_stroke_green));
        checkMan.setTextColor(getResources().getColor(R.color.quest_green_text));
        checkWoman.setBackground(getResources().getDrawable(R.drawable.question_stroke));
        checkWoman.setTextColor(getResources().getColor(R.color.black));
        // Starts on the men's list, matching the styling applied just above.
        SEX = 1;
        showAskList();
        checkMan.setOnClickListener(this);
        checkWoman.setOnClickListener(this);
    }

    private void initUI() {
        // Created before any request can start, so the HTTP callbacks always have a handler to
        // post to.
        againCheckHandler = new AgainCheckHandler(this);
        checkMan = (TextView) findViewById(R.id.question_check_man);
        checkWoman = (TextView) findViewById(R.id.question_check_woman);
        askList = (ListView) findViewById(R.id.question_list);
        black = (ImageView) findViewById(R.id.iv_bt_black);
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish before starting BodyTypeActivity, so Back from there does not return to
                // this questionnaire.
                startActivity(new Intent(AgainCheckActivity.this,BodyTypeActivity.class));
            }
        });
    }

    /**
     * Turns request results into activity calls: what 1 with arg1 1 means success, and arg1 2
     * means failure. Any other what or arg1 value is ignored.
     */
    static class AgainCheckHandler extends BaseHandler<AgainCheckActivity> {
        protected AgainCheckHandler(AgainCheckActivity act) {
            super(act);
        }

        @Override
        protected void myHandleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == 1) {//请求成功
                        ((AgainCheckActivity) feed).addBodyTypeSus();
                    } else if (msg.arg1 == 2) {//因为网络问题没有提交上去算请求失败
                        ((AgainCheckActivity) feed).addBodyTypeFal();
                    }
            }
        }
    }

    /**
     * 提交结论成功后的处理
     */
    private void addBodyTypeSus() {
        Toast.makeText(this, "结果提交成功", Toast.LENGTH_SHORT).show();
        finish();
        startActivity(new Intent(this, BodyTypeActivity.class));
    }

    /**
     * 提交结论失败后的处理
     */
    private void addBodyTypeFal() {
        Toast.makeText(this, "网络延迟", Toast.LENGTH_SHORT).show();
    }


    /**
     * 显示问题列表
     */
    private void showAskList() {
        // The two branches build the same submit flow and differ in the question list they load
        // from QuestionUtils.
        if (SEX == 1) {
            final List<Question> questListMan = QuestionUtils.getQuestionList(1);
            askListAdapter = new AskActListAdapter(this, questListMan);
            askListAdapter.setAchieveListener(new AskActListAdapter.AchieveListener() {
                @Override
                public void onAchieveClick(List<Question> questions) {
                    for (Question quest : questions) {
                        // A score of 0 counts as unanswered. The first such question stops the
                        // submit with a toast, and nothing is cached or sent.
                        if (quest.getQuestScore() == 0) {
                            Toast.makeText(AgainCheckActivity.this, "需要您回答全部问题", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    BodyType myBodyType = BodyTypeUtils.getFinalBodyType(questions, 1);
                    //发送给服务器让服务器进行后续处理
                    ACache.get(Application.getContext()).put("Asked", "hasAsk");
                    ACache.get(Application.getContext()).put("BodyType", myBodyType.getName());
                    ACache.get(Application.getContext()).put("BodyTypeId", myBodyType.getId() + "");
                    // Adds the body type id and member id as query parameters. For example, id 3
                    // and member "m1" give "...constitution_id=3&member_id=m1".
                    String addBodyTypeUrl = "/api/mobile/he/add-member-constitution.do?constitution_id=" + BodyTypeUtils.getFinalBodyType(questions, 1).getId() + "&member_id=" + memberId;
                    HttpUtil.getInstance().getDate(addBodyTypeUrl, new HttpRespon<String>(String.class) {
                        @Override
                        public void onError(String msg) {
                            Message msg1 = Message.obtain();
                            msg1.what = 1;
                            msg1.arg1 = 2;
                            // The callback only posts a message; the toast and navigation happen
                            // in AgainCheckHandler.
                            againCheckHandler.sendMessage(msg1);
                        }

                        @Override
                        public void onSuccess(String s) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.arg1 = 1;
                            againCheckHandler.sendMessage(msg);
                        }
                    });
                }
            });
            askList.setAdapter(askListAdapter);
        } else if (SEX == 2) {
            final List<Question> questListMan = QuestionUtils.getQuestionList(2);
            askListAdapter = new AskActListAdapter(this, questListMan);
            askListAdapter.setAchieveListener(new AskActListAdapter.AchieveListener() {
                @Override
                public void onAchieveClick(List<Question> questions) {
                    for (Question quest : questions) {
                        if (quest.getQuestScore() == 0) {
                            Toast.makeText(AgainCheckActivity.this, "需要您回答全部问题", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    BodyType myBodyType = BodyTypeUtils.getFinalBodyType(questions, 1);
                    //发送给服务器让服务器进行后续处理
                    ACache.get(Application.getContext()).put("Asked", "hasAsk");
                    ACache.get(Application.getContext()).put("BodyType", myBodyType.getName());
                    ACache.get(Application.getContext()).put("BodyTypeId", myBodyType.getId() + "");
                    String addBodyTypeUrl = "/api/mobile/he/add-member-constitution.do?constitution_id=" + BodyTypeUtils.getFinalBodyType(questions, 1).getId() + "&member_id=" + memberId;
                    HttpUtil.getInstance().getDate(addBodyTypeUrl, new HttpRespon<String>(String.class) {
                        @Override
                        public void onError(String msg) {
                            Message msg1 = Message.obtain();
                            msg1.what = 1;
                            msg1.arg1 = 2;
                            againCheckHandler.sendMessage(msg1);
                        }

                        @Override
                        public void onSuccess(String s) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.arg1 = 1;
                            againCheckHandler.sendMessage(msg);
                        }
                    });
                }
            });
            askList.setAdapter(askListAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_check_man:
                checkMan.setBackground(getResources().getDrawable(R.drawable.question_stroke_green));
                checkMan.setTextColor(getResources().getColor(R.color.quest_green_text));
                checkWoman.setBackground(getResources().getDrawable(R.drawable.question_stroke));
                checkWoman.setTextColor(getResources().getColor(R.color.black));
                SEX = 1;
                // Each switch replaces the adapter with one built from the newly chosen question
                // list.
                showAskList();
                break;
            case R.id.question_check_woman:
                checkWoman.setBackground(getResources().getDrawable(R.drawable.question_stroke_green));
                checkWoman.setTextColor(getResources().getColor(R.color.quest_green_text));
                checkMan.setBackground(getResources().getDrawable(R.drawable.question_stroke));
                checkMan.setTextColor(getResources().getColor(R.color.black));
                SEX = 2;
                showAskList();
                break;
        }
    }
}
