/*
 * Lists the stored battery save modes, lets the user add, edit, delete and start them, and pushes
 * the chosen mode's values to system settings through SettingsWriter. onCreate loads modes and
 * ignored apps from SaveModeStore, themes the screen, marks the stored running mode and hands the
 * list to a SaveModeAdapter. The mode list and adapter are static, so they stay reachable outside
 * this instance until the next onCreate replaces them. Edits go to AddModeActivity under request
 * code 6 and return through onActivityResult, which rereads the store and patches the shared list.
 * applySaveMode and reset write SAVE_IS_RUNNING and SAVE_MODE_WILL_RUN, the keys onCreate reads on
 * the next start.
 */
package minebex.fastcharger.batterysaver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;
import minebex.fastcharger.batterysaver.util.SaveMode;
import minebex.fastcharger.batterysaver.util.SaveModeAdapter;
import minebex.fastcharger.batterysaver.util.SaveModeStore;
import minebex.fastcharger.batterysaver.util.SettingsWriter;

import java.util.ArrayList;

public class BatterySaverActivity extends Activity {
	FrameLayout frameView;
	FloatingActionButton addButton;
	int counter = 0, mode = 0;
	LinearLayout backButton;
	ImageView settingIcon;
	LinearLayout settingButton;
	ListView saveModeList;
	/**
	 * Replaced in onCreate by the list the store returns.
	 */
	public ArrayList<String> ignoredApps = new ArrayList<String>();
	/**
	 * Static and public, so onActivityResult updates it through the class name; onCreate swaps in
	 * a fresh list from the store each time the activity is built.
	 */
	public static ArrayList<SaveMode> saveModes = new ArrayList<SaveMode>();
	public static SaveModeAdapter saveModeAdapter;
	SaveModeStore database;
	/**
	 * runningModeIndex is a position in saveModes, not a mode id, and must be a valid index
	 * whenever applySaveMode runs.
	 */
	int lastSelected,runningModeIndex ;
	
	SettingsWriter settingsWriter;

	/**
	 * Registered for battery-change broadcasts at the end of onCreate and unregistered in
	 * onDestroy.
	 */
	private BroadcastReceiver receiver = new BatterySaverReceiver(this);

	/**
	 * Reads THEMES as an integer, so a non-numeric stored value makes parseInt throw. Colours go
	 * into the static ActivityQC fields, and a number outside 1 to 6 leaves them at their previous
	 * values. addButton and frameView must already be bound.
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
			break;
		case 2:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_idigo_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_idigo_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_idigo_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_idigo_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_idigo_5);
			break;
		case 3:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_pink_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_pink_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_pink_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_pink_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_pink_5);
			break;
		case 4:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_deep_purole_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_deep_purole_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_deep_purole_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_deep_purole_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_deep_purole_5);
			break;
		case 5:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_cyan_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_cyan_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_cyan_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_cyan_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_cyan_5);
			break;
		case 6:
			ActivityQC.backgroundColor = getResources().getColor(R.color.color_blue_1);
			ActivityQC.statusBarColor = getResources().getColor(R.color.color_blue_2);
			ActivityQC.accentColor = getResources().getColor(R.color.color_blue_3);
			ActivityQC.pressedColor = getResources().getColor(R.color.color_blue_4);
			ActivityQC.rippleColor = getResources().getColor(R.color.color_blue_5);
			break;
		default:
			break;
		}
		// From Lollipop the window colours the status bar itself; older versions route through
		// tintStatusBar, which only acts from KitKat.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ActivityQC.statusBarColor);
		} else {
			tintStatusBar(findViewById(R.id.statusBarBackground), ActivityQC.statusBarColor);
		}
		addButton.setColorNormal(ActivityQC.accentColor);
		addButton.setColorPressed(ActivityQC.pressedColor);
		addButton.setColorRipple(ActivityQC.rippleColor);
		frameView.setBackgroundColor(ActivityQC.backgroundColor);
	}

	/**
	 * Sends the mode and its list position so the returned result can name the same entry; request
	 * code 6 is the one onActivityResult handles for this screen.
	 */
	public void editMode(int position) {
		SaveMode currentMode = saveModes.get(position);
		Intent addModeIntent = new Intent(getApplicationContext(), AddModeActivity.class);
		addModeIntent.putExtra("EDIT_MODE", currentMode);
		addModeIntent.putExtra("EDIT_MODE_POSITION", position);
		
		startActivityForResult(addModeIntent, 6);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result from the add/edit mode screen
		if (requestCode == 6) {
			// No intent comes back when AddModeActivity closes without setting one, for example on
			// back, and the list is left alone.
			if (data == null) {
				return;
			}
			
			int result = data.getExtras().getInt("RESULT_MODE");
			
			// Result 1 means an edit: the whole store is reread and only the entry at the returned
			// position is replaced, which assumes the store lists modes in the same order as
			// saveModes.
			if(result == 1) {
				int position = data.getExtras().getInt("RESULT_MODE_POSITION");
				SaveModeStore database = new SaveModeStore(getApplicationContext());
				ArrayList<SaveMode> savedModes = database.getSaveModes();
				BatterySaverActivity.saveModes.set(position, savedModes.get(position));
				BatterySaverActivity.saveModeAdapter.notifyDataSetChanged();
			}
			
			// Result 2 means a new mode: the store's last entry is taken as the one just added and
			// appended to the shared list. Any other result value changes nothing.
			if(result == 2) {
				SaveModeStore database = new SaveModeStore(getApplicationContext());
				ArrayList<SaveMode> savedModes = database.getSaveModes();
				BatterySaverActivity.saveModes.add(savedModes.get(savedModes.size()-1));
				BatterySaverActivity.saveModeAdapter.notifyDataSetChanged();
			}

		}

		// The theme may have changed
		if (requestCode == 2) {
			// Request code 2 comes back from a screen started elsewhere; if
			// ActivityQC.needsRecreate is set, the whole activity is rebuilt, otherwise the
			// colours are reapplied in place.
			if (ActivityQC.needsRecreate) {
				recreate();
			} else {
				applyTheme();
			}
		}
	}

	/**
	 * Looks up the platform's status_bar_height dimension and returns 0 when the system does not
	 * define it.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * From KitKat the status bar is made translucent so content draws under it, and the target
	 * placeholder view is sized to the bar height and painted. Below KitKat nothing changes.
	 */
	public void tintStatusBar(View target, int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusBarHeight = getStatusBarHeight();
			target.getLayoutParams().height = statusBarHeight;
			target.setBackgroundColor(color);
		}
	}

	/**
	 * Removes the mode from the list first so its id is available for the store delete. If it was
	 * the mode set to run, SAVE_MODE_WILL_RUN falls back to "1"; SAVE_IS_RUNNING is not touched
	 * here.
	 */
	public void deleteMode(int pos) {
		SaveMode deletedMode = saveModes.remove(pos);
		
		database.deleteMode(deletedMode.getId());
		
		if(deletedMode.getId() == Integer.parseInt(database.getValue("SAVE_MODE_WILL_RUN"))) {
			database.setValue("SAVE_MODE_WILL_RUN", "1");
		}
		
		saveModeAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Marks exactly one mode as running, the one at runningModeIndex, and clears the rest before
	 * saving its id. For wifi, mobile data, bluetooth and sync, only "0" acts, by switching the
	 * feature off; any other value leaves it as it is.
	 */
	public void applySaveMode() {
		
		// Created here in case onCreate has not set it yet.
		if (settingsWriter == null) settingsWriter = new SettingsWriter(getApplicationContext());
		
		for(int n = 0; n<saveModes.size() ; n++) {
			if (n == runningModeIndex) {
				saveModes.get(n).setRunning(1);
			} else {
				saveModes.get(n).setRunning(0);
			}
		}
		
		database.setValue("SAVE_IS_RUNNING", "true");
		// Stores the running mode's id, the form that onCreate and the other readers take back.
		database.setValue("SAVE_MODE_WILL_RUN", String.valueOf(saveModes.get(runningModeIndex).getId()));
		saveModeAdapter.notifyDataSetChanged();

		if ( saveModes.get(runningModeIndex).getWifi().equals("0") ) {
			settingsWriter.setWifiEnabled(false);
		}
		
		if (saveModes.get(runningModeIndex).getMobileData().equals("0")) {
			settingsWriter.setMobileDataEnabled(false);
		}

		if (saveModes.get(runningModeIndex).getBluetooth().equals("0")) {
			settingsWriter.setBluetoothEnabled(false);
		}

		if (saveModes.get(runningModeIndex).getSync().equals("0")) {
			settingsWriter.setSyncEnabled(false);
		}

		// Ringer values map "0" to silent, "1" to vibrate and "2" to normal; any other string
		// leaves the ringer mode unchanged.
		if (saveModes.get(runningModeIndex).getRingerMode().equals("0")) {
			settingsWriter.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		} else if (saveModes.get(runningModeIndex).getRingerMode().equals("1")) {
			settingsWriter.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		} else if (saveModes.get(runningModeIndex).getRingerMode().equals("2")) {
			settingsWriter.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		}

		
		if (saveModes.get(runningModeIndex).getVibrate().equals("0")) {
			settingsWriter.setVibrate(0);
		} else if (saveModes.get(runningModeIndex).getVibrate().equals("1")) {
			settingsWriter.setVibrate(1);
		}

		// Timeout labels become milliseconds, for example "2m" gives 2 * 60 * 1000 = 120000. An
		// unlisted label leaves the system timeout untouched.
		if (saveModes.get(runningModeIndex).getScreenTimeout().equals("15s")) {
			settingsWriter.setScreenTimeout(15 * 1000);
		} else if (saveModes.get(runningModeIndex).getScreenTimeout().equals("30s")) {
			settingsWriter.setScreenTimeout(30 * 1000);
		} else if (saveModes.get(runningModeIndex).getScreenTimeout().equals("1m")) {
			settingsWriter.setScreenTimeout(60 * 1000);
		} else if (saveModes.get(runningModeIndex).getScreenTimeout().equals("2m")) {
			settingsWriter.setScreenTimeout(2 * 60 * 1000);
		} else if (saveModes.get(runningModeIndex).getScreenTimeout().equals("5m")) {
			settingsWriter.setScreenTimeout(5 * 60 * 1000);
		} else if (saveModes.get(runningModeIndex).getScreenTimeout().equals("10m")) {
			settingsWriter.setScreenTimeout(10 * 60 * 1000);
		} else if (saveModes.get(runningModeIndex).getScreenTimeout().equals("30m")) {
			settingsWriter.setScreenTimeout(30 * 60 * 1000);
		} 
		
		// "1000" is checked first and sets automatic brightness instead of a level. Percentage labels
		// pass the number without the sign, so "30%" becomes 30.
		if (saveModes.get(runningModeIndex).getBrightness().equals("1000")) {
			settingsWriter.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		} else if (saveModes.get(runningModeIndex).getBrightness().equals("10%")) {
			settingsWriter.setBrightness(10);
		} else if (saveModes.get(runningModeIndex).getBrightness().equals("20%")) {
			settingsWriter.setBrightness(20);
		} else if (saveModes.get(runningModeIndex).getBrightness().equals("30%")) {
			settingsWriter.setBrightness(30);
		} else if (saveModes.get(runningModeIndex).getBrightness().equals("50%")) {
			settingsWriter.setBrightness(50);
		} else if (saveModes.get(runningModeIndex).getBrightness().equals("80%")) {
			settingsWriter.setBrightness(80);
		} else if (saveModes.get(runningModeIndex).getBrightness().equals("100%")) {
			settingsWriter.setBrightness(100);
		}
		
		
		
	}

	/**
	 * Views that applyTheme paints, addButton and frameView, are found before it is called.
	 * Running flags are set before the adapter is built, so the first draw already shows the
	 * running mode.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_battery_saver);
		Typeface robotoRegular = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Regular.ttf");
		((TextView)findViewById(R.id.title_name)).setTypeface(robotoRegular);
		database = new SaveModeStore(getApplicationContext());
		// The database must exist before loadIgnoredApps and getSaveModes are called below.
		ignoredApps = database.loadIgnoredApps();
		frameView =(FrameLayout) findViewById(R.id.frameview);
		addButton = (FloatingActionButton) findViewById(R.id.fab_add);
		addButton.setOnClickListener(clickListener);
		backButton = (LinearLayout) findViewById(R.id.icon_back);
		backButton.setOnClickListener(clickListener);
		saveModeList = (ListView) findViewById(R.id.list_view_save_mode);
		saveModes = database.getSaveModes(); // SaveMode ArrayList
		settingIcon = (ImageView) findViewById(R.id.img_icon_setting);
		settingIcon.setColorFilter(getResources().getColor(R.color.color_white));
		settingButton = (LinearLayout) findViewById(R.id.icon_setting);
		settingButton.setOnClickListener(clickListener);
		applyTheme();
		// SAVE_MODE_WILL_RUN is parsed only when a mode is flagged as running; if no loaded mode
		// has that id, none is marked.
		if(database.getValue("SAVE_IS_RUNNING").equals("true")) {
			int willRun = Integer.parseInt(database.getValue("SAVE_MODE_WILL_RUN"));
			for (SaveMode saveMode : saveModes) {
				if (saveMode.getId() == willRun) {
					saveMode.setRunning(1);
				}
			}
		}
		saveModeAdapter = new SaveModeAdapter(getApplicationContext(), R.layout.save_item, saveModes, -1);
		saveModeList.setAdapter(saveModeAdapter);
		saveModeList.setOnItemClickListener(new BatterySaverItemClickListener(this));
		saveModeList.setOnItemLongClickListener(new BatterySaverItemLongClickListener(this));
		saveModeList.setOnScrollListener(new BatterySaverScrollListener(this));
		settingsWriter = new SettingsWriter(getApplicationContext());
		// Battery-change broadcasts are sticky, so the receiver gets the current battery state as
		// soon as it registers.
		registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	/**
	 * Pairs with the registration in onCreate, so the receiver is released before the activity
	 * goes away.
	 */
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/** Stops the running mode: none is marked, and SAVE_IS_RUNNING is "false". */
	public void reset() {
		for (SaveMode saveMode : saveModes) {
			saveMode.setRunning(0);
		}
		database.setValue("SAVE_IS_RUNNING", "false");
		saveModeAdapter.notifyDataSetChanged();
	}

	/**
	 * The result is set before super.onBackPressed finishes the activity, so the caller always
	 * receives RESULT_OK; the transition is set afterwards so it replaces the default exit
	 * animation.
	 */
	public void onBackPressed() {
		setResult(RESULT_OK, new Intent());
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_out_left, R.anim.fade_out);
	}

	/**
	 * Field initialisers run when the object is built, before onCreate, so this listener exists
	 * when onCreate attaches it to the buttons.
	 */
	View.OnClickListener clickListener = new BatterySaverClickListener(this);

}
