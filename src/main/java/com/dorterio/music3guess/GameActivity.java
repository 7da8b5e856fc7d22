/*
 * Runs one level of a song-guessing puzzle. onCreate reads currentGread and currentGuan from the
 * intent and splits that level's GameData entry into the answer and the letters for up to 18 input
 * buttons, then shows the level image and starts the song from assets. Taps on input buttons fill
 * up to 7 answer slots; when the last slot fills, the joined text is compared with the answer, and
 * a match or a paid hint stops the music and opens GuoGuanActivity. A background thread polls the
 * player every 100 ms and sends the state through mhandler to switch the play icon, until
 * DrawThreadFlag is cleared. When NetTools.showFlag is 2, banner and interstitial ads are loaded
 * from two SDKs, and each falls back to the other when no ad comes.
 */
package com.dorterio.music3guess;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.dorterio.music3guess.TT.DislikeDialog;
import com.dorterio.music3guess.TT.TTAdManagerHolder;

import java.io.IOException;
import java.util.List;

public class GameActivity extends Activity implements View.OnClickListener{
	protected static final int REGISTER_INFO = 1;
	
	private static final String TAG = "GameActivity";
	private GameData gameData;
	private int currentGread = 0;
	private int currentGuan = 0;
	private int highGread = 0;
	private int highGuan = 0;
	private int currentCoin = 0;
	private TextView tvCoin = null;
	private TextView tvGuan = null;
	private ImageView ivImage = null;
	private Button btn_jifen = null;
	private ImageButton btn_play;

	private Button input_1 = null;
	private Button input_2 = null;
	private Button input_3 = null;
	private Button input_4 = null;
	private Button input_5 = null;
	private Button input_6 = null;
	private Button input_7 = null;
	private Button input_8 = null;
	private Button input_9 = null;
	private Button input_10 = null;
	private Button input_11 = null;
	private Button input_12 = null;
	private Button input_13 = null;
	private Button input_14 = null;
	private Button input_15 = null;
	private Button input_16 = null;
	private Button input_17 = null;
	private Button input_18 = null;

	/**
	 * Built while the input_N fields are still null, so every entry starts null. initSetListener
	 * replaces each entry with the view for the matching inputBtnsID entry, so no entry may be
	 * used before that call.
	 */
	private Button inputBtns[] = new Button[] { input_1, input_2, input_3,
			input_4, input_5, input_6, input_7, input_8, input_9, input_10,
			input_11, input_12, input_13, input_14, input_15, input_16,
			input_17, input_18 };

	/**
	 * Parallel to inputBtns: the ID at index i belongs to inputBtns[i]. onClick maps a tapped ID
	 * back to its index by scanning this array.
	 */
	private int inputBtnsID[] = new int[] { R.id.input_1, R.id.input_2,
			R.id.input_3, R.id.input_4, R.id.input_5, R.id.input_6,
			R.id.input_7, R.id.input_8, R.id.input_9, R.id.input_10,
			R.id.input_11, R.id.input_12, R.id.input_13, R.id.input_14,
			R.id.input_15, R.id.input_16, R.id.input_17, R.id.input_18 };

	private Button answ_1 = null;
	private Button answ_2 = null;
	private Button answ_3 = null;
	private Button answ_4 = null;
	private Button answ_5 = null;
	private Button answ_6 = null;
	private Button answ_7 = null;

	/**
	 * Also starts with seven nulls and is filled by initSetListener from answBtnsID.
	 */
	private Button answBtns[] = new Button[] { answ_1, answ_2, answ_3, answ_4,
			answ_5, answ_6, answ_7 };

	private int answBtnsID[] = new int[] { R.id.answ_1, R.id.answ_2,
			R.id.answ_3, R.id.answ_4, R.id.answ_5, R.id.answ_6, R.id.answ_7 };

	/**
	 * Coins deducted by onClickHelp. The hint runs only when the stored balance is at least this
	 * amount.
	 */
	private static final int HelpCoinCost = 5;
	/**
	 * Count of filled answer slots. onClick raises it for each letter placed and lowers it when a
	 * slot is cleared; it reaches resultNum after the last slot fills, whether the guess is right
	 * or wrong.
	 */
	private int answerIndex = 0;
	/**
	 * Length of currentAnswer and so the number of visible slots. There are seven slots, so an
	 * answer can be at most 7 characters.
	 */
	private int resultNum = 0;
	private String currentAnswer = null;
	/**
	 * Letters written to the input buttons; their count must not exceed the 18 buttons.
	 */
	private String currentAnStr = null;
	// The polling thread reads mediaPlayer in getMusicState: the methods that release or clear it
	// hold the same lock.
	private MediaPlayer mediaPlayer;
	
	/**
	 * Keeps the polling thread from onCreate looping; handlePass and onDestroy clear it to end
	 * that thread.
	 */
	private boolean DrawThreadFlag = true;
    
	/**
	 * Created on the UI thread without an explicit Looper, so handleMessage runs there and may
	 * change btn_play. Codes 11 and 12 come from getMusicState.
	 */
	final Handler mhandler=new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// 11 means playing, so the button shows the stop image; 12 shows the play image.
			if(msg.what==11){
				//update ui
				btn_play.setBackgroundResource(R.drawable.stop);
				
			}else if(msg.what==12){
				
				btn_play.setBackgroundResource(R.drawable.play);
			}
		}

	};
	
	/**
	 * Returns 11 only while the player exists and is playing, otherwise 12, including after it is
	 * released and nulled. It is synchronized so that a release cannot slip between the null check
	 * and isPlaying.
	 */
	public synchronized int getMusicState(){
		if(mediaPlayer!=null){
			if(mediaPlayer.isPlaying()){
				
				return 11;
			}else{
				
				return 12;
			}
		}else{
			return 12;
		}
	}
	

	String p_username = null;
	String p_userphone = null;
	
	
	


	/**
	 * Order matters. getCurrentAnswer creates gameData and sets currentAnStr and the song name
	 * used by later steps. initSetListener fills inputBtns and answBtns before inputWords and
	 * showAnswBtns write into them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		getViewIDs();
		loadGameData();
		getCurrentAnswer();
		showCurrentImage();
		initSetListener();
		inputWords();
		showAnswBtns();
		// Uses the asset name that getCurrentAnswer just stored in DataTools.currentSongNameIndex.
		prepareMusic(this,DataTools.currentSongNameIndex);
		
		if (NetTools.showFlag == 2) {
			showBannerTT();

			// Interstitial only on level indices 2, 8, 14 and so on, where currentGuan % 6 is 2.
			if (currentGuan % 6 == 2) {
				this.showCpTT();
			}
		}
		
		// 定时把播放状态发给界面，刷新播放按钮
		new Thread() {

			@Override
			public void run() {
				// Posting every 100 ms lets the icon follow onClickPlay and the end of a song
				// within about a tenth of a second.
				while(DrawThreadFlag){
					
					Message msg=new Message();
					msg.what=getMusicState();
					mhandler.sendMessage(msg);
					
					
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			
			
		}.start();
		
	}

	/**
	 * The level comes from the starting intent and defaults to 0. The high marks and the coin
	 * balance come from stored data through DataTools.
	 */
	private void loadGameData() {
		Intent gIntent = getIntent();

		currentGread = gIntent.getIntExtra("currentGread", 0);
		currentGuan = gIntent.getIntExtra("currentGuan", 0);

		highGread = DataTools.loadHighGreadData(this);
		highGuan = DataTools.loadHighGuanData(this, highGread);

		currentCoin = DataTools.loadCoinData(this);
	}

	/**
	 * Each entry is split on '-' and needs at least six parts: part 1 is the answer, part 3 the
	 * song's asset name and part 5 the input letters. An entry with fewer parts makes the indexing
	 * below throw ArrayIndexOutOfBoundsException.
	 */
	private void getCurrentAnswer() {
		gameData = new GameData();
		gameData.answerIndex(currentGread);
		String answerStr = gameData.answer[currentGuan];
		String[] contents = answerStr.split("-");
		currentAnswer = contents[1];
		resultNum = currentAnswer.length();
		DataTools.currentSongNameIndex=contents[3];
		currentAnStr = contents[5];
	}

	/**
	 * Needs gameData from getCurrentAnswer. The image is picked by the same currentGuan index as
	 * the answer.
	 */
	private void showCurrentImage() {
		gameData.imageIDIndex(currentGread);
		ivImage.setBackgroundResource(gameData.imageID[currentGuan]);
	}

	private void getViewIDs() {
		ivImage = findViewById(R.id.iv_image);
		tvGuan = findViewById(R.id.tv_guan);
		tvCoin = findViewById(R.id.tv_coin);
		btn_play = findViewById(R.id.btn_play);
		btn_jifen = findViewById(R.id.gamebtn_jifen);
		
	}

	/**
	 * Writes one character per button of the string that DataTools.getRandomString returns for
	 * currentAnStr, over the first currentAnStr.length() buttons. That string must be at least
	 * that long. Buttons past that length keep their layout text.
	 */
	private void inputWords() {
		String firstInputWordsString = DataTools.getRandomString(currentAnStr);
		for (int i = 0; i < currentAnStr.length(); i++) {
			inputBtns[i].setText(String.valueOf(firstInputWordsString.charAt(i)));
		}
	}

	/**
	 * Hides all seven slots, then shows and empties the first resultNum. For example, a
	 * 4-character answer leaves answ_1 to answ_4 visible and answ_5 to answ_7 gone.
	 */
	private void showAnswBtns() {
		for (int i = 0; i < answBtns.length; i++) {
			answBtns[i].setVisibility(Button.GONE);
		}
		for (int i = 0; i < resultNum; i++) {
			answBtns[i].setVisibility(Button.VISIBLE);
			answBtns[i].setText("");
		}
	}

	private void initSetListener() {
		// The label is 1-based: currentGread 0 and currentGuan 4 show as 1-5.
		tvGuan.setText((currentGread + 1) + "-" + (currentGuan + 1));
		tvCoin.setText(currentCoin + "");
		for (int i = 0; i < inputBtns.length; i++) {
			inputBtns[i] = findViewById(inputBtnsID[i]);
			inputBtns[i].setOnClickListener(this);
		}

		for (int i = 0; i < answBtns.length; i++) {
			answBtns[i] = findViewById(answBtnsID[i]);
			answBtns[i].setOnClickListener(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, then still passes the key to super,
		// whose back handling finishes this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intentMain = new Intent();
			intentMain.setClass(this, MainActivity.class);
			intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentMain);

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		int viewID = view.getId();
		for (int i = 0; i < inputBtnsID.length; i++) {
			if (viewID == inputBtnsID[i]) {
				// 一次输入一个字函数的处理
				if (answerIndex < resultNum - 1) {
					inputBtns[i].setVisibility(Button.INVISIBLE);
					// Fills the first empty slot among 0 to answerIndex, so a cleared slot is
					// refilled before later ones. Example with resultNum 4: slots A,_,C,_ give
					// answerIndex 2. The next tap fills slot 1 and raises answerIndex to 3, and
					// the tap after that takes the final branch and fills slot 3.
					for (int j = 0; j <= answerIndex; j++) {
						if (answBtns[j].getText().toString().equals("")) {
							answBtns[j].setText(inputBtns[i].getText().toString());
							break;
						}
					}
					answerIndex++;
				} else if (answerIndex == resultNum - 1) {
					inputBtns[i].setVisibility(Button.INVISIBLE);
					for (int j = 0; j <= answerIndex; j++) {
						if (answBtns[j].getText().toString().equals("")) {
							answBtns[j].setText(inputBtns[i].getText().toString());
							break;
						}
					}
					// Joins the trimmed text of slots 0 to answerIndex, which now covers all
					// resultNum slots, and compares it with currentAnswer.
					String answTemp = "";
					for (int j = 0; j <= answerIndex; j++) {
						answTemp = answTemp + answBtns[j].getText().toString().trim();
					}
					if (currentAnswer.equals(answTemp)) {

						stopMusic();
						handlePass();

						// Passes the level, balance and answer to GuoGuanActivity. This activity
						// is not finished here.
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putInt("currentGread", currentGread);
						bundle.putInt("currentGuan", currentGuan);
						bundle.putInt("currentCoin", currentCoin);
						bundle.putString("currentAnswer", currentAnswer);
						intent.putExtras(bundle);
						intent.setClass(this, GuoGuanActivity.class);
						startActivity(intent);

					} else {
						Toast.makeText(this, "猜错了", Toast.LENGTH_SHORT).show();
					}
					// Raised to resultNum even on a wrong guess. After that, input taps match
					// neither branch until a slot is cleared.
					answerIndex++;
				}

			}
		}

		// Checks only the first currentAnswer.length() slot IDs, which are the visible slots.
		for (int i = 0; i < currentAnswer.length(); i++) {
			if (viewID == answBtnsID[i]) {
				String answStr = answBtns[i].getText().toString();
				// Clears the slot and shows again the first hidden input button with the same
				// text. With duplicate letters, any hidden copy carries the same text.
				for (int j = 0; j < inputBtnsID.length; j++) {
					if (inputBtns[j].getText().toString().equals(answStr)
							&& inputBtns[j].getVisibility() == Button.INVISIBLE) {
						answBtns[i].setText("");
						answerIndex--;
						inputBtns[j].setVisibility(Button.VISIBLE);
						break;
					}
				}
			}
		}
	}

	/**
	 * onClickCoin and onClickFree both just open ShopActivity. Each has the public void (View)
	 * form that a layout android:onClick attribute calls.
	 */
	public void onClickCoin(View view) {

		Intent mainIntentCoin = new Intent();
		mainIntentCoin.setClass(this, ShopActivity.class);
		startActivity(mainIntentCoin);

	}

	public void onClickFree(View view) {

		Intent mainIntentCoinFree = new Intent();
		mainIntentCoinFree.setClass(this, ShopActivity.class);
		startActivity(mainIntentCoinFree);

	}

	/**
	 * Re-reads the balance from storage instead of using currentCoin, so coins bought in the shop
	 * count. With enough coins it fills every slot with the answer, saves the reduced balance (12
	 * coins become 7) and passes the level the same way a correct guess does in onClick.
	 */
	public void onClickHelp(View view) {

		currentCoin = DataTools.loadCoinData(this);

		if (currentCoin >= HelpCoinCost) {

			for (int i = 0; i < resultNum; i++) {
				answBtns[i].setText(String.valueOf(currentAnswer.toCharArray()[i]));
			}

			currentCoin = currentCoin - HelpCoinCost;
			DataTools.saveCoinData(this, currentCoin);
			tvCoin.setText(currentCoin + "");

			stopMusic();
			handlePass();

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("currentGread", currentGread);
			bundle.putInt("currentGuan", currentGuan);
			bundle.putInt("currentCoin", currentCoin);
			bundle.putString("currentAnswer", currentAnswer);
			intent.putExtras(bundle);
			intent.setClass(this, GuoGuanActivity.class);
			startActivity(intent);

		}

		else {
			// Without enough coins, a dialog offers to open ShopActivity, and either button
			// dismisses it.
			final CustomDialog.Builder builder = new CustomDialog.Builder(
					GameActivity.this);
			builder.setMessage("金币不足" + HelpCoinCost + "啦！前去获取金币");
			builder.setTitle("温馨提示");
			builder.setPositiveButton("现在就去",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							Intent mainIntentCoin = new Intent();
							mainIntentCoin.setClass(GameActivity.this,
									ShopActivity.class);
							startActivity(mainIntentCoin);

							dialog.dismiss();
						}
					});

			builder.setNegativeButton("稍后再去",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}
					});
			builder.create().show();

		}
	}

	/**
	 * Toggles playback only while a player exists. The icon changes on the polling thread's next
	 * tick, not here.
	 */
	public void onClickPlay(View view) {
		
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			if (mediaPlayer != null) {

				mediaPlayer.pause();
			}

		} else {
			if (mediaPlayer != null) {

				mediaPlayer.start();
			}			
		}
	}

	public void onClickSetRingTone(View view) {
	}
    
	/**
	 * Reuses an existing player: stop and reset return it to idle so a new source can be set. skey
	 * is an asset path, and the descriptor's offset and length are passed because an asset
	 * descriptor can span more than that one file. prepare() is synchronous, so the song is
	 * playing before onCreate continues.
	 */
	private void prepareMusic(Context context, String skey) {

		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}

		mediaPlayer.stop();
		mediaPlayer.reset();

		AssetManager am = context.getAssets();
		try {

			AssetFileDescriptor afd = am.openFd(skey);
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			// setDataSource no longer needs the descriptor once it returns, so it is closed at
			// once.
			afd.close();
			mediaPlayer.prepare();
			// Makes the volume keys control the music stream while this activity is in front.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer.start();


		} catch (IOException e) {
			// A missing or unreadable asset only prints the trace; no song starts, and the player
			// stays for the later stop and release.
			e.printStackTrace();
		}
	}

	/**
	 * For levels other than 19 this only stops the player. The pass paths then release it through
	 * handlePass, and onDestroy does so in its own block.
	 */
	private synchronized void stopMusic(){
		// When currentGuan is 19 the player is also released and the reference cleared, so the
		// later null checks in handlePass and onDestroy skip this player.
		if(currentGuan==19){
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer=null;

			}
		}else{
			if (mediaPlayer != null) {
				mediaPlayer.stop();

			}
		}
	}
	
	/**
	 * Runs once the level is solved: it ends the polling loop and releases the player. If stop or
	 * release throws, the trace is printed and the reference is left set.
	 */
	private synchronized void handlePass(){
		//停止界面以及音乐子线程
		DrawThreadFlag=false;
		if(mediaPlayer!=null){
			try {
				mediaPlayer.stop();
				mediaPlayer.release();	
				mediaPlayer=null;
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}	
	}

	/**
	 * Reloads the balance on each return to this activity, so a purchase in ShopActivity shows at
	 * once.
	 */
	@Override
	protected void onResume() {
		// 金币
		currentCoin = DataTools.loadCoinData(this);
		tvCoin.setText(currentCoin + "");

		super.onResume();
	}

	// ---------------------------广告代码-----------------------------

	// TT Banner
	public void showBannerTT() {

		// Must run before loading, because loadExpressBannerAd uses the fresh mTTAdNativeBanner it
		// creates.
		initTTSDKConfigBanner();
		
		loadExpressBannerAd("YOUR_TT_BANNER_CODE_ID", 600, 90);

	}

	// 广点通Banner
	public void showBannerQQ() {
		// 1. 初始化banner条
		bannerContainer = this.findViewById(R.id.bannerContainer);
		/*
		 * 2.拉取广告
		 */
		this.getBanner().loadAD();
	}

	// 广告平台Cp
	public void showCpTT() {

		// Likewise sets mTTAdNativeCp, which loadExpressCPAd uses and which getIAD's fallback
		// checks.
		initTTSDKConfigCp();

		loadExpressCPAd("YOUR_TT_CP_CODE_ID", 300, 300);

	}

	public void showCpQQ() {
		this.getIAD().loadAD();
	}

	UnifiedBannerView bv;
	ViewGroup bannerContainer;

	/**
	 * Removes and destroys any previous banner before making a new one, so repeated calls leave
	 * one view in the container. bannerContainer must already be set by showBannerQQ.
	 */
	private UnifiedBannerView getBanner() {
		if (this.bv != null) {
			bannerContainer.removeView(bv);
			bv.destroy();
		}

		bv = new UnifiedBannerView(this, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_POS_ID",
				new UnifiedBannerADListener() {
					@Override
					public void onNoAD(AdError error) {
						// With no ad from this source, the TT banner is tried instead.
						showBannerTT();

					}

					@Override
					public void onADReceive() {
						Log.i(TAG, "onADReceive");
					}

					@Override
					public void onADExposure() {
						Log.i(TAG, "onADExposure");
					}

					@Override
					public void onADClosed() {
						Log.i(TAG, "onADClosed");
					}

					@Override
					public void onADClicked() {
						Log.i(TAG, "onADClicked");
					}

					@Override
					public void onADLeftApplication() {
						Log.i(TAG, "onADLeftApplication");
					}

					@Override
					public void onADOpenOverlay() {
						Log.i(TAG, "onADOpenOverlay");
					}

					@Override
					public void onADCloseOverlay() {
						Log.i(TAG, "onADCloseOverlay");
					}
				});
		bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
		return bv;
	}

	/**
	 * Full screen width by width / 6.4; for example, 1080 px gives 168.75, rounded to 169 px.
	 */
	private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
		Point screenSize = new Point();
		getWindowManager().getDefaultDisplay().getSize(screenSize);
		return new FrameLayout.LayoutParams(screenSize.x,
				Math.round(screenSize.x / 6.4f));
	}

	private UnifiedInterstitialAD iad;

	/**
	 * Closes and destroys any previous interstitial, so each call builds a new one, which shows
	 * itself in onADReceive.
	 */
	private UnifiedInterstitialAD getIAD() {

		if (this.iad != null) {
			iad.close();
			iad.destroy();
			iad = null;
		}
		if (this.iad == null) {
			this.iad = new UnifiedInterstitialAD(this, "YOUR_GDT_APP_ID",
					"YOUR_GDT_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
						@Override
						public void onNoAD(AdError error) {

							// The two interstitial sources fall back to each other on failure, each
							// to one that has not been asked yet.
							if (mTTAdNativeCp == null) {
								showCpTT();
							}

						}

						@Override
						public void onADReceive() {
							if (iad != null) {

								iad.show();
							}
						}

						@Override
						public void onVideoCached() {
						}

						@Override
						public void onADOpened() {
							Log.i(TAG, "onADOpened");
						}

						@Override
						public void onADExposure() {
							Log.i(TAG, "onADExposure");
						}

						@Override
						public void onADClicked() {
							Log.i(TAG, "onADClicked");
						}

						@Override
						public void onADLeftApplication() {
							Log.i(TAG, "onADLeftApplication");
						}

						@Override
						public void onADClosed() {
							Log.i(TAG, "onADClosed");
						}
					});
		}
		return this.iad;
	}

	// ****************TT信息流Banner广告
	private TTNativeExpressAd mTTAdBanner;
	private FrameLayout mExpressContainerBanner;
	private TTAdNative mTTAdNativeBanner;
	private TTAdDislike mTTAdDislikeBanner;
	// ***************TT插屏Cp广告
	private TTNativeExpressAd mTTAdCp;
	private TTAdNative mTTAdNativeCp;
	private TTAdDislike mTTAdDislikeCp;
	private boolean mHasShowDownloadActive = false;

	/**
	 * Permission is requested only on level indices where currentGuan % 5 is 1, such as 1, 6 and
	 * 11.
	 */
	private void initTTSDKConfigBanner() {

		// 创建TTAdNative对象,用于调用广告请求接口
		mTTAdNativeBanner = TTAdManagerHolder.get().createAdNative(this);
		if (currentGuan % 5 == 1) {
			TTAdManagerHolder.get().requestPermissionIfNecessary(this);
		}

	}

	private void initTTSDKConfigCp() {

		// 创建TTAdNative对象,用于调用广告请求接口
		mTTAdNativeCp = TTAdManagerHolder.get().createAdNative(this);
		if (currentGuan % 5 == 1) {
			TTAdManagerHolder.get().requestPermissionIfNecessary(this);
		}

	}

	/**
	 * 加载Express广告
	 * 
	 * @param codeId
	 * @param expressViewWidth
	 * @param expressViewHeight
	 */
	private void loadExpressBannerAd(String codeId, int expressViewWidth,
			int expressViewHeight) {

		// The container is read as a FrameLayout, and the other banner also uses
		// FrameLayout.LayoutParams, so the layout must declare bannerContainer as a FrameLayout.
		mExpressContainerBanner = this
				.findViewById(R.id.bannerContainer);
		mExpressContainerBanner.removeAllViews();

		// Asks for one ad in a template of the given size, 600 x 90 from showBannerTT.
		AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
				.setSupportDeepLink(true).setAdCount(1)

				// 模板广告需要设置期望个性化模板广告的大小,代表广告宽高
				.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
				.build();

		// 请求广告，对请求回调的广告作渲染处理
		mTTAdNativeBanner.loadBannerExpressAd(adSlot,
				new TTAdNative.NativeExpressAdListener() {

					@Override
					public void onError(int code, String message) {

						mExpressContainerBanner.removeAllViews();

					}

					@Override
					public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

						// An empty result leaves the container as removeAllViews left it.
						if (ads == null || ads.size() == 0) {
							return;
						}
						// Only the first ad is used. Its view reaches the screen in
						// onRenderSuccess of the listener bound next, after render().
						mTTAdBanner = ads.get(0);
						bindAdListenerBanner(mTTAdBanner);

						// 调用render方法开始渲染广告
						mTTAdBanner.render();

					}
				});
	}

	/**
	 * Express广告绑定广告行为回调
	 * 
	 * @param ad
	 */
	private void bindAdListenerBanner(TTNativeExpressAd ad) {

		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {

			}

			@Override
			public void onAdShow(View view, int type) {

			}

			@Override
			public void onRenderFail(View view, String msg, int code) {

			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				// Replaces the container's contents with the rendered view, so one banner shows at
				// a time.
				mExpressContainerBanner.removeAllViews();
				mExpressContainerBanner.addView(view);
			}
		});
		// false selects the SDK's own dislike dialog through setDislikeCallback.
		bindDislike(ad, false);
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {

		}
	}

	/**
	 * 获取自适应的高
	 * 
	 * @param nativeExpressAdWidth
	 * @param nativeExpressAdHeight
	 * @return
	 */
	private FrameLayout.LayoutParams getTTBannerLayoutParams(
			float nativeExpressAdWidth, float nativeExpressAdHeight) {
		// Keeps the ad's aspect ratio at full width: a 600 x 90 ad on a 1080 px screen gets 1080 /
		// (600 / 90) = 162 px.
		Point screenSize = new Point();
		getWindowManager().getDefaultDisplay().getSize(screenSize);
		return new FrameLayout.LayoutParams(screenSize.x,
				Math.round(screenSize.x
						/ (nativeExpressAdWidth / nativeExpressAdHeight)));
	}

	/**
	 * 设置广告的不喜欢处理
	 * 
	 * @param ad
	 * @param customStyle
	 *            是否自定义样式
	 */
	private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

		// Both branches clear mExpressContainerBanner when a reason is chosen. In the custom
		// branch, an ad without filter words gets no dialog.
		if (customStyle) {
			List<FilterWord> words = ad.getFilterWords();
			if (words == null || words.isEmpty()) {
				return;
			}

			final DislikeDialog dislikeDialog = new DislikeDialog(this, words);

			dislikeDialog
					.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
						@Override
						public void onItemClick(FilterWord filterWord) {

							// 用户选择不喜欢原因后，移除广告展示

							mExpressContainerBanner.removeAllViews();
						}
					});
			ad.setDislikeDialog(dislikeDialog);
			return;
		}

		ad.setDislikeCallback(GameActivity.this,
				new TTAdDislike.DislikeInteractionCallback() {

					@Override
					public void onSelected(int position, String value) {

						// 用户选择不喜欢原因后，移除广告展示

						mExpressContainerBanner.removeAllViews();
					}

					@Override
					public void onCancel() {
					}

					@Override
					public void onRefuse() {

					}
				});
	}

	/**
	 * 加载Express广告
	 * 
	 * @param codeId
	 * @param expressViewWidth
	 * @param expressViewHeight
	 */
	private void loadExpressCPAd(String codeId, int expressViewWidth,
			int expressViewHeight) {

		// Same request shape as the banner, 300 x 300 from showCpTT, but loaded as an interaction
		// ad.
		AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
				.setSupportDeepLink(true).setAdCount(1)

				// 模板广告需要设置期望个性化模板广告的大小,代表广告宽高
				.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
				.build();

		// 请求广告，对请求回调的广告作渲染处理
		mTTAdNativeCp.loadInteractionExpressAd(adSlot,
				new TTAdNative.NativeExpressAdListener() {

					@Override
					public void onError(int code, String message) {

						// For example, if TT fails first, iad is null and showCpQQ runs. If that
						// also gets no ad, mTTAdNativeCp is already set and nothing further is
						// tried.
						if (iad == null) {
							showCpQQ();
						}
					}

					@Override
					public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
						if (ads == null || ads.size() == 0) {
							return;
						}
						mTTAdCp = ads.get(0);

						bindAdListenerCp(mTTAdCp);

						mTTAdCp.render();
					}
				});
	}

	/**
	 * Express广告绑定广告行为回调
	 * 
	 * @param ad
	 */
	private void bindAdListenerCp(TTNativeExpressAd ad) {

		ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
			@Override
			public void onAdDismiss() {
			}

			@Override
			public void onAdClicked(View view, int type) {
			}

			@Override
			public void onAdShow(View view, int type) {
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				// Shows the interstitial over this activity only after rendering succeeds.
				mTTAdCp.showInteractionExpressAd(GameActivity.this);
			}
		});

		// The download listener is attached only for ads whose interaction type is a download.
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
			return;
		}

		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {
			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes,
					String fileName, String appName) {
				// Set on the first progress callback and not reset in this method.
				if (!mHasShowDownloadActive) {
					mHasShowDownloadActive = true;
				}
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes,
					String fileName, String appName) {
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes,
					String fileName, String appName) {
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName,
					String appName) {
			}

			@Override
			public void onInstalled(String fileName, String appName) {
			}
		});
	}
		
	/**
	 * Synchronized like getMusicState, so the polling thread cannot reach the player during
	 * release. After stopMusic it releases any player that is still set, then destroys each ad
	 * object that was created.
	 */
	@Override
	protected synchronized void onDestroy() {

		stopMusic();
		DrawThreadFlag=false;
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
				mediaPlayer.release();		
				mediaPlayer=null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (iad != null) {
			iad.destroy();
		}

		if (bv != null) {
			bv.destroy();
		}

		if (mTTAdCp != null) {
			mTTAdCp.destroy();
		}

		if (mTTAdBanner != null) {
			mTTAdBanner.destroy();
		}

		super.onDestroy();
	}

}
