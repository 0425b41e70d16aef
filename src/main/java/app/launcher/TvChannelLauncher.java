package app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a named TV channel, either in the first player package that is installed or, failing
 * that, in the vgo app or its web page; both branches always return true.
 */
public class TvChannelLauncher {

    /**
     * Channel name to stream URL. The map is public, static and mutable, so entries added
     * elsewhere take part in the same matching in openChannel.
     */
    public static Map<String,String> channelUrls=new HashMap<>();
    static {
        // Lookup lowercases both sides, so the casing of a key does not matter, but its spaces
        // must line up one for one with the spaces in the command.
        channelUrls.put("VTV1","http://drfamaga5qliv.vcdn.cloud/vtv01/vtv01@720p.m3u8");
        channelUrls.put("VTV2","http://drfamaga5qliv.vcdn.cloud/vtv02/vtv02@720p.m3u8");
        channelUrls.put("VTV3","http://drfamaga5qliv.vcdn.cloud/vtv03/vtv03@720p.m3u8");
        channelUrls.put("VTV4","http://drfamaga5qliv.vcdn.cloud/vtv04/vtv04@720p.m3u8");
        channelUrls.put("VTV5","http://drfamaga5qliv.vcdn.cloud/vtv05/vtv05@720p.m3u8");
        channelUrls.put("VTV6","http://drfamaga5qliv.vcdn.cloud/vtv06/vtv06@720p.m3u8");
        channelUrls.put("VTV7","http://drfamaga5qliv.vcdn.cloud/vtv07/vtv07@720p.m3u8");
        channelUrls.put("VTV8","http://drfamaga5qliv.vcdn.cloud/vtv08/vtv08@720p.m3u8");
        channelUrls.put("VTV9","https://htv-drm-live-cdn.fptplay.net/CDN-FPT02/VTV9-HD-1080p/playlist.m3u8");
        channelUrls.put("HTV1","https://livecdn.fptplay.net/sdb/htv1_hls.smil.chunklist_b2500000.m3u8");
        channelUrls.put("HTV2","https://livecdn.fptplay.net/hda/htv2hd_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTV3","https://livecdn.fptplay.net/sdb/htv3_2000.stream/chunklist.m3u8");
        channelUrls.put("HTV4","https://livecdn.fptplay.net/sdb/htv4_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTV7","https://livecdn.fptplay.net/hda/htv7hd_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTV9","https://livecdn.fptplay.net/hda/htv9hd_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTVC Thuần Việt","https://livecdn.fptplay.net/hda/htvcthuanviet_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTVC Thuần Việt HD","https://livecdn.fptplay.net/hda/htvcthuanviethd_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTVC Phụ Nữ","https://livecdn.fptplay.net/hda/htvcphunu_2000.stream/chunklist.m3u8");
        channelUrls.put("HTVC Phim","https://livecdn.fptplay.net/hda/htvcmoviehd_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTVC Ca Nhạc","http://htv-drm-live-cdn.fptplay.net/CDN-FPT02/HTVC-CANHAC-HD-1080p/chunks.m3u8");
        channelUrls.put("HTVC Du Lịch và Cuộc Sống","https://livecdn.fptplay.net/hda/htvcdulich_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTVC Gia Đình","https://livecdn.fptplay.net/hda/htvcgiadinh_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTVC Thể Thao","https://livecdn.fptplay.net/sdb/htvcthethao_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("HTVC Plus","http://htv-drm-live-cdn.fptplay.net/CDN-FPT02/HTVC-PLUS-HD-1080p/playlist.m3u8");
        channelUrls.put("HTVC COOP","https://livecdn.fptplay.net/sda/htvcoop_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("FBNC","https://livecdn.fptplay.net/sdc/fbnchd_2000.stream/chunklist.m3u8");
        channelUrls.put("THVL1","https://livecdn.fptplay.net/hda/vinhlong1_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("THVL2","https://livecdn.fptplay.net/sdb/vinhlong2_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("THVL3","https://livecdn.fptplay.net/hda/vinhlong3_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("THVL4","https://livecdn.fptplay.net/hda/vinhlong4hd_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC1","https://livecdn.fptplay.net/sdb/vtc1_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC2","https://livecdn.fptplay.net/sdb/vtc2_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC3","https://livecdn.fptplay.net/hda/vtc3hd_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC4","https://livecdn.fptplay.net/sdc/vtc4_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC5","https://livecdn.fptplay.net/sdb/vtc5_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC6","https://livecdn.fptplay.net/sdb/vtc6_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("TODAYTV","https://livecdn.fptplay.net/sdb/todaytv_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC8","https://livecdn.fptplay.net/sdb/vtc8_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC9","https://livecdn.fptplay.net/sdb/vtc9_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("NETVIET TV","https://livecdn.fptplay.net/sdb/vtc10_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC11","https://livecdn.fptplay.net/sdb/vtc11_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC12","https://livecdn.fptplay.net/sdb/vtc12_hls.smil/chunklist_b2500000.m3u8");
        channelUrls.put("VTC13","https://livecdn.fptplay.net/sdc/vtc13_2000.stream/chunklist.m3u8");
        channelUrls.put("VTC14","https://livecdn.fptplay.net/sdc/vtc14_hls.smil/chunklist_b2800000.m3u8");
        channelUrls.put("VTC16","https://livecdn.fptplay.net/sdb/vtc16_hls.smil/chunklist_b2500000.m3u8");
    }
    public static boolean openChannel(Activity activity, String command) {
        String packageName = null;

        // When both packages are installed the .ad one wins. packageName stays null when neither
        // is installed, and that selects the vgo branch.
        if(AppUtils.isPackageInstalled("com.mxtech.videoplayer.ad",activity.getPackageManager())){
            packageName="com.mxtech.videoplayer.ad";
            System.out.println("[develop] open app com.mxtech.videoplayer.ad");
        }else if(AppUtils.isPackageInstalled("com.mxtech.videoplayer.pro",activity.getPackageManager())) {
            packageName="com.mxtech.videoplayer.pro";
            System.out.println("[develop] open app com.mxtech.videoplayer.pro");
        }

        System.out.println("[develop] open app "+packageName);
        if(packageName!=null){
            //open the stream in MX Player
            command=command.replace(' ',(char)0);
            command=command.toLowerCase();
            // VTV1 is the default, so an unmatched command still opens a stream instead of
            // failing.
            String url=channelUrls.get("VTV1");
            // No two keys above normalize to the same string, so the unspecified HashMap order
            // does not change which URL the first match picks.
            for(Map.Entry<String,String> entry:channelUrls.entrySet()){
                String channelName=entry.getKey();
                channelName=channelName.replace(' ',(char)0);
                channelName=channelName.toLowerCase();
                if(channelName.equals(command)){
                   url= entry.getValue();
                    break;
                }
            }
            // Uri.parse does not check the string, so whatever URL the map holds goes to the
            // player unchanged.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Only set package to enforce that only this package will be used
            intent.setPackage(packageName);
            // An ActivityNotFoundException from startActivity is not caught here, so it reaches
            // the caller instead of turning into a return value.
            activity.startActivity(intent);
            return true;
        }else{
            //open vtvgo
            final String VTVGO_PACKAGE = "vn.vtv.vtvgo";
            // VTVGO_PACKAGE is used only for the installed check below; the deep link is started
            // without setPackage.
            String uri="vgo://";
            // Trimmed and lowercased like the keys above, so "VTV3" matches as "vtv3" does.
            String channel=command.trim().toLowerCase();
            if(channel.equals("vtv1"))
                uri+="live/1";
            else if(channel.equals("vtv2"))
                uri+="live/2";
            else if(channel.equals("vtv3"))
                uri+="live/3";
            else if(channel.equals("vtv4"))
                uri+="live/4";
            else if(channel.equals("vtv5"))
                uri+="live/5";
            else if(channel.equals("vtv6"))
                uri+="live/6";
            else if(channel.equals("vtv7"))
                uri+="live/27";
            else if(channel.equals("vtv8"))
                uri+="live/36";
            else if(channel.equals("vtv9"))
                uri+="live/39";
            else
                uri+="live/1";
            // When the vgo package is not installed, the deep link is dropped and the web page is
            // built from the raw, untrimmed command.
            if (!AppUtils.isPackageInstalled(VTVGO_PACKAGE, activity.getPackageManager()))
                uri = "https://vtvgo.vn/"+command;

            Intent intent=  new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Only this branch adds FLAG_ACTIVITY_NEW_TASK; the stream intent in the player branch
            // is started without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return  true;
        }
    }
}
