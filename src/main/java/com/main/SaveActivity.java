/*
 * Loads the saved picture into the preview from its path string, wires back and share, and loads a
 * banner.
 */
package com.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.name.shadow.maker.free.R;

import java.io.File;

import app.core.base.BaseActivity;

/** Shows the picture the editor saved (extra "picture_path") and shares it (extra "picture_file"). */
public class SaveActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save);
        Glide.with(this).load(getIntent().getStringExtra("picture_path")).into((ImageView) findViewById(R.id.ivSavedImage));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.ivShare).setOnClickListener(v -> {
            // The File extra is read only at share time. It must lie under a path that the
            // FileProvider registered with the package name as its authority, or getUriForFile
            // throws.
            File file = (File) getIntent().getSerializableExtra("picture_file");
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName(), file))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser asks the user to pick the target app each time.
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        });
        loadBannerAd(findViewById(R.id.adView));
    }
}
