/*
 * Builds a settings screen from a list of SettingItem. getItemViewType maps each SettingType to an
 * int, onCreateViewHolder maps that int to a layout and a SettingHolder subclass, and
 * onBindViewHolder calls bind and then passes on the adapter's listener. Text-entry rows for
 * serial, phone and activation code write setting.value and save it to the default
 * SharedPreferences under fixed keys. App-picker and button rows pass taps to
 * SettingActionListener. Every holder reaches a Context through the static MainActivity.instance,
 * so that must be set while this list is on screen.
 */
package app.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SecurityUtils;
import com.jalbenia.roadhelper.MainActivity;
import com.jalbenia.voiceplus.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Row order follows this list. A null list shows no rows.
     */
    public List<SettingItem> settings;
    /**
     * Copied into each holder on bind, so a new listener reaches a row only once that row is
     * rebound.
     */
    public SettingActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Keys must match getItemViewType. Types 1 and 2 share AppPickerHolder but use different
        // layouts. Type 3 (SETTINGAUTO) has no case here, so it falls to the default: the plain
        // item_tag row with a base SettingHolder.
        switch (viewType) {
            case 1:
                View convertView = inflater.inflate(R.layout.item_cell_setting_camera, parent, false);
                holder = new AppPickerHolder(convertView);
                break;
            case 2:
                View convertView2 = inflater.inflate(R.layout.item_cell_setting_youtube, parent, false);
                holder = new AppPickerHolder(convertView2);
                break;
            case 10:{
                View convertView10 = inflater.inflate(R.layout.item_cell_setting_phone,parent,false);
                holder = new PhoneHolder(convertView10);
                break;
            }
            case 5:{
                View convertView5 = inflater.inflate(R.layout.item_cell_setting_serial,parent,false);
                holder = new SerialHolder(convertView5);
                break;
            }
            case 9:{
                View convertView9 = inflater.inflate(R.layout.item_cell_setting_active,parent,false);
                holder = new ActiveCodeHolder(convertView9);
                break;
            }
            case 8:
                View convertView8 = inflater.inflate(R.layout.item_cell_setting_map, parent, false);
                holder = new MapHolder(convertView8);
                break;
            case 7:{
                View convertView7 = inflater.inflate(R.layout.item_cell_setting_code,parent,false);
                holder = new CodeHolder(convertView7);
                break;
            }
            case 6: {
                View convertView6 = inflater.inflate(R.layout.item_cell_setting_float, parent, false);
                holder = new ButtonHolder(convertView6);
                break;
            }
            case 4: {
                View convertView4 = inflater.inflate(R.layout.item_cell_setting_help, parent, false);
                holder = new ButtonHolder(convertView4);
                break;
            }
            case 0:
            default: {
                View convertView0 = inflater.inflate(R.layout.item_tag, parent, false);
                holder = new SettingHolder(convertView0);
            }
        }
        return holder;


    }

    /**
     * Edits a serial string and saves it raw, without trimming, to the default preferences under
     * KEY_SERIAL. Both the keyboard Done action and the save button do this.
     */
    public static class SerialHolder extends SettingHolder{
        public EditText serialInput;
        public Button saveButton;
        public Handler handler = null;

        @Override
        public void bind(SettingItem setting) {
            // The listeners created in the constructor read setting at event time, so reassigning
            // it here makes a recycled holder save into the item it now shows.
            this.setting = setting;

            serialInput.setText(setting.value);
        }

        public SerialHolder(View itemView) {
            super(itemView);
            serialInput = itemView.findViewById(R.id.edText);
            serialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE)
                    {
                        // Drops anything queued on this holder's handler before saving. The
                        // constructor always creates the handler, so it is non-null here.
                        handler.removeCallbacksAndMessages(null);
                        setting.value = serialInput.getText().toString();
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
                        SharedPreferences.Editor editor= prefs.edit();
                        editor.putString("KEY_SERIAL",setting.value);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background.
                        editor.apply();
                    }

                    // Returning false does not consume the action, so the TextView still runs its
                    // own default handling of Done.
                    return false;
                }
            });
            saveButton = itemView.findViewById(R.id.button);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    setting.value = serialInput.getText().toString();
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
                    SharedPreferences.Editor editor= prefs.edit();
                    editor.putString("KEY_SERIAL",setting.value);
                    editor.apply();
                }
            });
            // Field initializers run before this constructor body, so handler is null here and a
            // Handler is created on the thread that builds the holder. The Done listener depends
            // on this.
            if(handler == null){
                handler = new Handler();
            }else{
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Same save flow as SerialHolder, but the phone text is stored under KEY_PHONE.
     */
    public static class PhoneHolder extends SettingHolder{
        public EditText phoneInput;
        public Button saveButton;
        public Handler handler = null;

        @Override
        public void bind(SettingItem setting) {
            this.setting = setting;
            phoneInput.setText(setting.value);
        }

        public PhoneHolder(View itemView) {
            super(itemView);
            phoneInput = itemView.findViewById(R.id.edText);
            phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE)
                    {
                        // The handler is created in the constructor, so this call always has a
                        // target.
                        handler.removeCallbacksAndMessages(null);
                        setting.value = phoneInput.getText().toString();
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
                        SharedPreferences.Editor editor= prefs.edit();
                        editor.putString("KEY_PHONE",setting.value);
                        editor.apply();
                    }
                    return false;
                }
            });
            saveButton = itemView.findViewById(R.id.button);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setting.value = phoneInput.getText().toString();
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
                    SharedPreferences.Editor editor= prefs.edit();
                    editor.putString("KEY_PHONE",setting.value);
                    editor.apply();
                }
            });
            if(handler == null){
                handler = new Handler();
            }else{
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Read-only row that shows the activation code saved under KEY_ACTIVE_CODE by CodeHolder.
     */
    public static class ActiveCodeHolder extends SettingHolder{
        public TextView codeView;

        @Override
        public void bind(SettingItem setting) {
            this.setting = setting;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
            String code = prefs.getString("KEY_ACTIVE_CODE",null);
            // When no code is saved, the label is left as it was.
            if(code!=null){
                codeView.setText("Mã Thiết Bị: "+code);
            }
        }

        public ActiveCodeHolder(View itemView) {
            super(itemView);
            codeView = (TextView) itemView.findViewById(R.id.textView2);
        }
    }

    /**
     * Entry row for the activation code. The input is checked against a value derived from this
     * device's id, and on success it is saved and reported with a toast.
     */
    public static class CodeHolder extends SettingHolder{
        public EditText codeInput;
        public Button confirmButton;
        public TextView codeLabel;
        public Handler handler = null;

        @Override
        public void bind(SettingItem setting) {
            this.setting = setting;
            codeInput.setText(setting.value);
        }

        public CodeHolder(View itemView) {
            super(itemView);
            codeInput = (EditText)itemView.findViewById(R.id.edText);
            codeLabel= (TextView)itemView.findViewById(R.id.textView2);
            // The device id is read once, when the holder is created, and shown in the prompt.
            codeLabel.setText("Nhập mã kích hoạt ứng dụng cho thiết bị "+SecurityUtils.getDeviceId2(MainActivity.instance.getApplicationContext()));

            codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE)
                    {
                        handler.removeCallbacksAndMessages(null);
                        // This path stores the text untrimmed before checking.
                        setting.value = codeInput.getText().toString();
                        checkCode();
                    }

                    return false;
                }
            });
            confirmButton=(Button)itemView.findViewById(R.id.button);
            confirmButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v)
                {
                    // Unlike the Done path, the button trims before checking, so surrounding
                    // spaces are ignored only here.
                    setting.value = codeInput.getText().toString().trim();
                    checkCode();
                }
            });
            if(handler==null){
                handler=new Handler();
            }else{
                handler.removeCallbacksAndMessages(null);
            }
        }

        /**
         * Runs synchronously on the caller's thread. It rebuilds the expected code, compares it
         * with setting.value, and on a match sets ACTIVE_STATUS to true before calling
         * resultListener exactly once. On success the listener then stores the entered code under
         * KEY_ACTIVE_CODE, so there are two separate apply() writes, and it shows a toast either
         * way.
         */
        public void checkCode(){
            System.out.println("check code "+setting.value);
            Activity instance = MainActivity.instance;
            String code = setting.value;
            SecurityUtils.ActiveResultListener resultListener = new SecurityUtils.ActiveResultListener() {
                @Override
                public void onResult(Boolean result) {
                    if(result){
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
                        String code = setting.value;
                        SharedPreferences.Editor editor= prefs.edit();
                        editor.putString("KEY_ACTIVE_CODE",code);
                        editor.apply();
                        Toast.makeText(MainActivity.instance.getApplicationContext(),"Kích hoạt thành công",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(MainActivity.instance.getApplicationContext(),"Kích hoạt thất bại",Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // Expected code: "KK" followed by the first 8 hex digits of MD5(device id + salt)
            String seed = SecurityUtils.getDeviceId2(instance).toUpperCase() + "ACTIVATION_SALT_PLACEHOLDER";
            String hash;
            try {
                // MD5 from java.security; digest() returns 16 bytes.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(seed.getBytes());
                byte[] bytes = digest.digest();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < bytes.length; i++) {
                    // Masking with 0xff turns the signed byte into 0..255 before hex conversion,
                    // so byte -1 becomes 255 and appends "ff".
                    buffer.append(Integer.toHexString(bytes[i] & 0xff));
                }
                hash = buffer.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hash = "";
            }
            String upperHash = hash.toUpperCase();
            String expectedCode = "KK" + upperHash.substring(0, 8);
            Boolean result;
            // String.equals is case-sensitive and the expected hash is uppercased, so input typed
            // in lowercase hex does not match.
            if (expectedCode.equals(code)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(instance.getApplicationContext())
                        .edit();
                editor.putBoolean("ACTIVE_STATUS", true);
                editor.apply();
                result = Boolean.TRUE;
            } else {
                result = Boolean.FALSE;
            }
            // The listener is called exactly once per check, on either branch.
            resultListener.onResult(result);
        }
    }

    /**
     * Used for two view types. It does not override bind, so the base bind stores the item, and
     * the listener can tell rows apart by setting.type.
     */
    public static class ButtonHolder extends SettingHolder {

        public ButtonHolder(View itemView) {
            super(itemView);
            Button pickButton = itemView.findViewById(R.id.btnAction);
            pickButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Acts only on ACTION_UP. Every path returns false, so the Button still gets
                    // the event for its own press handling.
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    if (listener != null) {
                        listener.onSettingClick(setting);
                    }
                    return false;
                }
            });

        }
    }

    /**
     * Shows the chosen app's icon and label for setting.packageName, looked up through
     * PackageManager, and passes button taps to the listener.
     */
    public static class MapHolder extends SettingHolder {
        public TextView nameView;
        public ImageView iconView;
        public Button pickButton;

        @Override
        public void bind(SettingItem setting) {
            this.setting = setting;
            boolean getted = false;
            // A null packageName and a package that is not installed (NameNotFoundException) both
            // end in the placeholder below.
            if (setting.packageName != null) {

                try {
                    PackageManager packageManager = MainActivity.instance.getPackageManager();
                    ApplicationInfo app = packageManager.getApplicationInfo(setting.packageName, 0);

                    Drawable icon = packageManager.getApplicationIcon(app);
                    String title = packageManager.getApplicationLabel(app).toString();
                    nameView.setText(title);
                    iconView.setImageDrawable(icon);
                    getted = true;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
            // Resets both views, so a recycled holder never keeps the previous row's app.
            if (!getted) {
                nameView.setText("Chọn ứng dụng");
                iconView.setImageResource(R.drawable.ic_android);
            }
        }


        public MapHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.appName);
            iconView = itemView.findViewById(R.id.imageView);
            pickButton = itemView.findViewById(R.id.btnAction);
            pickButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Reacts only on ACTION_UP and returns false, so the button's normal touch
                    // handling continues.
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    System.out.println("test 2");
                    if (listener != null) {

                        listener.onSettingClick(setting);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * App picker shared by view types 1 and 2. It resolves packageName to an icon and label, or
     * shows a placeholder, and passes taps to the listener with the bound item.
     */
    public static class AppPickerHolder extends SettingHolder {
        public TextView nameView;
        public ImageView iconView;
        public Button pickButton;

        @Override
        public void bind(SettingItem setting) {
            this.setting = setting;
            boolean getted = false;
            // Same lookup as MapHolder: no package or an uninstalled one falls back to the
            // placeholder.
            if (setting.packageName != null) {

                try {
                    PackageManager packageManager = MainActivity.instance.getPackageManager();
                    ApplicationInfo app = packageManager.getApplicationInfo(setting.packageName, 0);

                    Drawable icon = packageManager.getApplicationIcon(app);
                    String title = packageManager.getApplicationLabel(app).toString();
                    nameView.setText(title);
                    iconView.setImageDrawable(icon);
                    getted = true;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
            if (!getted) {
                nameView.setText("Chọn ứng dụng");
                iconView.setImageResource(R.drawable.ic_android);
            }
        }


        public AppPickerHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.appName);
            iconView = itemView.findViewById(R.id.imageView);
            pickButton = itemView.findViewById(R.id.btnAction);
            pickButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    System.out.println("test 2");
                    if (listener != null) {

                        listener.onSettingClick(setting);
                    }
                    return false;
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingHolder h = (SettingHolder) holder;
        // bind runs before the listener is assigned. This is fine because the holders read
        // listener only when a tap happens.
        SettingItem item = settings.get(position);
        h.bind(item);
        h.listener = listener;
    }

    @Override
    public int getItemCount() {
        return settings == null ? 0 : settings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Switching on the enum throws a NullPointerException if type is null, so every
        // SettingItem needs a type. The ints must match the cases in onCreateViewHolder.
        switch (settings.get(position).type) {
            case SETTINGCAM360:
                return 1;

            case SETTINGYOUTUBE:
                return 2;
            case HEADER:
                return 0;
            case SETTINGAUTO:
                // There is no matching case in onCreateViewHolder, so this row is built by the
                // default branch.
                return 3;
            case SETTINGSERIAL:
                return 5;
            case SETTINGFLOAT:
                return 6;
            case HELP:
                return 4;
            case ACTIVE: {
                return 7;
            }
            case MAP: {
                return 8;
            }
            case ACTIVED:{
                return 9;
            }
            case PHONE: {
                return 10;
            }
            default:
                return 0;

        }
    }

    /**
     * Each constant selects a view type in getItemViewType.
     */
    public enum SettingType {
        HEADER,
        SETTINGCAM360,
        SETTINGYOUTUBE,
        SETTINGAUTO,
        SETTINGSERIAL,
        SETTINGFLOAT,
        HELP,
        ACTIVE,
        MAP,
        ACTIVED,
        PHONE
    }

    public static class SettingItem {
        /**
         * Starts empty rather than null, so text rows get an empty string when first bound.
         */
        public String value = "";
        public SettingType type;
        public String packageName;
        public boolean disable;

        public SettingItem(SettingType type, String packageName, Boolean checked) {
            this.type = type;
            this.packageName = packageName;
        }

    }

    public interface SettingActionListener {
        void onSettingClick(SettingItem setting);
    }

    /**
     * Base holder for every row. Subclasses that override bind must still assign setting, because
     * their listeners read it.
     */
    public static class SettingHolder extends RecyclerView.ViewHolder {
        public SettingItem setting;
        public SettingActionListener listener;

        public SettingHolder(View itemView) {
            super(itemView);
        }

        /**
         * Used directly for header rows and ButtonHolder rows, which need only the item reference.
         */
        public void bind(SettingItem setting) {
            this.setting = setting;
        }
    }
}
