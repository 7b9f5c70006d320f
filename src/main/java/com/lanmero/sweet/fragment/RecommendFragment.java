/*
 * Runs the recommend tab, which holds a constitution questionnaire in a ListView, the resulting
 * constitution name, a RecyclerView of recommendations fetched for that constitution, and rows
 * that open service screens. Network callbacks do not touch views. They post a Message to
 * RecomFrgHandler, where what picks the step (1 member tag loaded, 2 constitution uploaded, 3
 * recommendations loaded) and arg1 separates success (1) from failure (2). ACache keys carry state
 * between calls and screens: BodyType and BodyTypeId hold the latest constitution, and NeedSend
 * marks a result that must be uploaded once a logged-out user logs in. onCreateView must run
 * before onResume and the listeners, because they use the views and handler it assigns.
 */
package com.lanmero.sweet.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.AccompanyActivity;
import com.lanmero.sweet.activity.ArticleActivity;
import com.lanmero.sweet.activity.BodyTypeActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.MedicalCheckActivity;
import com.lanmero.sweet.activity.MedicalWayActivity;
import com.lanmero.sweet.activity.MenuDetailsActivity;
import com.lanmero.sweet.activity.OffServeActivity;
import com.lanmero.sweet.adapter.AskListAdapter;
import com.lanmero.sweet.adapter.RemMenuAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.base.BaseHandler;
import com.lanmero.sweet.model.BodyTypeMenu;
import com.lanmero.sweet.model.Question;
import com.lanmero.sweet.model.ResultBodyType;
import com.lanmero.sweet.model.bodyType.BodyType;
import com.lanmero.sweet.net_utils.HttpRespon;
import com.lanmero.sweet.net_utils.HttpUtil;
import com.lanmero.sweet.other_utils.ACache;
import com.lanmero.sweet.other_utils.BodyTypeUtils;
import com.lanmero.sweet.other_utils.QuestionUtils;
import com.lanmero.sweet.view.phoneDialog;

import java.util.List;

/**
 * 推荐的fragment
 */

public class RecommendFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView by casting the host activity, so the fragment only works inside
     * HomeActivity; any other host throws ClassCastException.
     */
    private HomeActivity mainActivity;
    private TextView healthDetails;//显示体质名称
    private LinearLayout askListLayout;//fragment最初显示的问题列表的布局
    private ListView askList;//展示问题的列表
    /**
     * Its showType (stage 1, 2 or 3) and showItem are written from this class to step the
     * questionnaire forward: stage 1 pairs with showItem 4, stage 2 with 3, stage 3 with 2.
     */
    public AskListAdapter askListAdapter;//问题的adapter
    private ImageView ivLogin, ivMedical, ivMedical2;
    /**
     * Re-read from the host activity on every onResume and reused by the finish listener's upload;
     * setMemberId("-1") in that listener does not change this field.
     */
    private String memberId;//当前登录人的id
    private BaseActivity activity;
    private String resultName;
    private int resultId;
    /**
     * True when the server returned a non-zero constitution id, or after the logged-out reset in
     * onResume; false when the server id is 0. refreshUI uses it to choose between the
     * questionnaire and the recommendations, and the scroll listener uses it to pick which medical
     * image to show.
     */
    private boolean noServerBodyTyep;
    private ProgressDialog progressDialog;
    private boolean noServerBodyTyepShow = false;
    /**
     * Starts true, so the first onResume while logged out counts as a change and resets the
     * questionnaire to stage 1.
     */
    private boolean lastLoginState = true;
    private RecyclerView ryRecommend;
    private LinearLayoutManager linearLayoutManager;
    private RemMenuAdapter cbookListAdapter;
    /**
     * Filled by the get-constitution-health success callback just before it posts what 3, and then
     * handed to the new RemMenuAdapter in showBodyTypeMenu.
     */
    private List<BodyTypeMenu.DataBean> data;
    private RelativeLayout rlBodyType, rrConsult, rrOfflineServe, rrMedical, rrNurse;
    private RecomFrgHandler recomFrgHandler;

    /**
     * Selects the question set that showAskList loads; onCreateView resets it to MAN, and onClick
     * switches it.
     */
    public int SEX;


    public static final int MAN = 1;
    public static final int WOMAN = 2;




    /**
     * Moves network results onto handler dispatch: each callback posts a Message here instead of
     * updating views, and myHandleMessage calls back into the fragment through feed.
     */
    static class RecomFrgHandler extends BaseHandler<RecommendFragment> {
        protected RecomFrgHandler(RecommendFragment act) {
            super(act);
        }

        @Override
        protected void myHandleMessage(Message msg) {
            // what 1 comes from get-member-tag, what 2 from add-member-constitution, and what 3
            // from get-constitution-health; every arg1 == 2 case does nothing, so a failure leaves
            // the screen unchanged.
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == 1) {
                        feed.refreshUI();
                    } else if (msg.arg1 == 2) {

                    }

                    break;
                case 2:
                    if (msg.arg1 == 1) {
                        feed.showBodyType();
                    } else if (msg.arg1 == 2) {

                    }
                    break;
                case 3:
                    if (msg.arg1 == 1) {
                        feed.showBodyTypeMenu();

                    } else if (msg.arg1 == 2) {

                    }
                    break;
            }
        }
    }


    /**
     * Target of successful constitution uploads (what 2, arg1 1); it changes nothing on screen.
     */
    private void showBodyType() {
    }

    /**
     * Builds a new layout manager and adapter on each call, so every what 3 message replaces the
     * whole list with the current contents of data.
     */
    private void showBodyTypeMenu() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        cbookListAdapter = new RemMenuAdapter(data);
        cbookListAdapter.setOnItemClickListener(new RemMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String name) {
                // The callback's second argument is used as a kind code: "1" opens
                // MenuDetailsActivity and "2" opens ArticleActivity, both with the clicked id as
                // the "id" extra. Any other value does nothing.
                if ("1".equals(name)) {
                    Intent intent = new Intent(getActivity(), MenuDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("2".equals(name)) {
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
        ryRecommend.setLayoutManager(linearLayoutManager);
        ryRecommend.setAdapter(cbookListAdapter);
    }

    /**
     * Reached only through what 1 with arg1 1, after onResume's member-tag request succeeds.
     */
    private void refreshUI() {
        // This branch means the server has no constitution (id 0), so the questionnaire is shown
        // instead of recommendations.
        if (!noServerBodyTyep) {

            askListLayout.setVisibility(View.VISIBLE);
            // A stage-1 list is advanced to stage 2 as if the user had scrolled. For example,
            // showType 1 becomes showType 2 with showItem 3, and the list returns to its first
            // row.
            if (askListAdapter.showType == 1) {

                ivLogin.setVisibility(View.GONE);
                ivMedical.setVisibility(View.GONE);
                askListAdapter.showItem = 3;
                askListAdapter.showType = 2;
                askListAdapter.notifyDataSetChanged();

                askList.setSelection(0);
                noServerBodyTyepShow = true;
            } else if (askListAdapter.showType == 2) {

                ivLogin.setVisibility(View.GONE);
                ivMedical.setVisibility(View.GONE);

            } else if (askListAdapter.showType == 3) {

                ivLogin.setVisibility(View.GONE);
                ivMedical.setVisibility(View.GONE);
                // At stage 3 with no server constitution, ivMedical2 is the medical image shown,
                // which matches the scroll listener's choice for this case.
                ivMedical2.setVisibility(View.VISIBLE);
            }
            lastLoginState = true;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else {
            // The server has a constitution, so its name replaces the questionnaire and its
            // recommendations are fetched.
            healthDetails.setText(resultName);

            askListLayout.setVisibility(View.GONE);

            // onResume cached BodyTypeId just before posting arg1 1 (the non-zero-id path requires
            // a non-null name), so this equals resultId. For example, a resultId of 5 is stored as
            // "5" and requested as constitutionid=5.
            int BodyTypeId = Integer.parseInt(ACache.get(Application.getContext()).getAsString("BodyTypeId"));
            HttpUtil.getInstance().getDate("/api/mobile/he/get-constitution-health.do?constitutionid=" + BodyTypeId, new HttpRespon<BodyTypeMenu>(BodyTypeMenu.class) {
                @Override
                public void onError(String msg) {
                    // A failure is only logged; the RecyclerView keeps whatever adapter it had
                    // before.
                    Log.e("Log", msg);
                }

                @Override
                public void onSuccess(BodyTypeMenu bodyTypeMenu) {
                    // data is assigned in the callback, and the posted what 3 message makes
                    // showBodyTypeMenu read it during handler dispatch.
                    data = bodyTypeMenu.getData();
                    Message message = Message.obtain();
                    message.what = 3;
                    message.arg1 = 1;
                    recomFrgHandler.sendMessage(message);
                }
            });
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Created before showAskList and before any request is sent, so every later callback has a
        // handler to post to.
        recomFrgHandler = new RecomFrgHandler(this);
        mainActivity = (HomeActivity) getActivity();
        healthDetails = (TextView) view.findViewById(R.id.tv_body_type);
        askListLayout = (LinearLayout) view.findViewById(R.id.ll_queslist_layout);
        askList = (ListView) view.findViewById(R.id.question_list);
        ivLogin = (ImageView) view.findViewById(R.id.iv_to_login);
        ivLogin.setOnClickListener(this);
        ivMedical = (ImageView) view.findViewById(R.id.iv_medical_intrad);
        ivMedical.setOnClickListener(this);
        ivMedical2 = (ImageView) view.findViewById(R.id.iv_medical_intrad2);
        ivMedical2.setOnClickListener(this);
        rlBodyType = (RelativeLayout) view.findViewById(R.id.rl_body_type);
        rrConsult = (RelativeLayout) view.findViewById(R.id.rr_consult);
        rrOfflineServe = (RelativeLayout) view.findViewById(R.id.rr_offline_serve);
        rrMedical = (RelativeLayout) view.findViewById(R.id.rr_medical);
        rrNurse = (RelativeLayout) view.findViewById(R.id.rr_nurse);
        ryRecommend = (RecyclerView) view.findViewById(R.id.recommend_rey);
        rlBodyType.setOnClickListener(this);
        rrConsult.setOnClickListener(this);
        rrOfflineServe.setOnClickListener(this);
        rrMedical.setOnClickListener(this);
        rrNurse.setOnClickListener(this);
        // Clears any pending upload flag each time the view is built, so onResume uploads only
        // results finished while logged out during this view's lifetime.
        ACache.get(Application.getContext()).put("NeedSend", "no");
        // Each new view starts with the MAN question set.
        SEX=MAN;
        showAskList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a BaseActivity; the member id read here is used by both requests below
        // and by the finish listener.
        activity = (BaseActivity) getActivity();
        memberId = activity.getMemberId();
        // The upload runs when NeedSend is "needSend" (the questionnaire was finished while logged
        // out, which also set the member id to "-1") and the member id is no longer "-1", i.e. the
        // member has logged in since. A null or empty flag, and "no" or "noSend", skip the upload.
        if (ACache.get(Application.getContext()).getAsString("NeedSend") == null || "".equals(ACache.get(Application.getContext()).getAsString("NeedSend"))) {

        } else if ("needSend".equals(ACache.get(Application.getContext()).getAsString("NeedSend")) && !"-1".equals(activity.getMemberId())) {

            try {
                // parseInt throws NumberFormatException when BodyTypeId is missing or not numeric;
                // the empty catch below swallows it, and the upload is skipped.
                int BodyTypeId = Integer.parseInt(ACache.get(Application.getContext()).getAsString("BodyTypeId"));
                Log.e("sendBodyTypeId", "send");
                // Uploads the constitution cached by the finish listener under the member id that
                // is now logged in; the result is posted as what 2.
                HttpUtil.getInstance().getDate("/api/mobile/he/add-member-constitution.do?constitution_id=" + BodyTypeId + "&member_id=" + memberId, new HttpRespon<String>(String.class) {
                    @Override
                    public void onError(String msg) {
                        Message message = Message.obtain();
                        message.what = 2;
                        message.arg1 = 2;
                        recomFrgHandler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Message message = Message.obtain();
                        message.what = 2;
                        message.arg1 = 1;
                        recomFrgHandler.sendMessage(message);
                    }
                });
            } catch (Exception e) {

            }
        }
        // Logged in, so the server's stored constitution decides what the tab shows.
        if (mainActivity.isLogin()) {
            HttpUtil.getInstance().getDate("/api/mobile/he/get-member-tag.do?member_id=" + memberId, new HttpRespon<ResultBodyType>(ResultBodyType.class) {
                @Override
                public void onError(String msg) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.arg1 = 2;
                    recomFrgHandler.sendMessage(message);
                }

                @Override
                public void onSuccess(ResultBodyType resultBodyType) {
                    try {
                        Message message = Message.obtain();
                        message.what = 1;
                        resultName = resultBodyType.getData().getConstitution_name();
                        resultId = resultBodyType.getData().getConstitution_id();
                        // An id of 0 means the server has no constitution: the flag goes false and
                        // refreshUI will show the questionnaire.
                        if (resultId == 0) {
                            noServerBodyTyep = false;
                            message.arg1 = 1;
                        } else {
                            noServerBodyTyep = true;
                            // A non-zero id with a name is cached for refreshUI's recommendation
                            // request. With a null name, arg1 2 is sent and refreshUI is not
                            // called.
                            if (resultName != null) {
                                ACache.get(Application.getContext()).put("BodyType", resultName);
                                ACache.get(Application.getContext()).put("BodyTypeId", "" + resultId);
                                message.arg1 = 1;
                            } else {
                                message.arg1 = 2;
                            }
                        }

                        recomFrgHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            lastLoginState = true;
        } else {

            // isLogin() is false here, so this runs only when the previous resume was logged in,
            // or on the first resume. The questionnaire is reset to stage 1 with showItem 4 and
            // all three images hidden.
            if (lastLoginState != mainActivity.isLogin()) {

                ivLogin.setVisibility(View.GONE);
                ivMedical.setVisibility(View.GONE);
                ivMedical2.setVisibility(View.GONE);
                askListLayout.setVisibility(View.VISIBLE);
                noServerBodyTyep = true;
                askListAdapter.showItem = 4;
                askListAdapter.showType = 1;
                askListAdapter.notifyDataSetChanged();

                askList.setSelection(0);
            }
            lastLoginState = false;
        }
    }

    /**
     * Opens the phone dialog used by the consult row, placing its window at offset 0,0 from its
     * gravity.
     */
    private void popupPhone() {
        phoneDialog builder = new phoneDialog.Builder(getContext()).create();
        Window dialogWindow = builder.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Pushes the changed attributes to the dialog window before it is shown.
        builder.onWindowAttributesChanged(lp);
        builder.show();
    }

    /**
     * 展示问卷列表 问卷有两个大类
     */
    public void showAskList() {
        // Both branches are identical apart from the question list they load; a SEX value other
        // than MAN or WOMAN builds no adapter, and the shown code only ever sets 1 or 2.
        if (SEX == MAN) {
            final List<Question> quesList = QuestionUtils.getQuestionList(MAN);
            askListAdapter = new AskListAdapter(getActivity(), this, quesList);
            askList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Scrolling the second row to the top moves the adapter one stage forward (1
                    // to 2, then 2 to 3), and setSelection(0) brings firstVisibleItem back to 0.
                    // Each advance therefore needs a separate scroll, and stage 3 is the last.
                    if (firstVisibleItem == 1) {
                        if (askListAdapter.showType == 1) {

                            ivLogin.setVisibility(View.VISIBLE);
                            askListAdapter.showType = 2;
                            askListAdapter.showItem = 3;
                            askListAdapter.notifyDataSetChanged();
                            askList.setSelection(0);
                        } else if (askListAdapter.showType == 2) {
                            // With no server constitution ivMedical2 appears; otherwise ivMedical
                            // appears.
                            if (!noServerBodyTyep) {
                                ivMedical2.setVisibility(View.VISIBLE);
                            } else {
                                ivMedical.setVisibility(View.VISIBLE);
                            }

                            askListAdapter.showType = 3;
                            askListAdapter.showItem = 2;
                            askListAdapter.notifyDataSetChanged();
                            askList.setSelection(0);
                        }
                    }


                }
            });
            // Runs when the user finishes the questionnaire. It validates the answers, derives the
            // constitution, caches it and uploads it.
            askListAdapter.setAchieveListener(new AskListAdapter.AchieveListener() {
                @Override
                public void onAchieveClick(List<Question> question) {
                    //检查输入状态
                    for (Question quest : question) {
                        // A score of 0 counts as unanswered; one such question stops the whole
                        // submission after the toast.
                        if (quest.getQuestScore() == 0) {
                            Toast.makeText(getActivity(), "需要您回答全部问题", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    //根据分数计算是什么体质
                    BodyType myBodyType = BodyTypeUtils.getFinalBodyType(question, 1);
                    // A logged-out user is marked with member id "-1" and NeedSend "needSend", so
                    // onResume uploads the result after LoginActivity returns with a real member
                    // id.
                    if (!mainActivity.isLogin()) {
                        mainActivity.setMemberId("-1");
                        ACache.get(Application.getContext()).put("Asked", "hasAsk");
                        ACache.get(Application.getContext()).put("NeedSend", "needSend");
                        ACache.get(Application.getContext()).put("BodyType", myBodyType.getName());
                        ACache.get(Application.getContext()).put("BodyTypeId", "" + myBodyType.getId());
                        startActivity(new Intent(mainActivity, LoginActivity.class));
                    } else {
                        // When logged in, NeedSend "noSend" keeps onResume from uploading again,
                        // because the request below already sends the result.
                        ACache.get(Application.getContext()).put("Asked", "hasAsk");
                        ACache.get(Application.getContext()).put("NeedSend", "noSend");
                        ACache.get(Application.getContext()).put("BodyType", myBodyType.getName());
                        ACache.get(Application.getContext()).put("BodyTypeId", "" + myBodyType.getId());
                    }


                    // In both cases the questionnaire is replaced by the computed constitution
                    // name.
                    askListLayout.setVisibility(View.GONE);
                    healthDetails.setText(myBodyType.getName());
                    Log.e("sendBodyTypeId", "send2");
                    // Sends the member id read at the last onResume, together with an id from a
                    // second getFinalBodyType call on the same answers; the outcome is posted as
                    // what 2.
                    HttpUtil.getInstance().getDate("/api/mobile/he/add-member-constitution.do?constitution_id=" + BodyTypeUtils.getFinalBodyType(question, 1).getId() + "&member_id=" + memberId, new HttpRespon<String>(String.class) {
                        @Override
                        public void onError(String msg) {
                            Message message = Message.obtain();
                            message.what = 2;
                            message.arg1 = 2;
                            recomFrgHandler.sendMessage(message);
                        }

                        @Override
                        public void onSuccess(String s) {
                            Message message = Message.obtain();
                            message.what = 2;
                            message.arg1 = 1;
                            recomFrgHandler.sendMessage(message);
                        }
                    });
                }
            });

            askList.setAdapter(askListAdapter);
        } else if (SEX == WOMAN) {
            // The same construction as the MAN branch, built on the WOMAN question list.
            final List<Question> quesList = QuestionUtils.getQuestionList(WOMAN);
            askListAdapter = new AskListAdapter(getActivity(), this, quesList);
            askList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The same stage advance as in the MAN branch: stage 1 to 2 shows ivLogin, and
                    // stage 2 to 3 shows one of the medical images.
                    if (firstVisibleItem == 1) {
                        if (askListAdapter.showType == 1) {

                            ivLogin.setVisibility(View.VISIBLE);
                            askListAdapter.showType = 2;
                            askListAdapter.showItem = 3;
                            askListAdapter.notifyDataSetChanged();
                            askList.setSelection(0);
                        } else if (askListAdapter.showType == 2) {
                            if (!noServerBodyTyep) {
                                ivMedical2.setVisibility(View.VISIBLE);
                            } else {
                                ivMedical.setVisibility(View.VISIBLE);
                            }

                            askListAdapter.showType = 3;
                            askListAdapter.showItem = 2;
                            askListAdapter.notifyDataSetChanged();
                            askList.setSelection(0);
                        }
                    }


                }
            });
            // Same submission flow as the MAN branch: validate, derive, cache, and upload.
            askListAdapter.setAchieveListener(new AskListAdapter.AchieveListener() {
                @Override
                public void onAchieveClick(List<Question> question) {
                    //检查输入状态
                    for (Question quest : question) {
                        if (quest.getQuestScore() == 0) {
                            Toast.makeText(getActivity(), "需要您回答全部问题", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    //根据分数计算是什么体质
                    BodyType myBodyType = BodyTypeUtils.getFinalBodyType(question, 1);

                    // Logged out: the result is marked for upload after login, and LoginActivity
                    // is opened.
                    if (!mainActivity.isLogin()) {
                        mainActivity.setMemberId("-1");
                        ACache.get(Application.getContext()).put("Asked", "hasAsk");
                        ACache.get(Application.getContext()).put("NeedSend", "needSend");
                        ACache.get(Application.getContext()).put("BodyType", myBodyType.getName());
                        ACache.get(Application.getContext()).put("BodyTypeId", "" + myBodyType.getId());
                        startActivity(new Intent(mainActivity, LoginActivity.class));
                    } else {
                        ACache.get(Application.getContext()).put("Asked", "hasAsk");
                        ACache.get(Application.getContext()).put("NeedSend", "noSend");
                        ACache.get(Application.getContext()).put("BodyType", myBodyType.getName());
                        ACache.get(Application.getContext()).put("BodyTypeId", "" + myBodyType.getId());
                    }

                    askListLayout.setVisibility(View.GONE);
                    healthDetails.setText(myBodyType.getName());
                    // Upload with the constitution recomputed from the answers; the result is
                    // posted as what 2.
                    Log.e("sendBodyTypeId", "send1");
                    HttpUtil.getInstance().getDate("/api/mobile/he/add-member-constitution.do?constitution_id=" + BodyTypeUtils.getFinalBodyType(question, 1).getId() + "&member_id=" + memberId, new HttpRespon<String>(String.class) {
                        @Override
                        public void onError(String msg) {
                            Message message = Message.obtain();
                            message.what = 2;
                            message.arg1 = 2;
                            recomFrgHandler.sendMessage(message);
                        }

                        @Override
                        public void onSuccess(String s) {
                            Message message = Message.obtain();
                            message.what = 2;
                            message.arg1 = 1;
                            recomFrgHandler.sendMessage(message);
                        }
                    });

                }
            });

            askList.setAdapter(askListAdapter);
        }

    }

    @Override
    public void onClick(View view) {
        // onCreateView registers this fragment on the three images and five rows; the fragment is
        // also passed to AskListAdapter, and the two sex ids are handled here as well.
        switch (view.getId()) {
            // 2 equals WOMAN; showAskList then replaces the adapter and its listeners with ones
            // built for that question set.
            case R.id.question_check_woman:
                SEX = 2;
                showAskList();
                break;
            // 1 equals MAN; the adapter is rebuilt from the MAN question set.
            case R.id.question_check_man:
                SEX = 1;
                showAskList();
                break;
            case R.id.rl_body_type:
                startActivity(new Intent(getActivity(), BodyTypeActivity.class));
                break;
            case R.id.rr_consult:
                // The consult row opens the phone dialog instead of a new screen.
                popupPhone();
                break;
            case R.id.rr_offline_serve:
                startActivity(new Intent(getActivity(), OffServeActivity.class));
                break;
            case R.id.rr_medical:
                startActivity(new Intent(getActivity(), MedicalWayActivity.class));
                break;
            case R.id.rr_nurse:
                startActivity(new Intent(getActivity(), AccompanyActivity.class));
                break;
            // Opens login from the questionnaire's stage-2 image; after login, onResume handles
            // any pending NeedSend upload.
            case R.id.iv_to_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.iv_medical_intrad:
                startActivity(new Intent(getActivity(), MedicalCheckActivity.class));
                break;
            // Both medical images open the same screen; they differ only in when the scroll
            // listener and refreshUI make each one visible.
            case R.id.iv_medical_intrad2:
                startActivity(new Intent(getActivity(), MedicalCheckActivity.class));
                break;
        }
    }


}
