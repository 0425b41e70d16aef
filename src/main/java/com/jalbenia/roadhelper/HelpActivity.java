/*
 * Builds a one-column help list. onCreate fills the adapter's items with help entries in display
 * order, copies the header entries into visibleItems, and refreshes the adapter. It then attaches
 * the navigator, whose backAction ends this screen. Each entry is a ChatReply subtype: HeaderItem
 * holds a section title, and ContentItem holds that section's text as an HTML-formatted string.
 */
package com.jalbenia.roadhelper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.voiceplus.R;

import app.adapter.HelpAdapter;
import app.help.model.ChatReply;

public class HelpActivity extends AppCompatActivity  {

    /**
     * Filled by onCreate and then handed to the RecyclerView. Both the full items list and the
     * visibleItems subset live on this adapter.
     */
    public HelpAdapter adapter;
    /**
     * Stays null until onCreate finds it in the inflated layout. Nothing reads it before then.
     */
    public RecyclerView recyclerView;

    /**
     * The adapter and navigator exist before onCreate; the navigator closes the help screen.
     */
    public HelpActivity() {
        adapter = new HelpAdapter();
        recyclerView = null;
        selectionListener = new HelpAdapter.HelpNavigator() {
            @Override
            public void backAction() {
                // Closes this screen and returns to whichever activity started it, such as the
                // settings screen's HELP row.
                finish();
            }
        };
    }

    /**
     * Declared without an initializer, so the value the constructor assigns is kept. It is handed
     * to the adapter only at the end of onCreate.
     */
    public HelpAdapter.HelpNavigator selectionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help);
        // Reuses the system UI visibility flags that MainActivity exposes as a constant, so this
        // screen shares that window setting.
        this.getWindow().getDecorView().setSystemUiVisibility(MainActivity.FULLSCREEN_FLAGS);
        recyclerView = this.findViewById(R.id.recyclerView);
        // A span count of 1 makes each header or content entry take the full width.
        GridLayoutManager glm = new GridLayoutManager(this, 1);

        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);
        // Tells the RecyclerView that changes to its items never change its own size, so it can
        // skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        // Each header is followed directly by its content entry. The order of these add calls is
        // the order shown on screen.
        adapter.items.add(new ChatReply.HeaderItem("Cài đặt"));
        adapter.items.add(new ChatReply.ContentItem("<b>Giao diện cài đặt sẽ có phần lựa chọn ứng dụng để ứng dụng có thể mở:</b><br/> <ul><li><b> Chọn ứng dụng cam hành trình:</b> Khi chọn vào sẽ có danh sách các ứng dụng để lựa chọn, hãy chọn vào ứng dụng cam hànhh trình mà bạn muốn ứng dụng có thể mở</li><li><b> Chọn ứng dụng dẫn đường:</b> Khi chọn vào sẽ có danh sách các ứng dụng dẫn đường mà bạn muốn ứng dụng có thể dẫn đường ( Google Maps, Navitel, Vietmap). Hãy chọn vào ứng dụng mà bạn muốn chúng tôi dẫn đường cho bạn.</li> <li> <b>Chọn ứng dụng Youtube:</b> Bạn có thể tùy chọn ứng dụng Youtube mặc định( chứa quảng cáo và không chạy nền), hoặc Youtube Vanced( không quảng cáo và cho phép chạy nền).</li> <li><b>Kết nối với điện thoại: </b> Khi chọn vào sẽ hiển thị mã QR, hãy dùng điện thoại Android tải ứng dụng quản lý xe để có thể biết thêm các thông tin về màn hình</li> <li><b>Kích hoạt ứng dụng: </b> Nếu thiết bị của bạn có phần này, bạn có thể đợi sau một ngày chúng tôi sẽ kích hoạt tự động cho bạn hoặc liên hệ Zalo: <b>0900000000</b> để được hướng dẫn chi tiết</li> </ul>"));
        adapter.items.add(new ChatReply.HeaderItem("Điều hướng"));
        adapter.items.add(new ChatReply.ContentItem("Sau khi lựa chọn ứng dụng dẫn đường bạn muốn sử dụng bên trong cài đặt, bạn có thể gọi dẫn đường bằng mọi cách. Ví dụ:<br/>Dẫn đường, chỉ đường, đi đến, đưa anh/em đi,..."));
        adapter.items.add(new ChatReply.HeaderItem("Giải trí"));
        adapter.items.add(new ChatReply.ContentItem("<b>Youtube:</b> <br/>Mở video...: Mở ứng dụng Youtube hoặc Youtube Vanced và phát video được gọi<br/><br/><b>Nhạc và Video:</b> <br>Chơi nhạc: Mở trình phát nhạc trên máy và phát những bản nhạc có trên máy hoặc trong USB<br/>Mở MP4: Mở trình phát video trên máy và phát những video có trên máy hoặc trong USB<br/><br/><b>Chương trình truyền hình: </b> <br>Mở kênh...: Phát kênh truyền hình được gọi( Hiện nay chúng tôi hỗ trợ các kênh truyền hình cơ bản như: VTV bao gồm VTV1 đến VTV9; VTC bao gồm VTC1 đến VTC16( TODAY TV hay VTC 7, NETVIET TV hay VTC 10; HTV gồm: HTV1, HTV3, HTV4, HTV7, HTV9, HTVC Thuần Việt HD, HTVC Ca Nhạc, HTVC Du Lịch & Cuộc Sống, HTVC Gia Đình, HTVC Phụ Nữ, HTVC Thể Thao, HTVC Plus, FBNC<br/><br/><b>Radio:</b> <br> Mở ứng dụng Radio và phát chương trình radio"));
        adapter.items.add(new ChatReply.HeaderItem("Tiện ích"));
        adapter.items.add(new ChatReply.ContentItem("<b>Kiểm tra và giám sát</b><br/>Mở camera hành trình: Mở ứng dụng camera hành trình( chọn ứng dụng tùy chỉnh riêng của bạn) có thể gọi khác: Mở cam hành trình<br/>Mở camera 360: Mở ứng dụng camera 360 được tích hợp sẵn trên máy, có thể gọi khác: mở cam 360<br/>Kiểm tra phạt nguội: Mở trình duyệt dẫn tới trang web kiểm tra phạt nguội của bộ giao thông bạn chỉ cần điền mã bảo mật và bấm kiểm tra( dữ liệu lấy trực tiếp từ bộ công an nên sẽ không bị báo sai hay báo chậm như một số ứng dụng đang có)<br/>Dự báo thời tiết: Hiển thị thông tin thời tiết hiện tại và dự báo những ngày tiếp theo<br/><br/><b>Mở rộng:</b><br/>Trang chủ: Dừng tất cả ứng dụng đang chạy, dọn sạch RAM và ứng dụng gần đây rồi đưa bạn về màn hình chính.<br/><br/>Bên trong phần cài đặt của ứng dụng có phần điền biển số xe, bạn nhập biển số xe của mình vào để việc thực hiện kiểm tra phạt nguội được nhanh hơn"));
        // This last header has no content after it. That gives nine items in all: five headers and
        // four content entries.
        adapter.items.add(new ChatReply.HeaderItem("Trở về"));
        // Only the section headers are shown at first
        for (ChatReply item : adapter.items) {
            // Content entries are skipped here and stay only in items. With the entries above,
            // visibleItems starts with the five headers.
            if(item instanceof ChatReply.HeaderItem){
                adapter.visibleItems.add(item);
            }
        }
        // A full refresh is needed because visibleItems changed after setAdapter was called.
        adapter.notifyDataSetChanged();
        // Attached last, once both item lists are filled.
        adapter.navigator = selectionListener;
    }

}
