/*
 * Reads the screen's fields into a SaveMode, writes it through SaveModeStore and hands a result
 * intent back to the caller. When the intent carries EDIT_MODE, onCreate first fills every field
 * from that mode. Checkboxes become the strings "1" and "0" through flag, the ringer is stored as
 * its spinner position, and timeout and brightness are stored as the chosen array strings. The
 * back icon and the save button reach onBackPressed and saveMode through AddModeClickListener.
 */
package minebex.fastcharger.batterysaver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import minebex.fastcharger.batterysaver.util.SaveMode;
import minebex.fastcharger.batterysaver.util.SaveModeStore;

import java.util.Arrays;
import java.util.List;

/**
 * Adds a save mode, or edits the one passed as EDIT_MODE. Saving returns RESULT_MODE 1 (edit, with
 * RESULT_MODE_POSITION) or 2 (new); back returns no data.
 */
public class AddModeActivity extends Activity {

    EditText nameText;
    CheckBox wifiCheck, mobileDataCheck, bluetoothCheck, syncCheck, vibrateCheck;
    Spinner ringerSpinner, timeoutSpinner, brightnessSpinner;
    /**
     * Null when adding. When editing it is the EDIT_MODE extra, and its id is reused on save so
     * that updateMode targets the same record.
     */
    SaveMode editMode;
    /**
     * Read only when editMode is set. It is 0 when the intent has no EDIT_MODE_POSITION, and it
     * goes back unchanged as RESULT_MODE_POSITION.
     */
    int editPosition;
    /**
     * These hold the resource arrays' strings. A stored value maps back to its spinner position
     * through indexOf, and a position maps to its stored string through get.
     */
    List<String> timeouts, brightnessLevels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mode);
        nameText = (EditText) findViewById(R.id.et_mode_name);
        wifiCheck = (CheckBox) findViewById(R.id.cb_wifi);
        mobileDataCheck = (CheckBox) findViewById(R.id.cb_mobile_data);
        bluetoothCheck = (CheckBox) findViewById(R.id.cb_bluetooth);
        syncCheck = (CheckBox) findViewById(R.id.cb_sync);
        vibrateCheck = (CheckBox) findViewById(R.id.cb_vibrate);
        ringerSpinner = (Spinner) findViewById(R.id.sp_ringer);
        timeoutSpinner = (Spinner) findViewById(R.id.sp_timeout);
        brightnessSpinner = (Spinner) findViewById(R.id.sp_brightness);
        timeouts = Arrays.asList(getResources().getStringArray(R.array.screen_timeouts));
        brightnessLevels = Arrays.asList(getResources().getStringArray(R.array.brightness_levels));
        findViewById(R.id.icon_back).setOnClickListener(clickListener);
        findViewById(R.id.btn_save).setOnClickListener(clickListener);

        editMode = (SaveMode) getIntent().getSerializableExtra("EDIT_MODE");
        if (editMode != null) {
            editPosition = getIntent().getIntExtra("EDIT_MODE_POSITION", 0);
            nameText.setText(editMode.getName());
            wifiCheck.setChecked(editMode.getWifi().equals("1"));
            mobileDataCheck.setChecked(editMode.getMobileData().equals("1"));
            bluetoothCheck.setChecked(editMode.getBluetooth().equals("1"));
            syncCheck.setChecked(editMode.getSync().equals("1"));
            vibrateCheck.setChecked(editMode.getVibrate().equals("1"));
            // The stored ringer mode is the spinner position written as a string, so "2" selects
            // the third entry.
            ringerSpinner.setSelection(Integer.parseInt(editMode.getRingerMode()));
            // The timeout is stored as the array's text, so its spinner position is found by
            // searching timeouts for that text.
            timeoutSpinner.setSelection(timeouts.indexOf(editMode.getScreenTimeout()));
            // Position 0 is automatic brightness, stored as "1000".
            brightnessSpinner.setSelection(Math.max(0, brightnessLevels.indexOf(editMode.getBrightness())));
        }
    }

    /** Stores the mode from the screen's fields and returns its result to the list. */
    public void saveMode() {
        int brightness = brightnessSpinner.getSelectedItemPosition();
        // A new mode gets id 0 here, while an edited one keeps its id. For example, unchecked
        // wifi, ringer position 1 and brightness position 0 give wifi "0", ringer "1" and
        // brightness "1000".
        SaveMode mode = new SaveMode(editMode == null ? 0 : editMode.getId(), nameText.getText().toString(),
                flag(wifiCheck), flag(mobileDataCheck), flag(bluetoothCheck), flag(syncCheck),
                String.valueOf(ringerSpinner.getSelectedItemPosition()), flag(vibrateCheck),
                timeouts.get(timeoutSpinner.getSelectedItemPosition()),
                brightness == 0 ? "1000" : brightnessLevels.get(brightness));
        SaveModeStore database = new SaveModeStore(getApplicationContext());
        Intent result = new Intent();
        // An edited mode overwrites its record by id. A new one goes to the store through addMode.
        if (editMode != null) {
            database.updateMode(mode);
            result.putExtra("RESULT_MODE", 1);
            result.putExtra("RESULT_MODE_POSITION", editPosition);
        } else {
            database.addMode(mode);
            result.putExtra("RESULT_MODE", 2);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Stored booleans are the strings "1" and "0", which match the equals("1") checks in onCreate.
     */
    private static String flag(CheckBox check) {
        return check.isChecked() ? "1" : "0";
    }

    /**
     * The activity finishes without calling setResult, so the caller gets RESULT_CANCELED with no
     * data. The override only swaps in the slide-out animation.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.fade_out);
    }

    /**
     * Field initialisers run in the constructor, before onCreate, so this listener is ready when
     * onCreate attaches it to both views.
     */
    View.OnClickListener clickListener = new AddModeClickListener(this);
}
