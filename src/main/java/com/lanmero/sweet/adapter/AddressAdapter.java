/*
 * Provides two list adapters for address screens. AddressAdapter shows the entries of an
 * AdressList in swipeable rows: fillValues fills in the name, phone, joined address and default
 * marker. It routes row taps, long presses and the edit and delete buttons to a caller-supplied
 * Listener, passing the row's DataBean or its addr_id and position. Each row also keeps one swipe
 * listener that swaps the flag icon as the row opens and closes. SelectAddressAdapter is a plain
 * BaseAdapter that lists Region names for SelectAddressActivity and reuses convertView when one is
 * given.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.SelectAddressActivity;
import com.lanmero.sweet.model.AdressDefault;
import com.lanmero.sweet.model.AdressList;
import com.lanmero.sweet.model.MedicalService.Region;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

public class AddressAdapter extends BaseSwipeAdapter {
    private LayoutInflater inflater;
    /**
     * Public, and read again on every getCount, getItem and fillValues, so replacing it or its
     * data list changes what the next redraw shows.
     */
    public AdressList address;
    /**
     * Receives every row action and is called without a null check.
     */
    private Listener lis;

    public AddressAdapter(AdressList address, Context context, Listener lis) {
        super();
        this.address = address;
        this.inflater = LayoutInflater.from(context);
        this.lis = lis;
    }

    @Override
    public int getCount() {
        return address.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return address.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the address, when the list
        // changes.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Must be the id of the SwipeLayout inside address_item; fillValues looks up the same id
        // to close the row after an action.
        return R.id.swite;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflated without a parent, so the layout_ attributes on the root of address_item are not
        // applied.
        View v = inflater.inflate(R.layout.address_item, null);
        return v;
    }

    @Override
    public void fillValues(final int position, final View convertView) {
        // A fresh holder is built on every fill and all views are looked up again; nothing is
        // cached on the view.
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.address = (TextView) convertView.findViewById(R.id.address_tv);
        viewHolder.name = (TextView) convertView.findViewById(R.id.name_tv);
        viewHolder.moblie = (TextView) convertView.findViewById(R.id.mobile_tv);
        viewHolder.defalutImage = (ImageView) convertView.findViewById(R.id.default_iv);
        viewHolder.delete = (ImageView) convertView.findViewById(R.id.delete_address);
        viewHolder.edit = (ImageView) convertView.findViewById(R.id.edit_address);
        viewHolder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swite);
        viewHolder.flag = (ImageView) convertView.findViewById(R.id.Open_flag);
        viewHolder.click = (LinearLayout) convertView.findViewById(R.id.address_click);
        // The edit and delete handlers below close the swipe layout of their own row when they
        // are clicked.
        final AdressDefault.DataBean data = address.getData().get(position);
        viewHolder.name.setText(data.getName());
        // Falls back to tel when AndroidUtils.isEmpty reports the mobile number empty.
        if (AndroidUtils.isEmpty(data.getMobile())) {
            viewHolder.moblie.setText(data.getTel());
        } else {
            viewHolder.moblie.setText(data.getMobile());
        }
        // Joins four parts with single spaces: province A, city B, region C and town D give "A B C
        // D", and a null part appears as the text null.
        viewHolder.address.setText(data.getProvince() + " " + data.getCity() + " " + data.getRegion() + " " + data.getTown());
        viewHolder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lis.secect(data);
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.deleteAddress(data.getAddr_id(), position);
                viewHolder.swipeLayout.close();
            }
        });
        ImageView imageView = viewHolder.defalutImage;
        // Only a def_addr of exactly 1 shows the default icon; any other value hides it with GONE,
        // which also frees its space.
        if (data.getDef_addr() != 1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.edit(data);
                viewHolder.swipeLayout.close();
            }
        });
        // The previous fill's swipe listener is kept in the flag view's tag; removing it before
        // adding a new one stops a reused row from collecting one extra listener per fill.
        Object oldListener = viewHolder.flag.getTag();
        if (oldListener instanceof SwipeLayout.SwipeListener) {
            viewHolder.swipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) oldListener);
        }
        // Opening states show edit_address and closing states show left_address; onUpdate and
        // onHandRelease must be implemented but do nothing here.
        SwipeLayout.SwipeListener flagListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                viewHolder.flag.setImageResource(R.drawable.edit_address);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                viewHolder.flag.setImageResource(R.drawable.edit_address);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                viewHolder.flag.setImageResource(R.drawable.left_address);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                viewHolder.flag.setImageResource(R.drawable.left_address);
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        };
        viewHolder.flag.setTag(flagListener);
        viewHolder.swipeLayout.addSwipeListener(flagListener);
        // A long press on the row triggers the same delete callback as the delete button. It
        // returns true, consuming the long press.
        viewHolder.click.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                lis.deleteAddress(data.getAddr_id(), position);
                viewHolder.swipeLayout.close();
                return true;
            }
        });

    }

    /**
     * edit and secect receive the row's DataBean, and deleteAddress receives its addr_id and the
     * position captured at fill time.
     */
    public interface Listener {
        void edit(AdressDefault.DataBean data);

        void deleteAddress(int addr_id, int position);

        void secect(AdressDefault.DataBean data);
    }

    class ViewHolder {
        TextView name, moblie, address;
        ImageView defalutImage, edit, flag, delete;
        LinearLayout click;
        SwipeLayout swipeLayout;
    }

    /**
     * Static, so it holds no reference to an AddressAdapter; rows are inflated with the given
     * activity's inflater.
     */
    public static class SelectAddressAdapter extends BaseAdapter {
        private List<Region> regionList;
        private SelectAddressActivity selectAddressActivity;

        public SelectAddressAdapter(SelectAddressActivity selectAddressActivity, List<Region> regionList) {
            this.selectAddressActivity = selectAddressActivity;
            this.regionList = regionList;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return regionList.get(position);
        }

        @Override
        public int getCount() {
            return regionList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rootView;
            // A new select_address_item is inflated only when convertView is null; otherwise the
            // recycled view is refilled.
            if (convertView == null) {
                rootView = selectAddressActivity.getLayoutInflater().inflate(R.layout.select_address_item, null);
            } else {
                rootView = convertView;
            }

            Region region = (Region) getItem(position);
            // Only the text is set from local_name; the checked state of this CheckedTextView is
            // not changed here.
            CheckedTextView tv = (CheckedTextView) rootView.findViewById(R.id.select_address_item_name);
            tv.setText(region.getLocal_name());
            return rootView;
        }
    }
}
