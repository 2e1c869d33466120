/*
 * Lists the files saved in the StoryStatus folder on external storage, newest first, in a vertical
 * RecyclerView. onCreate wires the adapter to downloadStatusList. Each onStart asks for
 * write-storage permission through Dexter. Once it is granted, showDownloadedStatus rebuilds that
 * list from the folder and notifies the adapter. Each entry carries the file path, the name, a
 * numeric source type taken from the file name and a human-readable size from readableFileSize.
 */
package com.obterex.storystatus.Activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.DownloadAdapter;
import com.obterex.storystatus.DownloadDataHolder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import app.core.base.BaseActivity;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class DownloadActivity extends BaseActivity {


    public Context context = this;

    public LinearLayoutManager layoutManager;

    public DownloadAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<DownloadDataHolder> downloadStatusList = new ArrayList<>();
    private LinearLayout bannerAdContainer;

    /**
     * Finds the largest power of 1024 not above size by taking the integer part of the log base
     * 1024, then formats size in that unit with at most one decimal and grouping separators. For
     * example, 1536 gives a log ratio of about 1.06, so one group, 1536 / 1024 = 1.5 and "1.5 kB";
     * 500 stays in group 0 and prints "500 B". Zero or negative sizes return "0" because the
     * logarithm would be undefined.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        recyclerView = findViewById( R.id.downloadRecycleView );
        recyclerView.setHasFixedSize( true );
        layoutManager = new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false );
        recyclerView.setLayoutManager( layoutManager );
        // The adapter gets the same list instance that showDownloadedStatus clears and refills in
        // place, so a notifyDataSetChanged call is enough to refresh the view.
        adapter = new DownloadAdapter( this, downloadStatusList );
        recyclerView.setAdapter( adapter );
    }


    @Override
    public void onStart() {

        super.onStart();

        // This runs on every onStart, so the list is rebuilt each time the screen becomes visible
        // again, for example after coming back from a viewer that saved a file.
        Dexter.withActivity( this ).withPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE ).withListener( new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                showDownloadedStatus();
                // After the listing, the StoryStatus folder is created if it does not exist yet,
                // so later saves into it have a destination.
                File direct = new File( Environment.getExternalStorageDirectory(), "StoryStatus" );
                if (!direct.exists()) {
                    direct.mkdirs();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                // Permanent and temporary denials show the same long toast, and the list is left
                // as it was.
                if (!permissionDeniedResponse.isPermanentlyDenied()) {
                    Toast.makeText( DownloadActivity.this, "Please Allow Permission", Toast.LENGTH_LONG ).show();
                } else {
                    Toast.makeText( DownloadActivity.this, "Please Allow Permission", Toast.LENGTH_LONG ).show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                // Goes straight on to the system dialog without showing a rationale of its own.
                permissionToken.continuePermissionRequest();

            }
        } ).check();

    }


    /**
     * Rebuilds downloadStatusList from the folder contents and refreshes the adapter. Any
     * exception is printed and swallowed, and in that case the adapter is not notified.
     */
    public void showDownloadedStatus() {
        try {
            File savedPath = new File( Environment.getExternalStorageDirectory() + File.separator + "StoryStatus" );
            File[] saved_Files = savedPath.listFiles();
            // Files modified most recently come first.
            Arrays.sort( saved_Files, LastModifiedFileComparator.LASTMODIFIED_REVERSE );

            // The list is cleared before refilling so that repeated onStart calls do not duplicate
            // entries.
            downloadStatusList.clear();

            if (saved_Files.length != 0) {
                for (File saved_File : saved_Files) {
                    String url = saved_File.toString();
                    File stor = new File( url );
                    // Zero-length files are skipped, so empty saves never appear.
                    if (stor.length() > 0) {
                        String fileName = stor.getName();
                        // The source type comes from the file name: 1 for "instagram", 2 for
                        // "whatsapp", 3 for "tiktok", otherwise 0. The checks run in that order,
                        // so a name containing both "instagram" and "whatsapp" gets 1. Names
                        // written as "From whatsapp ..." by the WhatsApp viewer match type 2.
                        int status_type = 0;
                        if (fileName.contains( "instagram" )) {
                            status_type = 1;
                        } else if (fileName.contains( "whatsapp" )) {
                            status_type = 2;
                        } else if (fileName.contains( "tiktok" )) {
                            status_type = 3;
                        }
                        downloadStatusList.add( new DownloadDataHolder(
                                url, stor.getName(), status_type,
                                readableFileSize( stor.length() ) ) );

                    }
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
