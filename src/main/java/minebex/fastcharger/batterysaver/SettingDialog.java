/*
 * Builds every dialog of the app on one Dialog field, which each show method replaces with a fresh
 * instance. Most dialogs go through open, which loads the shared dialog_list layout and sets the
 * title, and are then filled with setMessage, addRow, addButton or showList; the tips dialog has
 * its own layout. Before showing, a method stores in the fields what its listeners read later:
 * controller and selectedItem for the reset and edit dialogs, savedModes for the mode list, and
 * the tip views with tipIndex for the tips.
 */
package minebex.fastcharger.batterysaver;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import minebex.fastcharger.batterysaver.util.SaveMode;
import minebex.fastcharger.batterysaver.util.SaveModeStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the app's dialogs. The listeners that a dialog's rows and buttons get read and close the
 * dialog through this helper's fields.
 */
public class SettingDialog {

    Context context;
    /**
     * Holds only the dialog shown last; each show method overwrites it, so a listener that
     * dismisses through this field closes the most recent dialog.
     */
    Dialog dialog;
    SaveModeStore settings;
    /**
     * Set only by showResetDialog and showEditDialog; null until one of them has run.
     */
    BatterySaverActivity controller;
    /**
     * Position of the edited mode in BatterySaverActivity.saveModes, set by showEditDialog.
     */
    int selectedItem;
    /**
     * Starts at 1 and showTipsDialog does not reset it, so reopening the tips keeps whatever value
     * it last had.
     */
    int tipIndex = 1;
    TextView tipTitle, tipContent;
    ImageView tipIconOne, tipIconTwo;
    /**
     * Filled by showSaveModeDialog in the same order as the list's names, so a list position
     * indexes straight into it.
     */
    List<SaveMode> savedModes;

    public SettingDialog(Context context) {
        this.context = context;
        // The store is built on the application context; the dialogs themselves use the given
        // context, which must be able to show windows.
        this.settings = new SaveModeStore(context.getApplicationContext());
    }

    private void create(int layout) {
        dialog = new Dialog(context);
        // Must come before setContentView; Android throws when a window feature is requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
    }

    /** Opens the shared dialog layout under the title; rows, list and buttons are added after. */
    private void open(CharSequence title) {
        create(R.layout.dialog_list);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
    }

    private void setMessage(CharSequence message) {
        TextView messageText = (TextView) dialog.findViewById(R.id.tv_dialog_message);
        messageText.setText(message);
        // setMessage and showList switch their view to VISIBLE; dialogs that skip them leave those
        // views as the layout declares them.
        messageText.setVisibility(View.VISIBLE);
    }

    private void add(int group, int layout, CharSequence label, View.OnClickListener listener) {
        ViewGroup parent = (ViewGroup) dialog.findViewById(group);
        // Inflated with the parent for its layout params but not attached, then added by hand, so
        // inflate returns the row itself and the TextView cast holds.
        TextView view = (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
        view.setText(label);
        view.setOnClickListener(listener);
        // Rows and buttons appear in the order they are added, so the call order in each show
        // method is the on-screen order.
        parent.addView(view);
    }

    private void addRow(CharSequence label, View.OnClickListener listener) {
        add(R.id.ll_dialog_rows, R.layout.dialog_row, label, listener);
    }

    private void addButton(int label, View.OnClickListener listener) {
        // addButton resolves a string resource id; addRow takes ready text.
        add(R.id.ll_dialog_buttons, R.layout.dialog_button, context.getString(label), listener);
    }

    private ListView showList(List<String> items) {
        ListView list = (ListView) dialog.findViewById(R.id.lv_dialog);
        // simple_list_item_1 is a platform layout whose root is a TextView, which a plain
        // ArrayAdapter of strings needs.
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        list.setVisibility(View.VISIBLE);
        return list;
    }

    public void showTipsDialog() {
        create(R.layout.dialog_tips);
        tipTitle = (TextView) dialog.findViewById(R.id.tv_tip_title);
        tipContent = (TextView) dialog.findViewById(R.id.tv_tip_content);
        tipIconOne = (ImageView) dialog.findViewById(R.id.img_tip_one);
        tipIconTwo = (ImageView) dialog.findViewById(R.id.img_tip_two);
        // The tip views are looked up before these listeners are attached, so the previous and
        // next buttons find them filled in.
        dialog.findViewById(R.id.btn_tip_prev).setOnClickListener(new DecreaseTipClickListener(this));
        dialog.findViewById(R.id.btn_tip_next).setOnClickListener(new IncreaseTipClickListener(this));
        dialog.findViewById(R.id.btn_tip_close).setOnClickListener(new DismissDialogClickListener(this));
        dialog.show();
    }

    public void showExitDialog(ActivityQC activity) {
        open(context.getString(R.string.exit_title));
        setMessage(context.getString(R.string.exit_message));
        addButton(R.string.rate_us, new RateUsQcClickListener(this, activity));
        addButton(R.string.close, new CloseQcClickListener(this, activity));
        dialog.show();
    }

    public void showResetDialog(BatterySaverActivity activity) {
        controller = activity;
        open(context.getString(R.string.reset_title));
        setMessage(context.getString(R.string.reset_message));
        // Cancel is added first and shows first, then Reset.
        addButton(R.string.cancel, new CancelDialogClickListener(this));
        addButton(R.string.reset, new ResetClickListener(this));
        dialog.show();
    }

    public void showEditDialog(BatterySaverActivity activity, int position) {
        controller = activity;
        selectedItem = position;
        // position must be a valid index into the static BatterySaverActivity.saveModes, or get
        // throws before any dialog appears.
        open(BatterySaverActivity.saveModes.get(position).getName());
        addButton(R.string.close, new CloseDialogClickListener(this));
        addButton(R.string.delete, new DialogActionClickListener(this));
        addButton(R.string.edit, new DialogConfirmClickListener(this));
        dialog.show();
    }

    public void showWidgetDialog() {
        open(context.getString(R.string.widget_title));
        setMessage(context.getString(R.string.widget_message));
        addButton(R.string.close, new HideDialogClickListener(this));
        dialog.show();
    }

    public void showTempDialog(SettingActivity activity) {
        open(context.getString(R.string.temperature_unit));
        addRow(context.getString(R.string.unit_c), new CelsiusClickListener(this, activity));
        // Only the Fahrenheit row receives the stored TEMP_UNIT; the Celsius row gets no current
        // value.
        addRow(context.getString(R.string.unit_f), new TempUnitClickListener(this, settings.getValue("TEMP_UNIT"), activity));
        dialog.show();
    }

    public void showThemeDialog(SettingActivity activity) {
        open(context.getString(R.string.themes));
        String[] themes = context.getResources().getStringArray(R.array.theme_names);
        for (int n = 0; n < themes.length; n++) {
            // Themes are numbered from 1, so the first array entry stores "1", which matches the
            // THEMES default.
            addRow(themes[n], new ThemeClickListener(this, n + 1));
        }
        dialog.show();
    }

    public void showLanguageDialog(SettingActivity activity) {
        String language = settings.getValue("LANGUAGE");
        // Row i pairs languages[i] with listeners[i], so the order here must match
        // R.array.languages. The array needs at least ten entries or the loop throws; any extra
        // entries get no row.
        View.OnClickListener[] listeners = {new EnglishClickListener(this, language, activity),
                new FrenchClickListener(this, language, activity), new GermanClickListener(this, language, activity),
                new HindiClickListener(this, language, activity), new JapaneseClickListener(this, language, activity),
                new PortugueseClickListener(this, language, activity), new RussianClickListener(this, language, activity),
                new SpanishClickListener(this, language, activity), new VietnameseClickListener(this, language, activity),
                new NoLanguageClickListener(this)};
        open(context.getString(R.string.language));
        String[] languages = context.getResources().getStringArray(R.array.languages);
        for (int i = 0; i < listeners.length; i++) {
            addRow(languages[i], listeners[i]);
        }
        dialog.show();
    }

    public void showSaveModeDialog(SaveModeSetting activity) {
        savedModes = settings.getSaveModes();
        List<String> names = new ArrayList<String>();
        for (SaveMode mode : savedModes) {
            names.add(mode.getName());
        }
        open(context.getString(R.string.saving_mode));
        // Tapping a name goes to SaveModeItemClickListener, which reaches the matching mode
        // through savedModes.
        showList(names).setOnItemClickListener(new SaveModeItemClickListener(this, activity));
        dialog.show();
    }

    /** The mode's settings, with Select to make it the one that auto run starts. */
    public void showModeDialog(SaveModeSetting activity, SaveMode mode, Dialog modeListDialog) {
        String[] ringerModes = context.getResources().getStringArray(R.array.ringer_modes);
        open(mode.getName());
        // The ringer string "0", "1" or "2" indexes ringer_modes, so a value outside that range or
        // not a number throws here. Brightness "1000" shows the auto text; any other value, such
        // as "30%", is shown as stored.
        setMessage(context.getString(R.string.mode_details, onOff(mode.getWifi()), onOff(mode.getMobileData()),
                onOff(mode.getBluetooth()), onOff(mode.getSync()), ringerModes[Integer.parseInt(mode.getRingerMode())],
                onOff(mode.getVibrate()), mode.getScreenTimeout(),
                mode.getBrightness().equals("1000") ? context.getString(R.string.auto) : mode.getBrightness()));
        addButton(R.string.cancel, new CancelDialogClickListener(this));
        // The list dialog is passed on separately because the dialog field now holds this detail
        // dialog, not the list.
        addButton(R.string.select, new SaveModeSelectClickListener(this, mode, activity, modeListDialog));
        dialog.show();
    }

    private String onOff(String flag) {
        // Only "1" reads as on; "0" and every other string read as off.
        return context.getString(flag.equals("1") ? R.string.on : R.string.off);
    }

    public void showSavingWhenDialog(SaveModeSetting activity) {
        open(context.getString(R.string.saving_when));
        // Each tap stores the chosen level through SavingWhenItemClickListener.
        showList(Arrays.asList(context.getResources().getStringArray(R.array.battery_levels))).setOnItemClickListener(new SavingWhenItemClickListener(this, activity));
        dialog.show();
    }
}
