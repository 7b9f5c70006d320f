/*
 * Shows recipe tag pages in a tab strip and pager, plus a drop-down grid where the tags can be
 * reordered. onCreateView wires the add button and a four-column grid, then initData fetches the
 * tag list. Success or error fills titles and posts message 1, and HealthFrgHandler answers it by
 * calling refreshUI. refreshUI rebuilds the grid entries, drag helper and adapter, then one pager
 * page per title. It uses smartTabLayout and viewPager, which are looked up only in
 * onActivityCreated. The grid's completion callback runs sendMyHealth, which applies a changed
 * order by storing it in titles and posting message 1 again.
 */
package com.lanmero.sweet.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.ChannelAdapter;
import com.lanmero.sweet.adapter.SweetsAdapter;
import com.lanmero.sweet.base.BaseHandler;
import com.lanmero.sweet.model.ChannelEntity;
import com.lanmero.sweet.model.FragmentInfo;
import com.lanmero.sweet.model.SweetsAllTag;
import com.lanmero.sweet.net_utils.HttpRespon;
import com.lanmero.sweet.net_utils.HttpUtil;
import com.lanmero.sweet.view.ItemDragHelperCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SweetSFragment extends Fragment {

	private ImageView add;

	private RecyclerView mRecy;

	private FrameLayout layout;
	private SmartTabLayout smartTabLayout;
	private ViewPager viewPager;
	/**
	 * One page per title, cleared and refilled on every refreshUI.
	 */
	private ArrayList<FragmentInfo> pages = new ArrayList<FragmentInfo>();
	private SweetsAdapter sweetsAdapter;
	/**
	 * The tab names that drive both the grid and the pager; replaced wholesale by initData or by
	 * sendMyHealth when the order changes.
	 */
	private String[] titles;
	/**
	 * Tag beans from the last successful response; never set on the error path, which only builds
	 * one title so tagIdAt is never reached.
	 */
	private List<SweetsAllTag.DataBean> data;
	private HealthFrgHandler healthFrgHandler;


	/**
	 * Grid entries, rebuilt from titles in refreshUI and read by position in the item click
	 * listener.
	 */
	final List<ChannelEntity> items = new ArrayList<>();
	final List<ChannelEntity> otherItems = new ArrayList<>();
	private GridLayoutManager manager;
	/**
	 * Helper currently attached to mRecy, kept so the next refreshUI can detach it before
	 * attaching a new one.
	 */
	private ItemTouchHelper itemTouchHelper;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sweet, container, false);
		this.healthFrgHandler = new HealthFrgHandler(this);
		add = (ImageView) view.findViewById(R.id.add);
		mRecy = (RecyclerView) view.findViewById(R.id.recy);
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mRecyState stops repeated taps from replaying the show animation while the grid
				// is already open; sendMyHealth resets it.
				if (!mRecyState) {
					mRecyState = true;
					Animation top_menu_show = AnimationUtils.loadAnimation(getContext(), R.anim.sweetm_top_show);
					mRecy.startAnimation(top_menu_show);
					mRecy.setVisibility(View.VISIBLE);
				}
			}
		});
		// Four columns, matching the span lookup in refreshUI that gives full-row items a span of
		// 4.
		manager = new GridLayoutManager(getActivity(), 4);
		mRecy.setLayoutManager(manager);
		// The request is asynchronous, so the grid and pages stay empty until the handler runs
		// refreshUI.
		initData();
		return view;
	}

	private void refreshUI() {
		// Entries are rebuilt from titles, so any order dragged in the grid survives only once
		// sendMyHealth has copied it into titles.
		items.clear();
		for (int i = 0; i < titles.length; i++) {
			ChannelEntity company = new ChannelEntity();
			company.setName(titles[i]);
			items.add(company);
		}

		final ItemDragHelperCallback callback = new ItemDragHelperCallback();
		// Detaching the previous helper keeps a single drag helper on mRecy across repeated
		// rebuilds.
		if (itemTouchHelper != null) {
			itemTouchHelper.attachToRecyclerView(null);
		}
		final ItemTouchHelper helper = new ItemTouchHelper(callback);
		helper.attachToRecyclerView(mRecy);
		itemTouchHelper = helper;

		final ChannelAdapter adapter = new ChannelAdapter(getActivity(), helper, items, otherItems);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// view types 1 and 3 take one column, the rest span the whole row
				return (adapter.getItemViewType(position) == 1 ||
						adapter.getItemViewType(position) == 3) ? 1 : 4;
			}
		});
		mRecy.setAdapter(adapter);
		adapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				Toast.makeText(getActivity(), items.get(position).getName(), Toast.LENGTH_SHORT).show();
			}
		});
		adapter.setAchieveListener(new ChannelAdapter.AchieveListener() {
			@Override
			public void onAchieveClick() {
				sendMyHealth();

			}
		});


		// viewpager
		pages.clear();
		// Example: titles {"推荐", A, B} gives a RecommendFragment and two CookbookFragments with
		// A's and B's tag ids.
		for (int i = 0; i < titles.length; i++) {
			FragmentInfo info;
			// Position 0 always gets a RecommendFragment, whatever text titles[0] holds.
			if (i == 0) {
				info = new FragmentInfo(new RecommendFragment(), titles[i]);

			} else {
				Bundle bundle = new Bundle();
				// The tag is matched by name, since titles may have been reordered. Without a match,
				// the off-by-one skips the recommendation tab, so titles[2] pairs with data.get(1).
				bundle.putInt("frgId",tagIdAt(i));
				CookbookFragment cookbookFragment = new CookbookFragment();
				cookbookFragment.setArguments(bundle);
				info = new FragmentInfo(cookbookFragment, titles[i]);
			}

			pages.add(info);
		}
		sweetsAdapter = new SweetsAdapter(getFragmentManager(), pages);
		viewPager.setAdapter(sweetsAdapter);
		smartTabLayout.setViewPager(viewPager);

	}

	/**
	 * Returns the server id for titles[i], first by exact name match over data. For example,
	 * titles {"推荐","A","B"} and data {A:5, B:7} give 7 for i = 2. Needs i ≥ 1 and non-null data,
	 * and the fallback needs i - 1 < data.size().
	 */
	private int tagIdAt(int i) {
		for (SweetsAllTag.DataBean bean : data) {
			if (titles[i].equals(bean.getTag_name())) {
				return bean.getId();
			}
		}
		return data.get(i - 1).getId();
	}


	private boolean mRecyState = false;//mRecy显示/隐藏的状态值
	private String[] thisTitles;
	private boolean equal;

	//添加完成，并刷新
	private void sendMyHealth() {
		// Reads the current item names, rebuilds the grid and hides it, then compares the names
		// with titles. The pages are rebuilt only when length or order differ.
		mRecyState = false;
		// The names are copied before refreshUI, because refreshUI resets items to the old titles.
		thisTitles = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			thisTitles[i] = items.get(i).getName();
		}
		refreshUI();
		Animation top_menu_show = AnimationUtils.loadAnimation(getContext(), R.anim.sweetm_top_hide);
		mRecy.startAnimation(top_menu_show);
		mRecy.setVisibility(View.GONE);
		// equal stays true only when the lengths match and every position holds the same entry.
		equal = true;
		if (thisTitles.length == titles.length) {
			for (int i = 0; i < titles.length; i++) {
				if (thisTitles[i] != titles[i]) {
					equal = false;
					break;
				}
			}
		} else {
			equal = false;
		}
		if (!equal) {
			// Storing the new order in titles and posting message 1 makes a second refreshUI
			// rebuild the grid and pages in that order.
			titles = thisTitles;
			Message obtain = Message.obtain();
			obtain.what = 1;
			healthFrgHandler.sendMessage(obtain);
		}
	}

	/**
	 * Turns message code 1 into a refreshUI call; every other code is ignored.
	 */
	static class HealthFrgHandler extends BaseHandler<SweetSFragment> {

		protected HealthFrgHandler(SweetSFragment act) {
			super(act);
		}

		@Override
		protected void myHandleMessage(Message msg) {
			SweetSFragment frag = feed;

			switch (msg.what) {
				case 1:
					frag.refreshUI();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * On error a single "推荐" tab is shown. On success the tabs are "推荐" followed by each tag name
	 * in response order, so three tags give four titles.
	 */
	private void initData() {
		HttpUtil.getInstance().getDate("/api/mobile/he/tag-list.do", new HttpRespon<SweetsAllTag>(SweetsAllTag
				.class) {
			@Override
			public void onError(String msg) {
				titles = new String[1];
				titles[0] = "推荐";
				Message obtain = Message.obtain();
				obtain.what = 1;
				healthFrgHandler.sendMessage(obtain);
			}

			@Override
			public void onSuccess(SweetsAllTag sweetsAllTag) {
				data = sweetsAllTag.getData();
				titles = new String[data.size() + 1];
				titles[0] = "推荐";
				for (int i = 0; i < data.size(); i++) {
					titles[i + 1] = data.get(i).getTag_name();
				}
				Message obtain = Message.obtain();
				obtain.what = 1;
				healthFrgHandler.sendMessage(obtain);
			}
		});

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Inserts the tab layout into the activity's tabs container, then looks up the tab strip
		// and pager in the activity, not in this fragment's view.
		layout = (FrameLayout) getActivity().findViewById(R.id.tabs);
		layout.addView(View.inflate(getActivity(), R.layout.include_tab, null));
		smartTabLayout = (SmartTabLayout) getActivity().findViewById(R.id.smart_tab);
		viewPager = (ViewPager) getActivity().findViewById(R.id.viewpager);
	}

	/**
	 * Clears the support Fragment's private mChildFragmentManager by reflection. If the field is
	 * missing or inaccessible, the error is rethrown unchecked, so the crash surfaces here.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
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
