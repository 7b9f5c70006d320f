/*
 * Wraps the calls of one shared Retrofit ApiService in static helpers. Each helper builds the
 * request parameters, applies ThreadFromUtils.defaultSchedulers(), subscribes, and hands the
 * outcome to a Get callback. Most helpers treat a reply whose result equals 1 as success and pass
 * it, or a part unwrapped from it, to Success. Any other result becomes a Throwable for Errors,
 * carrying the server message or a fixed Chinese text. Transport and HTTP failures arrive in
 * onError, where most helpers log, show a short Toast only for HttpException, and then call
 * Errors. A few helpers skip the result check, reshape the reply, or decode an image into a
 * Bitmap.
 */
package com.lanmero.sweet.net_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.AccountBalance;
import com.lanmero.sweet.model.AdModel;
import com.lanmero.sweet.model.AdressDefault;
import com.lanmero.sweet.model.AdressList;
import com.lanmero.sweet.model.BackOrderDatail;
import com.lanmero.sweet.model.BackOrderModel;
import com.lanmero.sweet.model.BannerState;
import com.lanmero.sweet.model.BaseBean;
import com.lanmero.sweet.model.BasicModel;
import com.lanmero.sweet.model.Bonus;
import com.lanmero.sweet.model.Bouns;
import com.lanmero.sweet.model.BounsCount;
import com.lanmero.sweet.model.CardBalanceBean;
import com.lanmero.sweet.model.CartHotDataModel;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.CartTotal;
import com.lanmero.sweet.model.CheckVersion;
import com.lanmero.sweet.model.CheckoutModel;
import com.lanmero.sweet.model.CityBean;
import com.lanmero.sweet.model.CommentCount;
import com.lanmero.sweet.model.CookbookList;
import com.lanmero.sweet.model.Delivery;
import com.lanmero.sweet.model.Favorite;
import com.lanmero.sweet.model.GoodSingle;
import com.lanmero.sweet.model.GoodSpec;
import com.lanmero.sweet.model.Goods;
import com.lanmero.sweet.model.GoodsCart;
import com.lanmero.sweet.model.GoodsComment;
import com.lanmero.sweet.model.GoodsFavorite;
import com.lanmero.sweet.model.GoodsGallery;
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
import com.lanmero.sweet.model.MedicalService.Balance;
import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.model.MenuDetails;
import com.lanmero.sweet.model.MenuFavorite;
import com.lanmero.sweet.model.MenuPopGoods;
import com.lanmero.sweet.model.MyOrder;
import com.lanmero.sweet.model.NewOrderAPI;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.model.OrderResult;
import com.lanmero.sweet.model.PayData;
import com.lanmero.sweet.model.Payment;
import com.lanmero.sweet.model.Person;
import com.lanmero.sweet.model.Point;
import com.lanmero.sweet.model.ReArticle;
import com.lanmero.sweet.model.Receipt;
import com.lanmero.sweet.model.ReceiptContentModel;
import com.lanmero.sweet.model.ReceiptListModel;
import com.lanmero.sweet.model.ReceiptModel;
import com.lanmero.sweet.model.RestfulShell;
import com.lanmero.sweet.model.ReturnGoodsModel;
import com.lanmero.sweet.model.ReturnedOrder;
import com.lanmero.sweet.model.SearchShop;
import com.lanmero.sweet.model.ShipModel;
import com.lanmero.sweet.model.SortSun;
import com.lanmero.sweet.model.Sorts;
import com.lanmero.sweet.model.StoreBonus;
import com.lanmero.sweet.model.StoreCategory;
import com.lanmero.sweet.model.StoreDetil;
import com.lanmero.sweet.model.StoreGoodsList;
import com.lanmero.sweet.model.StoreIndexGoods;
import com.lanmero.sweet.model.StoreSearchModel;
import com.lanmero.sweet.model.StoreTagGoods;
import com.lanmero.sweet.model.SweetsAllTag;
import com.lanmero.sweet.model.SwmAdvertisementData;
import com.lanmero.sweet.model.SwmMenuData;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.model.Total;
import com.lanmero.sweet.model.WaitComment;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Holds no instance state and every member is static. The only shared state is the two service
 * proxies below, created once when the class is first loaded. Every helper returns void, so
 * results reach the caller only through the Get callback it passes in.
 */
public class DataUtils {
    /**
     * Built during class initialisation from Application.getContext(), so the application context
     * must already exist the first time any DataUtils member is touched. If createService throws
     * here, class initialisation fails and every later use of DataUtils fails with it.
     */
    public static final ApiService API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
    /**
     * Built the same way as API_SERVICE, but through the factory's youkuService method for the
     * ApiYoukuService interface. It has the same class-initialisation timing and context
     * requirement.
     */
    public static final ApiYoukuService API_YOUKU_SERVICE= NetServiceFactory.getInstance().youkuService(ApiYoukuService.class, Application.getContext());

    /**
     * Sends the new quantity num for cart line id through upCartNum. The ToCart reply counts as
     * success only when getResult() is 1. Any other result reaches Errors with the server message,
     * prefixed with an empty string, so a null message becomes the text "null" rather than a null
     * Throwable message.
     */
    public static void UpdataCartGoodsNum(int id, int num, final Get<ToCart> callback) {
        API_SERVICE.upCartNum(id, num).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message and the cause are joined by string concatenation, so either
                        // one being null just prints "null" and cannot throw inside the error
                        // handler.
                        Log.e("Net", e.getMessage() + e.getCause() + "更改购物车中商品数目");
                        // Only Retrofit's HttpException, raised for a non-2xx status, shows a
                        // Toast, with text in the form "HTTP 500 Internal Server Error". Other
                        // exception types, such as connection failures, are logged and forwarded
                        // without any visible message.
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs for every onError after the optional Toast, so the caller hears
                        // about each transport or HTTP failure even when a Toast was already
                        // shown.
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        // A server-side rejection still arrives through onNext as a normal reply,
                        // so the business result has to be checked here; relying on onError alone
                        // would report rejected updates as successes.
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Flattens the address bean into string form fields for addAddress. Numeric ids are turned
     * into text with "" + value; for example, a city id of 320100 becomes "320100". The
     * default-address flag goes under the key "def", and addr_id is sent too, so whatever id the
     * bean currently holds travels with the new address.
     */
    public static void addAddress( AdressDefault.DataBean dataBean, final Get<ToCart> callback) {
        HashMap<String, String> objectHashMap = new HashMap<>();
        // String getters are put as they are, unlike the numeric ones, so a null name, mobile or
        // addr goes into the map as a null value rather than as the text "null".
        objectHashMap.put("name",dataBean.getName());
        objectHashMap.put("mobile",dataBean.getMobile());
        objectHashMap.put("province_id",""+dataBean.getProvince_id());
        objectHashMap.put("city_id",""+dataBean.getCity_id());
        objectHashMap.put("region_id",""+dataBean.getRegion_id());
        objectHashMap.put("addr",dataBean.getAddr());
        objectHashMap.put("def",""+dataBean.getDef_addr());
        objectHashMap.put("addr_id",""+dataBean.getAddr_id());
        objectHashMap.put("town_id",""+dataBean.getTown_id());


        // The map is a fresh local one, so nothing the caller holds is changed. The reply follows
        // the usual rule: result 1 goes to Success, anything else to Errors with the "" + message
        // text.
        API_SERVICE.addAddress(objectHashMap).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "添加地址");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("" + s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Marks several goods as liked in a single addSumLike request by joining their ids into one
     * comma-separated string.
     */
    public static void addLikeS(ArrayList<Integer> ids, final Get<ToCart> callback) {
        String ids1 = "";
        // The first element is written without a comma because ids1 is still empty; later ones get
        // a leading comma. For [3, 7, 9] the loop builds "3", then "3,7", then "3,7,9". An empty
        // list sends an empty string, and a null element is written as "null".
        for (Integer integer : ids) {
            if (ids1.equals("")) {
                ids1 += integer;
            } else {
                ids1 += "," + integer;
            }
        }

        // The whole joined string goes as one argument, so the server receives all ids at once and
        // a single result covers the entire batch.
        API_SERVICE.addSumLike(ids1).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "批量收藏");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }


    /**
     * Adds havespec = "1" to the caller's own map before sending, overwriting any havespec value
     * already there. The map must therefore be mutable: an unmodifiable map throws
     * UnsupportedOperationException on the put, before any request is made.
     */
    public static void addToCart(Map<String,String> map, final Get<ToCart> callback) {
        map.put("havespec","1");
        API_SERVICE.addToCart(map).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "添加到购物车");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Claims store coupon bid for store id through buyStoreBonus. Failures are logged under the
     * tag "Netaaa" instead of "Net". The server message is passed straight to the Throwable
     * without the "" prefix, so a null server message leaves getMessage() null for the caller.
     */
    public static void buyStoreBonus(int id, int bid, final Get<ToCart> callback) {
        API_SERVICE.buyStoreBonus(id, bid).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Netaaa", e.getMessage() + e.getCause() + "领取店铺优惠券");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Cancels order id with the given reason text. On any result other than 1, the server's
     * message is dropped and a fixed Chinese failure text is sent to Errors, so the caller cannot
     * show the server's own explanation.
     */
    public static void cancelOrder(String id, String reason, final Get<ToCart> callback) {
        API_SERVICE.cancelOrder(id, reason).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "取消订单");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("订单取消失败！"));
                        }
                    }
                });
    }

    /**
     * Sends one store, shipping type, region and coupon id to changesShip and returns the
     * ShipModel reply. Each int is sent as text. For example, storeId 12, typeId 3, regionId
     * 110101 and bid 0 give store_ids=12, type_ids=3, regionid=110101 and bonus_ids=0. Only one id
     * per key is sent from here.
     */
    public static void changeShop(int storeId, int typeId, int regionId, int bid, final Get<ShipModel> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("store_ids",""+storeId);
        map.put("type_ids",""+typeId);
        map.put("bonus_ids",""+bid);
        map.put("regionid",""+regionId);
        API_SERVICE.changesShip(map).compose(ThreadFromUtils.<ShipModel>defaultSchedulers())
                .subscribe(new Observer<ShipModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "更改快递优惠券");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ShipModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Selects or clears every cart line: true is sent as 1 and false as 0. The raw ResponseBody
     * goes to Success without any result check, so a server-side rejection also reaches Success.
     * Reading and closing the body is left to the callback.
     */
    public static void checkAllGoods(boolean isChecke, final Get<ResponseBody> callback) {

        API_SERVICE.checkAllGoods(isChecke?1:0).compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "全选购物车商品");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                            callback.Success(s);
                    }
                });
    }

    /**
     * Uses the same 1/0 mapping as checkAllGoods but for a single cart line id, with a typed
     * ToCart reply, so a result other than 1 does reach Errors here. onError logs and forwards
     * without any Toast.
     */
    public static void checkCartGoods(int id, boolean isChecke, final Get<ToCart> callback) {

        API_SERVICE.checkItem(id, isChecke ? 1 : 0).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "选择购物车商品");
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });

    }

    /**
     * Selects or clears all cart lines of store id. Like checkAllGoods, it forwards the unread
     * ResponseBody to Success without looking at it, so only transport and HTTP failures ever
     * reach Errors.
     */
    public static void checkStoreGoods(int id, boolean isChecke, final Get<ResponseBody> callback) {

        API_SERVICE.checkStoreGoods(id, isChecke ? 1 : 0).compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "选择购物车中一个店铺的商品");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                            callback.Success(s);
                    }
                });

    }

    /**
     * Passes seller, sku, activity id and promotion type to selectPromotion. Every ToCart reply
     * goes to Success whatever its result, so the callback has to inspect getResult() itself. The
     * boxed Integer parameters let a caller pass null through to the service call. onError shows
     * no Toast.
     */
    public static void selectPromation(Integer sellerid, Integer skuid, Integer activity_id, String promotion_type, final Get<ToCart> callback) {

        API_SERVICE.selectPromotion(sellerid, skuid, activity_id, promotion_type).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "选择购物车中一个店铺的商品");
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {

                        callback.Success(s);

                    }
                });

    }

    /**
     * Adds store id to the user's store favourites. A rejected result forwards the server message
     * without the "" prefix, so Errors may receive a Throwable whose message is null.
     */
    public static void collectStore(int id, final Get<ToCart> callback) {
        API_SERVICE.collectStore(id).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "收藏店铺");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Builds the order-submission form and unwraps the RestfulShell reply, so Success receives
     * only the CheckoutModel inside it. The payment type and address id go under their own keys,
     * shipId is sent as receive_time, and reason is sent as remark.
     */
    public static void commitOrder(String paymentId, String addressId, String shipId, String reason, Receipt receipt, final Get<CheckoutModel> callback) {
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("paymentType", paymentId);
        objectHashMap.put("addressId", addressId);
        objectHashMap.put("receive_time", shipId);
        objectHashMap.put("remark", reason);
        // Logs the receipt with its title as the log tag. This only runs for a non-null receipt,
        // so the null check must stay in front of these getters.
        if (receipt != null) {
            Log.e(receipt.getTitle(), receipt.getContent() + "asdad" + receipt.getType());
        }
        // A missing receipt, or a type of 0 or below, means no receipt, and only need_receipt =
        // "0" is sent. Any type of 1 or more, for example 2, sends need_receipt = "1" plus
        // content, title and duty_invoice. When AndroidUtils.isEmpty reports the duty empty, an
        // empty string is sent in its place.
        if (receipt == null || receipt.getType() <= 0) {
            objectHashMap.put("receipt.need_receipt", "0");
        } else {
            objectHashMap.put("receipt.need_receipt", "1");
            objectHashMap.put("receipt.content", receipt.getContent());
            objectHashMap.put("receipt.title", receipt.getTitle());
            objectHashMap.put("receipt.duty_invoice", AndroidUtils.isEmpty(receipt.getDuty()) ? "" : receipt.getDuty());
        }

        API_SERVICE.commitOrder(objectHashMap)
                .compose(ThreadFromUtils.<RestfulShell<CheckoutModel>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<CheckoutModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "提交订单");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    // The shell's own result decides success. Whatever getData() returns is handed
                    // on, so a shell with result 1 and no data passes null to Success.
                    @Override
                    public void onNext(RestfulShell<CheckoutModel> s) {
                        if (s.getResult() == 1) {
                            callback.Success(s.getData());
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Confirms receipt of order id. A rejected result is reported with a fixed Chinese text
     * instead of the server message.
     */
    public static void confirmOrder(String id, final Get<ToCart> callback) {
        API_SERVICE.confirmOrder(id).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "确认收货");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("确认收货失败！"));
                        }
                    }
                });
    }

    /**
     * Sends the ReturnGoodsModel object itself as the request argument, so how it is encoded is
     * decided by the ApiService declaration. A result other than 1 becomes a fixed Chinese retry
     * message rather than the server text.
     */
    public static void confrimCancelGoodsOrder(ReturnGoodsModel returnGoods, final Get<ToCart> callback) {
        API_SERVICE.confrimCancelGoodsOrder(returnGoods).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "退货");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("退货失败，请重试！"));
                        }
                    }
                });
    }

    /**
     * Builds the refund form. order_sn, refund_price, refund_way, customer_remark and
     * refund_reason are always sent, account_type only when the way is not "original" (a null
     * value cannot go in the query). getRefund_way() must not be null, because equals is
     * called on it. getAccount_type() must not be null either unless the way is "original". A
     * NullPointerException from either is thrown straight to the caller, before any request is
     * made.
     */
    public static void confrimCancelMoneyOrder(ReturnedOrder returnData, final Get<ToCart> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", returnData.getOrder_sn());
        map.put("refund_price", returnData.getRefund_price());
        map.put("refund_way", returnData.getRefund_way());
        map.put("customer_remark", returnData.getCustomer_remark());
        map.put("refund_reason", returnData.getRefund_reason());
        if (!returnData.getRefund_way().equals("original")) {
            map.put("account_type", returnData.getAccount_type());
            // The account type decides which extra fields go along. The exact Chinese text
            // compared here adds the four bank_* fields; any other value adds return_account
            // alone. The comparison is exact and case sensitive, so a value with surrounding
            // spaces takes the return_account branch.
            if (returnData.getAccount_type().equals("银行转账")) {
                map.put("bank_name", returnData.getBank_name());
                map.put("bank_account_number", returnData.getBank_account_number());
                map.put("bank_account_name", returnData.getBank_account_name());
                map.put("bank_deposit_name", returnData.getBank_deposit_name());
            } else
                map.put("return_account", returnData.getReturn_account());
        }
        // Only reached once the whole map was built without throwing. A rejected result reports a
        // fixed Chinese retry text, not the server message.
        API_SERVICE.confrimCancelMoneyOrder(map).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "退款");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("退款失败，请重试！"));
                        }
                    }
                });
    }

    /**
     * Deletes address addressId. A rejected result passes the server message with the "" prefix,
     * so a missing message arrives as "null".
     */
    public static void deleteAddress(int addressId, final Get<ToCart> callback) {
        API_SERVICE.deleteAddress(addressId).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "删除地址");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Marks address id as the chosen one. The reply is typed as BaseBean but uses the same result
     * == 1 rule, with the "" + message text on rejection.
     */
    public static void selectAddress(int id, final Get<BaseBean> callback) {
        API_SERVICE.selectAddress(id).compose(ThreadFromUtils.<BaseBean>defaultSchedulers())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "选择地址");
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BaseBean s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Joins the ids with commas exactly as addLikeS does, so several cart lines are removed in one
     * deleteGoods call; for example, [15, 16] becomes "15,16" and an empty list sends "". onError
     * forwards without a Toast.
     */
    public static void deleteCartGoods(ArrayList<Integer> ids, final Get<ToCart> callback) {
        String ids1 = "";
        for (Integer integer : ids) {
            if (ids1.equals("")) {
                ids1 += integer;
            } else {
                ids1 += "," + integer;
            }
        }

        API_SERVICE.deleteGoods(ids1).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "删除购物车的商品");
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Removes one favourite goods entry by id through deleteFavoriteGoodsList. onError prints the
     * full stack trace before the optional Toast and the callback.
     */
    public static void deleteFavoriteGoods(int id, final Get<ToCart> callback) {
        API_SERVICE.deleteFavoriteGoodsList(id).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "删除收藏的商品");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Builds the address fields for editAddress with the same "" + value conversion as addAddress.
     * region_id and town_id are added after the plain fields through the zero checks below, so
     * every key ends up with a value.
     */
    public static void editAddress( AdressDefault.DataBean dataBean, final Get<ToCart> callback) {
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("name",dataBean.getName());
        objectHashMap.put("mobile",dataBean.getMobile());
        objectHashMap.put("province_id",""+dataBean.getProvince_id());
        objectHashMap.put("city_id",""+dataBean.getCity_id());
        objectHashMap.put("addr",dataBean.getAddr());
        objectHashMap.put("addr_id",""+dataBean.getAddr_id());
        objectHashMap.put("def",""+dataBean.getDef_addr());
        objectHashMap.put("addr_id",""+dataBean.getAddr_id());


        // A zero region id is sent as "0" and any other id as its decimal text; for example, 25
        // becomes "25". town_id is handled the same way just below.
        if (dataBean.getRegion_id() != 0) {
            objectHashMap.put("region_id",""+dataBean.getRegion_id());
        } else {
            objectHashMap.put("region_id","0");
        }
        if (dataBean.getTown_id() != 0) {
            objectHashMap.put("town_id",""+dataBean.getTown_id());
        } else {
            objectHashMap.put("town_id","0");
        }
        API_SERVICE.editAddress(objectHashMap).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "修改地址");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Sends the old, new and confirmation passwords exactly as given. No comparison of newP with
     * conP happens here, so any mismatch check is left to the caller or the server's reply, which
     * reaches Errors with its message.
     */
    public static void editPassword(String oldp, String newP, String conP, final Get<ToCart> callback) {
        API_SERVICE.editPassword(oldp, newP, conP).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "修改密码");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the advert data for slot ID. The AdModel reply is passed whole to Success when its
     * result is 1.
     */
    public static void getAdData(int ID, final Get<AdModel> callback) {
        API_SERVICE.getAdData(ID).compose(ThreadFromUtils.<AdModel>defaultSchedulers())
                .subscribe(new Observer<AdModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取广告");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AdModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads all saved addresses. On rejection the text is prefixed with "error=", so a server
     * message X reaches Errors as "error=X", and a null message as "error=null".
     */
    public static void getAddressList(final Get<AdressList> callback) {
        API_SERVICE.getAddressList().compose(ThreadFromUtils.<AdressList>defaultSchedulers())
                .subscribe(new Observer<AdressList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取地址列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AdressList s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("error=" + s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one after-sales record by its order_sn. The BackOrderDatail reply goes whole to
     * Success when its result is 1.
     */
    public static void getBackOrderDetail(String order_sn, final Get<BackOrderDatail> callback) {
        API_SERVICE.getBackOrderDetail(order_sn).compose(ThreadFromUtils.<BackOrderDatail>defaultSchedulers())
                .subscribe(new Observer<BackOrderDatail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取售后商品详细");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BackOrderDatail s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one page of after-sales orders. currentPage is passed unchanged, with no clamping of
     * zero or negative pages, unlike getComment.
     */
    public static void getBackOrderListData(int currentPage, final Get<BackOrderModel> callback) {
        API_SERVICE.getBackOrderListData(currentPage).compose(ThreadFromUtils.<BackOrderModel>defaultSchedulers())
                .subscribe(new Observer<BackOrderModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取售后订单列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BackOrderModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * The request returns NewOrderAPI but the callback wants Bonus, so the reply is repackaged on
     * success instead of being passed on directly.
     */
    public static void getBonusInfo(final Get<Bonus> callback) {
        API_SERVICE.getBonusInfo().compose(ThreadFromUtils.<NewOrderAPI>defaultSchedulers())
                .subscribe(new Observer<NewOrderAPI>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取优惠券信息");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(NewOrderAPI s) {
                        if (s.getResult() == 1) {
                            // A new Bonus is built with its result forced to 1, a fixed Chinese
                            // success text, and the coupon list from getBounsList(). This gives
                            // the caller the same shape as other Bonus replies.
                            Bonus bonus = new Bonus();
                            bonus.setResult(1);
                            bonus.setMessage("获取成功");
                            bonus.setData(s.getBounsList());
                            callback.Success(bonus);
                        } else {
                            callback.Errors(new Throwable("" + s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the coupon counts. A rejected result is reported with a fixed Chinese retry text; the
     * server message is not used.
     */
    public static void getBounsCount(final Get<BounsCount> callback) {
        API_SERVICE.getBounsCount().compose(ThreadFromUtils.<BounsCount>defaultSchedulers())
                .subscribe(new Observer<BounsCount>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取优惠券数目");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BounsCount s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("获取数据失败，请重试！"));
                        }
                    }
                });
    }

    /**
     * Loads one page of coupons filtered by state. Both numbers are passed unchanged, and a
     * rejected result gets the same fixed retry text as getBounsCount.
     */
    public static void getBounsListData(int currentPage, int state, final Get<Bouns> callback) {
        API_SERVICE.getBounsList(currentPage, state).compose(ThreadFromUtils.<Bouns>defaultSchedulers())
                .subscribe(new Observer<Bouns>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取优惠券列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Bouns s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("获取数据失败，请重试！"));
                        }
                    }
                });
    }

    /**
     * Reads the cart item count, which the service wraps in a RestfulShell of Integer.
     */
    public static void getCartCount(final Get<ToCart> callback) {
        API_SERVICE.getCartCount().compose(ThreadFromUtils.<RestfulShell<Integer>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<Integer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取购物车数量");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(RestfulShell<Integer> s) {
                        // The result is not checked. Only getData() is copied into a new ToCart
                        // through setCount, so callers should read just the count from what
                        // Success delivers.
                        ToCart toCart = new ToCart();
                        toCart.setCount(s.getData());
                        callback.Success(toCart);
                    }
                });
    }

    /**
     * Loads the cart lines for the given type and unwraps the shell, so Success gets the ArrayList
     * directly, or null if getData() returns null. No result check and no Toast happen here, and
     * the log line leaves out the cause.
     */
    public static void getCartData(String type, final Get<ArrayList<CartModel>> callback) {
        API_SERVICE.getCart(type).compose(ThreadFromUtils.<RestfulShell<ArrayList<CartModel>>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<ArrayList<CartModel>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + "获取购物车数据");
                        e.printStackTrace();
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(RestfulShell<ArrayList<CartModel>> s) {
                            callback.Success(s.getData());
                    }
                });
    }

    /**
     * Loads page Page of the hot goods shown beside the cart, limit items at a time. Both values
     * are passed unchanged to getHotGoods.
     */
    public static void getCartHotGoods(int Page, int limit, final Get<CartHotDataModel> callback) {
        API_SERVICE.getHotGoods(Page, limit).compose(ThreadFromUtils.<CartHotDataModel>defaultSchedulers())
                .subscribe(new Observer<CartHotDataModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "购物车热卖");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(CartHotDataModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the cart price summary and unwraps the RestfulShell, so Success receives only the
     * CartTotal.
     */
    public static void getCartTotal(final Get<CartTotal> callback) {
        API_SERVICE.getCartPrice().compose(ThreadFromUtils.<RestfulShell<CartTotal>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<CartTotal>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取购物车商品总价");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(RestfulShell<CartTotal> s) {
                        // Result 1 goes to Success; any other result goes to Errors with the
                        // server message. Transport and HTTP failures still reach Errors through
                        // onError.
                        if (s.getResult() == 1) {
                            callback.Success(s.getData());
                        } else {
                            callback.Errors(new Throwable("" + s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the region list for the given parent value, which is passed unchanged to getCityData.
     */
    public static void getCityData(int parent, final Get<CityBean> callback) {
        API_SERVICE.getCityData(parent).compose(ThreadFromUtils.<CityBean>defaultSchedulers())
                .subscribe(new Observer<CityBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取城市");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(CityBean s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Builds the comment query for goods id. style picks a filter, and page is kept at 1 or
     * higher.
     */
    public static void getComment(int id, int style, int page, final Get<HotComment> callback) {
        HashMap<String, String> map = new HashMap<>();
        // A page of 0 or below is replaced by 1; for example, page 0 or page -3 sends "1", and
        // page 4 sends "4".
        map.put("page",""+(page > 0 ? page : 1));
        map.put("goodsid",""+id);
        // style 1, 2 and 3 send grade 3, 2 and 1 with onlyimage 0; style 4 sends onlyimage 1 with
        // no grade. Any other style adds neither key, so only page and goodsid go out.
        switch (style) {
            case 1:
                map.put("grade","3");
                map.put("onlyimage","0");
                break;
            case 2:
                map.put("grade","2");
                map.put("onlyimage","0");
                break;
            case 3:
                map.put("grade","1");
                map.put("onlyimage","0");
                break;
            case 4:
                map.put("onlyimage","1");
                break;
        }
        API_SERVICE.getComment(map).compose(ThreadFromUtils.<HotComment>defaultSchedulers())
                .subscribe(new Observer<HotComment>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取评论列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(HotComment s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the comment counts for goods id through getCommentCount; the reply goes whole to
     * Success on result 1.
     */
    public static void getCommentCount(int id, final Get<CommentCount> callback) {

        API_SERVICE.getCommentCount(id).compose(ThreadFromUtils.<CommentCount>defaultSchedulers())
                .subscribe(new Observer<CommentCount>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取评论数目");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(CommentCount s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one page of items waiting for a comment. currentPage and order are passed as they are
     * to getWaitComment.
     */
    public static void getCommentListData(int currentPage, int order, final Get<WaitComment> callback) {
        API_SERVICE.getWaitComment(currentPage, order).compose(ThreadFromUtils.<WaitComment>defaultSchedulers())
                .subscribe(new Observer<WaitComment>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取评论列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(WaitComment s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the user's default address through getDeaultAddress. Rejections use the "" + message
     * text.
     */
    public static void getDefaultAddress(final Get<AdressDefault> callback) {
        API_SERVICE.getDeaultAddress().compose(ThreadFromUtils.<AdressDefault>defaultSchedulers())
                .subscribe(new Observer<AdressDefault>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取默认地址");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AdressDefault s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads delivery tracking for order id. The Delivery reply goes whole to Success on result 1,
     * and otherwise the raw server message goes to Errors.
     */
    public static void getDelyvery(String id, final Get<Delivery> callback) {
        API_SERVICE.getDelivery(id).compose(ThreadFromUtils.<Delivery>defaultSchedulers())
                .subscribe(new Observer<Delivery>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取订单物流信息");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Delivery s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable( s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one page of favourite stores through getFvasteData into a LoveStoreModel.
     */
    public static void getFavData(int currentPage, final Get<LoveStoreModel> callback) {
        API_SERVICE.getFvasteData(currentPage).compose(ThreadFromUtils.<LoveStoreModel>defaultSchedulers())
                .subscribe(new Observer<LoveStoreModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取收藏的店铺");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(LoveStoreModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads page page of favourite goods. The Favorite reply goes whole to Success when its result
     * is 1.
     */
    public static void getFavoriteGoodsList(int page, final Get<Favorite> callback) {
        API_SERVICE.getFavoriteGoodsList(page).compose(ThreadFromUtils.<Favorite>defaultSchedulers())
                .subscribe(new Observer<Favorite>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取收藏商品列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Favorite s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Forwards the caller's query map unchanged to getGoodList, so the caller decides every filter
     * key. The log line leaves out the cause.
     */
    public static void getGoodList(Map<String,String> map, final Get<Goods> callback) {
        API_SERVICE.getGoodList(map).compose(ThreadFromUtils.<Goods>defaultSchedulers())
                .subscribe(new Observer<Goods>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + "获取商品列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Goods s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * The result here is compared as text with the constant "1" placed first, so a null result
     * goes to Errors instead of throwing.
     */
    public static void getGoodOtherList(Map<String,String> map, final Get<HomeVMenu> callback) {
        API_SERVICE.getGoodOtherList(map).compose(ThreadFromUtils.<HomeVMenu>defaultSchedulers())
                .subscribe(new Observer<HomeVMenu>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + "获取商品列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(HomeVMenu s) {
                        if ("1".equals(s.getResult())) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the spec options for the goods identified by goodsSepec, passed as a single string.
     */
    public static void getGoodSpec(String goodsSepec, final Get<GoodSpec> callback) {
        API_SERVICE.getGoodSpec(goodsSepec).compose(ThreadFromUtils.<GoodSpec>defaultSchedulers())
                .subscribe(new Observer<GoodSpec>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取商品规格");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodSpec s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Forwards the caller's map to getGoodsCatsData. A rejected result is reported as "error="
     * followed by the server message.
     */
    public static void getGoodsCatData(Map<String,String> map, final Get<GoodsCart> callback) {
        API_SERVICE.getGoodsCatsData(map).compose(ThreadFromUtils.<GoodsCart>defaultSchedulers())
                .subscribe(new Observer<GoodsCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + "获取商品分类信息");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodsCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("error=" + s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the detail of one goods item, with the query built entirely by the caller's map.
     * Rejections use the "" + message text.
     */
    public static void getGoodsDetail(Map<String,String> map, final Get<GoodSingle> callback) {
        API_SERVICE.getGoodsDetail(map).compose(ThreadFromUtils.<GoodSingle>defaultSchedulers())
                .subscribe(new Observer<GoodSingle>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取商品详情");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodSingle s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the image gallery of goods id; the GoodsGallery reply goes whole to Success on result
     * 1.
     */
    public static void getGoodsGallery(String id, final Get<GoodsGallery> callback) {
        API_SERVICE.getGoodsGallery(id).compose(ThreadFromUtils.<GoodsGallery>defaultSchedulers())
                .subscribe(new Observer<GoodsGallery>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + "获取商品图片");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodsGallery s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the highlighted comments of goods id. This uses the same HotComment model that
     * getComment returns, so both can feed the same display code.
     */
    public static void getHotComment(int id, final Get<HotComment> callback) {
        API_SERVICE.getHotComment(id).compose(ThreadFromUtils.<HotComment>defaultSchedulers())
                .subscribe(new Observer<HotComment>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取热门评论");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(HotComment s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the hot search keywords; the request takes no parameters.
     */
    public static void getHotData(final Get<HotKeywordModel> callback) {
        API_SERVICE.getHotKey().compose(ThreadFromUtils.<HotKeywordModel>defaultSchedulers())
                .subscribe(new Observer<HotKeywordModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取热搜");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(HotKeywordModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one order's detail by id. The Order reply goes whole to Success on result 1.
     */
    public static void getOrderDetail(String id, final Get<Order> callback) {
        API_SERVICE.getOrderDetail(id).compose(ThreadFromUtils.<Order>defaultSchedulers())
                .subscribe(new Observer<Order>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + "订单详细");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Order s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Builds the order list query, leaving out any null argument. For example, pageNo "2" with a
     * null tag sends only page_no=2, and two nulls send an empty query.
     */
    public static void getOrderListData(String pageNo, String tag, final Get<ArrayList<MyOrder>> callback) {
        HashMap<String, String> map = new HashMap<>();
        if (pageNo != null) {
            map.put("page_no", pageNo);
        }
        if (tag != null) {
            map.put("tag", tag);
        }
        API_SERVICE.getOrderListData(map).compose(ThreadFromUtils.<OrderResult>defaultSchedulers())
                .subscribe(new Observer<OrderResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "订单列表");
                        e.printStackTrace();
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(OrderResult s) {
                        // Only the list inside the OrderResult reaches Success, not the wrapper,
                        // so the caller never sees the server's message on success.
                        if (s.getResult() == 1) {
                            callback.Success(s.getData());
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the price total for the order being prepared. onError forwards without a Toast.
     */
    public static void getOrderPrice(final Get<Total> callback) {
        API_SERVICE.getOrderPrice().compose(ThreadFromUtils.<Total>defaultSchedulers())
                .subscribe(new Observer<Total>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取订单价格");
                        e.printStackTrace();
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Total s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the available payment and shipping choices. A rejected result is reported with a fixed
     * Chinese text, and onError shows no Toast.
     */
    public static void getPayShipData(final Get<Payment> callback) {
        API_SERVICE.getPaymentAndShip().compose(ThreadFromUtils.<Payment>defaultSchedulers())
                .subscribe(new Observer<Payment>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取支付快递信息");
                        e.printStackTrace();
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Payment s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("支付方式获取失败"));
                        }
                    }
                });
    }

    /**
     * Loads page pageNow of the point history. A rejected result gets a fixed Chinese retry text
     * instead of the server message.
     */
    public static void getPointHistory(int pageNow, final Get<Point> callback) {
        API_SERVICE.getPointListData(pageNow).compose(ThreadFromUtils.<Point>defaultSchedulers())
                .subscribe(new Observer<Point>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "积分列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Point s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("获取数据失败，请重试！"));
                        }
                    }
                });
    }

    /**
     * Loads the second-level categories under category id through getSortsSun.
     */
    public static void getSortSun(int id, final Get<SortSun> callback) {
        API_SERVICE.getSortsSun(id).compose(ThreadFromUtils.<SortSun>defaultSchedulers())
                .subscribe(new Observer<SortSun>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取分类二级数据");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(SortSun s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the top-level categories. The log line leaves out the cause, and rejections use the ""
     * + message text.
     */
    public static void getSortsData(final Get<Sorts> callback) {
        API_SERVICE.getSorts().compose(ThreadFromUtils.<Sorts>defaultSchedulers())
                .subscribe(new Observer<Sorts>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + "获取分类数据");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Sorts s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable("" + s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the coupons offered by store id. The HttpException branch is empty, so no Toast is
     * shown for any failure; the error only goes to the log and to Errors.
     */
    public static void getStoreBonus(int id, final Get<StoreBonus> callback) {
        API_SERVICE.getStoreBonus(id).compose(ThreadFromUtils.<StoreBonus>defaultSchedulers())
                .subscribe(new Observer<StoreBonus>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取店铺优惠券");
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreBonus s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the goods categories of store id. The final modifier on id has no effect on the
     * request.
     */
    public static void getStoreCategory(final int id, final Get<StoreCategory> callback) {
        API_SERVICE.getStoreCategory(id).compose(ThreadFromUtils.<StoreCategory>defaultSchedulers())
                .subscribe(new Observer<StoreCategory>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取店铺分类");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreCategory s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Turns a StoreSearchModel into query fields, sending optional filters only when they are set.
     */
    public static void getStoreGoodsList(StoreSearchModel type, final Get<StoreGoodsList> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("storeid",""+type.getStoreid());
        map.put("page",""+type.getPage());
        // Prices, order and keyword use the empty string to mean "not set", while key and stc_id
        // use -1; stc_id is sent as cat_id. For example, storeid 8, page 1, key -1, stc_id 5 and
        // the rest empty send storeid=8, page=1, cat_id=5. A null String getter throws
        // NullPointerException at its equals call, before any request.
        if (!type.getEnd_price().equals("")) {
            map.put("end_price",""+type.getEnd_price());
        }
        if (!type.getStart_price().equals("")) {
            map.put("start_price",""+type.getStart_price());
        }
        if (type.getKey() != -1) {
            map.put("key",""+type.getKey());
        }
        if (type.getStc_id() != -1) {
            map.put("cat_id",""+type.getStc_id());
        }
        if (!type.getOrder().equals("")) {
            map.put("order",""+type.getOrder());
        }
        if (!type.getKeyword().equals("")) {
            map.put("keyword",""+type.getKeyword());
        }
        // No Toast is shown on failure here because the HttpException branch is empty; Errors
        // still receives the original exception.
        API_SERVICE.getStoreGoodsList(map).compose(ThreadFromUtils.<StoreGoodsList>defaultSchedulers())
                .subscribe(new Observer<StoreGoodsList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取店铺全部商品");
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreGoodsList s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Loads page page of the menu list for frgId through getFoodMenuType into SwmMenuData.
     */
    public static void getFoodDetail(int frgId, int page,final Get<SwmMenuData> callback) {
        API_SERVICE.getFoodMenuType(frgId,page).compose(ThreadFromUtils.<SwmMenuData>defaultSchedulers())
                .subscribe(new Observer<SwmMenuData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取店铺全部商品");
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(SwmMenuData s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Sends the given version string to getVersion, and the CheckVersion reply goes to Success on
     * result 1. Failures produce no Toast.
     */
    public static void getCheckVersion(String version,final Get<CheckVersion> callback) {
        API_SERVICE.getVersion(version).compose(ThreadFromUtils.<CheckVersion>defaultSchedulers())
                .subscribe(new Observer<CheckVersion>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取店铺全部商品");
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(CheckVersion s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the advert data into SwmAdvertisementData. The log line carries only the message and
     * cause, and no Toast is shown.
     */
    public static void getSweetMAdv(final Get<SwmAdvertisementData> callback) {
        API_SERVICE.getSweetMAdv().compose(ThreadFromUtils.<SwmAdvertisementData>defaultSchedulers())
                .subscribe(new Observer<SwmAdvertisementData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(SwmAdvertisementData s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Removes favourite entry id. A BasicModel result of 1 means success.
     */
    public static void deleteHealthFavorite(int id, final Get<BasicModel> callback) {
        API_SERVICE.deleteHealthFavorite(id).compose(ThreadFromUtils.<BasicModel>defaultSchedulers())
                .subscribe(new Observer<BasicModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BasicModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Adds id to the favourites with the given type. Both ints are passed unchanged to
     * addHealthFavorite.
     */
    public static void addHealthFavorite(int id,int type, final Get<BasicModel> callback) {
        API_SERVICE.addHealthFavorite(id,type).compose(ThreadFromUtils.<BasicModel>defaultSchedulers())
                .subscribe(new Observer<BasicModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BasicModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Loads page page of menu favourites into a MenuFavorite reply.
     */
    public static void healthFavoriteList(int page, final Get<MenuFavorite> callback) {
        API_SERVICE.healthFavoriteList(page).compose(ThreadFromUtils.<MenuFavorite>defaultSchedulers())
                .subscribe(new Observer<MenuFavorite>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(MenuFavorite s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Loads the account balance; the request takes no parameters.
     */
    public static void accountBalance( final Get<AccountBalance> callback) {
        API_SERVICE.accountBalance().compose(ThreadFromUtils.<AccountBalance>defaultSchedulers())
                .subscribe(new Observer<AccountBalance>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AccountBalance s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Pays with the account balance for the deal described by balance. tradeType is passed as
     * given, and the amount, order id and deal id come from balance.getData().
     */
    public static void balancePay(String tradeType,Balance balance, final Get<BasicModel> callback) {
        // All three values are read while the call is being built, so a null balance or null data
        // throws NullPointerException in the caller's thread before any request exists.
        API_SERVICE.balancePay(tradeType,balance.getData().getPayAmount(),balance.getData().getOrderId(),balance.getData().getDealId())
                .compose(ThreadFromUtils.<BasicModel>defaultSchedulers())
                .subscribe(new Observer<BasicModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BasicModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Queries the balance of a card identified by code and sn; both strings are passed unchanged.
     */
    public static void getCardBalance( String code, String sn, final Get<CardBalanceBean> callback) {
        API_SERVICE.getCardBalance(code,sn).compose(ThreadFromUtils.<CardBalanceBean>defaultSchedulers())
                .subscribe(new Observer<CardBalanceBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(CardBalanceBean s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Recharges the account from the card identified by code and sn. This takes the same two
     * inputs as getCardBalance but replies with a BasicModel.
     */
    public static void cardBalanceRecharge( String code, String sn, final Get<BasicModel> callback) {
        API_SERVICE.cardBalanceRecharge(code,sn).compose(ThreadFromUtils.<BasicModel>defaultSchedulers())
                .subscribe(new Observer<BasicModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BasicModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Loads page page of favourite goods into GoodsFavorite, a different model from the one
     * getFavoriteGoodsList uses.
     */
    public static void goodsFavoriteList(int page, final Get<GoodsFavorite> callback) {
        API_SERVICE.goodsFavoriteList(page).compose(ThreadFromUtils.<GoodsFavorite>defaultSchedulers())
                .subscribe(new Observer<GoodsFavorite>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodsFavorite s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Loads article id into a ReArticle reply.
     */
    public static void getArticleDetail(int id, final Get<ReArticle> callback) {
        API_SERVICE.getArticleDetail(id).compose(ThreadFromUtils.<ReArticle>defaultSchedulers())
                .subscribe(new Observer<ReArticle>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ReArticle s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the goods linked to article id into MenuPopGoods.
     */
    public static void getGoodsArticle(int id,final Get<MenuPopGoods> callback) {

        API_SERVICE.getGoodsArticle(id).compose(ThreadFromUtils.<MenuPopGoods>defaultSchedulers())
                .subscribe(new Observer<MenuPopGoods>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(MenuPopGoods s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads menu id through getMenuDetail into MenuDetails.
     */
    public static void getMenuDetails(int id,final Get<MenuDetails> callback) {
        API_SERVICE.getMenuDetail(id).compose(ThreadFromUtils.<MenuDetails>defaultSchedulers())
                .subscribe(new Observer<MenuDetails>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(MenuDetails s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Sets reservation id to the given state value; both ints are passed unchanged.
     */
    public static void updateReserveStatus(int id, int state,final Get<BasicModel> callback) {
        API_SERVICE.updateReserveStatus(id,state).compose(ThreadFromUtils.<BasicModel>defaultSchedulers())
                .subscribe(new Observer<BasicModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BasicModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Loads the full tag list into SweetsAllTag; the request takes no parameters.
     */
    public static void getSweetSTagList( final Get<SweetsAllTag> callback) {
        API_SERVICE.getSweetSTagList().compose(ThreadFromUtils.<SweetsAllTag>defaultSchedulers())
                .subscribe(new Observer<SweetsAllTag>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(SweetsAllTag s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Loads page page of the list for tag into a CookbookList.
     */
    public static void getHealthList(int tag, int page,final Get<CookbookList> callback) {
        API_SERVICE.getHealthList(tag,page).compose(ThreadFromUtils.<CookbookList>defaultSchedulers())
                .subscribe(new Observer<CookbookList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(CookbookList s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }
    /**
     * Loads page page of accompany records for the string id, filtered by re_type.
     */
    public static void getAccompanyList(String id, int page, int re_type,final Get<AccompanyList> callback) {
        API_SERVICE.getAccompanyList(id,page,re_type).compose(ThreadFromUtils.<AccompanyList>defaultSchedulers())
                .subscribe(new Observer<AccompanyList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AccompanyList s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads accompany record id into AccompanyDetail.
     */
    public static void getAccompanyDetail(int id,final Get<AccompanyDetail> callback) {
        API_SERVICE.getAccompanyDetail(id).compose(ThreadFromUtils.<AccompanyDetail>defaultSchedulers())
                .subscribe(new Observer<AccompanyDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AccompanyDetail s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Requests getAccompanyDetail(id), the same service call that getAccompanyDetail makes, and
     * delivers the same AccompanyDetail model.
     */
    public static void getOffServe(int id,final Get<AccompanyDetail> callback) {
        API_SERVICE.getAccompanyDetail(id).compose(ThreadFromUtils.<AccompanyDetail>defaultSchedulers())
                .subscribe(new Observer<AccompanyDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AccompanyDetail s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the requirements bean of goods goodsId into GoodsReqsBean.
     */
    public static void getGoodsBean(int goodsId,final Get<GoodsReqsBean> callback) {
        API_SERVICE.getGoodsBean(goodsId).compose(ThreadFromUtils.<GoodsReqsBean>defaultSchedulers())
                .subscribe(new Observer<GoodsReqsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodsReqsBean s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Requests getRegionList(regionId) and delivers the reply as an AccompanyDetail under the
     * usual result == 1 rule.
     */
    public static void getRegionList(int regionId,final Get<AccompanyDetail> callback) {
        API_SERVICE.getRegionList(regionId).compose(ThreadFromUtils.<AccompanyDetail>defaultSchedulers())
                .subscribe(new Observer<AccompanyDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AccompanyDetail s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the home screen message data into HomeBaseMsg.
     */
    public static void getHomeMsg(final Get<HomeBaseMsg> callback) {
        API_SERVICE.getHomeMsg().compose(ThreadFromUtils.<HomeBaseMsg>defaultSchedulers())
                .subscribe(new Observer<HomeBaseMsg>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(HomeBaseMsg s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Passes all seventeen service-request fields to sendSweetService in the same order they
     * arrive. The boxed Integer fields may be null and are handed over unchanged.
     */
    public static void sendSweetService(String member_id, String re_name, String re_mobile, Integer re_sex, String re_type, String re_service, String re_hospital, String re_date, Integer province_id, Integer city_id, Integer region_id, Integer town_id, String province, String city, String region, String town, String re_address, final Get<BasicModel> callback) {
        API_SERVICE.sendSweetService(member_id,re_name, re_mobile,re_sex, re_type, re_service,re_hospital, re_date,province_id,city_id,region_id,town_id,province,city,region,town, re_address)
                .compose(ThreadFromUtils.<BasicModel>defaultSchedulers())
                .subscribe(new Observer<BasicModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() );
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BasicModel s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the goods for the store home page of the given type. Failures are logged under the tag
     * "Netwwww", with no Toast.
     */
    public static void getStoreIndexGoodsData(int type, final Get<StoreIndexGoods> callback) {
        API_SERVICE.getStoreIndexGoodsData(type).compose(ThreadFromUtils.<StoreIndexGoods>defaultSchedulers())
                .subscribe(new Observer<StoreIndexGoods>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Netwwww", e.getMessage() + e.getCause() + "获取商店首页商品");
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreIndexGoods s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads store detail for the given id into StoreDetil. Failures are logged under the tag
     * "Netqqqq", with no Toast.
     */
    public static void getStoreInfo(int type, final Get<StoreDetil> callback) {
        API_SERVICE.getStoreInfo(type).compose(ThreadFromUtils.<StoreDetil>defaultSchedulers())
                .subscribe(new Observer<StoreDetil>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Netqqqq", e.getMessage() + e.getCause() + "获取店铺详细信息");
                        e.printStackTrace();
                        if (e instanceof HttpException) {

                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreDetil s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the goods of tag tagId in store storeId, sorted by the order string. Unlike the
     * neighbouring store helpers, this one shows a Toast for HttpException.
     */
    public static void getStoreTagGoods(int storeId, final int tagId, String order, final Get<StoreTagGoods> callback) {
        API_SERVICE.getStoreTagGoods(storeId, tagId, order).compose(ThreadFromUtils.<StoreTagGoods>defaultSchedulers())
                .subscribe(new Observer<StoreTagGoods>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Netsss", e.getMessage() + e.getCause() + "获取店铺Tag商品列表");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreTagGoods s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the signed-in member's profile. Rejections use the "" + message text, so a missing
     * message reads "null".
     */
    public static void getUserMember(final Get<Member> callback) {
        API_SERVICE.getUserMember().compose(ThreadFromUtils.<Member>defaultSchedulers())
                .subscribe(new Observer<Member>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "获取登录用户信息");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Member s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Chooses the endpoint by isLike: true calls addLike and false calls delectLike, each with the
     * same param string. Both branches use the same result == 1 rule and the same LikeModel
     * callback, and differ only in their log labels.
     */
    public static void goodsIsLike(String param, boolean isLike, final Get<LikeModel> callback) {
        if (isLike) {
            API_SERVICE.addLike(param).compose(ThreadFromUtils.<LikeModel>defaultSchedulers())
                    .subscribe(new Observer<LikeModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Net", e.getMessage() + e.getCause() + "收藏商品");
                            e.printStackTrace();
                            if (e instanceof HttpException) {
                                Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }

                        @Override
                        public void onNext(LikeModel s) {
                            if (s.getResult() == 1) {
                                callback.Success(s);
                            } else {
                                callback.Errors(new Throwable(""+s.getMessage()));
                            }
                        }
                    });
        } else {
            API_SERVICE.delectLike(param).compose(ThreadFromUtils.<LikeModel>defaultSchedulers())
                    .subscribe(new Observer<LikeModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Net", e.getMessage() + e.getCause() + "取消收藏");
                            e.printStackTrace();
                            if (e instanceof HttpException) {
                                Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }

                        @Override
                        public void onNext(LikeModel s) {
                            if (s.getResult() == 1) {
                                callback.Success(s);
                            } else {
                                callback.Errors(new Throwable(""+s.getMessage()));
                            }
                        }
                    });
        }

    }

    /**
     * Checks the login state on the server. Success gets only the state integer, not the whole
     * model.
     */
    public static void isLogin(final Get<Integer> callback) {
        API_SERVICE.isLogin().compose(ThreadFromUtils.<IsLoginModel>defaultSchedulers())
                .subscribe(new Observer<IsLoginModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "是否登录");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(IsLoginModel s) {
                        if (s.getResult() == 1) {
                            // getData().getState() is read inside onNext. A result of 1 with null
                            // data throws here, and RxJava 1 routes that exception to this
                            // observer's onError and so on to Errors.
                            callback.Success(s.getData().getState());
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Logs the user out. Success receives the server's message string rather than a model.
     */
    public static void logOut(final Get<String> callback) {
        API_SERVICE.loginOut().compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "退出登录");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s.getMessage());
                        } else {
                            callback.Errors(new Throwable(""+s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Sends user, pwd and code together with the fixed fourth argument "1". The Person reply
     * exposes result and message as public fields, which is why they are read directly below.
     */
    public static void login(String user, String pwd, String code, final Get<Person> callback) {
        API_SERVICE.login(user,pwd,code,"1").compose(ThreadFromUtils.<Person>defaultSchedulers())
                .subscribe(new Observer<Person>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + "登录");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Person s) {
                        if (s.result == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.message));
                        }
                    }
                });
    }

    /**
     * Resets the password for mobile with a new password and SMS code, all passed as given.
     */
    public static void mobileChangesPassword(String mobile, String password, String code, final Get<ToCart> callback) {
        API_SERVICE.mobileChangePassword(mobile,password,code).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "手机号更改密码");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Registers by mobile. The arguments go out in the order pwd, password, code, the constant
     * "agree", then username, and the Member reply goes to Success on result 1.
     */
    public static void mobileRegis(String pwd, String password, String code, String username, final Get<Member> callback) {
        API_SERVICE.mobileRegis(pwd,password,code,"agree",username).compose(ThreadFromUtils.<Member>defaultSchedulers())
                .subscribe(new Observer<Member>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "手机注册");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Member s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Chooses between two endpoints by whether any image parts were given. A null list throws
     * NullPointerException at the size check, before any request.
     */
    public static void postComment(GoodsComment goodsComment, List<MultipartBody.Part> body, final Get<ToCart> callback) {
        if (body.size() == 0) {
            // placeholder file part sent when the comment has no images
            MultipartBody.Part part = MultipartBody.Part.createFormData("sada","asdasd",RequestBody.create(MediaType.parse("application/octet-stream"),"asda".getBytes()));
            // postCommentOnlyFont still takes a file part, so the dummy part built above fills
            // that slot. Goods id, grade and content come from the comment model, the same as in
            // the image branch.
            API_SERVICE.postCommentOnlyFont(goodsComment.getGoodsId(),goodsComment.getGrade(),goodsComment.getContent(),part).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                    .subscribe(new Observer<ToCart>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Net", e.getMessage() + e.getCause() + "发表评论");
                            e.printStackTrace();
                            if (e instanceof HttpException) {
                                Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }

                        @Override
                        public void onNext(ToCart s) {
                            if (s.getResult() == 1) {
                                callback.Success(s);
                            } else {
                                callback.Errors(new Throwable(s.getMessage()));
                            }
                        }
                    });
        } else {
            // With images, the caller's part list goes unchanged to postComment; this branch logs
            // under a different label.
            API_SERVICE.postComment(goodsComment.getGoodsId(),goodsComment.getGrade(),goodsComment.getContent(),body).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                    .subscribe(new Observer<ToCart>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Net", e.getMessage() + e.getCause() + "评论+图片");
                            e.printStackTrace();
                            if (e instanceof HttpException) {
                                Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }

                        @Override
                        public void onNext(ToCart s) {
                            if (s.getResult() == 1) {
                                callback.Success(s);
                            } else {
                                callback.Errors(new Throwable(s.getMessage()));
                            }
                        }
                    });
        }

    }

    /**
     * Registers by user name with name, password, code, the fixed "agree" and email. As with
     * login, Person's public result and message fields decide the outcome.
     */
    public static void registerUser(String name, String password, String code, String email, final Get<Person> callback) {
        API_SERVICE.register(name,password,code,"agree",email).compose(ThreadFromUtils.<Person>defaultSchedulers())
                .subscribe(new Observer<Person>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "注册用户");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Person s) {
                        if (s.result == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(""+s.message));
                        }
                    }
                });
    }

    /**
     * Sends every profile field on each save, not only the changed ones. sex, birthday and the
     * three region ids go through "" + value (for example, sex 1 becomes "1"), while the String
     * fields are put as they are, so a null among them stays null.
     */
    public static void saveUserInfo(Member.DataBean bean, MultipartBody.Part part,final Get<ToCart> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name",bean.getName());
        map.put("sex",""+bean.getSex());
        map.put("birthday",""+bean.getBirthday());
        map.put("province",bean.getProvince());
        map.put("province_id",""+bean.getProvince_id());
        map.put("city",bean.getCity());
        map.put("city_id",""+bean.getCity_id());
        map.put("region",bean.getRegion());
        map.put("region_id", ""+bean.getRegion_id());
        map.put("address",bean.getAddress());
        map.put("mobile",bean.getMobile());
        map.put("zip",bean.getZip());
        map.put("tel",bean.getTel());

        // placeholder file part sent when no new avatar is chosen
        MultipartBody.Part body = part == null ? MultipartBody.Part.createFormData("asd","asdasd",RequestBody.create(MediaType.parse("application/octet-stream"),"asda".getBytes())) : part;
        // The map and exactly one part, either the caller's or the dummy, go together to
        // saveUserFace, so the profile fields and the avatar travel in the same multipart request.
        API_SERVICE.saveUserFace(map,body).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                    .subscribe(new Observer<ToCart>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Net", e.getMessage() + e.getCause() + "保存用户信息");
                            e.printStackTrace();
                            if (e instanceof HttpException) {
                                Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }

                        @Override
                        public void onNext(ToCart s) {
                            if (s.getResult() == 1) {
                                callback.Success(s);
                            } else {
                                callback.Errors(new Throwable(s.getMessage()));
                            }
                        }
                    });


    }

    /**
     * Searches stores by key and page; both are passed unchanged to searchShop.
     */
    public static void searchShop(String key,int page, final Get<SearchShop> callback) {
        API_SERVICE.searchShop(key,page).compose(ThreadFromUtils.<SearchShop>defaultSchedulers())
                .subscribe(new Observer<SearchShop>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "查询商店");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(SearchShop s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Requests an SMS for phone with the fixed type text "REGISTERMOBILE" and the constant 1.
     */
    public static void sendMessage(String phone,final Get<ToCart> callback) {
        API_SERVICE.sendMessage(phone,"REGISTERMOBILE",1).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "发送信息");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Uses the same sendMessage call as sendMessage but with the type text "FINDPASSWORDMOBILE".
     * The callback parameter is not declared final, yet it can still be used inside the anonymous
     * observer because it is never reassigned.
     */
    public static void sendPasswordMessage(String phone, Get<ToCart> callback) {
        API_SERVICE.sendMessage(phone,"FINDPASSWORDMOBILE",1).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "发送密码短信");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Requests payment data for order and payment method paymeny. Every PayData reply goes to
     * Success without a result check, so the callback must judge it. Failures are logged under
     * "Netpay".
     */
    public static void toPay(int order, int paymeny, final Get<PayData> callback) {
        API_SERVICE.toPay(order,paymeny).compose(ThreadFromUtils.<PayData>defaultSchedulers())
                .subscribe(new Observer<PayData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Netpay", e.getMessage() + e.getCause() + "去支付");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(PayData s) {
                            callback.Success(s);
                    }
                });
    }

    /**
     * Removes store storeId from the favourites. A rejected result forwards the server message as
     * is.
     */
    public static void unCollectStore(int storeId, final Get<ToCart> callback) {
        API_SERVICE.unCollectStore(storeId).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "取消店铺收藏");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Checks the SMS code for phone through validMobile. A ToCart result of 1 means the code was
     * accepted.
     */
    public static void vaildCode(String phone, String code, final Get<ToCart> callback) {
        API_SERVICE.validMobile(phone,code).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + e.getCause() + "验证短信验证码");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart s) {
                        if (s.getResult() == 1) {
                            callback.Success(s);
                        } else {
                            callback.Errors(new Throwable(s.getMessage()));
                        }
                    }
                });
    }

    /**
     * Creates a receipt entry from title, content, duty and type. This helper and the three after
     * it log nothing and show no Toast: onError passes the exception on directly, and a rejected
     * result gets a fixed Chinese text.
     */
    public static void addReceipte(String title, String content, String duty, int type, Get<ReceiptModel> get) {
        API_SERVICE.addReceipt(title, content, duty, type).compose(ThreadFromUtils.<ReceiptModel>defaultSchedulers())
                .subscribe(new Subscriber<ReceiptModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(ReceiptModel receiptListModel) {
                        if (receiptListModel.getResult() == 1) {
                            get.Success(receiptListModel);
                        } else {
                            get.Errors(new Throwable("加载数据失败！"));
                        }
                    }
                });
    }

    /**
     * Loads the saved receipt entries. A result other than 1 gives the fixed Chinese load-failure
     * text.
     */
    public static void getReceiptList( final Get<ReceiptListModel> get) {
        API_SERVICE.getReceiptList().compose(ThreadFromUtils.<ReceiptListModel>defaultSchedulers())
                .subscribe(new Subscriber<ReceiptListModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(ReceiptListModel receiptListModel) {
                        if (receiptListModel.getResult() == 1) {
                            get.Success(receiptListModel);
                        } else {
                            get.Errors(new Throwable("加载数据失败！"));
                        }
                    }
                });
    }

    /**
     * Updates receipt id with new title, content, duty and type. A rejection is reported with a
     * fixed Chinese text rather than the server message.
     */
    public static void editReceipt(int id, String title, String content, String duty, int type, final Get<ToCart> get) {
        API_SERVICE.editReceipt(id, title, content, duty, type).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Subscriber<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart toCart) {
                        if (toCart.getResult() == 1) {
                            get.Success(toCart);
                        } else {
                            get.Errors(new Throwable("修改地址失败！"));
                        }
                    }
                });
    }

    /**
     * Loads the receipt content choices. A rejected result yields a fixed Chinese error text.
     */
    public static void getReceiptContont(final Get<ReceiptContentModel> get) {
        API_SERVICE.getReceiptContent().compose(ThreadFromUtils.<ReceiptContentModel>defaultSchedulers())
                .subscribe(new Subscriber<ReceiptContentModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(ReceiptContentModel receiptContentModel) {
                        if (receiptContentModel.getResult() == 1) {
                            get.Success(receiptContentModel);
                        } else {
                            get.Errors(new Throwable("获取错误！"));
                        }
                    }
                });
    }


    /**
     * The callback contract shared by every helper: Success for an accepted reply or the part
     * taken from it, Errors for transport failures and rejected results. If Success throws inside
     * onNext, RxJava 1 hands that exception to the same subscriber's onError, so Errors can follow
     * Success for one request.
     */
    public interface Get<T> {
        void Success(T e);

        /**
         * The Throwable may be the original exception, one carrying the server message, or one
         * with a fixed text, depending on the helper. Callers cannot rely on its type, only on its
         * message.
         */
        void Errors(Throwable throwable);
    }

    /**
     * A generic form of the usual pattern for any observable whose type offers getResult() and
     * getMessage(). It applies the same schedulers and the result == 1 rule, with no logging and
     * no Toast.
     */
    public static <T extends BaseData> void easyGet(Observable<T> api, final Get<T> get) {
        api.compose(ThreadFromUtils.<T>defaultSchedulers())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The original exception is replaced by a new Throwable with the fixed
                        // text "NetError", so the caller gets neither the cause nor the stack
                        // trace of the real failure.
                        get.Errors(new Throwable("NetError"));
                    }

                    @Override
                    public void onNext(T t) {
                        // The reply itself, not an unwrapped part, goes to Success. On rejection,
                        // the server message is used without any prefix, so it may be null.
                        if (t.getResult() == 1) {
                            get.Success(t);
                        } else {
                            get.Errors(new Throwable(t.getMessage()));
                        }
                    }
                });
    }

    /**
     * Fetches the validation image with the fixed type "memberlogin" and decodes the raw body into
     * a Bitmap before the callback sees it.
     */
    public static void getLoginCodeImage(final Get<Bitmap> get) {
        API_SERVICE.getLoginValidcode("memberlogin")
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        // BitmapFactory.decodeStream returns null when the bytes are not a
                        // decodable image. That null passes through map, so Success can receive a
                        // null Bitmap.
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                }).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                get.Success(bitmap);
            }
        });
    }


    /**
     * Same flow as getLoginCodeImage, but it requests the image with the type "memberreg".
     */
    public static void getResgiterCodeImage(final Get<Bitmap> get) {
        API_SERVICE.getLoginValidcode("memberreg")
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                }).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                get.Success(bitmap);
            }
        });
    }


    /**
     * Loads the banner state. Success here depends only on a non-null reply, not on any result
     * field, and no log line is written on failure.
     */
    public static void checkBanner(final Get<BannerState> callback) {
        API_SERVICE.checkBanner().compose(ThreadFromUtils.<BannerState>defaultSchedulers())
                .subscribe(new Observer<BannerState>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BannerState stateBean) {
                        // A null emission is turned into Errors with a fixed Chinese text, so
                        // Success always receives a non-null BannerState.
                        if (stateBean != null) {
                            callback.Success(stateBean);
                        } else {
                            callback.Errors(new Throwable("数据为空"));
                        }
                    }
                });
    }


}
