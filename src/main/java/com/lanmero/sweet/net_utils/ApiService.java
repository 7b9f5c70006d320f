package com.lanmero.sweet.net_utils;

import com.lanmero.sweet.model.AccountBalance;
import com.lanmero.sweet.model.ActivityDetailModel;
import com.lanmero.sweet.model.AdModel;
import com.lanmero.sweet.model.AdressDefault;
import com.lanmero.sweet.model.AdressList;
import com.lanmero.sweet.model.BackOrderDatail;
import com.lanmero.sweet.model.BackOrderModel;
import com.lanmero.sweet.model.BannerState;
import com.lanmero.sweet.model.BaseBean;
import com.lanmero.sweet.model.BasicModel;
import com.lanmero.sweet.model.Bouns;
import com.lanmero.sweet.model.BounsCount;
import com.lanmero.sweet.model.CardBalanceBean;
import com.lanmero.sweet.model.CartHotDataModel;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.CartTotal;
import com.lanmero.sweet.model.CheckVersion;
import com.lanmero.sweet.model.CheckoutModel;
import com.lanmero.sweet.model.CheckoutParam;
import com.lanmero.sweet.model.CityBean;
import com.lanmero.sweet.model.CommentCount;
import com.lanmero.sweet.model.CookbookList;
import com.lanmero.sweet.model.Delivery;
import com.lanmero.sweet.model.Favorite;
import com.lanmero.sweet.model.GoodSingle;
import com.lanmero.sweet.model.GoodSpec;
import com.lanmero.sweet.model.Goods;
import com.lanmero.sweet.model.GoodsCart;
import com.lanmero.sweet.model.GoodsFavorite;
import com.lanmero.sweet.model.GoodsGallery;
import com.lanmero.sweet.model.GoodsPromotionDetail;
import com.lanmero.sweet.model.GoodsReqsBean;
import com.lanmero.sweet.model.HomeBaseMsg;
import com.lanmero.sweet.model.HomeVMenu;
import com.lanmero.sweet.model.HotComment;
import com.lanmero.sweet.model.HotKeywordModel;
import com.lanmero.sweet.model.IsLoginModel;
import com.lanmero.sweet.model.LikeModel;
import com.lanmero.sweet.model.LoveStoreModel;
import com.lanmero.sweet.model.MedicalService.AccompanyDetail;
import com.lanmero.sweet.model.MedicalService.AccompanyList;
import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.model.MenuDetails;
import com.lanmero.sweet.model.MenuFavorite;
import com.lanmero.sweet.model.MenuPopGoods;
import com.lanmero.sweet.model.NewOrderAPI;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.model.OrderResult;
import com.lanmero.sweet.model.PayData;
import com.lanmero.sweet.model.Payment;
import com.lanmero.sweet.model.Person;
import com.lanmero.sweet.model.Point;
import com.lanmero.sweet.model.ReArticle;
import com.lanmero.sweet.model.ReceiptContentModel;
import com.lanmero.sweet.model.ReceiptListModel;
import com.lanmero.sweet.model.ReceiptModel;
import com.lanmero.sweet.model.RestfulShell;
import com.lanmero.sweet.model.ReturnGoodsModel;
import com.lanmero.sweet.model.ReturnPayModel;
import com.lanmero.sweet.model.SearchShop;
import com.lanmero.sweet.model.ShipModel;
import com.lanmero.sweet.model.SortSun;
import com.lanmero.sweet.model.Sorts;
import com.lanmero.sweet.model.StoreBonus;
import com.lanmero.sweet.model.StoreCategory;
import com.lanmero.sweet.model.StoreDetil;
import com.lanmero.sweet.model.StoreGoodsList;
import com.lanmero.sweet.model.StoreIndexGoods;
import com.lanmero.sweet.model.StoreTagGoods;
import com.lanmero.sweet.model.SweetsAllTag;
import com.lanmero.sweet.model.SwmAdvertisementData;
import com.lanmero.sweet.model.SwmMenuData;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.model.Total;
import com.lanmero.sweet.model.WaitComment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * 登录
     *
     * @param credential 账号
     * @param password   密码
     * @return 个人数据
     */
    @POST("api/mobile/member/staticPwd-login.do")
    Observable<Person> login(@Query("username") String credential,
                             @Query("password") String password,
                             @Query("validcode") String validcode,
                             @Query("remember") String isremember

    );


    /**
     * 查询是否登录
     *
     * @return 是否已经登录
     */
    @GET("api/mobile/member/is-login.do")
    Observable<IsLoginModel> isLogin();

    /**
     * 邮箱注册
     *
     * @param username 账号
     * @param password 密码
     * @return 个人数据
     */
    @POST("api/mobile/member/email-regist.do")
    Observable<Person> register(@Query("username") String username,
                                @Query("password") String password,
                                @Query("validcode") String validcode,
                                @Query("license") String license,
                                @Query("email") String email

    );


    @GET("api/mobile/member/logout.do")
    Observable<ToCart> loginOut();


    /**
     * 获取验证码图片
     *
     * @param vtype 验证码类型
     * @return 验证码图片
     */
    @GET("validcode.do")
    Observable<ResponseBody> getLoginValidcode(@Query("vtype") String vtype

    );

    /**
     * 第三方登录
     *
     * @param state  第三方名称
     * @param accept open_id
     * @return 个人数据
     */
    @POST("connect/mlogin.do")
    Observable<Person> connectLogin(@Query("connectType") String state,
                                    @Query("openid") String accept

    );


    /**
     * 第三方登录绑定账号
     *
     * @param state    第三方名称
     * @param accept   open_id
     * @param username 用户名
     * @param password 密码
     * @return 个人数据
     */
    @POST("connect/mloginbind.do")
    Observable<Person> connectLoginBind(@Query("connectType") String state,
                                        @Query("openid") String accept,
                                        @Query("username") String username,
                                        @Query("password") String password);

    /**
     * 第三方登录绑定注册
     *
     * @param connectType 第三方名称
     * @param openid      open_id
     * @param username    用户名
     * @param password    密码
     * @param nikename    昵称
     * @param face        头像
     * @return 个人数据
     */
    @POST("connect/mregister.do")
    Observable<Person> connectRegisterBind(@Query("connectType") String connectType,
                                           @Query("openid") String openid,
                                           @Query("username") String username,
                                           @Query("password") String password,
                                           @Query("nikename") String nikename,
                                           @Query("face") String face
    );


    /**
     * 更改密码
     *
     * @param oldpass  原密码
     * @param password 新密码
     * @param repass   重复密码
     * @return 操作结果
     */
    @POST("api/mobile/member/change-password.do")
    Observable<ToCart> editPassword(@Query("oldpass") String oldpass,
                                @Query("password") String password,
                                @Query("repass") String repass
    );


    /**
     * 验证注册手机号码
     * @param mobile
     * @param code
     * @return
     */
    @POST("api/mobile/member/valiRegist-code.do")
    Observable<ToCart> validMobile(@Query("mobile") String mobile,
                                   @Query("code") String code
    );

    /**
     * 注册
     *
     * @param username       用户名
     * @param validCode      验证码
     * @param password       密码
     * @param license        是否接受协议
     * @param mobilePhoneNum 手机
     * @return Member
     */
    @POST("api/mobile/member/mobile-regist.do")
    Observable<Member> mobileRegis(@Query("mobile") String mobilePhoneNum,
                                   @Query("validcode") String validCode,
                                   @Query("password") String password,
                                   @Query("license") String license,
                                   @Query("username") String username

    );

    /**
     * 发送短信
     *
     * @param mobileNum 手机号码
     * @param validCode 验证码
     * @return 操作结果
     */
    @GET("api/mobile/member/send-sms-code.do")
    Observable<ToCart> sendMessage(@Query("mobile") String mobileNum,
                                @Query("key") String validCode,
                                @Query("isCheckRegister") int isCheckRegister

    );


    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @GET("api/mobile/member/info.do")
    Observable<Member> getUserMember(

    );

    /**
     * 修改用户信息
     *
     * @return 操作结果
     */
    @Multipart
    @POST("api/mobile/member/save.do")
    Observable<ToCart> saveUserFace(@QueryMap Map<String, String> params,

                                  @Part MultipartBody.Part face
    );

    /**
     * 账户余额数据
     *
     * @return 账户余额相关数据
     */
    @GET("api/mobile/balance/account-balance.do")
    Observable<AccountBalance> accountBalance(

    );


    /**
     * 奖励list
     *
     * @return List<Bouns>
     */
    @GET("api/mobile/member/bonus.do")
    Observable<Bouns> getBounsList(@Query("page") int page,
                                   @Query("type") int type

    );


    /**
     * 奖励数量
     *
     * @return BounsCount
     */
    @GET("api/mobile/member/bonus-count.do")
    Observable<BounsCount> getBounsCount(

    );


    /**
     * 积分list
     *
     * @return List<Point>
     */
    @GET("api/mobile/member//point-history.do")
    Observable<Point> getPointListData(@Query("page") int page

    );

    /**
     * 获取退货单列表
     *
     * @return List<BackOrderModel>
     */
    @GET("api/mobile/aftersale/refund/list.do")
    Observable<BackOrderModel> getBackOrderListData(@Query("page") int page

    );


    /**
     * 获取退货单详情
     *
     * @return BackOrderDatail
     */
    @GET("api/mobile/aftersale/refund/detail.do")
    Observable<BackOrderDatail> getBackOrderDetail(@Query("sn") String ordersn

    );


    /**
     * 退货、退款 获取交易状态
     *
     * @return Order
     */
    @GET("api/mobile/order/detail.do")
    Observable<Order> getOrderDetail(@Query("ordersn") String ordersn

    );

    /**
     * 根据地区的父id算出子id
     *
     * @param parentid 父id
     * @return 成功信息
     */
    @GET("api/mobile/address/list-app.do")
    Observable<AccompanyDetail> getRegionList(@Query("parentid") int parentid

    );


    /**
     * 添加地址
     *
     * @param params 请求参数
     * @return 成功信息
     */
    @POST("api/mobile/address/add.do")
    Observable<ToCart> addAddress(@QueryMap Map<String, String> params

    );


    /**
     * 删除地址
     *
     * @param addr_id 地址id
     * @return 成功信息
     */
    @DELETE("api/mobile/address/delete/{addr_id}.do")
    Observable<ToCart> deleteAddress(@Path("addr_id") int addr_id

    );


    /**
     * 编辑地址
     *
     * @param params 请求参数
     * @return 成功信息
     */
    @POST("api/mobile/address/edit.do")
    Observable<ToCart> editAddress(@QueryMap Map<String, String> params
    );


    /**
     * 根据parentid 获取地址列表
     *
     * @param parentid 父id
     * @return 成功信息
     */
    @GET("api/mobile/address/region-list/{parentid}.do")
    Observable<CityBean> getCityData(@Path("parentid") int parentid

    );


    /**
     * 获取会员发票
     *
     * @return ReceiptContentModel
     */
    @GET("api/mobile/receipt/list.do")
    Observable<ReceiptContentModel> getReceiptContent(

    );


    /**
     * 获取会员发票列表
     *
     * @return ReceiptListModel
     */
    @GET("api/shop/member-receipt/list.do")
    Observable<ReceiptListModel> getReceiptList(

    );


    /**
     * 添加默认发票
     *
     * @param title   发票标题
     * @param content 发票内容
     * @param duty    纳税人识别号
     * @param type    发票类型
     * @return
     */
    @GET("api/shop/member-receipt/add.do")
    Observable<ReceiptModel> addReceipt(@Query("title") String title,
                                        @Query("content") String content,
                                        @Query("duty") String duty,
                                        @Query("type") int type

    );


    /**
     * 编辑默认发票
     *
     * @param id      发票id
     * @param title   发票标题
     * @param content 发票内容
     * @param duty    纳税人识别号
     * @param type    发票类型
     * @return
     */
    @GET("api/shop/member-receipt/edit.do")
    Observable<ToCart> editReceipt(@Query("id") int id,
                                   @Query("title") String title,
                                   @Query("content") String content,
                                   @Query("duty") String duty,
                                   @Query("type") int type

    );

    /**
     * 删除购物车商品
     */
    @DELETE("api/mobile/order-create/cart/product/{productid}.do")
    Observable<ToCart> deleteGoods(@Path("productid") String workId


    );

    /**
     * 获取收货地址
     *
     * @return 成功信息
     */
    @GET("api/mobile/address/list.do")
    Observable<AdressList> getAddressList(

    );

    /**
     * 获取默认收货地址
     *
     * @return 默认地址
     */
    @GET("api/mobile/address/default.do")
    Observable<AdressDefault> getDeaultAddress(

    );

    /**
     * 选择地址
     *
     * @param address_id 地址id
     * @return 成功信息
     */
    @POST("api/mobile/order-create/checkout-param/addressid/{addr_id}.do")
    Observable<BaseBean> selectAddress(@Path("addr_id") int address_id

    );


    /**
     * 获取活动页状态
     *
     * @return BannerState
     */
    @GET("api/mobile/activity/get-html.do")
    Observable<BannerState> checkBanner(


    );


    /**
     * 获取收藏商品列表
     *
     * @return Favorite
     */
    @GET("api/mobile/favorite/list.do")
    Observable<Favorite> getFavoriteGoodsList(@Query("page") int page


    );

    /**
     * 商品取消收藏
     *
     * @return 操作结果
     */
    @DELETE("api/mobile/favorite/delete.do")
    Observable<ToCart> deleteFavoriteGoodsList(@Query("favoriteid") int favoriteid


    );


    /**
     * 店铺取消收藏
     *
     * @param storeid 收藏店铺的id
     * @return success
     */
    @POST("api/mobile/store/uncollect/{storeid}.do")
    Observable<ToCart> unCollectStore(@Path("storeid") int storeid


    );


    /**
     * 收藏店铺
     *
     * @param storeid 店铺id
     * @return success
     */
    @POST("api/mobile/store/collect/{storeid}.do")
    Observable<ToCart> collectStore(@Path("storeid") int storeid


    );


    /**
     * 购物车全选
     *
     * @param checked 选中
     * @return 成功信息
     */
    @POST("api/mobile/order-create/cart.do")
    Observable<ResponseBody> checkAllGoods(
            @Query("checked") int checked

    );


    /**
     * 购物车商品项选中
     *
     * @param productid 商品产品id
     * @param checked   选中
     * @return 成功信息
     */
    @POST("api/mobile/order-create/cart/product/{productId}.do")
    Observable<ToCart> checkItem(@Path("productId") int productid,
                                 @Query("checked") int checked

    );


    /**
     * 修改购物车商品数目
     *
     * @param productid 商品产品id
     * @param num       商品数目
     * @return 成功信息
     */
    @POST("api/mobile/order-create/cart/product/{productId}.do")
    Observable<ToCart> upCartNum(@Path("productId") int productid,
                                 @Query("num") int num

    );


    /**
     * 店铺选中取消
     *
     * @param sellerid 店铺id
     * @param checked  是否选中
     * @return 成功信息
     */
    @POST("api/mobile/order-create/cart/seller/{sellerid}.do")
    Observable<ResponseBody> checkStoreGoods(@Path("sellerid") int sellerid,
                                         @Query("checked") Integer checked


    );

    /**
     * 选择促销活动
     *
     * @param sellerid 店铺id
     * @param skuid    商品sku id
     * @return 成功信息
     */
    @POST("api/mobile/order-create/cart/promotion.do")
    Observable<ToCart> selectPromotion(@Query("sellerid") Integer sellerid,
                                     @Query("skuid") Integer skuid,
                                     @Query("activity_id") Integer activity_id,
                                     @Query("promotion_type") String promotion_type


    );


    /**
     * 使用奖励
     *
     * @param sellerid 店铺id
     * @param couponid 奖励id
     * @return 成功信息
     */
    @POST("api/mobile/order-create/cart/{sellerid}/coupon/{couponid}.do")
    Observable<ResponseBody> useBouns(@Path("sellerid") int sellerid,
                                      @Path("couponid") int couponid


    );


    /**
     * 获取主页信息
     *
     * @return 主页信息
     */
    @GET("api/mobile/home/index-msg.do")
    Observable<HomeBaseMsg> getHomeMsg(

    );

    /**
     * 甜品搜索
     *
     * @return CookbookList
     */
    @GET("api/mobile/he/get-tag-health.do")
    Observable<CookbookList> getHealthList(@Query("tagid") int confectioneryid,
                                           @Query("page") int page


    );

    /**
     * 食物搜索
     *
     * @return SwmMenuData
     */
    @GET("api/mobile/he/get-health-foodtype.do")
    Observable<SwmMenuData> getFoodMenuType(@Query("foodtype") int foodtype,
                                            @Query("page") int page


    );


    /**
     * 店铺搜索
     *
     * @return SearchShop
     */
    @GET("api/mobile/store/search.do")
    Observable<SearchShop> searchShop(@Query("keyword") String keyword,
                                      @Query("page") int page


    );

    /**
     * 获取活动信息
     *
     * @param activity_id 活动id
     * @return ActivityDetailModel
     */
    @GET("api/mobile/promotion/get.do")
    Observable<ActivityDetailModel> getPromotionDetail(@Query("activity_id") Integer activity_id,
                                                       @Query("shop_id") Integer shop_id,
                                                       @Query("type") String type


    );

    /**
     * 获取指定商品可参与的促销活动
     *
     * @param goods_id 商品id
     * @return GoodsPromotionDetail
     */
    @GET("api/mobile/promotion/get/{goods_id}.do")
    Observable<GoodsPromotionDetail> getPromotionWithGoodsid(@Path("goods_id") int goods_id

    );


    /**
     * 获取用户收藏的店铺
     *
     * @return LoveStoreModel
     */
    @GET("api/mobile/favorite/store-list.do")
    Observable<LoveStoreModel> getFvasteData(@Query("page") int page

    );


    /**
     * 用户收藏
     *
     * @param goods 商品ids，用英文逗号,分割
     * @return LikeModel
     */
    @POST("api/mobile/favorite/add.do")
    Observable<LikeModel> addLike(@Query("goodsid") String goods


    );


    /**
     * 用户批量收藏
     *
     * @param goods 批量收藏商品ids，用英文逗号,分割
     * @return ToCart
     */
    @POST("api/mobile/favorite/batch-add.do")
    Observable<ToCart> addSumLike(@Query("goodsids") String goods


    );


    /**
     * 取消用户收藏
     *
     * @param goods 商品ids，用英文逗号,分割
     * @return LikeModel
     */
    @POST("api/mobile/favorite/unfavorite.do")
    Observable<LikeModel> delectLike(@Query("goodsid") String goods


    );


    /**
     * 获取支付方式与配送方式
     *
     * @return 支付方式
     */
    @GET("api/mobile/payment/list.do")
    Observable<Payment> getPaymentAndShip(

    );


    /**
     * 支付
     *
     * @param orderid   订单id
     * @param paymentid 支付方式id
     * @return 支付数据
     */
    @GET("api/mobile/payment/pay.do")
    Observable<PayData> toPay(@Query("orderid") int orderid,
                              @Query("paymentid") int paymentid
    );


    /**
     * 查询支付插件是否原路退回
     *
     * @param payment_plugin_id 支付插件id
     * @return 操作结果
     */
    @GET("api/mobile/payment/{payment_plugin_id}")
    Observable<ReturnPayModel> getReturnPaymentIsOriginal(@Path("payment_plugin_id") String payment_plugin_id
    );


    /**
     * 支付
     *
     * @param sn                orderId
     * @param payment_method_id 支付id
     * @return 操作结果
     */
    @GET("api/mobile/payment/pay-sign.do")
    Observable<RestfulShell<String>> getPaySign(@Query("sn") String sn,
                                                @Query("payment_method_id") int payment_method_id,
                                                @Query("trade_type") String trade_type
    );


    /**
     * 商品评论
     *
     * @return 操作结果
     */
    @Multipart
    @POST("api/mobile/comment/create.do")
    Observable<ToCart> postComment(@Query("goods_id") int goods_id,
                                 @Query("grade") int grade,
                                 @Query("content") String content,
                                 @Part List<MultipartBody.Part> images
    );

    /**
     * 商品评论
     *
     * @return 操作结果
     */
    @Multipart
    @POST("api/mobile/comment/create.do")
    Observable<ToCart> postCommentOnlyFont(@Query("goods_id") int goods_id,
                                         @Query("grade") int grade,
                                         @Query("content") String content,
                                         @Part MultipartBody.Part images
    );


    /**
     * 待评价列表
     *
     * @param page     页数
     * @param order_id 订单id
     * @return WaitComment
     */
    @GET("api/mobile/comment/wait-list.do")
    Observable<WaitComment> getWaitComment(@Query("page") int page,
                                           @Query("order_id") int order_id
    );


    /**
     * 获取商品
     *
     * @param params 属性
     * @return 相关商品
     */
    @GET("api/mobile/goods/list.do")
    Observable<Goods> getGoodList(@QueryMap Map<String, String> params

    );


    /**
     * 获取商品
     *
     * @param params 属性
     * @return 相关商品
     */
    @GET("/api/mobile/tag/list-by-tag.do")
    Observable<HomeVMenu> getGoodOtherList(@QueryMap Map<String, String> params

    );


    /**
     * 商品id获取商品规格
     *
     * @param goods_id 商品id
     * @return 相关商品
     */
    @GET("api/mobile/goods/spec.do")
    Observable<GoodSpec> getGoodSpec(@Query("goodsid") String goods_id

    );

    /**
     * 商品id和规格参数获取商品
     *
     * @param params 规格参数的json
     * @return 相关商品
     */
    @GET("api/mobile/goods/detail.do")
    Observable<GoodSingle> getGoodsDetail(@QueryMap Map<String, String> params

    );

    /**
     * 根据商品说id获取商品图库
     *
     * @param goodsid 商品id
     * @return 图库
     */
    @GET("api/mobile/goods//gallery.do")
    Observable<GoodsGallery> getGoodsGallery(@Query("goodsid") String goodsid

    );

    /**
     * @param id 商品id
     * @return GoodsReqsBean
     */
    @GET("api/mobile/goods/portion.do")
    Observable<GoodsReqsBean> getGoodsBean(@Query("goodsid") int id);

    /**
     * 热门评论
     *
     * @return 热门评论
     */
    @GET("api/mobile/comment/hot.do")
    Observable<HotComment> getHotComment(@Query("goodsid") int goodsid
    );


    /**
     * 获取订单列表
     *
     * @param params 订单列表参数
     *               page（页码），status（订单状态）
     *               ' NOT_PAY(待付款)',
     *               'PAYMENT(已付款)',
     *               'CONFIRM(已确认)'VAL
     *               'SHIP(已发货)',
     *               'ROG(已收货)',
     *               'COMPLETE(已完成)',
     *               'APPLY (申请取消)',
     *               'CANCEL(已取消)',
     *               'REFUSED(已拒绝)'
     * @return 订单列表
     */
    @GET("api/mobile/order/list.do")
    Observable<OrderResult> getOrderListData(@QueryMap Map<String, String> params
    );

    /**
     * 商品筛选
     *
     * @param params 筛选参数
     * @return 商品列表
     */
    @GET("api/mobile/goods/filter.do")
    Observable<GoodsCart> getGoodsCatsData(@QueryMap Map<String, String> params

    );

    /**
     * 获取首页广告
     *
     * @return html
     */
    @GET("api/mobile/home/get-adv.do?acid=13")
    Observable<SwmAdvertisementData> getSweetMAdv();

    /**
     * 首页热销榜热销榜
     *
     * @param tagid 类别id
     * @param page  页数
     * @return
     */
    @GET("api/mobile/goods/listbytag.do")
    Observable<CartHotDataModel> getHotGoods(@Query("tagid") int tagid,
                                             @Query("page") int page

    );

    /**
     * 首页知识社区、选购服务
     *
     * @param advid 服务id
     * @return
     */
    @GET("api/mobile/adv/detail.do")
    Observable<AdModel> getAdData(@Query("advid") int advid
    );


    /**
     * 获取分类选项
     *
     * @return Sorts
     */
    @GET("api/mobile/goodscat/list.do")
    Observable<Sorts> getSorts(

    );


    /**
     * 获取子分类选项
     *
     * @param cat_id 分类id
     * @return SortSun
     */
    @GET("api/mobile/goodscat/list.do")
    Observable<SortSun> getSortsSun(@Query("cat_id") int cat_id

    );

    /**
     * 获取热门搜索关键字
     *
     * @return HotKeywordModel
     */
    @GET("api/mobile/system/hot-keyword.do")
    Observable<HotKeywordModel> getHotKey(

    );


    /**
     * 获取店铺信息
     *
     * @param storeid 店铺id
     * @return StoreDetil
     */
    @GET("api/mobile/store/detail/{storeid}.do")
    Observable<StoreDetil> getStoreInfo(@Path("storeid") int storeid


    );

    /**
     * 获取店铺出售的商品
     *
     * @param params 属性
     * @return StoreGoodsList
     */
    @GET("api/mobile/store/goods-list.do")
    Observable<StoreGoodsList> getStoreGoodsList(@QueryMap Map<String, String> params


    );

    /**
     * 获取店铺商品分类
     *
     * @param storeid 店铺id
     * @return StoreCategory
     */
    @POST("api/mobile/store/category/{storeid}.do")
    Observable<StoreCategory> getStoreCategory(@Path("storeid") int storeid


    );


    /**
     * 获取店铺奖励列表
     *
     * @param storeid 店铺id
     * @return StoreBonus
     */
    @GET("api/mobile/store/bonus-list/{storeid}.do")
    Observable<StoreBonus> getStoreBonus(@Path("storeid") int storeid


    );


    /**
     * 店铺惊喜
     *
     * @param storeid 店铺id
     * @return StoreIndexGoods
     */
    @GET("api/mobile/store/index-goods/{storeid}.do")
    Observable<StoreIndexGoods> getStoreIndexGoodsData(@Path("storeid") int storeid


    );


    /**
     * 获取店铺热销榜商品
     *
     * @param storeid 店铺id
     * @param page    第几页
     * @param tag     热门：hot,热卖：sale,默认：perfect
     * @return StoreTagGoods
     */
    @GET("api/mobile/store/tag-goods.do")
    Observable<StoreTagGoods> getStoreTagGoods(@Query("storeid") int storeid,
                                               @Query("page") int page,
                                               @Query("tag") String tag


    );


    /**
     * 领取店铺优惠
     *
     * @param storeid 店铺id
     * @param typeid  优惠类型id
     * @return ToCart
     */
    @GET("api/b2b2c/bonus/receive-bonus.do")
    Observable<ToCart> buyStoreBonus(@Query("store_id") int storeid,
                                         @Query("type_id") int typeid


    );


    /**
     * 商品评论列表
     *
     * @param param goods_id  商品id，type 评论类型：MEMBER(客户),ADMIN(管理员)，grade 评论等级：good(好),neutral(中),bad(差)，page第几页
     * @return HotComment
     */
    @GET("api/mobile/comment/list.do")
    Observable<HotComment> getComment(@QueryMap Map<String, String> param
    );


    /**
     * 订单总价格
     *
     * @return
     */
    @GET("api/mobile/order-create/cart/total.do")
    Observable<RestfulShell<CartTotal>> getCartPrice(

    );


    /**
     * 获取订单总价格
     *
     * @return Total
     */
    @GET("api/mobile/order-create/trade/price.do")
    Observable<Total> getOrderPrice(

    );


    /**
     * 查询会员购物车产品列表
     *
     * @return CartModel
     */
    @GET("api/mobile/order-create/cart.do")
    Observable<RestfulShell<ArrayList<CartModel>>> getCart(@Query("showtype") String showtype

    );

    /***
     * 提交订单准备数据
     * @return CheckoutParam
     */
    @GET("api/mobile/order-create/checkout-param.do")
    Observable<CheckoutParam> getCheckoutParam(

    );


    /**
     * 提交订单
     *
     * @return CheckoutModel
     */
    @POST("api/mobile/order-create/trade-with-param.do")
    Observable<RestfulShell<CheckoutModel>> commitOrder(@QueryMap Map<String, String> params


    );

    /**
     * 获取订单奖励信息
     *
     * @return NewOrderAPI
     */
    @GET("api/mobile/order/bonus.do")
    Observable<NewOrderAPI> getBonusInfo(

    );

    /**
     * 更换配送方式与奖励
     *
     * @param params 请求参数
     * @return ShipModel
     */
    @GET("api/mobile/order/change-ship-bonus.do")
    Observable<ShipModel> changesShip(@QueryMap Map<String, String> params

    );

    /**
     * 获取提货，快递流程
     *
     * @return Delivery
     */
    @GET("api/mobile/order/delivery.do")
    Observable<Delivery> getDelivery(@Query("ordersn") String ordersn

    );


    /**
     * 获取会员购物车产品数量
     *
     * @return 数量
     */
    @GET("api/mobile/order-create/count.do")
    Observable<RestfulShell<Integer>> getCartCount(

    );


    /**
     * 购物车添加商品
     *
     * @param params 属性，参数2：productid（货品id）, num（数量） , extension（扩展属性）
     * @return ToCart
     */
    @POST("api/mobile/order-create/cart/product.do")
    Observable<ToCart> addToCart(@QueryMap Map<String, String> params

    );


    /**
     * 获取评价数量
     *
     * @return CommentCount
     */
    @GET("api/mobile/comment/count.do")
    Observable<CommentCount> getCommentCount(@Query("goodsid") int goodsid

    );

    /**
     * 取消订单
     *
     * @param ordersn
     * @param resson
     * @return
     */
    @POST("api/mobile/order/cancel.do")
    Observable<ToCart> cancelOrder(@Query("ordersn") String ordersn,
                                 @Query("reson") String resson

    );

    /**
     * 确定收货
     *
     * @param ordersn
     * @return
     */
    @POST("api/mobile/order/rog.do")
    Observable<ToCart> confirmOrder(@Query("ordersn") String ordersn

    );


    /***
     * 提交修改密码验证码
     * @param mobile
     * @param code
     * @return
     */
    @POST("api/mobile/member/valid_mobile.do")
    Observable<ToCart> validFindPasswordMobile(@Query("mobile") String mobile,
                                             @Query("code") String code

    );


    /**
     * 找回密码发送短信
     *
     * @param mobile
     * @return
     */
    @GET("api/mobile/member/send-find-code.do")
    Observable<ToCart> sendpasswordMessage(@Query("mobile") String mobile

    );

    /**
     * 修改密码
     *
     * @param mobile
     * @param password
     * @return
     */
    @POST("api/mobile/member/mobile-change-pass.do")
    Observable<ToCart> mobileChangePassword(@Query("mobile") String mobile,
                                          @Query("mobilecode") String mobilecode,
                                          @Query("password") String password

    );


    /**
     * 退货申请
     *
     * @param returnGoodsModel
     * @return
     */
    @POST("api/mobile/aftersale/returned.do")
    Observable<ToCart> confrimCancelGoodsOrder(@Body ReturnGoodsModel returnGoodsModel

    );

    /**
     * 退款申请
     *
     * @param params
     * @return
     */
    @POST("api/mobile/aftersale/refund.do")
    Observable<ToCart> confrimCancelMoneyOrder(@QueryMap Map<String, String> params

    );

    @POST("/order-pay/callback/{tradeType}/billPlugin.do")
    Observable<BasicModel> balancePay(@Path("tradeType") String tradeType, @Query("payAmount") String payAmount, @Query("orderId") String orderId, @Query("dealId") String dealId

    );


    /**
     * 余额充值
     *
     * @param code
     * @param sn
     * @return
     */
    @GET("api/mobile/recharge/top-recharge.do")
    Observable<BasicModel> cardBalanceRecharge(
            @Query("code") String code,
            @Query("sn") String sn

    );

    /**
     * 获取已登录会员余额充值卡信息
     *
     * @param code
     * @param sn
     * @return
     */
    @GET("api/mobile/recharge/get-recharge.do")
    Observable<CardBalanceBean> getCardBalance(@Query("code") String code,
                                               @Query("sn") String sn

    );


    /**
     * 保健常识详情
     *
     * @param articleid 文章id
     * @return
     */
    @GET("api/mobile/he/get-article-detail.do")
    Observable<ReArticle> getArticleDetail(@Query("articleid") int articleid

    );


    /**
     * 预约列表
     *
     * @param membername 会员名
     * @param pagenum
     * @return
     */
    @GET("api/mobile/he/get-reserve-list.do")
    Observable<AccompanyList> getAccompanyList(@Query("member_id") String membername,
                                               @Query("page") int pagenum,
                                               @Query("re_type") int re_type

    );

    /**
     * 更新预约状态
     *
     * @param reserveid
     * @param status
     * @return
     */
    @GET("api/mobile/he/update-reserve-status.do")
    Observable<BasicModel> updateReserveStatus(@Query("reserveid") int reserveid,
                                                 @Query("re_status") int status

    );

    /**----------------------------------------
     *  甜品接口
     *-------------------------------------
     */

    /**
     * 添加预约
     *
     * @param re_name    预约人姓名
     * @param re_phone   预约人电话
     * @param re_sex     预约人性别 1男2女
     * @param re_type    预约类型 1本人预约，2亲友预约
     * @param re_service 就诊方式 1门诊诊断2住院诊断
     * @param re_date    预约时间 YYYY-MM-DD
     * @return
     */

    @GET("api/mobile/he/add-reserve.do")
    Observable<BasicModel> sendSweetService(@Query("member_id") String membername,
                                              @Query("re_name") String re_name,
                                              @Query("re_mobile") String re_phone,
                                              @Query("re_sex") Integer re_sex,
                                              @Query("re_type") String re_type,
                                              @Query("re_service") String re_service,
                                              @Query("re_hospital") String re_hospital,
                                              @Query("re_date") String re_date,
                                              @Query("province_id") Integer province_id,
                                              @Query("city_id") Integer city_id,
                                              @Query("region_id") Integer region_id,
                                              @Query("town_id") Integer town_id,
                                              @Query("province") String province,
                                              @Query("city") String city,
                                              @Query("region") String region,
                                              @Query("town") String town,
                                              @Query("re_address") String re_address

    );

    /**
     * 预约详情
     *
     * @param reserveid
     * @return
     */

    @GET("api/mobile/he/get-reserve-detail.do")
    Observable<AccompanyDetail> getAccompanyDetail(@Query("reserveid") int reserveid

    );

    /**
     * @return 接口字典
     */
    @GET("api/mobile/he/tag-list.do")
    Observable<SweetsAllTag> getSweetSTagList(

    );

    /**
     * 添加收藏
     *
     * @return
     */
    @GET("api/mobile/he/add-health-favorite.do")
    Observable<BasicModel> addHealthFavorite(
            @Query("health_id") int id,
            @Query("item_type") int item_type

    );

    /**
     * 取消收藏食物
     *
     * @param health_id
     * @return
     */
    @GET("api/mobile/he/delete-health-favorite.do")
    Observable<BasicModel> deleteHealthFavorite(
            @Query("health_id") int health_id


    );


    /**
     * 收藏列表
     *
     * @return
     */
    @GET("api/mobile/he/list-health-favorite.do")
    Observable<GoodsFavorite> goodsFavoriteList(
            @Query("page") int page
    );

    /**
     * 收藏列表
     *
     * @return
     */
    @GET("api/mobile/he/list-health-favorite.do")
    Observable<MenuFavorite> healthFavoriteList(
            @Query("page") int page

    );


    /**
     * 获取文章相关商品
     *
     * @return
     */
    @GET("api/mobile/he/get-goods-article.do")
    Observable<MenuPopGoods> getGoodsArticle(
            @Query("articleid") int articleid

    );

    /**
     * 获取菜谱详情
     *
     * @return
     */
    @GET("api/mobile/he/get-menu-detail.do")
    Observable<MenuDetails> getMenuDetail(
            @Query("menuid") int menuid

    );


    /**
     * 获取最新版本
     *
     * @param version 版本名字
     * @return 判断结果 和 下载地址
     */
    @GET("api/mobile/version/latest-version.do")
    Observable<CheckVersion> getVersion(@Query("version") String version


    );

}
