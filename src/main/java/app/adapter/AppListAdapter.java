/*
 * Shows a list of apps in a RecyclerView under one header row. Position 0 always gets the header
 * layout, and every later position n shows entry n-1 of apps. getItemViewType chooses the layout,
 * onCreateViewHolder inflates it, and onBindViewHolder fills in the label and icon. The apps list
 * is assigned from outside; when it is null only the header row appears.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.roadhelper.SettingActivity;
import com.jalbenia.voiceplus.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Assigned by the owner. Nothing in this adapter calls notify, so after swapping or editing
     * the list the owner must notify the adapter itself.
     */
    public List<SettingActivity.AppInfo> apps;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType   ) {
            case 0:

                View convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cell_header, parent, false);
                return new AppViewHolder(convertView);
            case 1:
            default:
                View convertView2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cell_app, parent, false);
                return new AppViewHolder(convertView2);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row carries no app data, so binding leaves it as inflated.
        if(position == 0){
            return;
        }
        AppViewHolder h = (AppViewHolder)holder;
        // Shifts by one to skip the header, so position 3 reads apps.get(2).
        SettingActivity.AppInfo app = apps.get(position -1);
        h.nameView.setText(app.label);
        h.iconView.setImageDrawable(app.icon);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header
        return (apps==null?0:apps.size())+1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position ==0){
            return 0;
        }else{
            return 1;
        }

    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public AppViewHolder(View itemView) {

            super(itemView);
            nameView = itemView.findViewById(R.id.appName);
            iconView = itemView.findViewById(R.id.imageView);
        }
    }
}
