/*
 * Carries one row of the modes table between SaveModeStore, the dialogs and the code that applies
 * a mode. Every setting field is final, so changing a mode means building a new SaveMode with the
 * same id and passing it to updateMode. A new mode can use id 0: the store leaves id out on
 * insert, and the table's autoincrement assigns the real one. It is Serializable, so it can travel
 * in an Intent extra or a Bundle.
 */
package minebex.fastcharger.batterysaver.util;

import java.io.Serializable;

/**
 * One power-saving mode. Each setting is kept in the string form that applySaveMode reads:
 * "0"/"1" for the switches, "0"/"1"/"2" for the ringer, "15s".."30m" for the screen timeout and
 * "1000" (automatic) or "10%".."100%" for the brightness.
 */
public class SaveMode implements Serializable {

    private final int id;
    private final String name, wifi, mobileData, bluetooth, sync, ringerMode, vibrate, screenTimeout, brightness;
    /**
     * No column holds running, so every mode the store loads starts at 0; callers set it, and
     * SaveModeAdapter shows the running mark only for 1.
     */
    private int running;

    public SaveMode(int id, String name, String wifi, String mobileData, String bluetooth, String sync,
                    String ringerMode, String vibrate, String screenTimeout, String brightness) {
        this.id = id;
        this.name = name;
        this.wifi = wifi;
        this.mobileData = mobileData;
        this.bluetooth = bluetooth;
        this.sync = sync;
        this.ringerMode = ringerMode;
        this.vibrate = vibrate;
        this.screenTimeout = screenTimeout;
        this.brightness = brightness;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWifi() {
        return wifi;
    }

    public String getMobileData() {
        return mobileData;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public String getSync() {
        return sync;
    }

    public String getRingerMode() {
        return ringerMode;
    }

    public String getVibrate() {
        return vibrate;
    }

    public String getScreenTimeout() {
        return screenTimeout;
    }

    public String getBrightness() {
        return brightness;
    }

    public int getRunning() {
        return running;
    }

    public void setRunning(int running) {
        this.running = running;
    }
}
