/*
 * Shows the user's followed shops in a swipeable list, one row per shop with its logo and name.
 * Tapping a row stores the shop id in Application under "storeid" and opens ShopActivity. The
 * delete icon and a long press both ask for confirmation, then call DataUtils.unCollectStore
 * behind a loading dialog. On success the shop is removed from the shared list, the list is
 * redrawn, a sticky LikeEvent(1) is posted and the empty-state view is shown or hidden to match
 * the remaining count; on failure only the error message is shown.
 */
package com.lanmero.sweet.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.MyFvaShoreActivity;
import com.lanmero.sweet.activity.ShopActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.event.LikeEvent;
import com.lanmero.sweet.model.LoveStoreModel;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我关注的商店
 */

public class LoveShopAdapter extends BaseSwipeAdapter {
    /**
     * Held by reference, so removing a shop here after an unfollow also removes it from the
     * caller's list.
     */
    private List<LoveStoreModel.DataBean> data;
    private MyFvaShoreActivity context;
    private LayoutInflater inflater;
    /**
     * Empty-state view owned by the activity; it is only updated after a successful unfollow,
     * never when the adapter is created.
     */
    private LinearLayout noData;

    public LoveShopAdapter(List<LoveStoreModel.DataBean> data, MyFvaShoreActivity context, LinearLayout noData) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.noData = noData;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LoveStoreModel.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The swipe library looks up this id in each row, so love_store_lay must contain a view with
     * this id.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swite;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // With a null parent, the layout_ attributes on the XML root are not applied.
        return inflater.inflate(R.layout.love_store_lay, null);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // The holder is not kept as a tag, so every fill looks the views up again.
        ViewHolder vh = new ViewHolder();
        vh.logo = (ImageView) convertView.findViewById(R.id.store_logo);
        vh.store_name = (TextView) convertView.findViewById(R.id.store_name);
        vh.store_join = (Button) convertView.findViewById(R.id.store_join);
        vh.delete_favgoods = (ImageView) convertView.findViewById(R.id.delete_favgoods);
        vh.content = (LinearLayout) convertView.findViewById(R.id.content);
        // Final so the row's click listener captures this row's shop.
        final LoveStoreModel.DataBean dataBean = getItem(position);

        AndroidUtils.setImageForError(context, vh.logo, AndroidUtils.TestImagePlun(dataBean.getShop_logo()));
        vh.store_name.setText(dataBean.getShop_name());

        vh.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id travels through Application's store instead of as an Intent extra.
                Application.put("storeid", dataBean.getShop_id());
                Intent intent = new Intent(context, ShopActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Called right after startActivity so the slide-in and slide-out animations apply
                // to this transition.
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });

        vh.delete_favgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the shop at the position this row was filled with, so the dialog text
                // and the request both use that entry.
                final LoveStoreModel.DataBean dataBean = getItem(position);
                AndroidUtils.createDialog("确认取消对" + dataBean.getShop_name() + "的关注？", context, new AndroidUtils.DialogInterface() {
                    @Override
                    public void no() {

                    }

                    @Override
                    public void yes() {
                        // The loading dialog stays up for the whole request and is dismissed in
                        // both the error and the success callback.
                        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(context);
                        loadingDialog.show();
                        DataUtils.unCollectStore(dataBean.getShop_id(), new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                loadingDialog.dismiss();
                                AndroidUtils.show(e.getMessage());
                            }

                            @Override
                            public void Success(ToCart m) {
                                loadingDialog.dismiss();
                                // List.remove(Object) removes the first element equal to this
                                // bean, then notifyDataSetChanged rebuilds the rows.
                                data.remove(dataBean);
                                notifyDataSetChanged();
                                // Posted sticky, so a subscriber that registers later still
                                // receives the latest event.
                                EventBus.getDefault().postSticky(new LikeEvent(1));
                                AndroidUtils.show("取消关注成功！");
                                // For example, unfollowing the only shop leaves size 0, so the
                                // empty-state view becomes visible; with 3 shops, 2 remain and it
                                // stays hidden.
                                if (data.size() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    noData.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
            }
        });

        // A long press on the row body runs the same confirm-and-unfollow flow as the delete icon.
        vh.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final LoveStoreModel.DataBean dataBean = getItem(position);
                AndroidUtils.createDialog("确认取消对" + dataBean.getShop_name() + "的关注？", context, new AndroidUtils.DialogInterface() {
                    @Override
                    public void no() {

                    }

                    @Override
                    public void yes() {
                        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(context);
                        loadingDialog.show();
                        DataUtils.unCollectStore(dataBean.getShop_id(), new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                loadingDialog.dismiss();
                                AndroidUtils.show(e.getMessage());
                            }

                            @Override
                            public void Success(ToCart m) {
                                loadingDialog.dismiss();
                                data.remove(dataBean);
                                notifyDataSetChanged();
                                EventBus.getDefault().postSticky(new LikeEvent(1));
                                AndroidUtils.show("取消关注成功！");
                                if (data.size() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    noData.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
                // Returning true consumes the long press, so the row's click listener does not
                // also open the shop.
                return true;
            }
        });
    }


    /**
     * Plain holder filled in fillValues; it is created anew for every fill.
     */
    class ViewHolder {
        LinearLayout content;
        ImageView logo;
        TextView store_name;
        Button store_join;
        ImageView delete_favgoods;
    }


}
