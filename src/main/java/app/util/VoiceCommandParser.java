/*
 * Recognizes Vietnamese voice commands with regular expressions and, for calls and messages, turns
 * the matched target into a PhoneContactAction. Each pattern array lists the phrasings of one
 * intent, and each pattern has one capture group that holds the rest of the command. The parse
 * methods try their array in order and stop at the first match.
 */
package app.util;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.PhoneContactAction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VoiceCommandParser {
    /**
     * Order matters because find is not anchored at the start and the first match wins. The longer
     * phrasings come before "gọi (.*?)$", so "gọi số 123456" captures 123456 rather than "số
     * 123456". Because of $, the lazy group still runs to the end of the input.
     */
    public static String[] callPatterns = new String[]{"gọi đến số (.*?)$","gọi số (.*?)$","gọi điện tới (.*?)$","gọi điện cho (.*?)$","gọi (.*?)$"};
    public static String[] smsPatterns = new String[]{"nhắn tin cho số (.*?)$","nhắn tin cho (.*?)$","nhắn cho số (.*?)$","gửi tin cho số (.*?)$","gửi tin cho (.*?)$","gửi tin nhắn cho số (.*?)$","gửi tin nhắn cho (.*?)$","gửi tin nhắn  (.*?)$"};
    /**
     * Patterns with no space before the group can capture an empty or space-led remainder; "thời
     * tiết" alone gives an empty group.
     */
    public static String[] weatherPatterns = new String[]{"dự báo thời tiết(.*?)$","thời tiết(.*?)$"};
    public static String[] searchPatterns = new String[]{"tìm kiếm (.*?)$","tìm (.*?)$","google (.*?)$","search (.*?)$"};
    public static String[] musicPatterns = new String[]{"mở bài hát (.*?)$","mở bài (.*?)$","nghe bài hát (.*?)$","nghe bài (.*?)$"};
    public static String[] channelPatterns = new String[]{"mở kênh (.*?)$","xem kênh (.*?)$","mở kênh(.*?)$","xem kênh(.*?)$","xem tivi(.*?)$","truyền hình(.*?)$"};
    public static String[] videoPatterns = new String[]{"mở video (.*?)$","xem video (.*?)$","mở youtube(.*?)$","xem bài (.*?)$","xem (.*?)$"};
    public static String[] camera360Patterns = new String[]{"mở camera 360(.*?)$","mở camera360(.*?)$","mở cam360(.*?)$"};
    public static String[] dashcamPatterns = new String[]{"mở cam hành trình(.*?)$","mở camera hành trình(.*?)$"};

    public static String[] directionPatterns = new String[]{"dẫn đường đến (.*?)$","dẫn đường đi (.*?)$","dẫn đường về (.*?)$","dẫn đường tới (.*?)$"
            ,"chỉ đường đến (.*?)$","chỉ đường đi (.*?)$","chỉ đường tới (.*?)$","chỉ đường về (.*?)$"
            ,"đi tới (.*?)$","đi về (.*?)$","chỉ dẫn đến (.*?)$","chỉ dẫn về (.*?)$","chỉ đường (.*?)$","chỉ dẫn (.*?)$"};
    public static String[] appPatterns = new String[]{"mở ứng dụng (.*?)$"};
    public static String[] goPatterns = new String[]{"đi (.*?)$"};


    public static boolean isPhoneNumber(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.PHONE.matcher(target).matches();
    }
    public static PhoneContactAction parseCallCommand(AppCompatActivity context, String command) throws Exception {
        for (String pattern:callPatterns){
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(command);
            // Matching is case-sensitive against lower-case phrases, and any text before the
            // phrase is ignored.
            if (m.find() && m.groupCount()>0) {
                String name = m.group(1);
                // A digit string such as 123456 passes Patterns.PHONE and is used directly as the
                // number (type 0); anything else, such as a name, goes to the contact lookup (type
                // 1).
                int type = isPhoneNumber(name)?0:1;
                System.out.println("voicedev : goi den "+name);
                return new PhoneContactAction(context,name,type);
            }
        }
        // Null means no phrasing matched. A matched name with no contact throws from the
        // constructor instead.
        return null;
    }


    public static PhoneContactAction parseSmsCommand(AppCompatActivity context, String command) throws Exception {

        System.out.println("voicedev : check sms");
        for (String pattern:smsPatterns){
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(command);
            if (m.find() && m.groupCount()>0) {
                String name = m.group(1);
                int type = isPhoneNumber(name)?0:1;
                System.out.println("voicedev : nhan tin den "+name);
                return new PhoneContactAction(context,name,type);
            }
        }
        return null;
    }

}
