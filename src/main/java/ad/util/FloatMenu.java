/*
 * Puts a floating button over a running game activity, with a popup menu beside it. The menu has
 * buttons for the user agreement, privacy policy, email, more games, music and a notice dialog.
 * showFloat checks every five seconds, up to nine times in total, for a live activity whose class
 * name matches a configured name. When one matches, showFloatView builds the FloatView and the
 * PopupWindow, wires their listeners and schedules the first display. All state is static and
 * shared. Pending auto-dismiss TimerTasks sit in a queue: menu clicks cancel them and schedule a
 * fresh five-second one. The view fields stay null until showFloatView's setup has run.
 */
package ad.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdavik.views.TipHelper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.activity.bridge.SdkBridge;
import app.config.NativeConfigStore;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import app.platform.Logger;
import app.platform.ThreadHelper;
import sdk.core.feature.base.config.PopupController;
import app.sdk.service.events.AdManager;
import ad.constants.Channel;

public class FloatMenu {
	
	private final static String TAG = StringDecoder.decode( 
			new byte[] {}
			, 90);
	/**
	 * Gap between the float view and the menu, added to the horizontal menu offset; it is used as
	 * raw pixels and not passed through dip2px.
	 */
	private static final int mFlotViewSpace = 10;
	
	/**
	 * Holds every dismiss task handed to mTimer by schedule, so that clearPopWindowDismissQeque
	 * can cancel them all before an older one closes a menu the user has just reopened.
	 */
	private static ConcurrentLinkedQueue<TimerTask> mPopWindowDismissQeque = new ConcurrentLinkedQueue<TimerTask>();

	private static PopupWindow mUnionPopWindow;
	/**
	 * Size of the float view in dp. It is read only in initShowForSize, so a change after setup
	 * has no effect.
	 */
	public static int mFlotViewSize = 55;
	private static FloatView mFloatView;
	private static View mContentView;

	/**
	 * Set by showFloatView before it posts its setup, so a second call, even one made before that
	 * setup runs, returns without building a second float view.
	 */
	private static boolean showed;

	/**
	 * Delay in milliseconds after which a task from genDismissTask closes the menu and hides the
	 * float view.
	 */
	public static final long POP_WINDOW_DISMISS_TIME = 5 * 1000; /* 弹窗解散时间 */
	/**
	 * Delay in milliseconds passed to FloatView.hiddenFloat2 after the menu closes.
	 */
	public static final long FLOAT_VIEW_HIDDEN_TIME = 1 * 1000; /* 浮标隐藏时间 */
	/**
	 * Delay in milliseconds before firstShowFloat; firstShow waits this plus one more second, so
	 * the menu opens about a second after the float view appears.
	 */
	public static final long FIRST_SHOW_TIME = 3 * 1000; /* 浮标第一次显示时间 */

	/**
	 * 第一次显示弹窗，延时后若浮标未隐藏则展开菜单，并定时解散
	 */
	private static void firstShow() {
		// Runs about four seconds after initPopWindow, using the offsets from initDefaultXy.
		// schedule is called even when the float view is hidden, so a dismiss task still fires
		// five seconds later.
		ThreadHelper.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!mFloatView.isHidden()) {
					Logger.logVerbose(
							StringCipherKt.decryptToString( 
									new byte[] {}
									, 166),
							StringCipherKt.decryptToString( 
									new byte[] {}
									, 111) + mFloatXOff
									+ StringCipherKt.decryptToString( 
											new byte[] {}
											, 21) + mFloatYOff);

					popMenu(mFloatXOff, mFloatYOff);
				}
				schedule();
			}

		}, FIRST_SHOW_TIME + 1000);
	}

	/**
	 * Counts every call of showFloat, whether from outside or from a retry; it is never reset.
	 */
	private static int mInitTimes = 0;
	private static final int MAX_INIT_TIMES = 10;

	private static View mBtnAgreement;
	private static View mBtnEmail, mBtnMoreGame;
	private static View mBtnPrivacy;

	/**
	 * 延时显示浮标，未检测到游戏界面时重试
	 */
	public static void showFloat() {
		// Pre-increment: the first call makes it 1 and posts a check, and the tenth call makes it
		// 10 and returns. So at most nine delayed checks run.
		if (++mInitTimes >= MAX_INIT_TIMES)
			return;
		ThreadHelper.postDelayed(new Runnable() {
			@Override
			public void run() {
				Pair<Boolean, Activity> running = getRunningActivity();
				// No usable activity ends the attempt without a retry. Only a class-name mismatch
				// below calls showFloat again.
				if (!running.first)
					return;
				final Activity context = running.second;
				if (!checkGameActivity(context)) {
					Logger.logVerbose(
							StringCipherKt.decryptToString( 
									new byte[] {}
									, 136),
							StringCipherKt.decryptToString( 
									new byte[] {}
									, 228));

					showFloat();
					return;
				}
				showFloatView(context);
			}
		}, 5 * 1000);
	}

	/**
	 * True when the activity's class name equals one of two configured names. The first is stored
	 * under the event name from PopupController, the second under a fixed key. A missing value
	 * fails the comparison, because String.equals(null) is false.
	 */
	private static boolean checkGameActivity(Activity context) {
		String cls = context.getClass().getName();

		String eventName = PopupController.getInstance().getEventName();

		String eventCls = NativeConfigStore.getInstance().getString(eventName);

		String startCls = NativeConfigStore.getInstance().getString(
				StringDecoder.decode( 
						new byte[] {}
						, 254));

		Logger.logVerbose(
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 201),
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 29)
						+ cls + StringDecoder.decode( 
								new byte[] {}
								, 12) + eventName
						+ StringCipherKt.decryptToString( 
								new byte[] {}
								, 129) + startCls
						+ StringDecoder.decode( 
								new byte[] {}
								, 95) + eventCls);

		return (cls.equals(eventCls) || cls.equals(startCls));
	}

	/**
	 * Read by the float view's click handler. It is set false only in dismissPopWindow, and
	 * refreshed from mUnionPopWindow.isShowing() on each ACTION_MOVE of the float view.
	 */
	private static boolean isShowingPopMenu;

	/**
	 * Prefers the current activity and falls back to the last known one. It rejects an activity
	 * that is finishing or, from API 17 where isDestroyed exists, destroyed. Every failure returns
	 * (false, null).
	 */
	private static Pair<Boolean, Activity> getRunningActivity() {
		Activity context = AdManager.getInstance().getCurrentActivity();
		if (context == null) {
			Logger.logVerbose(
					StringDecoder.decode( 
							new byte[] {}
							, 251),
					StringCipherKt.decryptToString( 
							new byte[] {}
							, 115));
			context = AdManager.getInstance().getLastActivity();
			if (context == null) {
				Logger.logVerbose(
						StringDecoder.decode( 
								new byte[] {}
								, 24),
						StringDecoder.decode( 
								new byte[] {}
								, 216));
				return new Pair<Boolean, Activity>(false, null);
			}
		}

		if (context.isFinishing()) {
			Logger.logVerbose(
					StringCipherKt.decryptToString( 
							new byte[] {}
							, 124),
					StringCipherKt.decryptToString( 
							new byte[] {}
							, 191));
			return new Pair<Boolean, Activity>(false, null);
		}

		if (Build.VERSION.SDK_INT >= 17) {
			if (context.isDestroyed()) {
				Logger.logVerbose(
						StringDecoder.decode( 
								new byte[] {}
								, 6),
						StringDecoder.decode( 
								new byte[] {}
								, 158));
				return new Pair<Boolean, Activity>(false, null);
			}
		}

		if (Build.VERSION.SDK_INT >= 17) {
			if (context.isDestroyed()) {
				Logger.logVerbose(
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 41),
						StringDecoder.decode( 
								new byte[] {}
								, 132));
				return new Pair<Boolean, Activity>(false, null);
			}
		}

		return new Pair<Boolean, Activity>(true, context);
	}

	/**
	 * Starts at 2, and each optional button that initPopMenuVisible makes visible adds one.
	 * adjustMenuViewSize reads the total to shrink icons and text.
	 */
	private static int mVisibleCnt = 2;

	/**
	 * Tries one probe class per channel, in a fixed order, and the first class that loads wins. A
	 * positive result is cached in mCurrentChannel. A miss returns -1 and is not cached, so every
	 * later call probes all the classes again.
	 */
	private static int checkChannel() {
		if (mCurrentChannel > 0)
			return mCurrentChannel;

		if (checkClass(
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 221))) {
			mCurrentChannel = Channel.CHANNEL_OPPO;
			return mCurrentChannel;
		}

		if (checkClass(
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 67))) {
			mCurrentChannel = Channel.CHANNEL_VIVO;
			return mCurrentChannel;
		}

		if (checkClass(
				StringDecoder.decode( 
						new byte[] {}
						, 153))) {
			mCurrentChannel = Channel.CHANNEL_HUAWEI;
			return mCurrentChannel;
		}

		if (checkClass(
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 90))) {
			mCurrentChannel = Channel.CHANNEL_XIAOMI;
			return mCurrentChannel;
		}
		
		if(checkClass(
				StringDecoder.decode( 
						new byte[] {}
						, 83))) {
			mCurrentChannel = Channel.CHANNEL_HONOR;
			return mCurrentChannel;
		}
		
		return -1;
	}

	/* 判断类是否存在，用于识别渠道 */
	private static boolean checkClass(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	private static int mCurrentChannel;

	private static View mUnionDialogView;

	/**
	 * Returns 0 before the menu view has been laid out, and the view is null until initPopWindow
	 * has run.
	 */
	public static int getPopMenuWidth() {
		return mUnionDialogView.getWidth();
	}

	public static int getPopMenuHeight() {
		return mUnionDialogView.getHeight();
	}

	/**
	 * A single Timer thread runs the dismiss tasks off the main thread. dismissPopWindow posts its
	 * work back through ThreadHelper.post.
	 */
	private static Timer mTimer = new Timer();

	/**
	 * Offsets of the menu relative to the float view, passed to showAsDropDown. The click handler
	 * updates the x offset; only initDefaultXy sets the y offset.
	 */
	private static int mFloatXOff, mFloatYOff;

	private static TextView mEmailTxt;
	private static TextView mMoreGameTxt;
	private static TextView mPrivacyTxt;
	private static TextView mNotiveTxt;
	private static TextView mMusicTxt;
	private static TextView mAgreeTxt;

	private static ImageView mPrivacyImg;
	private static ImageView mAgreeImg;
	private static ImageView mEmailImg;
	private static ImageView mMoreGameImg;
	private static ImageView mNotiveImg;
	private static ImageView mMusicImg;

	/**
	 * Posts through ThreadHelper.post so that the timer thread and click handlers can both call
	 * it. The flag changes only when the popup was actually showing.
	 */
	public static void dismissPopWindow() {
		ThreadHelper.post(new Runnable() {
			@Override
			public void run() {
				if (mUnionPopWindow.isShowing()) {
					mUnionPopWindow.dismiss();
					isShowingPopMenu = false;
				}
			}
		});
	}

	/**
	 * Counts ACTION_MOVE events, not pixels. After ten moves in one gesture it reports the gesture
	 * as a drag. Returning isMoved lets a short tap reach the view's own handling and its click
	 * listener, while a drag consumes the rest of the gesture. Example: a tap with three moves
	 * returns false at ACTION_UP, so the click fires; twelve moves return true, so no click fires.
	 */
	public static class FloatTouchListener implements View.OnTouchListener {
		public int touchSlop = 0;

		private FloatTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			final int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				isMoved = false;
				// Resetting at ACTION_DOWN keeps each gesture's move count separate from the
				// previous one.
				touchSlop = 0;
				Logger.logVerbose(
						StringDecoder.decode( 
								new byte[] {}
								, 10),
						StringDecoder.decode( 
								new byte[] {}
								, 143) + isShowingPopMenu);
				break;
			case MotionEvent.ACTION_MOVE:
				touchSlop++;
				if (touchSlop >= MIN_TOUCH_SLOP) {
					isMoved = true;
				}
				
				isShowingPopMenu = mUnionPopWindow.isShowing();
				Logger.logVerbose(
						StringDecoder.decode( 
								new byte[] {}
								, 92),
						StringDecoder.decode( 
								new byte[] {}
								, 228) + isShowingPopMenu);
				
				break;
			case MotionEvent.ACTION_UP:
				Logger.logVerbose(
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 91),
						StringDecoder.decode( 
								new byte[] {}
								, 116) + isShowingPopMenu);
				break;

			default:
				break;
			}

			return this.isMoved;
		}

		public boolean isMoved;

		public final int MIN_TOUCH_SLOP = 10;
	}

	/**
	 * Toggles the menu. If the flag says it is showing, the menu is dismissed and the float view
	 * hidden after one second. Otherwise the menu opens on the side facing the screen. On a
	 * right-side float, a menu 300 px wide gives x = -(300 + 10) = -310, placing it to the left.
	 * On a left-side float 150 px wide, x = 150 + 10 = 160. The y offset stays as initDefaultXy
	 * left it.
	 */
	private static void initFloatViewOnClick() {
		mFloatView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.logVerbose(
						StringDecoder.decode( 
								new byte[] {}
								, 123),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 225) + isShowingPopMenu);

				// Cancels pending dismissals first, so that a task from an earlier opening cannot
				// close this one early.
				clearPopWindowDismissQeque();
				if (isShowingPopMenu) {
					dismissPopWindow();
					
					mFloatView.hiddenFloat2(FLOAT_VIEW_HIDDEN_TIME);
					
					return;
				}

				clearPopWindowDismissQeque();

				if (mFloatView.isRightFloat()) {
					mFloatXOff = -(mUnionDialogView.getWidth() + mFlotViewSpace);
					Logger.logVerbose(
							StringDecoder.decode( 
									new byte[] {}
									, 201),
							StringCipherKt.decryptToString( 
									new byte[] {}
									, 116) + mFloatXOff
									+ StringCipherKt.decryptToString( 
											new byte[] {}
											, 137) + mFloatYOff);
					// Nothing pops while the float view is hidden, but schedule below still runs.
					if (!mFloatView.isHidden())
						popMenu(mFloatXOff, mFloatYOff);
				}
				else {
					mFloatXOff = mFloatView.mWidth + mFlotViewSpace;
					Logger.logVerbose(
							StringDecoder.decode( 
									new byte[] {}
									, 225),
							StringDecoder.decode( 
									new byte[] {}
									, 63) + mFloatXOff
									+ StringCipherKt.decryptToString( 
											new byte[] {}
											, 234) + mFloatYOff);

					if (!mFloatView.isHidden())
						popMenu(mFloatXOff, mFloatYOff);
				}

				schedule();
			}

		});
	}

	/**
	 * Picks sizes from the number of visible buttons. Up to 3 gives 25 dp icons and 12 sp text,
	 * exactly 4 gives 22 dp and 10 sp, and 5 or more gives 18 dp and 7 sp. setTextSize(float)
	 * takes sp. This must run after initPopMenuVisible has finished counting.
	 */
	private static void adjustMenuViewSize() {

		final int VISIBLE_SIZE = 2;
		int imgSize = dip2px(AdManager.getInstance().getContext(), 25);
		int textSize = 12;
		if (mVisibleCnt >= VISIBLE_SIZE + 3) {
			imgSize = dip2px(AdManager.getInstance().getContext(), 18);
			textSize = 7;
		} else if (mVisibleCnt >= VISIBLE_SIZE + 2) {
			imgSize = dip2px(AdManager.getInstance().getContext(), 22);
			textSize = 10;
		}

		ViewGroup.LayoutParams layoutParams = mMusicImg.getLayoutParams();
		layoutParams.width = imgSize;
		layoutParams.height = imgSize;
		mMusicImg.setLayoutParams(layoutParams);

		layoutParams = mAgreeImg.getLayoutParams();
		layoutParams.width = imgSize;
		layoutParams.height = imgSize;
		mAgreeImg.setLayoutParams(layoutParams);

		layoutParams = mPrivacyImg.getLayoutParams();
		layoutParams.width = imgSize;
		layoutParams.height = imgSize;
		mPrivacyImg.setLayoutParams(layoutParams);

		layoutParams = mEmailImg.getLayoutParams();
		layoutParams.width = imgSize;
		layoutParams.height = imgSize;
		mEmailImg.setLayoutParams(layoutParams);

		layoutParams = mMoreGameImg.getLayoutParams();
		layoutParams.width = imgSize;
		layoutParams.height = imgSize;
		mMoreGameImg.setLayoutParams(layoutParams);

		layoutParams = mNotiveImg.getLayoutParams();
		layoutParams.width = imgSize;
		layoutParams.height = imgSize;
		mNotiveImg.setLayoutParams(layoutParams);

		mAgreeTxt.setTextSize(textSize);
		mPrivacyTxt.setTextSize(textSize);
		mEmailTxt.setTextSize(textSize);
		mMoreGameTxt.setTextSize(textSize);
		mNotiveTxt.setTextSize(textSize);
		mMusicTxt.setTextSize(textSize);
	}

	/**
	 * Only ever switches buttons to VISIBLE; the others keep their layout visibility. Email shows
	 * for the OPPO or VIVO channel, or when its config value is non-empty. More games shows for
	 * OPPO only. mVisibleCnt only grows, so the showed flag keeping setup to one run also keeps
	 * the count right.
	 */
	private static void initPopMenuVisible() {
		int channelId = checkChannel();

		boolean isContainsEmail = !TextUtils.isEmpty(SdkBridge.getInstance()
				.getConfigVigameValue(
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 17)));

		if (channelId == Channel.CHANNEL_OPPO || channelId == Channel.CHANNEL_VIVO || isContainsEmail) {
			mBtnEmail.setVisibility(View.VISIBLE);
			mVisibleCnt++;
		}

		if (channelId == Channel.CHANNEL_OPPO) {
			mBtnMoreGame.setVisibility(View.VISIBLE);
			mVisibleCnt++;
		}

		/* 音乐 */
		if (MusicHelper.openBgMusic()) {
			mVisibleCnt++;
			mBtnMusic.setVisibility(View.VISIBLE);
		}

		if (isShowNotice()) {
			mVisibleCnt++;
			mBtnNotice.setVisibility(View.VISIBLE);
		}
	}

	private static View mBtnNotice;
	private static View mBtnMusic;

	/**
	 * Looks up each view by resource name through ResourceIdUtil. The order matters: visibility is
	 * counted, then sizes are applied from that count, then the listeners are attached.
	 */
	private static void initView(View mUnionDialogView) {
		mBtnAgreement = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 226)));

		mBtnEmail = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 133)));
		mBtnMoreGame = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringDecoder.decode( 
								new byte[] {}
								, 39)));
		mBtnPrivacy = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 93)));
		mBtnMusic = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 34)));
		mBtnNotice = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringDecoder.decode( 
								new byte[] {}
								, 181)));

		mMusicImg = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringDecoder.decode( 
								new byte[] {}
								, 166)));

		mAgreeImg = mUnionDialogView
				.findViewById(ResourceIdUtil
						.getId(AdManager.getInstance().getContext(),
								StringDecoder.decode( 
										new byte[] {}
										, 1)));
		mPrivacyImg = mUnionDialogView
				.findViewById(ResourceIdUtil
						.getId(AdManager.getInstance().getContext(),
								StringDecoder.decode( 
										new byte[] {}
										, 82)));
		mEmailImg = mUnionDialogView
				.findViewById(ResourceIdUtil
						.getId(AdManager.getInstance().getContext(),
								StringCipherKt.decryptToString( 
										new byte[] {}
										, 8)));
		mMoreGameImg = mUnionDialogView
				.findViewById(ResourceIdUtil
						.getId(AdManager.getInstance().getContext(),
								StringCipherKt.decryptToString( 
										new byte[] {}
										, 212)));
		mNotiveImg = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 153)));
		mAgreeTxt = mUnionDialogView
				.findViewById(ResourceIdUtil
						.getId(AdManager.getInstance().getContext(),
								StringCipherKt.decryptToString( 
										new byte[] {}
										, 82)));
		mPrivacyTxt = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 141)));
		mEmailTxt = mUnionDialogView
				.findViewById(ResourceIdUtil
						.getId(AdManager.getInstance().getContext(),
								StringDecoder.decode( 
										new byte[] {}
										, 42)));
		mMoreGameTxt = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 77)));
		mNotiveTxt = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 105)));
		mMusicTxt = mUnionDialogView
				.findViewById(ResourceIdUtil.getId(
						AdManager.getInstance().getContext(),
						StringDecoder.decode( 
								new byte[] {}
								, 163)));

		initPopMenuVisible();
		adjustMenuViewSize();

		mBtnAgreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopWindow();
				SdkBridge.getInstance().openUserAgreement();
			}
		});
		
		// Music does not close the menu. Instead it restarts the five-second dismiss timer so the
		// menu stays open while the user toggles, and the callback sets the label and icon to
		// match the new state.
		mBtnMusic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearPopWindowDismissQeque();
				schedule();

				MusicHelper.openMusicSw(new MusicHelper.MusicCallback() {
					@Override
					public void onMusic(boolean open) {
						if (open) {
							mMusicTxt
									.setText(StringCipherKt.decryptToString( 
											new byte[] {}
											, 87));
							mMusicImg.setImageResource(ResourceIdUtil.getDrawableId(
									AdManager.getInstance().getContext(),
									StringCipherKt.decryptToString( 
											new byte[] {}
											, 115)));
						} else {
							mMusicTxt
									.setText(StringDecoder.decode( 
											new byte[] {}
											, 23));
							mMusicImg.setImageResource(ResourceIdUtil.getDrawableId(
									AdManager.getInstance().getContext(),
									StringCipherKt.decryptToString( 
											new byte[] {}
											, 44)));
						}
					}
				});
			}
		});

		// Uses the second config value when it is non-empty, otherwise the first, and a fixed
		// fallback when both are empty. It then shows the result in a tip over the current
		// activity.
		mBtnEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopWindow();
				String emailUri = SdkBridge.getInstance().getConfigVigameValue(
						StringDecoder
								.decode( 
										new byte[] {}
										, 33));
				
				String emailUri2 = SdkBridge.getInstance().getConfigVigameValue(
						StringDecoder
							.decode( 
								new byte[] {}
								, 139));
				if (!TextUtils.isEmpty(emailUri2))
					emailUri = emailUri2;

				if (TextUtils.isEmpty(emailUri)) {
					emailUri = StringDecoder.decode( 
							new byte[] {}
							, 209);
				}

				(new TipHelper(AdManager.getInstance().getCurrentActivity())).showTip2(
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 101),
						emailUri);
			}
		});

		mBtnMoreGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopWindow();
				SdkBridge.getInstance().openMoreGame();
			}
		});

		mBtnPrivacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopWindow();
				SdkBridge.getInstance().openPrivacyPolicy();
			}
		});

		mBtnNotice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopWindow();
				showNoticeDialog(AdManager.getInstance().getCurrentActivity());
			}
		});
	}

	/**
	 * Empty or null resolves to false. Otherwise the resolved value is compared to a fixed string,
	 * ignoring case.
	 */
	public static boolean isShowNotice() {
		String noticeType = PopupController.getInstance().resolveHost(
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 18));
		if (TextUtils.isEmpty(noticeType))
			return false;

		return noticeType.equalsIgnoreCase(StringDecoder.decode( 
				new byte[] {}
				, 191));
	}

	/**
	 * Style, close button and layout are all resolved by name. The dialog cannot be cancelled by
	 * Back or an outside touch, so the close button is its only way out. The size is applied after
	 * show(): width is 90% of the screen, for example 1080 px gives 972 px, and height wraps
	 * content.
	 */
	private static void showNoticeDialog(Activity context) {
		final int styleId = ResourceIdUtil.getStyleId(
				AdManager.getInstance().getContext(),
				StringDecoder.decode( 
						new byte[] {}
						, 102));
		final int closeButtonId = ResourceIdUtil.getId(
				AdManager.getInstance().getContext(),
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 210));
		final int layoutId = ResourceIdUtil.getLayoutId(context,
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 11));

		Logger.logVerbose(
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 98),
				StringDecoder.decode( 
						new byte[] {}
						, 177) + styleId
						+ StringCipherKt.decryptToString( 
								new byte[] {}
								, 208)
						+ layoutId
						+ StringCipherKt.decryptToString( 
								new byte[] {}
								, 102) + closeButtonId);

		final Dialog noticeDialog = new Dialog(context, styleId);
		View dialogView = LayoutInflater.from(context).inflate(
				layoutId, null);

		((TextView) dialogView.findViewById(closeButtonId))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (noticeDialog.isShowing())
							noticeDialog.dismiss();
					}
				});

		noticeDialog.setContentView(dialogView);

		noticeDialog.setCancelable(false);
		noticeDialog.setCanceledOnTouchOutside(false);
		noticeDialog.show();

		Window dialogWindow = noticeDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		dialogWindow.setAttributes(lp);
	}

	/**
	 * Converts the dp size to pixels, for example 55 dp at density 3 gives 165 px. It then shows
	 * the menu invisibly, half a screen height below the content view. That attaches and lays out
	 * the menu view, so the initDefaultXy runnable posted on it reads real sizes. The invisible
	 * popup is dismissed after 1.5 seconds.
	 */
	private static void initShowForSize() {
		final int size = dip2px(AdManager.getInstance().getContext(),
				mFlotViewSize);
		mFloatView.initFloat(size, size);
		mFloatView.setClickable(false);

		final int yOff = mFloatView.mScreenHeight / 2;

		mUnionPopWindow.showAsDropDown(mContentView, 0, yOff);
		mUnionDialogView.setVisibility(View.INVISIBLE);

		ThreadHelper.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissPopWindow();
			}
		}, FLOAT_VIEW_HIDDEN_TIME + 500);
	}

	/**
	 * Inflates the menu and binds its buttons, then wraps them in a non-focusable PopupWindow. The
	 * transparent background with outside-touchable is what delivers ACTION_OUTSIDE to the
	 * interceptor below. initDefaultXy is posted on the menu view, so it runs only after the view
	 * is attached by initShowForSize.
	 */
	private static void initPopWindow() {
		Context context = AdManager.getInstance().getContext();

		int layoutId = ResourceIdUtil.getLayoutId(context, StringCipherKt.decryptToString( 
				new byte[] {}
				, 229));

		mUnionDialogView = LayoutInflater.from(context).inflate(layoutId,
				null, false);

		initView(mUnionDialogView);

		mUnionPopWindow = new PopupWindow(mUnionDialogView, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		mUnionPopWindow.setOutsideTouchable(true);
		mUnionPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mUnionPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		mUnionDialogView.post(new Runnable() {
			@Override
			public void run() {
				initDefaultXy();
			}
		});

		mUnionPopWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				// Consumes the outside touch. After 200 ms the menu closes and the float view
				// hides 50 ms later, but only if both are still visible then.
				case MotionEvent.ACTION_OUTSIDE: {
					/* 点击弹窗外部时延时解散弹窗 */
					Logger.logVerbose(
							StringCipherKt.decryptToString( 
									new byte[] {}
									, 210),
							StringDecoder.decode( 
									new byte[] {}
									, 62));

					ThreadHelper.postDelayed(new Runnable() {
						@Override
						public void run() {
							Logger.logVerbose(
									StringDecoder.decode( 
											new byte[] {}
											, 7),
									StringCipherKt.decryptToString( 
											new byte[] {}
											, 67));
							if (!mFloatView.isHidden()
									&& mUnionPopWindow.isShowing()) {
								dismissPopWindow();
								mFloatView.hiddenFloat2(50);
							}
						}
					}, 200);

					return true;
				}
				default:
					return false;
				}
			}
		});

		firstShow();

	}

	/**
	 * Uses the activity's content view as the anchor and does the setup in a runnable posted on
	 * it, on the main thread. The order is: create and place the FloatView, attach the touch and
	 * click listeners, build the popup, lay it out through initShowForSize, then show the float
	 * after FIRST_SHOW_TIME.
	 */
	public static void showFloatView(final Activity activity) {
		if (showed) {
			return;
		}
		mContentView = activity.findViewById(android.R.id.content);
		if (mContentView == null)
			return;

		showed = true;

		mContentView.post(new Runnable() {
			@Override
			public void run() {
				Logger.logVerbose(
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 181),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 169)
								+ activity.getClass().getName());

				mFloatView = new FloatView(activity);
				mFloatView.loadFloatInitPosition();
				mFloatView
						.setOnTouchListener(new FloatTouchListener());
				initFloatViewOnClick();

				initPopWindow();
				initShowForSize();
				ThreadHelper.postDelayed(new Runnable() {
					@Override
					public void run() {
						mFloatView.firstShowFloat();

					}
				}, FIRST_SHOW_TIME);
			}

		});

	}

	/**
	 * Each call queues a new task without cancelling the older ones; the callers cancel them first
	 * when needed.
	 */
	private static void schedule() {
		TimerTask task = genDismissTask();
		mPopWindowDismissQeque.add(task);
		mTimer.schedule(task, POP_WINDOW_DISMISS_TIME);
	}

	/**
	 * TimerTask.cancel stops a task that has not run yet. Clearing the queue afterwards keeps it
	 * from holding finished or cancelled tasks.
	 */
	private static void clearPopWindowDismissQeque() {
		if (mPopWindowDismissQeque.isEmpty())
			return;

		for (TimerTask task : mPopWindowDismissQeque) {
			if (task != null)
				task.cancel();
		}
		mPopWindowDismissQeque.clear();
	}

	/**
	 * Runs on the Timer thread. It closes the menu and hides the float view after one second.
	 */
	private static TimerTask genDismissTask() {
		return new TimerTask() {
			@Override
			public void run() {
				dismissPopWindow();
				mFloatView.hiddenFloat2(FLOAT_VIEW_HIDDEN_TIME);
			}
		};
	}

	/**
	 * showAsDropDown puts the popup's top at the anchor's bottom. Subtracting mHeight lifts it to
	 * the float view's top, and the second term centres the menu vertically on the float view.
	 * Example: float height 165 and menu height 400 give -165 + -(235)/2 = -165 - 117 = -282,
	 * since integer division truncates.
	 */
	private static void initDefaultXy() {

		if (mFloatView.isRightFloat()) {
			mFloatXOff = -(mUnionDialogView.getWidth() + mFlotViewSpace);
			Logger.logVerbose(
					StringCipherKt.decryptToString( 
							new byte[] {}
							, 14),
					StringCipherKt.decryptToString( 
							new byte[] {}
							, 185));
		}
		else {
			mFloatXOff = mFloatView.mWidth + mFlotViewSpace;
			Logger.logVerbose(
					StringDecoder.decode( 
							new byte[] {}
							, 167),
					StringCipherKt.decryptToString( 
							new byte[] {}
							, 252));
		}
		mFloatYOff = -mFloatView.mHeight
				+ -(mUnionDialogView.getHeight() - mFloatView.getHeight()) / 2;

		Logger.logVerbose(
				StringCipherKt.decryptToString( 
						new byte[] {}
						, 25),
						StringCipherKt.decryptToString( 
								new byte[] {}
								, 112) + mFloatXOff
								+ StringDecoder.decode( 
										new byte[] {}
										, 107) + mFloatYOff
								+ StringCipherKt.decryptToString( 
										new byte[] {}
										, 108) + mFloatView.mWidth
								+ StringCipherKt.decryptToString( 
										new byte[] {}
										, 91) + mFloatView.mHeight
								+ StringCipherKt.decryptToString( 
										new byte[] {}
										, 4) + mUnionDialogView.getWidth()
								+ StringDecoder.decode( 
										new byte[] {}
										, 185) + mUnionDialogView.getHeight()
								+ StringCipherKt.decryptToString( 
										new byte[] {}
										, 4) + mFloatView.isRightFloat());
	}

	/**
	 * Adds 0.5 before truncating, which rounds positive values to the nearest pixel. For example,
	 * 25 dp at density 2.75 gives 68.75 + 0.5 = 69.25, which becomes 69.
	 */
	private static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Undoes the INVISIBLE state left by initShowForSize and sets the background. The popup is
	 * shown only where AppUtil reports Android 7 or newer, and update() then applies the offsets
	 * with the menu's measured size.
	 */
	private static void popMenu(int x, int y) {
		mUnionDialogView.setVisibility(View.VISIBLE);
		int bgId = ResourceIdUtil.getDrawableId(
				AdManager.getInstance().getContext(),
				StringDecoder.decode( 
						new byte[] {}
						, 152));
		mUnionDialogView.setBackgroundResource(bgId);

		if (!AppUtil.isLowerThenAndroid7()) {
			mUnionPopWindow.showAsDropDown(mFloatView, x, y);
			mUnionPopWindow.update(mFloatView, x, y,
					mUnionDialogView.getWidth(), mUnionDialogView.getHeight());

			Logger.logVerbose(
					StringCipherKt.decryptToString( 
							new byte[] {}
							, 40),
					StringDecoder.decode( 
							new byte[] {}
							, 144) + x
							+ StringCipherKt.decryptToString( 
									new byte[] {}
									, 77) + y
							+ StringCipherKt.decryptToString( 
									new byte[] {}
									, 6) + mUnionDialogView.getWidth()
							+ StringCipherKt.decryptToString( 
									new byte[] {}
									, 232) + mUnionDialogView.getHeight());

		}
	}
}
