/*
 * A right-hand slide-in panel that loads grades from a network request and lets the user drill
 * down into classes and then teachers, picking items at the level set by the type passed to show.
 * Every row lives in one flat list, mDataList, where grade, class and teacher beans sit in display
 * order. Expanding a row inserts its children right after it, and collapsing takes them out again.
 * Each bean keeps its own select and unfold flags and its fetched children, so a recycled row is
 * redrawn the same way. Picks collect in two lists that callers read through getSelectDataIds, and
 * close reports their size to the registered listener.
 */
package com.alrirel.microschoolteacher.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.ClassListBean;
import com.alrirel.microschoolteacher.bean.GradeListBean;
import com.alrirel.microschoolteacher.bean.TeacherListBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GradeSelectorView extends RelativeLayout {
	private RecyclerView mGradeListRv;
	/**
	 * Flat display list that mixes grade, class and teacher beans; the adapter picks a row layout
	 * from each element's class, and children are inserted directly after their parent.
	 */
	private List mDataList = new ArrayList();
	private ImageView mBgIv;
	private GradeSelectorRVAdapter mGradeSelectorRVAdapter;
	/**
	 * Selection level set by show. 2 makes grade rows selectable, 3 class rows and 4 teacher rows;
	 * any other value only lets rows expand.
	 */
	private int mType;
	/**
	 * Ids of picked grades (type 2) or classes (type 3), kept in tap order.
	 */
	private List<String> mSelectDataList = new ArrayList<>();
	/**
	 * Picked teacher beans themselves, used only for type 4.
	 */
	private List<TeacherListBean.DatasBean.ClassAddressBean> mTeacherSelectedList = new ArrayList<>();
	private OnViewStatusListener onViewStatusListener;
	/**
	 * Becomes true when the open animation ends and false when the close animation ends, so it
	 * reads false while the panel is still sliding in.
	 */
	private boolean mIsShow;

	public GradeSelectorView(Context context) {
		super(context);
		init();
	}

	public GradeSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GradeSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Order matters: initEvent needs the background view that initView finds, and the response
	 * handler in initData notifies the adapter that initView sets.
	 */
	private void init() {
		initView();
		initEvent();
		initData();
	}

	private void initView() {
		View.inflate(getContext(), R.layout.grade_selector_layout, this);
		mBgIv = (ImageView) findViewById(R.id.bg_iv);
		mGradeListRv = (RecyclerView) findViewById(R.id.grade_list_rv);
		mGradeListRv.setLayoutManager(new LinearLayoutManager(getContext()));
		mGradeSelectorRVAdapter = new GradeSelectorRVAdapter();
		mGradeListRv.setAdapter(mGradeSelectorRVAdapter);
		// The list takes 80% of the screen width, for example 864 px on a 1080 px screen; the cast
		// means the view must be created with an Activity context.
		LayoutParams lp = new LayoutParams((int) (0.8F * DensitySize.getScreenWidth((Activity) getContext())), LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_RIGHT);
		mGradeListRv.setLayoutParams(lp);
		// The view's width is known only after the first layout, so the list is pushed past the
		// right edge at that point, and the listener removes itself so later layouts do not hide
		// it again.
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						getViewTreeObserver().removeOnGlobalLayoutListener(this);
						mGradeListRv.setTranslationX(getWidth());
					}
				});
	}

	private void initEvent() {
		mBgIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				close();
			}
		});
	}

	/**
	 * Loads the grade rows with the stored token; it is called from the constructor and again from
	 * show while the list is still empty.
	 */
	private void initData() {
		ApiManager.getInstance().getApiService(ApiService.class)
				.getGradeList(UsiApplication.getUisapplication().getSharedToken())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriberCallBack<GradeListBean>() {
					@Override
					public void onSuccess(GradeListBean gradeListBean) {
						// A response counts as good only when its result code matches the
						// zero_code string; any other result shows the server message, and a
						// missing result is dropped without a message.
						if (gradeListBean.getResult() != null &&
								getContext().getString(R.string.zero_code).equals(gradeListBean.getResult().getCode())) {
							if (gradeListBean.getDatas() != null && mDataList.isEmpty()) {
								// Appends without clearing, so only a response that arrives while
								// the list is empty is used.
								mDataList.addAll(gradeListBean.getDatas().getGradeCount());
								mGradeSelectorRVAdapter.notifyDataSetChanged();
							}
						} else {
							if (gradeListBean.getResult() != null) {
								ToastUtils.showToast(gradeListBean.getResult().getMsg());
							}
						}
					}

					@Override
					public void onFailure(Throwable t) {
						ToastUtils.showToast(t.getMessage());
					}
				});
	}


	/**
	 * Opens the panel at the given selection level. With an empty list it only starts a new fetch,
	 * so the panel slides in empty and fills when a good response arrives.
	 */
	public void show(int type) {
		if (mDataList.size() <= 0) {
			initData();
		} else {
			// Switching levels drops all picks, clears every bean's flags and removes all class
			// and teacher rows so only grades remain; opening again with the same type keeps the
			// earlier picks and expanded rows.
			if (type != mType) {
				mSelectDataList.clear();
				mTeacherSelectedList.clear();
				resetData(mDataList);
				filtrateData(mDataList);
				mGradeSelectorRVAdapter.notifyDataSetChanged();
			}
		}
		this.mType = type;
		mGradeListRv.clearAnimation();
		mGradeListRv.animate().translationX(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				mBgIv.setVisibility(VISIBLE);
				mIsShow = true;
			}
		});
	}

	/**
	 * Removes every class and teacher row and leaves the grade rows; the iterator is used so
	 * elements can be removed during the walk.
	 */
	private void filtrateData(List list) {
		if (list != null) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				Object next = iterator.next();
				if (next instanceof TeacherListBean.DatasBean.ClassAddressBean
						|| next instanceof ClassListBean.DatasBean.ClassCountBean) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Walks down from grades through their cached classes and teachers, clearing select and
	 * unfold. Without this, a re-expanded row would show old ticks, and grade arrows would stay
	 * turned after their children were removed.
	 */
	private void resetData(List list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Object itemData = list.get(i);
				if (itemData instanceof TeacherListBean.DatasBean.ClassAddressBean) {
					TeacherListBean.DatasBean.ClassAddressBean bean = (TeacherListBean.DatasBean.ClassAddressBean) itemData;
					bean.setSelect(false);
				} else if (itemData instanceof ClassListBean.DatasBean.ClassCountBean) {
					ClassListBean.DatasBean.ClassCountBean bean = (ClassListBean.DatasBean.ClassCountBean) itemData;
					bean.setSelect(false);
					bean.setUnfold(false);
					resetData(bean.getTeacherList());
				} else if (itemData instanceof GradeListBean.DatasBean.GradeCountBean) {
					GradeListBean.DatasBean.GradeCountBean bean = (GradeListBean.DatasBean.GradeCountBean) itemData;
					bean.setSelect(false);
					bean.setUnfold(false);
					resetData(bean.getClasses());
				}
			}
		}
	}

	/**
	 * Slides the list back past the right edge in 300 ms; the background is hidden and the
	 * listener told only when the animation ends.
	 */
	public void close() {
		mGradeListRv.clearAnimation();
		mGradeListRv.animate().translationX(getWidth()).setDuration(300).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				mBgIv.setVisibility(GONE);
				mIsShow = false;
				if (onViewStatusListener != null) {
					// Reports how many items were picked at the current level, for example 3 after
					// ticking three teachers in type 4.
					onViewStatusListener.dismiss(getSelectDataIds(mType).size());
				}
			}
		});
	}

	/**
	 * Returns the teacher beans for type 4 and the id strings for any other type; the field itself
	 * is returned, so the caller sees later changes.
	 */
	public List getSelectDataIds(int type) {
		return 4 == type ? mTeacherSelectedList : mSelectDataList;
	}

	public boolean getVisibleState() {
		return mIsShow;
	}

	public void setOnViewStatusListener(OnViewStatusListener l) {
		this.onViewStatusListener = l;
	}

	public interface OnViewStatusListener {
		void show();

		void dismiss(int selectCount);
	}

	/**
	 * Adapter over the outer view's mDataList; it holds no rows of its own, and its insert and
	 * remove helpers change that shared list before sending matching range notices.
	 */
	public class GradeSelectorRVAdapter extends RecyclerView.Adapter {
		private final int VIEW_TYPE_GRADE = 1;
		private final int VIEW_TYPE_CLASS = 2;
		private final int VIEW_TYPE_STUDENT = 3;

		private GradeSelectorRVAdapter() {
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView;
			RecyclerView.ViewHolder viewHolder = null;
			switch (viewType) {
				case VIEW_TYPE_GRADE:
					itemView = View.inflate(getContext(), R.layout.grade_list_item_layout, null);
					viewHolder = new GradeSelectorRVAdapter.MGradeViewHolder(itemView);
					break;
				case VIEW_TYPE_CLASS:
					itemView = View.inflate(getContext(), R.layout.class_list_item_layout, null);
					viewHolder = new GradeSelectorRVAdapter.MClassViewHolder(itemView);
					break;
				case VIEW_TYPE_STUDENT:
					itemView = View.inflate(getContext(), R.layout.teacher_list_item_layout, null);
					viewHolder = new GradeSelectorRVAdapter.MStudentViewHolder(itemView);
					break;
			}
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof MGradeViewHolder) {
				((MGradeViewHolder) holder).setData(position);
			} else if (holder instanceof MClassViewHolder) {
				((MClassViewHolder) holder).setData(position);
			} else if (holder instanceof MStudentViewHolder) {
				((MStudentViewHolder) holder).setData(position);
			}
		}

		@Override
		public int getItemCount() {
			return mDataList.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The row kind comes from the bean class: grade, class or teacher.
			Object object = mDataList.get(position);
			if (object != null) {
				if (object instanceof GradeListBean.DatasBean.GradeCountBean) {
					return VIEW_TYPE_GRADE;
				} else if (object instanceof ClassListBean.DatasBean.ClassCountBean) {
					return VIEW_TYPE_CLASS;
				} else if (object instanceof TeacherListBean.DatasBean.ClassAddressBean) {
					return VIEW_TYPE_STUDENT;
				}
			}
			return super.getItemViewType(position);
		}


		/**
		 * Inserts children right after their parent and announces that exact range, so only the
		 * new rows are bound.
		 */
		private void addData(int positionStart, List addList) {
			mDataList.addAll(positionStart, addList);
			notifyItemRangeInserted(positionStart, addList.size());
			scrollTo(positionStart);
		}

		/**
		 * Removes one class's teacher rows by identity; the range notice assumes they form one run
		 * starting at positionStart, which matches how addData inserted them together.
		 */
		private void removeStudentData(int positionStart, List removeList) {
			mDataList.removeAll(removeList);
			notifyItemRangeRemoved(positionStart, removeList.size());
			scrollTo(positionStart);
		}


		/**
		 * Collapsing a grade must also take out the teacher rows under any expanded class. For
		 * example, 3 classes with the second expanded over 5 teachers give 8 rows removed from
		 * positionStart, and that class's unfold flag is cleared so it reopens collapsed.
		 */
		private void removeClassData(int positionStart, List removeList) {
			List tempList = new ArrayList();
			tempList.addAll(removeList);
			for (int i = 0; i < removeList.size(); i++) {
				Object data = removeList.get(i);
				ClassListBean.DatasBean.ClassCountBean bean;
				if (data instanceof ClassListBean.DatasBean.ClassCountBean) {
					bean = (ClassListBean.DatasBean.ClassCountBean) data;
					if (bean.getUnfold()) {
						bean.setUnfold(false);
						tempList.addAll(bean.getTeacherList());
					}
				}
			}
			mDataList.removeAll(tempList);
			notifyItemRangeRemoved(positionStart, tempList.size());
			scrollTo(positionStart);
		}

		/**
		 * Waits for the next layout pass, after the inserted or removed rows have been measured,
		 * then scrolls once.
		 */
		private void scrollTo(int position) {
			final int pos = position;
			ViewTreeObserver vto = mGradeListRv.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					mGradeListRv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					RecyclerView.LayoutManager layoutManager = mGradeListRv.getLayoutManager();
					if (layoutManager.getChildCount() > 0) {
						View itemView = layoutManager.getChildAt(0);
						int height = itemView.getHeight();
						// The first visible row's height stands for every row. For example,
						// position 5, height 120 px and current offset 200 px scroll by 5*120-200
						// = 400 px, bringing that position to the top.
						mGradeListRv.scrollBy(0, pos * height - mGradeListRv.computeVerticalScrollOffset());
					}
				}
			});
		}

		/**
		 * Grade row: a tap selects it in type 2 and otherwise expands or collapses its classes.
		 */
		private class MGradeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			private GradeListBean.DatasBean.GradeCountBean mBean;
			private final ImageView mArrowIv;
			private final TextView mGradeNameTv;
			private final ImageView mSelectIconIv;
			private final RelativeLayout mSelectRootRl;

			public MGradeViewHolder(View itemView) {
				super(itemView);
				mSelectRootRl = (RelativeLayout) itemView.findViewById(R.id.select_root_rl);
				mSelectIconIv = (ImageView) itemView.findViewById(R.id.select_icon_iv);
				mGradeNameTv = (TextView) itemView.findViewById(R.id.grade_name_tv);
				mArrowIv = (ImageView) itemView.findViewById(R.id.arrow_iv);
			}

			@SuppressLint("SetTextI18n")
			public void setData(int position) {
				Object data = mDataList.get(position);
				if (data != null && data instanceof GradeListBean.DatasBean.GradeCountBean) {
					mBean = (GradeListBean.DatasBean.GradeCountBean) data;
					mGradeNameTv.setText(mBean.getName() + "(" + mBean.getCount() + "人)");
					// The tick area shows only in type 2, where grades are what gets picked.
					mSelectRootRl.setVisibility(mType == 2 ? VISIBLE : GONE);
					setItemSelect(mBean.getSelect());
					setItemStyle(mBean.getUnfold());
					itemView.setOnClickListener(this);
				}
			}

			@Override
			public void onClick(View v) {
				if (v == itemView && null != mBean) {
					// In type 2 a tap toggles the pick instead of expanding, so class rows never
					// appear under a grade at this level.
					if (mType == 2) {
						mBean.setSelect(!mBean.getSelect());
						setItemSelect(mBean.getSelect());
						if (mBean.getSelect()) {
							mSelectDataList.add(mBean.getId());
						} else {
							mSelectDataList.remove(mBean.getId());
						}
					} else {
						// Classes fetched earlier are cached on the bean, so later expansions
						// reuse them without a request.
						List<ClassListBean.DatasBean.ClassCountBean> listData = mBean.getClasses();
						if (!mBean.getUnfold()) {
							if (listData != null && listData.size() > 0) {//有数据展开
								addData(getLayoutPosition() + 1, listData);
								setItemStyle(true);
								mBean.setUnfold(true);
							} else {
								Map<String, String> map = new HashMap();
								map.put("gradleId", mBean.getId());
								// The bean is kept in a final local because this holder can be
								// rebound to another row before the response arrives.
								final GradeListBean.DatasBean.GradeCountBean bean = mBean;
								ApiManager.getInstance().getApiService(ApiService.class)
										.getClassList(map)
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new ApiSubscriberCallBack<ClassListBean>() {
											@Override
											public void onSuccess(ClassListBean classListBean) {
												if (classListBean.getResult() != null &&
														getContext().getString(R.string.zero_code).equals(classListBean.getResult().getCode())) {
													if (classListBean.getDatas() != null) {
														if (classListBean.getDatas().getClassCount().size() > 0) {
															// The bean's index is looked up again because rows
															// may have moved while waiting; a bean that is gone,
															// or one already expanded by a second tap, leaves
															// the list unchanged.
															int index = mDataList.indexOf(bean);
															if (index >= 0 && !bean.getUnfold()) {
																addData(index + 1, classListBean.getDatas().getClassCount());
																setItemStyle(true);
																bean.setUnfold(true);
																bean.setClasses(classListBean.getDatas().getClassCount());
															}
														} else {
															ToastUtils.showToast(getContext().getString(R.string.class_list_is_empty));
														}
													}
												} else {
													ToastUtils.showToast(getContext().getString(R.string.failed_to_get_the_class_list));
												}
											}

											@Override
											public void onFailure(Throwable t) {
												ToastUtils.showToast(getContext().getString(R.string.failed_to_get_the_class_list));
											}
										});
							}
						} else {//收起
							// Collapsing relies on the cached classes being the rows right after
							// this one.
							removeClassData(getLayoutPosition() + 1, mBean.getClasses());
							setItemStyle(false);
							mBean.setUnfold(false);
						}
					}
				}
			}

			private void setItemStyle(boolean unfold) {
				if (unfold) {
					mGradeNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.cc));
					mArrowIv.setImageResource(R.mipmap.icon_arrow_dir);
				} else {
					mGradeNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_545454));
					mArrowIv.setImageResource(R.mipmap.icon_arrow_nor);
				}
			}

			private void setItemSelect(boolean select) {
				mSelectIconIv.setVisibility(select ? VISIBLE : GONE);
			}
		}

		/**
		 * Class row: a tap selects it in type 3 and otherwise expands or collapses its teachers,
		 * the same way grade rows handle classes.
		 */
		private class MClassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			private ClassListBean.DatasBean.ClassCountBean mBean;
			private final ImageView mArrowIv;
			private final TextView mClassNameTv;
			private final ImageView mSelectIconIv;
			private final RelativeLayout mSelectRootRl;

			public MClassViewHolder(View itemView) {
				super(itemView);
				mSelectRootRl = (RelativeLayout) itemView.findViewById(R.id.select_root_rl);
				mSelectIconIv = (ImageView) itemView.findViewById(R.id.select_icon_iv);
				mClassNameTv = (TextView) itemView.findViewById(R.id.class_name_tv);
				mArrowIv = (ImageView) itemView.findViewById(R.id.arrow_iv);
			}

			@SuppressLint("SetTextI18n")
			public void setData(int position) {
				Object data = mDataList.get(position);
				if (data != null
						&& data instanceof ClassListBean.DatasBean.ClassCountBean) {
					mBean = (ClassListBean.DatasBean.ClassCountBean) data;
					mClassNameTv.setText(mBean.getName() + "(" + mBean.getCount() + "人)");
					mSelectRootRl.setVisibility(mType == 3 ? VISIBLE : GONE);
					setItemSelect(mBean.getSelect());
					setItemStyle(mBean.getUnfold());
					itemView.setOnClickListener(this);
				}
			}

			@Override
			public void onClick(View v) {
				if (v == itemView && null != mBean) {
					// In type 3 the class id goes into the same list that grade ids use in type 2;
					// show clears that list whenever the type changes, so the two kinds never mix.
					if (mType == 3) {
						mBean.setSelect(!mBean.getSelect());
						setItemSelect(mBean.getSelect());
						if (mBean.getSelect()) {
							mSelectDataList.add(mBean.getId());
						} else {
							mSelectDataList.remove(mBean.getId());
						}
					} else {
						List<TeacherListBean.DatasBean.ClassAddressBean> listData = mBean.getTeacherList();
						if (!mBean.getUnfold()) {
							if (listData != null && listData.size() > 0) {//有数据展开
								addData(getLayoutPosition() + 1, listData);
								setItemStyle(true);
								mBean.setUnfold(true);
							} else {
								Map<String, String> map = new HashMap();
								map.put("classId", mBean.getId());
								// The same capture as for grades: the response is applied to this
								// bean at its current index, not at the holder's position.
								final ClassListBean.DatasBean.ClassCountBean bean = mBean;
								ApiManager.getInstance().getApiService(ApiService.class)
										.getTeacherList(map)
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new ApiSubscriberCallBack<TeacherListBean>() {
											@Override
											public void onSuccess(TeacherListBean teacherListBean) {
												if (teacherListBean.getResult() != null &&
														getContext().getString(R.string.zero_code).equals(teacherListBean.getResult().getCode())) {
													if (teacherListBean.getDatas() != null) {
														if (teacherListBean.getDatas().getClassAddress().size() > 0) {
															int index = mDataList.indexOf(bean);
															if (index >= 0 && !bean.getUnfold()) {
																addData(index + 1, teacherListBean.getDatas().getClassAddress());
																setItemStyle(true);
																bean.setUnfold(true);
																bean.setTeacherList(teacherListBean.getDatas().getClassAddress());
															}
														} else {
															ToastUtils.showToast(getContext().getString(R.string.teacher_list_is_empty));
														}
													}

												} else {
													ToastUtils.showToast(getContext().getString(R.string.failed_to_get_the_teacher_list));
												}
											}

											@Override
											public void onFailure(Throwable t) {
												ToastUtils.showToast(getContext().getString(R.string.failed_to_get_the_teacher_list));
											}
										});
							}
						} else {//收起
							// Only this class's teacher rows are removed; teachers have no
							// children, so no deeper walk is needed.
							removeStudentData(getLayoutPosition() + 1, mBean.getTeacherList());
							setItemStyle(false);
							mBean.setUnfold(false);
						}
					}
				}
			}

			private void setItemStyle(boolean unfold) {
				if (unfold) {
					mClassNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.cc));
					mArrowIv.setImageResource(R.mipmap.icon_arrow_dir);
				} else {
					mClassNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_545454));
					mArrowIv.setImageResource(R.mipmap.icon_arrow_nor);
				}
			}

			private void setItemSelect(boolean select) {
				mSelectIconIv.setVisibility(select ? VISIBLE : GONE);
			}
		}

		/**
		 * Teacher row: shows a role label, the name with any relation, the avatar, and a tick that
		 * responds only in type 4.
		 */
		private class MStudentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			private TeacherListBean.DatasBean.ClassAddressBean mBean;
			private final TextView mRoleCallTv;
			private final ImageView mSelectIconIv;
			private final TextView mStudentNameTv;
			private final ImageView mHeadPortraitsIv;

			public MStudentViewHolder(View itemView) {
				super(itemView);
				mSelectIconIv = (ImageView) itemView.findViewById(R.id.select_icon_iv);
				mStudentNameTv = (TextView) itemView.findViewById(R.id.student_name_tv);
				mRoleCallTv = (TextView) itemView.findViewById(R.id.role_call_tv);
				mHeadPortraitsIv = (ImageView) itemView.findViewById(R.id.head_portraits_iv);
			}

			@SuppressLint("SetTextI18n")
			public void setData(int position) {
				Object data = mDataList.get(position);
				if (data instanceof TeacherListBean.DatasBean.ClassAddressBean) {
					mBean = (TeacherListBean.DatasBean.ClassAddressBean) data;
					// Role codes A, B, C, D and N each choose a label string; an empty code hides
					// the label.
					if (!TextUtils.isEmpty(mBean.getRoleId())) {
						mRoleCallTv.setVisibility(VISIBLE);
						if ("A".equals(mBean.getRoleId())) {
							mRoleCallTv.setText(R.string.principal);
						} else if ("B".equals(mBean.getRoleId())) {
							mRoleCallTv.setText(R.string.class_teacher);
						} else if ("C".equals(mBean.getRoleId())) {
							mRoleCallTv.setText(R.string.teacher);
						} else if ("D".equals(mBean.getRoleId())) {
							mRoleCallTv.setText(R.string.patriarch);
						} else if ("N".equals(mBean.getRoleId())) {
							mRoleCallTv.setText(R.string.tourist);
						}
					} else {
						mRoleCallTv.setVisibility(GONE);
					}
					// When a relation is present, it is joined to the name with 的.
					if (!TextUtils.isEmpty(mBean.getRelation())) {
						mStudentNameTv.setText(mBean.getName() + "的" + mBean.getRelation());
					} else {
						mStudentNameTv.setText(mBean.getName());
					}
					Glide.with(mHeadPortraitsIv).load(mBean.getAvatarUrl()).into(mHeadPortraitsIv);
					setItemSelect(mBean.getSelect());
					itemView.setOnClickListener(this);
				}
			}

			@Override
			public void onClick(View v) {
				if (v == itemView) {
					// Only type 4 takes teacher taps. The bean itself is stored rather than an id,
					// so callers get the whole record.
					if (mType == 4) {
						mBean.setSelect(!mBean.getSelect());
						setItemSelect(mBean.getSelect());
						if (mBean.getSelect()) {
							mTeacherSelectedList.add(mBean);
						} else {
							mTeacherSelectedList.remove(mBean);
						}
					}
				}
			}

			private void setItemSelect(boolean select) {
				mSelectIconIv.setVisibility(select ? VISIBLE : GONE);
			}
		}
	}
}
