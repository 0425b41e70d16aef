/*
 * Builds the settings screen. onCreate reads saved choices from AppPreferences into a list of
 * SettingItem rows. It also scans the launchable apps into three lists: every app, the apps whose
 * package name contains youtube, and the map candidates. Clicking a menu row does one of two
 * things. A picker row is stored in selectedItem, points the app list at the matching list, and
 * toggles the hidden app container. The overlay and help rows start another screen instead.
 * Tapping an app saves its package under that picker's preference key, launches the app and closes
 * this screen. selectedItem is the state that links the two click handlers.
 */
package com.jalbenia.roadhelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.voiceplus.R;

import app.common.core.AppPreferences;
import app.common.core.RecyclerItemClickListener;

import app.adapter.AppListAdapter;
import app.adapter.SettingsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends AppCompatActivity {

    /**
     * Used to read the saved choices at startup and to write a choice when an app is picked.
     */
    public AppPreferences preferences;
    public RecyclerView mainList = null;
    public RecyclerView appList = null;
    /**
     * Holds the app list. It starts hidden, and toggleAppContainer switches it between GONE and
     * VISIBLE.
     */
    public View appContainer = null;
    /**
     * Set by each menu click and read by the app-list click handler. It decides which preference
     * key is written.
     */
    public SettingsAdapter.SettingItem selectedItem = null;
    /**
     * Row order matters: index 0 is always the activation row, which is the only row the menu span
     * lookup can widen.
     */
    public List<SettingsAdapter.SettingItem> menuItems = new ArrayList<>();
    public AppListAdapter appListAdapter;
    /**
     * allApps, youtubeApps and mapApps are filled once in onCreate. The two filtered lists hold
     * the same AppInfo objects that allApps holds.
     */
    public List<AppInfo> allApps = new ArrayList<>();
    public List<AppInfo> youtubeApps = new ArrayList<>();
    public List<AppInfo> mapApps = new ArrayList<>();
    public SettingsAdapter menuAdapter;
    /**
     * One entry per launcher activity. An app with several launcher activities therefore appears
     * once for each of them.
     */
    public static class AppInfo {
        public Drawable icon;
        public String label;
        public String packageName;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mainList = this.findViewById(R.id.recyclerView);
        appList = this.findViewById(R.id.listApp);
        appContainer = this.findViewById(R.id.vContainerApp);
        preferences = new AppPreferences(this);
        menuAdapter = new SettingsAdapter();
        // The activation row is ACTIVE when no code is stored or the stored code is an empty
        // string, and ACTIVED otherwise.
        if(preferences.prefs.getString("KEY_ACTIVE_CODE", null) == null || preferences.prefs.getString("KEY_ACTIVE_CODE", null).isEmpty()){
            menuItems.add(new SettingsAdapter.SettingItem(SettingsAdapter.SettingType.ACTIVE,null, false));
        }else{
            menuItems.add(new SettingsAdapter.SettingItem(SettingsAdapter.SettingType.ACTIVED,null, false));
        }

        // Each picker row shows the app whose package the picker below saved, or null if nothing
        // has been chosen yet.
        menuItems.add(new SettingsAdapter.SettingItem(SettingsAdapter.SettingType.SETTINGCAM360,preferences.prefs.getString("CAMERA_APP", null), false));
        menuItems.add(new SettingsAdapter.SettingItem(SettingsAdapter.SettingType.SETTINGYOUTUBE,preferences.prefs.getString("YOUTUBE_APP", null), false));
        menuItems.add(new SettingsAdapter.SettingItem(SettingsAdapter.SettingType.MAP,preferences.prefs.getString("MAP_APP", null), false));
        menuItems.add(new SettingsAdapter.SettingItem(SettingsAdapter.SettingType.SETTINGFLOAT, null, false));
        // The serial row carries the stored serial in value rather than in a package field. It
        // defaults to an empty string when none is saved.
        SettingsAdapter.SettingItem serialItem = new SettingsAdapter.SettingItem(SettingsAdapter.SettingType.SETTINGSERIAL, null, false);
        serialItem.value = preferences.prefs.getString("KEY_SERIAL", "");
        menuItems.add(serialItem);
        menuItems.add(new SettingsAdapter.SettingItem(SettingsAdapter.SettingType.HELP, null, false));
        // The adapter gets this same list object. Later set() calls on menuAdapter.settings
        // therefore also change menuItems, which the span lookup reads.
        menuAdapter.settings = menuItems;
        PackageManager packageManager = this.getPackageManager();
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities shown in the launcher. These
        // form the pool the pickers offer.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        for(ResolveInfo res : packageManager.queryIntentActivities(intent, 0)){
            AppInfo app = new AppInfo();
            app.icon = res.loadIcon(packageManager);
            app.label = res.loadLabel(packageManager).toString();
            app.packageName = res.activityInfo.packageName;
            // Leaves out this app's own package. The package name is read through the static
            // MainActivity.instance, which must already be set when this screen opens.
            if(app.packageName.equals(MainActivity.instance.getPackageName())){
                continue;
            }
            allApps.add(app);
            // Both filters test the lower-cased package name, so the letter case of the name does
            // not matter. One app can land in both filtered lists.
            if(app.packageName.toLowerCase().contains("youtube")){
                youtubeApps.add(app);
            }
            // A package qualifies by an exact name or by containing vietmap or s1. For example,
            // any package with s1 anywhere in its lower-cased name is added.
            if(app.packageName.toLowerCase().equals("com.google.android.apps.maps") || app.packageName.toLowerCase().equals("com.vietmap.s1OBU") || app.packageName.toLowerCase().equals("com.navitel") || app.packageName.toLowerCase().contains("vietmap") || app.packageName.toLowerCase().contains("s1")) {
                mapApps.add(app);
            }
        }
        mainList.setAdapter(this.menuAdapter);
        // glm lays out the app list in two columns. Position 0, the picker header, spans both
        // columns, so each app after it fills one cell.
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position){
                    case 0:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        // glm_menu lays out the menu. Only an ACTIVE row spans both columns. With ACTIVED, the
        // seven rows pair up as (0,1), (2,3), (4,5), (6). With ACTIVE, row 0 is full width and the
        // six rows after it form three pairs.
        GridLayoutManager glm_menu = new GridLayoutManager(this, 2);
        glm_menu.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Indexing menuItems directly works because the adapter's settings list is that
                // same object.
                return menuItems.get(position).type == SettingsAdapter.SettingType.ACTIVE? 2 : 1;
            }
        });
        mainList.setLayoutManager(glm_menu);
        appListAdapter = new AppListAdapter();
        appListAdapter.apps = allApps;
        appList.setAdapter(appListAdapter);
        appList.setLayoutManager(glm);
        // Starts hidden, so the app list can only be tapped after a menu click has set
        // selectedItem.
        appContainer.setVisibility(View.GONE);
        this.getWindow().getDecorView().setSystemUiVisibility(MainActivity.FULLSCREEN_FLAGS);
        menuAdapter.listener = new SettingsAdapter.SettingActionListener() {
            @Override
            public void onSettingClick(SettingsAdapter.SettingItem item) {
                selectedItem = item;
                // Only the three picker types break out to toggleAppContainer. The overlay and
                // help rows start another screen and return, and any other type does nothing.
                switch (selectedItem.type){
                    case SETTINGCAM360:
                        // The reference check skips a needless refresh when allApps is already
                        // shown. The MAP case refreshes every time.
                        if(appListAdapter.apps != allApps) {
                            appListAdapter.apps = allApps;
                            appListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case SETTINGYOUTUBE:
                        if(appListAdapter.apps != youtubeApps) {
                            appListAdapter.apps = youtubeApps;
                            appListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case MAP:
                        appListAdapter.apps = mapApps;
                        appListAdapter.notifyDataSetChanged();
                        break;
                    case SETTINGFLOAT:
                        // Opens the system page for granting this package permission to draw over
                        // other apps.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + SettingActivity.this.getPackageName()));
                        SettingActivity.this.startActivityForResult(intent, 2002);
                        return;
                    case HELP:
                        Intent intent_H = new Intent(SettingActivity.this, HelpActivity.class);
                        SettingActivity.this.startActivity(intent_H);
                        return;
                    default:
                        return;
                }
                // This toggles rather than shows. Clicking a second picker while the container is
                // open therefore hides it.
                toggleAppContainer();

            }
        };
        appList.addOnItemTouchListener(new RecyclerItemClickListener(this, appList, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // Row 0 is the picker's header, so app i is on row i + 1.
                if (position < 1) {
                    return;
                }
                // Guards against a selectedItem that is not one of the pickers. For those types
                // the container just closes.
                if(selectedItem.type != SettingsAdapter.SettingType.SETTINGCAM360 && selectedItem.type != SettingsAdapter.SettingType.SETTINGYOUTUBE && selectedItem.type != SettingsAdapter.SettingType.MAP){
                    toggleAppContainer();
                    return;
                }
                // The app is looked up at position - 1 in whichever list the last picker click
                // selected. Apps with no launch intent are not saved, and a toast is shown
                // instead.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appListAdapter.apps.get(position - 1).packageName);
                if (launchIntent != null) {
                    selectedItem.packageName = appListAdapter.apps.get(position - 1).packageName;
                    // Only the camera choice marks its row disabled. The other two pickers set
                    // disable to false.
                    selectedItem.disable = selectedItem.type == SettingsAdapter.SettingType.SETTINGCAM360;
                    // The row is found with indexOf in the shared list and set back in place. Then
                    // only that one row is redrawn with the new package.
                    int positionItem = menuAdapter.settings.indexOf(selectedItem);
                    menuAdapter.settings.set(positionItem, selectedItem);
                    menuAdapter.notifyItemChanged(positionItem);
                    SharedPreferences.Editor editor = null;
                    // Each picker writes the same key that onCreate reads for its row. apply()
                    // updates the in-memory preferences at once and writes them to disk in the
                    // background.
                    switch (selectedItem.type) {
                        case SETTINGCAM360:
                            editor = preferences.prefs.edit();
                            editor.putString("CAMERA_APP", selectedItem.packageName);
                            editor.apply();
                            break;
                        case MAP:
                            editor = preferences.prefs.edit();
                            editor.putString("MAP_APP", selectedItem.packageName);
                            editor.apply();
                            break;
                        case SETTINGYOUTUBE:
                            editor = preferences.prefs.edit();
                            editor.putString("YOUTUBE_APP", selectedItem.packageName);
                            editor.apply();
                            break;
                    }
                    // FLAG_ACTIVITY_SINGLE_TOP and FLAG_ACTIVITY_RESET_TASK_IF_NEEDED are set on
                    // the launch intent. The FLOATVIEW extra travels with it to the chosen app.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    launchIntent.putExtra("FLOATVIEW", true);
                    startActivity(launchIntent);
                    // After a successful pick, settings closes right after the chosen app is
                    // started.
                    finish();
                } else {
                    Toast.makeText(SettingActivity.this, "Bấm nút back để đóng màn hình này, sau đó lựa chọn đã thực hiện xong", Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches. After a failed launch it hides the container and leaves
                // the menu showing.
                toggleAppContainer();
            }

        }));
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only GONE and VISIBLE are ever set here, so any state other than GONE becomes GONE.
     */
    public void toggleAppContainer() {
        appContainer.setVisibility(appContainer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

}
