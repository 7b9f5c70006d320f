/*
 * Drives the account screen: it shows the member's name, level, avatar, favorite and point counts,
 * balance and per-status order badges. Each tap goes either to a feature screen or, when
 * Application.userMember is null, to the login screen. Member data comes from
 * Application.userMember or from a DataUtils chain, isLogin then getUserMember. That data reaches
 * the views only through loadUserData, which also stores a refreshed member back into Application.
 * Sticky EventBus events for login, logout, likes and confirmed orders trigger redraws or
 * refetches. init must run first because it creates the badges that loadUserData writes, and
 * isCreate makes the first onResume after init skip its refresh.
 */
package com.lanmero.sweet.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.AddressListActivity;
import com.lanmero.sweet.activity.BackOrderListActivity;
import com.lanmero.sweet.activity.BounsActivity;
import com.lanmero.sweet.activity.CardActivateActivity;
import com.lanmero.sweet.activity.CommentListActivity;
import com.lanmero.sweet.activity.EditPasswordActivity;
import com.lanmero.sweet.activity.EditPersonInfoActivity;
import com.lanmero.sweet.activity.FavoriteGoodsActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.MyFvaShoreActivity;
import com.lanmero.sweet.activity.MyHealthFavoriteActivity;
import com.lanmero.sweet.activity.MyOrderActivity;
import com.lanmero.sweet.activity.PointHistroyActivity;
import com.lanmero.sweet.activity.SettingActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.event.ConfirmOrderEvent;
import com.lanmero.sweet.event.LikeEvent;
import com.lanmero.sweet.event.LoginEvent;
import com.lanmero.sweet.event.LogoutEvent;
import com.lanmero.sweet.model.AccountBalance;
import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.OpenPhotoUtils;
import com.lanmero.sweet.view.BadgeView;
import com.lanmero.sweet.view.MyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Field;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment {
    /**
     * Host activity cached in init. The cast assumes the fragment lives in HomeActivity; the field
     * is used for cart count, tab switching, dialogs and intents.
     */
    private HomeActivity activity;

    private Bitmap bitmap;
    /**
     * isCreate is true from the end of init until the next onResume, which clears it; while true,
     * onResume and setUserVisibleHint skip their network refresh.
     */
    private boolean barFlag = false, isCreate = false, loginbarFlag = false;

    @Bind(R.id.favorite_shop)
    TextView favorite_shop;//收藏的店铺
    @Bind(R.id.favorite_tv)
    TextView favorite_tv;//收藏的商品
    @Bind(R.id.point_tv)
    TextView point_tv;//等级积分
    @Bind(R.id.mp_tv)
    TextView mp_tv;//消费积分
    @Bind(R.id.setting_rl)
    RelativeLayout Setting;
    @Bind(R.id.face_iv)
    CircleImageView face_iv;


    @Bind(R.id.bouns_rl)
    RelativeLayout bouns_RL;
    @Bind(R.id.history_rl)
    RelativeLayout history;
    @Bind(R.id.level_tv)
    TextView level_tv;
    @Bind(R.id.logined_rl)
    RelativeLayout logined_rl;
    @Bind(R.id.notLogin_rl)
    RelativeLayout notLogin_rl;
    @Bind(R.id.orderPayment_iv)
    ImageView orderPayment_iv;//待付款
    @Bind(R.id.orderShipping_iv)
    ImageView orderShipping_iv;//待收货
    @Bind(R.id.orderComment_iv)
    ImageView orderComment_iv;//待评价
    @Bind(R.id.orderReturned_iv)
    ImageView orderReturned_iv;//返修退换货
    @Bind(R.id.userBrand)
    ImageView userbrand;
    @Bind(R.id.username_tv)
    TextView username_tv;
    /**
     * Red count badges drawn over the four order icons. They are null until initDatas creates
     * them, and loadUserData dereferences all four, so it must not run before initDatas.
     */
    private BadgeView orderPayment_bv, orderShipping_bv, orderComment_bv, orderReturned_bv;

    /**
     * Base fragment hook; delegates to init, which registers for events, builds the badges and
     * draws the cached member.
     */
    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.person_frag, null);
    }

    /**
     * A null member means logged out: it shows the not-logged-in overlay and hides all four
     * badges. Name, avatar and counts keep whatever was last drawn. A non-null member must have
     * non-null getData(), since every branch below reads it.
     */
    private void loadUserData(Member member) {
        if (member == null) {//未登录
            notLogin_rl.setVisibility(View.VISIBLE);
            orderPayment_bv.hide();
            orderShipping_bv.hide();
            orderComment_bv.hide();
            orderReturned_bv.hide();
        } else {
            notLogin_rl.setVisibility(View.GONE);
            // The nickname wins when it is non-empty; a null or "" nickname falls back to the
            // username.
            if (member.getData().getNick_name() != null && !member.getData().getNick_name().equals("")) {
                username_tv.setText(member.getData().getNick_name());
            } else {
                username_tv.setText(member.getData().getUsername());
            }

            level_tv.setText(member.getData().getLevel());

            //用户头像
            if (!AndroidUtils.isEmpty(member.getData().getFace())) {
                Glide.with(getContext()).load(member.getData().getFace())
                        .error(R.drawable.face_default)
                        .into(face_iv);
                Glide.with(getContext()).load(member.getData().getFace())
                        .bitmapTransform(new BlurTransformation(getContext(), 23, 4))
                        .into(userbrand);
            } else {
                // Without a face URL, both avatar and backdrop reset to local drawables, so a
                // previous member's picture does not linger.
                face_iv.setImageResource(R.drawable.face_default);
                userbrand.setImageResource(R.drawable.bg_logined);
            }


            // Each count is drawn as two lines, number over label; for example, a collect count of
            // 5 becomes "5", a newline, then the label. %d requires an integer-typed getter here.
            favorite_shop.setText(String.format("%d\n收藏的店铺", member.getData().getCollectNum()));
            favorite_tv.setText(String.format("%d\n收藏的商品", member.getData().getFavoriteCount()));

            point_tv.setText(String.format("%d\n等级积分", member.getData().getPoint()));
            mp_tv.setText(String.format("%d\n消费积分", member.getData().getMp()));


            //加载红点数
            if (member.getData().getPaymentOrderCount() <= 0) {
                orderPayment_bv.hide();
            } else {
                orderPayment_bv.setText(member.getData().getPaymentOrderCount() + "");
                orderPayment_bv.show();
            }

            if (member.getData().getShippingOrderCount() <= 0) {
                orderShipping_bv.hide();
            } else {
                orderShipping_bv.setText(member.getData().getShippingOrderCount() + "");
                orderShipping_bv.show();
            }

            if (member.getData().getCommentOrderCount() <= 0) {
                orderComment_bv.hide();
            } else {
                orderComment_bv.setText(member.getData().getCommentOrderCount() + "");
                orderComment_bv.show();
            }

            if (member.getData().getReturnedOrderCount() <= 0) {
                orderReturned_bv.hide();
            } else {
                orderReturned_bv.setText(member.getData().getReturnedOrderCount() + "");
                orderReturned_bv.show();
            }

        }
    }

    /**
     * Does nothing when no member is cached. Otherwise it starts two independent requests with no
     * fixed completion order: a login check that, on success, fetches the member, stores it in
     * Application and redraws; and a balance fetch that writes tvBalance. Failed member or balance
     * fetches are ignored, leaving the previous display.
     */
    private void updata() {
        if (Application.userMember != null) {
            DataUtils.isLogin(new DataUtils.Get<Integer>() {
                @Override
                public void Errors(Throwable throwable) {//登录失效
                    dismissJavaShopLoad();
                }

                @Override
                public void Success(Integer status) {
                    DataUtils.getUserMember(new DataUtils.Get<Member>() {
                        @Override
                        public void Errors(Throwable throwable) {

                        }

                        @Override
                        public void Success(Member member) {
                            Application.userMember = member;
                            loadUserData(member);
                        }
                    });
                }
            });


            DataUtils.accountBalance(new DataUtils.Get<AccountBalance>() {
                @Override
                public void Errors(Throwable throwable) {

                }

                @Override
                public void Success(AccountBalance data) {
                    // The double is shown via string concatenation, so 12.5 shows "12.5" and zero
                    // shows "0.0", the same text logout() resets to.
                    double balance = data.getData().getBalance();
                    tvBalance.setText(balance + "");
                }
            });


        }
    }

    /**
     * 待评价订单
     */
    @OnClick(R.id.orderComment_ll)
    void commentOrder() {
        // Login gate shared by most handlers below: with a cached member it opens the target
        // screen; otherwise it shows a prompt toast and opens the login screen instead.
        if (Application.userMember != null)
            startActivity(CommentListActivity.class);
        else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    @OnClick(R.id.editInfo_rl)
    void editInfo() {
        if (Application.userMember != null)
            startActivity(EditPersonInfoActivity.class);
        else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * activity is cached before anything can call into it, and isCreate is set last so that the
     * first onResume after setup skips its duplicate refresh.
     */
    public void init() {
        activity = (HomeActivity) getActivity();
        EventBus.getDefault().register(this);
        initDatas();
        initViewOper();
        isCreate = true;
    }

    public void initDatas() {
        face_iv.setClickable(false);

        //待付款
        orderPayment_bv = new BadgeView(getActivity(), orderPayment_iv);
        orderPayment_bv.setTextColor(Color.WHITE);
        orderPayment_bv.setBadgeBackgroundColor(Color.RED);
        orderPayment_bv.setTextSize(9);
        orderPayment_bv.setBadgeMargin(0, 0);
        orderPayment_bv.hide();
        //待收货
        orderShipping_bv = new BadgeView(getActivity(), orderShipping_iv);
        orderShipping_bv.setTextColor(Color.WHITE);
        orderShipping_bv.setBadgeBackgroundColor(Color.RED);
        orderShipping_bv.setTextSize(9);
        orderShipping_bv.setBadgeMargin(0, 0);
        orderShipping_bv.hide();
        //待评价
        orderComment_bv = new BadgeView(getActivity(), orderComment_iv);
        orderComment_bv.setTextColor(Color.WHITE);
        orderComment_bv.setBadgeBackgroundColor(Color.RED);
        orderComment_bv.setTextSize(9);
        orderComment_bv.setBadgeMargin(0, 0);
        orderComment_bv.hide();
        //返修退换货
        orderReturned_bv = new BadgeView(getActivity(), orderReturned_iv);
        orderReturned_bv.setTextColor(Color.WHITE);
        orderReturned_bv.setBadgeBackgroundColor(Color.RED);
        orderReturned_bv.setTextSize(9);
        orderReturned_bv.setBadgeMargin(0, 0);
        orderReturned_bv.hide();
    }

    public void initViewOper() {
        // First draw uses the cached member; a null member leaves the screen in the logged-out
        // state.
        loadUserData(Application.userMember);
    }

    @OnClick(R.id.login_iv)
    void login() {
        startActivity(LoginActivity.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginout(LogoutEvent e) {
        loadUserData(null);
        barFlag = true;
        activity.setCartSum();
    }

    /**
     * 消费积分
     */
    @OnClick(R.id.mp_tv)
    void mp() {
        // Stores type 2 in Application before opening the point history screen; point() opens the
        // same screen with type 1, so the two entries differ only by this value.
        if (Application.userMember != null) {
            Application.put("type", 2);
            startActivity(PointHistroyActivity.class);
        } else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 我的地址
     */
    @OnClick(R.id.myAddress_rl)
    void myAddress() {
        if (Application.userMember != null)
            startActivity(AddressListActivity.class);
        else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 我的收藏
     */
    @OnClick(R.id.favorite_tv)
    void myFavorite() {
        if (Application.userMember != null) {
            startActivity(FavoriteGoodsActivity.class);
        } else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 我的订单
     */
    @OnClick(R.id.myOrder_rl)
    void myOrder() {
        if (Application.userMember != null) {
            startActivity(MyOrderActivity.class);
        } else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onResume() {
        // The first resume after init only clears isCreate, since init has just drawn the cached
        // member. Every later resume, such as returning from another screen, refetches through
        // updata.
        super.onResume();
        if (isCreate) {
            isCreate = false;
            return;
        } else {
            updata();
        }
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.password_rl)
    void password() {
        if (Application.userMember != null)
            startActivity(EditPasswordActivity.class);
        else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 待付款订单
     */
    @OnClick(R.id.rl_wait_pay)
    void paymentOrder() {
        // Writes a title and status filter before opening the order list; myOrder opens the same
        // activity without writing these keys.
        if (Application.userMember != null) {
            Application.put("order_title", "待付款订单");
            Application.put("order_status", "wait_pay");
            startActivity(MyOrderActivity.class);
        } else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 积分记录
     */
    @OnClick(R.id.point_tv)
    void point() {
        if (Application.userMember != null) {
            Application.put("type", 1);
            startActivity(PointHistroyActivity.class);
        } else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 返修退换货订单
     */
    @OnClick(R.id.orderReturned_ll)
    void returnedOrder() {
        if (Application.userMember != null) {
            startActivity(BackOrderListActivity.class);
        } else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setLikeCount(LikeEvent e) {
        updata();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUser(LoginEvent e) {
        loginbarFlag = true;
        loadUserData(e.getMember());
    }

    @Override
    public void destory() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isCreate) {
                updata();
            }
        }
    }


    /**
     * 设置中心
     */
    @OnClick({R.id.setting_image, R.id.setting_image1})
    void setting() {
        final File cacheDir = getActivity().getExternalCacheDir();
        Application.getCacheSize(cacheDir);
        startActivity(SettingActivity.class);
    }

    /**
     * 待收货订单
     */
    @OnClick(R.id.rl_wait_take)
    void shippingOrder() {
        if (Application.userMember != null) {
            Application.put("order_title", "待收货订单");
            Application.put("order_status", "wait_rog");
            startActivity(MyOrderActivity.class);
        } else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 我的收藏的店铺
     */
    @OnClick(R.id.favorite_shop)
    void shop() {
        if (Application.userMember != null)
            startActivity(MyFvaShoreActivity.class);
        else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 优惠券页面
     */
    @OnClick(R.id.bouns_rl)
    void toBouns() {
        if (Application.userMember != null) {
            startActivity(BounsActivity.class);
        } else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 注销登录
     */
    @OnClick(R.id.logout_btn)
    void logout() {
        if (Application.userMember == null) {
            toastL("尚未登录！");
            startActivity(LoginActivity.class);
        } else {
            AndroidUtils.createDialog("确认退出登录？", activity, new AndroidUtils.DialogInterface() {
                @Override
                public void yes() {
                    final MyDialog dialog = AndroidUtils.createLoadingDialog(activity);
                    dialog.show();
                    DataUtils.logOut(new DataUtils.Get<String>() {
                        @Override
                        public void Errors(Throwable throwable) {
                            dialog.dismiss();
                            toastL(throwable.getMessage());
                        }

                        @Override
                        public void Success(String msg) {
                            dialog.dismiss();
                            tvBalance.setText("0.0");
                            activity.setFragIndex(0);
                            // The member is cleared before the event is posted, so loginout and
                            // any other subscriber already see the logged-out state.
                            Application.userMember = null;
                            EventBus.getDefault().postSticky(new LogoutEvent(0));
                            toastL(msg);
                            startActivity(LoginActivity.class);
                        }
                    });
                }

                @Override
                public void no() {

                }
            });
        }
    }

    /**
     * 更新用户头像
     */
    @OnClick(R.id.upface)
    void updataUserFace() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }

        if (Application.userMember.getData().getMobile() == null || Application.userMember.getData().getMobile().equals("")) {
            toastL("请先完善资料！");
            startActivity(EditPersonInfoActivity.class);
            return;
        }

        OpenPhotoUtils.openPhoto(new OpenPhotoUtils.Get() {

            @Override
            public void getData(String substring) {
                showJavaShopLoad();

                //把文件封装成RequestBody对象
                File file = new File(substring);
                // The file is sent as raw octet-stream in a multipart part named "photo", with its
                // own file name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                //封装成multipart表单字段
                MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
                // Any upload failure, whatever its cause, hides the loader, asks the user to
                // complete the profile and opens the edit screen.
                DataUtils.saveUserInfo(Application.userMember.getData(), body, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable throwable) {
                        dismissJavaShopLoad();
                        toastL("请先完善资料");
                        startActivity(EditPersonInfoActivity.class);
                    }

                    @Override
                    public void Success(ToCart activity) {
                        toastL("头像上传成功！");

                        // After a successful upload, the member is refetched the same way as in
                        // updata so the new avatar is drawn.
                        DataUtils.isLogin(new DataUtils.Get<Integer>() {
                            @Override
                            public void Errors(Throwable throwable) {//登录失效
                                dismissJavaShopLoad();
                            }

                            @Override
                            public void Success(Integer status) {
                                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                    @Override
                                    public void Errors(Throwable throwable) {

                                    }

                                    @Override
                                    public void Success(Member member) {
                                        Application.userMember = member;
                                        loadUserData(member);
                                    }
                                });
                            }
                        });

                        // Runs as soon as the refetch has been started, so the loader hides before
                        // the member data arrives.
                        dismissJavaShopLoad();
                    }

                });
            }

            @Override
            public void getError(Throwable throwable) {
                dismissJavaShopLoad();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Bind(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Request code that onActivityResult matches to tell a return from card activation apart from
     * other results.
     */
    private static final int CardActivateCode = 10;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateUserInfo(ConfirmOrderEvent e) {
        if (Application.userMember != null) {
            DataUtils.isLogin(new DataUtils.Get<Integer>() {
                @Override
                public void Errors(Throwable throwable) {//登录失效
                    dismissJavaShopLoad();
                }

                @Override
                public void Success(Integer status) {
                    DataUtils.getUserMember(new DataUtils.Get<Member>() {
                        @Override
                        public void Errors(Throwable throwable) {

                        }

                        @Override
                        public void Success(Member member) {
                            Application.userMember = member;
                            loadUserData(member);
                        }
                    });
                }
            });
        }

    }

    @OnClick({R.id.rl_card_activate, R.id.rl_my_favor, R.id.rl_my_health_favor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_card_activate:
                Intent intent = new Intent(activity, CardActivateActivity.class);
                startActivityForResult(intent, CardActivateCode);
                break;

            case R.id.rl_my_favor:
                Intent myFavorIntent = new Intent(activity, FavoriteGoodsActivity.class);
                startActivity(myFavorIntent);
                break;

            case R.id.rl_my_health_favor:
                startActivity(new Intent(activity, MyHealthFavoriteActivity.class).putExtra("type", 2));
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CardActivateCode == requestCode) {
            DataUtils.accountBalance(new DataUtils.Get<AccountBalance>() {
                @Override
                public void Errors(Throwable throwable) {

                }

                @Override
                public void Success(AccountBalance data) {
                    double balance = data.getData().getBalance();
                    tvBalance.setText(balance + "");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //通过反射将mChildFragmentManager置空
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
