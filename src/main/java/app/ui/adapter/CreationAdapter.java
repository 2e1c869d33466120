/*
 * Reads its rows from an external-storage folder named after the app and keeps the creations
 * screen's selection state: a file list and a checked set. Both are public, so the select-all
 * listener can rewrite the set. loadFiles rebuilds both, and each bind reflects the set and the
 * selection-mode flag.
 */
package app.ui.adapter;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.main.MyArtCreationActivity;
import com.name.shadow.maker.free.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/** The pictures the editor saved, newest first; long press an item to check items for deleting. */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {

    public MyArtCreationActivity activity;
    public ArrayList<File> files = new ArrayList<>();
    public HashSet<File> checkedFiles = new HashSet<>();
    /**
     * Selection mode is set only by a long press here; while it is set, every row shows its check
     * box.
     */
    public boolean isVisibleDeleteButton;

    public CreationAdapter(MyArtCreationActivity activity) {
        this.activity = activity;
        loadFiles();
    }

    public void loadFiles() {
        files.clear();
        // Checked entries are dropped along with the list, so a file that has disappeared cannot
        // stay selected.
        checkedFiles.clear();
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the no-record text shows.
        if (saved != null) {
            files.addAll(Arrays.asList(saved));
        }
        files.sort(LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        activity.noRecordText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @Override
    public CreationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(CreationHolder holder, int position) {
        File file = files.get(position);
        Glide.with(activity).load(file).into(holder.image);
        holder.check.setVisibility(isVisibleDeleteButton ? View.VISIBLE : View.GONE);
        // The old listener is detached before the state is restored, so setting a recycled row's
        // check does not fire the previous file's listener and change the wrong entry.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(checkedFiles.contains(file));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                checkedFiles.add(file);
            } else {
                checkedFiles.remove(file);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (isVisibleDeleteButton) {
                // toggle goes through the check listener, so a tap in selection mode also updates
                // the checked set.
                holder.check.toggle();
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            isVisibleDeleteButton = true;
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.selectAllCheckBox.setVisibility(View.VISIBLE);
            activity.selectAllText.setVisibility(View.VISIBLE);
            // Redraws every row so all the check boxes appear together.
            notifyDataSetChanged();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class CreationHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CheckBox check;

        public CreationHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivCreation);
            check = view.findViewById(R.id.cbCreation);
        }
    }
}
