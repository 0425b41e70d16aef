/*
 * Resolves a phone number once, in the constructor, then either dials it or opens an SMS composer
 * for it. With type 1 the given text is a contact name that is looked up in the device contacts;
 * any other type treats the text as the number itself. In both cases spaces are stripped. A
 * missing number makes the constructor throw, so a newly built instance holds a non-null number.
 */
package app.launcher;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Telephony;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

public class PhoneContactAction {

    public AppCompatActivity context;
    public String phoneNumber;

    


    public PhoneContactAction(AppCompatActivity context,String contactName,int type) throws Exception {
        this.context = context;

        if (type == 1) {
            if(contactName !=null){
                contactName = contactName.trim();
            }
            System.out.println("tìm danh bạ "+contactName);
            ContentResolver contentResolver = context.getContentResolver();
            // Matches case-insensitively anywhere in the display name, so "an" matches both "An"
            // and "Lan". Only the first row's number is used, in the provider's default order.
            String queryString = "lower(display_name) like ?";
            String[] queryArgs = new String[]{"%"+contactName.toLowerCase()+"%"};
            Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, queryString , queryArgs, null);
            String phone = null;
            if (cursor.moveToFirst()) {
                phone = cursor.getString(0);
            }
            cursor.close();
            this.phoneNumber = phone;
        } else {
            this.phoneNumber = contactName;
        }

        // Reached when no contact matches, or when a type other than 1 was given a null text.
        if (phoneNumber == null) {
            throw new Exception("Error Phone number");
        }

        this.phoneNumber = phoneNumber.replaceAll(" ","");
    }

    /**
     * Before KitKat there is no default SMS app setting, so every package counts as the default
     * and sendSms keeps its first candidate.
     */
    public final boolean isDefaultSmsApp(String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String defPackage = Telephony.Sms.getDefaultSmsPackage(context);
            return packageName.equals(defPackage);
        }
        return true;
    }

    public void call(){
        {
            System.out.println("call to " + phoneNumber);
            // ACTION_CALL dials at once instead of showing the dialer, and it needs the CALL_PHONE
            // permission to be granted.
            final Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return;
        }
    }

    public void sendSms(){

            System.out.println("send sms to " + phoneNumber);
            final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(String.format("smsto:%s", phoneNumber)));

            String myPackageName = "com.google.android.apps.messaging";
            // Picks the first of the three packages that is the default SMS app; com.android.mms
            // is used when neither earlier one is, and Android picks the app when the chosen
            // package is not installed.
            if(!isDefaultSmsApp(myPackageName)){
                myPackageName = "com.thinkyeah.message";
                if(!isDefaultSmsApp(myPackageName)){
                    myPackageName = "com.android.mms";
                }
            }
            intent.setPackage(AppUtils.isPackageInstalled(myPackageName, context.getPackageManager()) ? myPackageName : null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 1008 identifies this launch when a result comes back to the activity's
            // onActivityResult.
            context.startActivityForResult(intent,1008);

            return;

    }




}
