/*
 * Previews one downloaded story file, shares it through the system chooser, and on back returns to
 * the list it came from. The path, type and origin arrive as the extras MY_FILE, file_type and
 * returnActivity. The type picks both the view that shows the file and the MIME type sent: .mp4 is
 * video, and anything else, including a missing type, is treated as an image.
 */
package com.obterex.storystatus.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.WhatsAppAllStatus;
import com.obterex.storystatus.instagram.InstagramAllStatus;

import java.io.File;

import app.core.base.BaseActivity;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    public String myFile;
    public String fileType;
    public String returnActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        loadBannerAd((AdView) findViewById(R.id.adView));
        myFile = getIntent().getStringExtra("MY_FILE");
        fileType = getIntent().getStringExtra("file_type");
        returnActivity = getIntent().getStringExtra("returnActivity");
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        VideoView videoView = (VideoView) findViewById(R.id.videoVideo);
        // Comparing from the constant side means a null file_type cannot throw; it falls into the
        // image branch.
        if (".mp4".equals(fileType)) {
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(myFile);
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            Glide.with(this).load(new File(myFile)).into(imageView);
        }
        findViewById(R.id.shareButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The file is shared as a content URI from the FileProvider registered under the package
        // name, so it must lie under one of that provider's paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName(), new File(myFile));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(".mp4".equals(fileType) ? "video/mp4" : "image/jpg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share Story using"));
    }

    @Override
    public void onBackPressed() {
        // Any origin other than insta, including null, returns to the WhatsApp list.
        Intent intent = new Intent(this, "insta".equals(returnActivity) ? InstagramAllStatus.class : WhatsAppAllStatus.class);
        // CLEAR_TOP reuses an existing instance of the target list and drops the screens above it,
        // so going back does not stack duplicate lists.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
