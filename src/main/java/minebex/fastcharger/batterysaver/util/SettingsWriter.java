/*
 * Applies save-mode values to the device. Wi-Fi, mobile data and Bluetooth go through their system
 * services, sync through ContentResolver and the ringer through AudioManager. Vibrate, screen
 * timeout and brightness are written as integers to Settings.System through putSystem. Each setter
 * works alone and takes numbers already converted from SaveMode's strings.
 */
package minebex.fastcharger.batterysaver.util;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Pushes a save mode's settings to the system, each through the platform's own API.
 */
public class SettingsWriter {

    private final Context context;

    public SettingsWriter(Context context) {
        this.context = context;
    }

    public void setWifiEnabled(boolean enabled) {
        ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(enabled);
    }

    public void setMobileDataEnabled(boolean enabled) {
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(enabled);
    }

    public void setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (enabled) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }

    public void setSyncEnabled(boolean enabled) {
        // A single global switch covering every account and authority.
        ContentResolver.setMasterSyncAutomatically(enabled);
    }

    /** 0 silent, 1 vibrate, 2 normal, as AudioManager numbers them. */
    public void setRingerMode(int mode) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
    }

    public void setVibrate(int vibrate) {
        putSystem(Settings.System.VIBRATE_WHEN_RINGING, vibrate);
    }

    public void setScreenTimeout(int milliseconds) {
        // Takes milliseconds, so a mode's "30s" must arrive as 30000.
        putSystem(Settings.System.SCREEN_OFF_TIMEOUT, milliseconds);
    }

    /** 1 is automatic brightness, 0 manual. */
    public void setBrightnessMode(int mode) {
        putSystem(Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }

    /** Manual brightness at the given percent of the full 0..255 range. */
    public void setBrightness(int percent) {
        // Switches to manual first, so any call to this method also ends automatic brightness.
        setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // Scales the percent to 0..255 with integer division: 30 gives 30 * 255 / 100 = 7650 / 100
        // = 76, 10 gives 25, 100 gives 255.
        putSystem(Settings.System.SCREEN_BRIGHTNESS, percent * 255 / 100);
    }

    private void putSystem(String name, int value) {
        // Writing to Settings.System needs the app to hold the write-settings permission.
        Settings.System.putInt(context.getContentResolver(), name, value);
    }
}
