/*
 * Asks the package manager for launcher-category activities and builds two parallel lists:
 * packageNames for the store and labels for the rows. Row i and packageNames index i refer to the
 * same app, which IgnoreAppItemClickListener relies on. Checks are set once from SaveModeStore's
 * ignored list, and that listener writes every later tap back to the store.
 */
package minebex.fastcharger.batterysaver;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import minebex.fastcharger.batterysaver.util.SaveModeStore;

import java.util.ArrayList;

/**
 * The apps that a boost leaves alone: every launchable app but this one, checked when it is on the
 * ignore list. A tap adds it to the list or takes it off.
 */
public class IgnoreAppActivity extends Activity {

    ListView appList;
    ArrayList<String> packageNames = new ArrayList<String>();
    SaveModeStore database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ignore_app);
        database = new SaveModeStore(getApplicationContext());
        PackageManager packageManager = getPackageManager();
        ArrayList<String> labels = new ArrayList<String>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo app : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = app.activityInfo.packageName;
            // An app with several launcher activities appears only once. Labels are added only
            // together with package names, so both lists keep the same length.
            if (!packageName.equals(getPackageName()) && !packageNames.contains(packageName)) {
                packageNames.add(packageName);
                labels.add(app.loadLabel(packageManager).toString());
            }
        }
        appList = (ListView) findViewById(R.id.list_view_apps);
        appList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        ArrayList<String> ignored = database.loadIgnoredApps();
        for (int i = 0; i < packageNames.size(); i++) {
            // Checks are matched by package name, so an ignored package that is no longer
            // installed simply has no row.
            appList.setItemChecked(i, ignored.contains(packageNames.get(i)));
        }
        appList.setOnItemClickListener(new IgnoreAppItemClickListener(this));
        findViewById(R.id.icon_back).setOnClickListener(new IgnoreAppClickListener(this));
    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.fade_out);
    }
}
