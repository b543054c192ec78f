/*
 * Shows the device's used and total RAM, runs a memory scan on opening, and hosts the boost
 * screen. Its buttons and list items are handled by listener and task classes that each receive
 * this activity. onCreate binds views, applies the stored theme, closes system dialogs, fills the
 * RAM readout from ActivityManager and /proc/meminfo, starts MemoryScanTask and spins the scan
 * wheel. The package-visible and public fields are open to those classes, and updateBoostText
 * turns freeableMemory into the boost labels. Unless the launch extras turn it off, onDestroy ends
 * the app's whole process.
 */
package minebex.fastcharger.batterysaver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import minebex.fastcharger.batterysaver.util.SaveModeStore;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CleanRAMActivity extends Activity {
	LinearLayout ramInfoLayout;
	LinearLayout doneButton;
	LinearLayout boostButton;
	LinearLayout backButton;
	LinearLayout actionBarFrame;
	FrameLayout boostView;
	RelativeLayout rootLayout;
	FrameLayout scanInfoFrame;
	LinearLayout scanFinishLayout;
	FrameLayout batteryInfoButton;
	ListView listView;
	TextView scanningText;
	TextView boostCompleteText;
	View dividerView;
	ImageView boostingDoneIcon;
	ImageView ramBoostIcon;
	public ProcessKiller scanTask;
	ProgressWheel scanProgress;
	ProgressWheel boostDoneProgress;
	public ArrayList<String> processNames = new ArrayList<String>();
	List<ActivityManager.RunningAppProcessInfo> runningProcesses;
	PackageManager packageManager;
	ActivityManager activityManager;
	TextView scanningInfoText;
	TextView scanFinishText;
	TextView totalRamText;
	TextView currentRamText;
	TextView unitText;
	public ArrayList<String> killedProcesses = new ArrayList<String>();
	int progress = 0;
	/**
	 * availableMb and totalMemory are in megabytes; totalMemory is -1 when /proc/meminfo cannot be
	 * read.
	 */
	long availableMb = 0, totalMemory = 0, freeableMemory = 0;
	/**
	 * killOnDestroy starts true and is changed only by the KILL launch extra.
	 */
	boolean killOnDestroy = true, boostFinished = false;
	public ArrayList<String> ignoredApps = new ArrayList<String>();
	SaveModeStore database;

	/**
	 * Called from bindViews once listView has been found.
	 */
	private void setListItemListeners() {
		listView.setOnItemClickListener(new CleanRamItemClickListener(this));
		listView.setOnItemLongClickListener(new CleanRamItemLongClickListener(this));
	}

	/**
	 * availMem is in bytes, and dividing by 0x100000 gives megabytes, for example 1610612736 bytes
	 * becomes 1536 MB.
	 */
	private void updateMemoryInfo() {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(memoryInfo);
		availableMb = memoryInfo.availMem / 0x100000L;
		totalMemory = readTotalMemoryMb();
		// Totals under 1024 MB show as whole megabytes; larger totals show as gigabytes with two
		// decimals, for example 3000 MB gives "/2.93".
		if (totalMemory < 1024) {
			totalRamText.setText("/" + (int) totalMemory
					+ getString(R.string.mb));
		} else {
			totalRamText.setText(String.format("/%.2f" + getString(R.string.gb),
					totalMemory / 1024.0));
		}

		// Held as a double so the gigabyte branch divides without truncating; with 3000 MB total
		// and 1536 MB free, used is 1464, shown as "1.43".
		double usedMem = totalMemory - availableMb;

		if (usedMem < 1024) {
			currentRamText.setText((int) usedMem + getString(R.string.mb));
		} else {
			currentRamText.setText(String.format("%.2f" + getString(R.string.gb),
					usedMem / 1024));
		}

	}

	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = this.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = this.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public void tintStatusBar(View target, int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusBarHeight = this.getStatusBarHeight();
			target.getLayoutParams().height = statusBarHeight;
			target.setBackgroundColor(color);

		}
	}

	/**
	 * Finds every view that applyTheme and updateMemoryInfo later touch, so it must run before
	 * either. Back, boost, done and battery info all share the one clickListener.
	 */
	public void bindViews() {

		Typeface robotoLight = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Light.ttf");
		Typeface robotoRegular = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Regular.ttf");

		backButton = (LinearLayout) findViewById(R.id.icon_back);
		scanProgress = (ProgressWheel) findViewById(R.id.progress_bar);
		boostDoneProgress = (ProgressWheel) findViewById(R.id.progress_bar_boost_done);
		boostingDoneIcon = (ImageView) findViewById(R.id.img_boosting_done);
		doneButton = (LinearLayout) findViewById(R.id.ll_btn_done);
		batteryInfoButton = (FrameLayout) findViewById(R.id.button_battery_info);
		scanFinishLayout = (LinearLayout) findViewById(R.id.ll_view_ram_scan_finish);
		listView = (ListView) findViewById(R.id.list_view);
		scanningInfoText = (TextView) findViewById(R.id.tv_ram_scanning_info);
		scanFinishText = (TextView) findViewById(R.id.tv_ram_scan_finish);
		currentRamText = (TextView) findViewById(R.id.tv_ram_current);
		totalRamText = (TextView) findViewById(R.id.tv_ram_total);
		unitText = (TextView) findViewById(R.id.tv_ram_unit);
		scanningInfoText.setTypeface(robotoLight);
		scanFinishText.setTypeface(robotoLight);
		currentRamText.setTypeface(robotoLight);
		totalRamText.setTypeface(robotoLight);
		unitText.setTypeface(robotoLight);

		scanningText = (TextView) findViewById(R.id.tv_scanning);
		boostCompleteText = (TextView) findViewById(R.id.tv_boost_complete_info);
		scanningText.setTypeface(robotoLight);
		boostCompleteText.setTypeface(robotoLight);

		boostButton = (LinearLayout) findViewById(R.id.btn_boost);
		boostView = (FrameLayout) findViewById(R.id.view_boost);
		ramBoostIcon = (ImageView) findViewById(R.id.img_ram_boost);
		backButton.setOnClickListener(clickListener);
		boostButton.setOnClickListener(clickListener);
		doneButton.setOnClickListener(clickListener);
		batteryInfoButton.setOnClickListener(clickListener);
		// The boost button stays disabled until MemoryScanTask turns it back on when the scan
		// finishes.
		boostButton.setClickable(false);
		setListItemListeners();
		actionBarFrame = (LinearLayout) findViewById(R.id.frameview_actionbar);
		ramInfoLayout = (LinearLayout) findViewById(R.id.ll_view_ram_info);
		scanInfoFrame = (FrameLayout) findViewById(R.id.ll_view_ram_scan_info);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_view);

		dividerView = findViewById(R.id.view_divider);

		TextView titleName = (TextView) findViewById(R.id.title_name);
		titleName.setTypeface(robotoRegular);

		((TextView) findViewById(R.id.tv_ram_freeable))
				.setTypeface(robotoLight);

		((TextView) findViewById(R.id.tv_done)).setTypeface(robotoLight);
	}

	/**
	 * Drawable resource ids chosen by the theme: the first backs the action bar and boost view,
	 * the second the RAM info panel.
	 */
	private int cardBackground, cardBackgroundSecond;

	/**
	 * Needs bindViews to have run, since it paints the bound views. A theme number outside 1 to 6
	 * leaves the ActivityQC colours and both card fields at their previous values.
	 */
	public void applyTheme() {

		// The stored theme number selects one of six colour palettes
		switch (Integer.parseInt(database.getValue("THEMES"))) {
		case 1:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_blue_grey_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_blue_grey_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_blue_grey_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_blue_grey_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_blue_grey_5);
			cardBackground = R.drawable.bg_grey;
			cardBackgroundSecond = R.drawable.bg_grey_2;
			break;
		case 2:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_idigo_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_idigo_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_idigo_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_idigo_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_idigo_5);
			cardBackground = R.drawable.bg_idigo;
			cardBackgroundSecond = R.drawable.bg_idigo_2;
			break;
		case 3:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_pink_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_pink_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_pink_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_pink_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_pink_5);
			cardBackground = R.drawable.bg_pink;
			cardBackgroundSecond = R.drawable.bg_pink_2;
			break;
		case 4:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_deep_purole_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_deep_purole_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_deep_purole_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_deep_purole_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_deep_purole_5);
			cardBackground = R.drawable.bg_deep_purole;
			cardBackgroundSecond = R.drawable.bg_deep_purole_2;
			break;
		case 5:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_cyan_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_cyan_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_cyan_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_cyan_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_cyan_5);
			cardBackground = R.drawable.bg_cyan;
			cardBackgroundSecond = R.drawable.bg_cyan_2;
			break;
		case 6:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_blue_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_blue_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_blue_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_blue_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_blue_5);
			cardBackground = R.drawable.bg_blue;
			cardBackgroundSecond = R.drawable.bg_blue_2;
			break;
		default:
			break;
		}

		actionBarFrame.setBackgroundResource(cardBackground);
		ramInfoLayout.setBackgroundResource(cardBackgroundSecond);
		boostView.setBackgroundResource(cardBackground);
		dividerView.setBackgroundColor(ActivityQC.accentColor);
		scanningText.setTextColor(ActivityQC.accentColor);
		scanProgress.setBarColor(ActivityQC.accentColor);
	}

	/**
	 * A first line such as "MemTotal: 3072000 kB" splits on whitespace into the label, the number
	 * and the unit; integer division gives 3072000 / 1024 = 3000 MB.
	 */
	public long readTotalMemoryMb() {
		long totalMemoryMb = -1;
		try {
			// The first line of /proc/meminfo is the total memory in kB
			BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
			String firstLine = reader.readLine();
			String[] values = firstLine.split("\\s+");
			int totalMemorySize = Integer.parseInt(values[1]) / 1024;
			reader.close();
			totalMemoryMb = totalMemorySize;
		} catch (IOException ex) {

		}
		return totalMemoryMb;
	}

	View.OnClickListener clickListener = new CleanRamClickListener(this);

	/**
	 * Divides freeableMemory by 1024 and compares the result against 1024 to choose between
	 * megabytes and gigabytes. For example, 1572864 becomes 1536, which is shown as "1.50" with
	 * the gb unit. scanFinishText gets only the number, while scanningText combines the boost
	 * label, the amount and the unit.
	 */
	public void updateBoostText() {
		long freeableMb = freeableMemory / 1024;
		if (freeableMb < 1024) {
			scanFinishText.setText(String.valueOf((int) freeableMb));
			scanningText.setText(getString(R.string.boost) + " "
					+ (int) freeableMb + getString(R.string.mb));
			unitText.setText(getString(R.string.mb));
		} else {
			scanFinishText.setText(String.format("%.2f",
					freeableMb / 1024.0));
			unitText.setText(getString(R.string.gb));
			scanningText.setText(getString(R.string.boost)
					+ " "
					+ String.format(
							"%.2f",
							freeableMb / 1024.0)
					+ getString(R.string.gb));
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clean_ram);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getBoolean returns false for a missing key, so any extras without KILL turn
			// the kill off; with no extras at all it stays true.
			killOnDestroy = bundle.getBoolean("KILL");
		}

		database = new SaveModeStore(getApplicationContext());

		bindViews();

		applyTheme();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ActivityQC.statusBarColor);
		} else {
			tintStatusBar(findViewById(R.id.statusBarBackground), ActivityQC.statusBarColor);
		}

		// Asks the system to close open system dialogs, such as the notification shade, before the
		// screen shows.
		sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

		updateMemoryInfo();

		// Started after the RAM readout is filled; the ignored-apps list is loaded only after this
		// call.
		MemoryScanTask memoryScanTask = new MemoryScanTask(this);
		memoryScanTask.execute();

		scanProgress.resetCount();
		scanProgress.spin();

		ignoredApps = database.loadIgnoredApps();
	}

	public void finish() {
		super.finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Runs after super.onDestroy and ends the whole app process, taking every other component
		// running in it down too.
		if (killOnDestroy) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The custom transition is set after super.onBackPressed, so it replaces the default exit
	 * animation.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_out_left, R.anim.fade_out);
	}
}
