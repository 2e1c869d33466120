/*
 * Screen that shows the status files WhatsApp keeps under external storage in a grid, newest
 * first. onCreate finds the views, builds the adapter over the shared whatsappStatusList and asks
 * for storage permission through Dexter, and a granted request starts a scan. ShowWhatsAppStories
 * refills that list from the folder and shows or hides the "nothing found" label. The refresh
 * button and onResume clear the list and scan again. The column count comes from the measured
 * width of one list item.
 */
package com.obterex.storystatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.name.shadow.maker.free.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.core.base.BaseActivity;
import app.core.util.ActivityHelper;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

@SuppressLint("WrongConstant")
public class WhatsAppAllStatus extends BaseActivity {

    private GridLayoutManager whatappLayoutManager;
    public WhatsAppStatusAdapter mWhatsappStatusAdapter;
    public Context context = this;

    public RecyclerView whatsappRecycleView;
    /**
     * The adapter gets this same list object, so clearing or filling it here changes what the grid
     * shows once the adapter is notified or attached.
     */
    public ArrayList<String> whatsappStatusList = new ArrayList<>();
    public ImageView whatsappRefreshButton;
    public TextView tv_nowpstory_found;

    private void initializeWhatsappRecycleView() {
        // The adapter is created here but attached to the RecyclerView only inside
        // ShowWhatsAppStories, after a file has been listed.
        this.whatsappRecycleView = (RecyclerView) findViewById(R.id.whatsappRecycleView);      mWhatsappStatusAdapter = new WhatsAppStatusAdapter(this, whatsappStatusList);
        whatsappRecycleView.setHasFixedSize(true);
        whatappLayoutManager = new GridLayoutManager(this, getNumberOfColumns(), GridLayoutManager.VERTICAL, false);
        this.whatsappRecycleView.setLayoutManager(whatappLayoutManager);
    }

    public void ShowWhatsAppStories() {

        String p = File.separator;
        try {

            // listFiles returns null when the folder is missing or can't be read, which is handled
            // by the outer else.
            File[] files = new File(Environment.getExternalStorageDirectory() + p + "WhatsApp" + p + "Media" + p + ".Statuses").listFiles();
            if (files != null) {
                // Newest first: a file changed later sorts ahead of older ones.
                Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                // Cleared before refilling, so repeated scans don't add the same paths twice.
                whatsappStatusList.clear();
                if (files.length != 0) {
                    for (File file : files) {
                        String filePath = file.toString();
                        // Zero-length files are skipped and never reach the grid.
                        if (new File(filePath).length() > 0) {
                            whatsappStatusList.add(filePath);
                        }

                        // The label depends on how many paths were kept so far. After the last
                        // file it reflects the whole scan, so a folder holding only empty files
                        // leaves it visible.
                        if (whatsappStatusList.size() == 0) {
                            tv_nowpstory_found.setVisibility(View.VISIBLE);
                            Log.e("StatusLog", "whatsappStatusList all " + String.valueOf(whatsappStatusList.size()));
                        } else {
                            tv_nowpstory_found.setVisibility(View.GONE);
                            Log.e("StatusLog", "whatsappStatusList e all " + String.valueOf(whatsappStatusList.size()));
                        }
                        whatsappRecycleView.setAdapter(this.mWhatsappStatusAdapter);
                    }
                } else {
                    // The folder exists but holds no files.
                    tv_nowpstory_found.setVisibility(View.VISIBLE);
                }
            } else {
                tv_nowpstory_found.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures one unconstrained list item and fits as many as the screen width allows. It adds
     * one more column when the leftover width is within 15 pixels of a full item. Example: screen
     * 1080, item 272 gives 3 columns and 264 left over. Since 264 > 257, the result is 4. The item
     * must measure wider than zero pixels, or the division fails.
     */
    public int getNumberOfColumns() {
        View view = View.inflate(this, R.layout.whatsapp_status_list_item, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int mywidth = view.getMeasuredWidth();
        int deviceScreen = getResources().getDisplayMetrics().widthPixels;
        int devicefity = deviceScreen / mywidth;
        int remiderSpace = deviceScreen - (mywidth * devicefity);
        if (remiderSpace > mywidth - 15) {
            devicefity = devicefity + 1;
        }
        return devicefity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_whats_app_all_status);

        whatsappRefreshButton = (ImageView) findViewById(R.id.whatsappRefreshButton);
        AdView adView = (AdView) findViewById(R.id.adView);
        loadBannerAd(adView);
        ActivityHelper.setup(this, null);
        // Both the label and the RecyclerView set up on the next line must exist before the
        // permission check, because a granted request calls ShowWhatsAppStories, which uses them.
        tv_nowpstory_found = (TextView) findViewById(R.id.tv_nowpstory_found);
        initializeWhatsappRecycleView();
        Dexter.withActivity(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                ShowWhatsAppStories();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // Both branches show the same toast, whether or not the denial is permanent.
                if (!response.isPermanentlyDenied()) {
                    Toast.makeText(WhatsAppAllStatus.this, "Please Allow Permission", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(WhatsAppAllStatus.this, "Please Allow Permission", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                // Continues the request without showing any explanation first.
                token.continuePermissionRequest();
            }
        }).check();


        this.whatsappRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the list and notifying first clears the grid before the rescan refills
                // it.
                whatsappStatusList.clear();
                mWhatsappStatusAdapter.notifyDataSetChanged();
                ShowWhatsAppStories();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans each time the screen comes back to the foreground, so statuses added while it
        // was away appear.
        whatsappStatusList.clear();
        mWhatsappStatusAdapter.notifyDataSetChanged();
        ShowWhatsAppStories();
    }
}
