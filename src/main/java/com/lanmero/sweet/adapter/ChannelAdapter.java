/*
 * Lays two lists, my channels and other channels, into one flat grid with a header before each,
 * and maps each adapter position to a list and index by offsets. A tap on another channel moves
 * the item from one list to the other and reports the move to the RecyclerView. Drags of my
 * channels arrive through onItemMove and reorder that list. Both lists are the caller's own
 * instances, changed in place, so the caller sees the new order and membership. The finish button
 * and taps on my channels are reported through optional listeners.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.ChannelEntity;
import com.lanmero.sweet.view.OnDragVHListener;
import com.lanmero.sweet.view.OnItemMoveListener;

import java.util.List;

/**
 * Channel grid of the health tab: a header with the finish button, my channels (dragged into
 * order after a long press), then a header and the other channels (a tap adds one to mine).
 * View types 1 and 3 are single cells, 0 and 2 are the full-width headers.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    // One header row before my channels, and one more before the other channels.
    private static final int COUNT_PRE_MY_HEADER = 1;
    private static final int COUNT_PRE_OTHER_HEADER = COUNT_PRE_MY_HEADER + 1;

    private LayoutInflater mInflater;
    /**
     * A long press on one of my channels hands that holder to this helper to start a drag, so the
     * helper must be attached to the RecyclerView.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Held by reference, not copied, because both are edited in place by taps and drags.
     */
    private List<ChannelEntity> mMyChannelItems, mOtherChannelItems;
    private OnMyChannelItemClickListener mChannelItemClickListener;
    private AchieveListener mAchieveListener;

    public ChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelEntity> myChannelItems,
                          List<ChannelEntity> otherChannelItems) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemTouchHelper = helper;
        this.mMyChannelItems = myChannelItems;
        this.mOtherChannelItems = otherChannelItems;
    }

    /** Tap on one of my channels; position indexes my channel list. */
    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);
    }

    /** The finish button of the header. */
    public interface AchieveListener {
        void onAchieveClick();
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.mChannelItemClickListener = listener;
    }

    public void setAchieveListener(AchieveListener listener) {
        this.mAchieveListener = listener;
    }

    /**
     * With M my channels, position 0 is my header, 1..M are my channels, M+1 is the other header
     * and everything after is another channel. Example with M=3: positions 1-3 are mine, 4 is the
     * header, and 5 onward are other channels.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > 0 && position < mMyChannelItems.size() + 1) {
            return TYPE_MY;
        } else {
            return TYPE_OTHER;
        }
    }

    /**
     * Both lists plus the two headers. Example: 3 mine and 4 others give 9 positions, and the
     * last, at 8, is other index 8-3-2 = 3.
     */
    @Override
    public int getItemCount() {
        return mMyChannelItems.size() + mOtherChannelItems.size() + COUNT_PRE_OTHER_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
            case TYPE_OTHER_CHANNEL_HEADER:
                // Both headers share one layout and holder type; onBindViewHolder sets the title
                // and the edit button for each position.
                return new HeaderViewHolder(mInflater.inflate(R.layout.item_channel_header, parent, false));
            default:
                return new ChannelViewHolder(mInflater.inflate(R.layout.item_channel, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_MY_CHANNEL_HEADER) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.tvTitle.setText("我的频道");
            // Visibility is set in both header branches because a holder may be rebound from one
            // header position to the other.
            header.tvBtnEdit.setVisibility(View.VISIBLE);
            header.tvBtnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAchieveListener != null) {
                        mAchieveListener.onAchieveClick();
                    }
                }
            });
        } else if (type == TYPE_OTHER_CHANNEL_HEADER) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.tvTitle.setText("频道推荐");
            header.tvBtnEdit.setVisibility(View.GONE);
        } else if (type == TYPE_MY) {
            final ChannelViewHolder channel = (ChannelViewHolder) holder;
            channel.textView.setText(mMyChannelItems.get(position - COUNT_PRE_MY_HEADER).getName());
            channel.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, not the bound one, because a drag moves
                    // the holder with notifyItemMoved without rebinding it. NO_POSITION means the
                    // holder is being removed.
                    int pos = channel.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mChannelItemClickListener != null) {
                        mChannelItemClickListener.onItemClick(v, pos - COUNT_PRE_MY_HEADER);
                    }
                }
            });
            channel.textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // startDrag needs the ItemTouchHelper to be attached to this RecyclerView.
                    mItemTouchHelper.startDrag(channel);
                    return true;
                }
            });
        } else {
            final ChannelViewHolder channel = (ChannelViewHolder) holder;
            channel.textView.setText(mOtherChannelItems.get(position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER).getName());
            // Clears a long-press listener left from a time this holder showed one of my channels,
            // so other channels cannot be dragged.
            channel.textView.setOnLongClickListener(null);
            channel.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = channel.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Moves the channel to the end of mine.
                    ChannelEntity item = mOtherChannelItems.remove(pos - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER);
                    mMyChannelItems.add(item);
                    // After the add, mMyChannelItems.size() is the position of the last of my
                    // channels. Example: with 3 mine, a tap at 6 (other index 1) makes mine 4. The
                    // item moves from 6 to 4, and the other header slides from 4 to 5.
                    notifyItemMoved(pos, mMyChannelItems.size());
                    // Rebinds the moved holder so it gets the my-channel click and long-press
                    // listeners instead of the add-on-tap one.
                    notifyItemChanged(mMyChannelItems.size());
                }
            });
        }
    }

    /**
     * Both are adapter positions and must lie in 1..M, the my-channel range, since subtracting the
     * header gives the list index. Example: moving from 1 to 3 removes index 0 and inserts it at
     * index 2.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        ChannelEntity item = mMyChannelItems.get(fromPosition - COUNT_PRE_MY_HEADER);
        mMyChannelItems.remove(fromPosition - COUNT_PRE_MY_HEADER);
        mMyChannelItems.add(toPosition - COUNT_PRE_MY_HEADER, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Holder for both header rows: the title and the finish button.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvBtnEdit;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_channel_title);
            tvBtnEdit = (TextView) itemView.findViewById(R.id.tv_btn_edit);
        }
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        private TextView textView;

        ChannelViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_channel);
        }

        /**
         * Drag start and end hooks from OnDragVHListener: the dragged cell gets a highlight
         * background, and the other color is set when it is released.
         */
        @Override
        public void onItemSelected() {
            textView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }

        @Override
        public void onItemFinish() {
            textView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }
    }
}
