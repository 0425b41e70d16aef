/*
 * Shows a collapsible help list. items holds the full sequence, in which each header is followed
 * by its content entry, and visibleItems holds the rows actually on screen. A tap on a header row
 * travels through HelpHeaderHolder to itemClickListener. The default listener either calls
 * navigator.backAction() for two fixed header texts, or inserts or removes the content entry
 * directly after the header in visibleItems and tells RecyclerView about that one row.
 * HeaderItem.handled records whether a header is expanded, so both lists must be filled
 * consistently before the first tap, and navigator must be set first.
 */
package app.adapter;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.help.model.ChatReply;
import com.jalbenia.voiceplus.R;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Full ordered source for expansion: the default listener takes the entry right after a header
     * as its content, so a header must not be the last element.
     */
    public List<ChatReply> items = new ArrayList<>();
    /**
     * Rows the RecyclerView displays. Every position reported to RecyclerView is an index into
     * this list, and the default listener edits it in place.
     */
    public List<ChatReply> visibleItems = new ArrayList<>();
    /**
     * Can be replaced. A custom listener takes over both expanding and collapsing and the back
     * headers.
     */
    public ItemClickListener itemClickListener = new DefaultItemClickListener();
    public HelpNavigator navigator;

    public HelpAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_header_collapse, parent, false);
            return new HelpHeaderHolder(convertView);
        } else {
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cell_help, parent, false);
            return new HelpCellHolder(convertView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ChatReply item = visibleItems.get(position);
        // The row type comes from the item's class, so every item that is not a ContentItem is
        // cast to HeaderItem here. The stored position is only the position at bind time. Rows
        // inserted above do not rebind it, which is why the default listener searches visibleItems
        // instead of trusting it.
        if (getItemViewType(position) == 0) {
            ((HelpHeaderHolder) holder).header = (ChatReply.HeaderItem) item;
            ((HelpHeaderHolder) holder).position = position;
            ((HelpHeaderHolder) holder).listener = itemClickListener;
            final TextView textView = holder.itemView.findViewById(R.id.textView);
            textView.setText(((ChatReply.HeaderItem) item).text);
        } else {
            TextView textView = holder.itemView.findViewById(R.id.textView);
            // Content text is parsed as HTML. API levels below N use the overload without flags.
            textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(((ChatReply.ContentItem) item).text, Html.FROM_HTML_MODE_COMPACT) :
                    Html.fromHtml(((ChatReply.ContentItem) item).text));
            // Lets the user tap links inside the parsed HTML.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        if (visibleItems == null) {
            return 0;
        }
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ContentItem rows get type 1 and everything else gets the header type 0;
        // onCreateViewHolder and onBindViewHolder both depend on this split.
        ChatReply item = visibleItems.get(position);
        if (item instanceof ChatReply.ContentItem) {
            return 1;
        } else {
            return 0;
        }
    }

    public static class HelpCellHolder extends RecyclerView.ViewHolder {

        public HelpCellHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HelpHeaderHolder extends RecyclerView.ViewHolder {

        public ChatReply.HeaderItem header;
        public int position = 0;
        public ItemClickListener listener;

        public HelpHeaderHolder(View itemView) {
            super(itemView);
            // Attached once, when the holder is created. The header, position and listener fields
            // are read at click time and refreshed on every bind, so a recycled holder reports the
            // header it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, header);
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, ChatReply.HeaderItem header);
    }

    private class DefaultItemClickListener implements ItemClickListener {

        @Override
        public void onItemClick(int position, ChatReply.HeaderItem header) {
            // Finds the header's current index in visibleItems by equals. For example, with
            // visibleItems [H1, C1, H2], tapping H2 gives 2, so its content goes in at index 3.
            int visiblePosition = 0;
            for (ChatReply item : visibleItems) {
                if (item.equals(header)) {
                    break;
                } else {
                    ++visiblePosition;
                }
            }

            // Both of these headers close the help screen instead of expanding
            boolean handled = false;
            if (header.text.equals("Trở về")) {
                navigator.backAction();
                handled = true;
            } else if (header.text.equals("Cách dùng")) {
                navigator.backAction();
                handled = true;
            }
            // handled set to true means the header is expanded; it flips on each tap.
            if (!handled) {
                if (!header.handled) {
                    header.handled = true;
                    ChatReply item = null;
                    int itemPosition = 0;
                    // The content of a header is the entry that follows it in the full list
                    for (ChatReply chatReply : items) {
                        if (chatReply.equals(header)) {
                            item = items.get(itemPosition + 1);
                        }
                        ++itemPosition;
                    }
                    // Inserts exactly one row right after the header and reports only that row, so
                    // RecyclerView animates it without rebinding the others.
                    visibleItems.add(visiblePosition + 1, item);
                    HelpAdapter.this.notifyItemRangeInserted(visiblePosition + 1, 1);
                } else {
                    header.handled = false;
                    // Collapsing assumes the content row still sits directly after the header.
                    // This holds as long as only this listener changes visibleItems.
                    visibleItems.remove(visiblePosition + 1);
                    HelpAdapter.this.notifyItemRangeRemoved(visiblePosition + 1, 1);
                }
            }
        }
    }

    /**
     * Implemented by whatever hosts the help list; called when a back header is tapped.
     */
    public interface HelpNavigator {
        public void backAction();
    }
}
