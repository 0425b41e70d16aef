/*
 * Shows a flat list of CodeLabel entries, each as a title plus an icon resource, with one row
 * type. The list given to the constructor is read on every bind, so whoever changes it afterwards
 * must notify the adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.help.model.CodeLabel;
import com.jalbenia.voiceplus.R;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which shows no rows.
     */
    public List<CodeLabel> tags;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tag, parent, false);
        return new TagViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder h = (TagViewHolder) holder;
        CodeLabel tag = tags.get(position);
        h.titleView.setText(tag.label);
        // iconRes goes straight to setImageResource, so it must be a valid drawable resource id.
        h.iconView.setImageResource(tag.iconRes);
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public TagAdapter(List<CodeLabel> tagList) {
        this.tags = tagList;
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public TagViewHolder(View itemView) {
            super(itemView);
            // Looks up views in the item_tag layout by the ids title and icon, once per holder, so
            // binding does no view lookups.
            titleView = itemView.findViewById(R.id.title);
            iconView = itemView.findViewById(R.id.icon);
        }
    }
}
