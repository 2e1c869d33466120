/*
 * Wires each home button to the screen it opens, passing data only to the editor, and reloads the
 * banner ad on every resume.
 */
package com;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.main.MyArtCreationActivity;
import com.main.PremiumActivity;
import com.main.TemplatesActivity;
import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.MainActivity;

import app.core.base.BaseActivity;
import app.core.base.Prefs;

/** The launcher and home screen: create from a name, templates, my creations, story saver, premium. */
public class MyAdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ad);
        EditText nameEdit = findViewById(R.id.etName);

        findViewById(R.id.btnCreate).setOnClickListener(v -> {
            String name = nameEdit.getText().toString().trim();
            // The name is trimmed first, so a blank or whitespace-only name shows a toast and
            // opens nothing.
            if (name.isEmpty()) {
                Toast.makeText(this, R.string.enter_name, Toast.LENGTH_SHORT).show();
                return;
            }
            // TEMPLATE_STRING is reset to empty on each create, so whatever an earlier visit
            // stored there is gone before the editor starts with the name as extra real_txt.
            Prefs.Companion.putString("TEMPLATE_STRING", "");
            startActivity(new Intent(this, DisplayActivity.class).putExtra("real_txt", name));
        });
        findViewById(R.id.btnTemplates).setOnClickListener(v -> startActivity(new Intent(this, TemplatesActivity.class)));
        findViewById(R.id.btnCreations).setOnClickListener(v -> startActivity(new Intent(this, MyArtCreationActivity.class)));
        findViewById(R.id.btnStorySaver).setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
        findViewById(R.id.btnPremium).setOnClickListener(v -> startActivity(new Intent(this, PremiumActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate requests a fresh banner each time the screen comes
        // back to the front.
        loadBannerAd(findViewById(R.id.adView));
    }
}
