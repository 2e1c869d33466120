/*
 * Runs the subscription screen for weekly, monthly and yearly plans through the anjlab
 * BillingProcessor. onCreate builds the processor with a callback handler, then finds the plan,
 * back, info and not-now views and attaches listeners. A completed purchase, or a restored history
 * with any active plan, saves a purchased flag in shared preferences, opens MyAdActivity and
 * finishes this screen. A restore with no active plan clears that flag. onActivityResult lets the
 * processor consume billing results first, and onDestroy releases the processor.
 */
package com.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MyAdActivity;
import com.MyApplication;
import com.name.shadow.maker.free.R;

import app.core.base.BaseActivity;
import app.ui.InfoClickListener;
import app.ui.MonthlyClickListener;
import app.ui.NotNowClickListener;
import app.ui.PremiumBackClickListener;
import app.ui.WeeklyClickListener;
import app.ui.YearlyClickListener;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class PremiumActivity extends BaseActivity {
    public static final int requestCode = 0;
    public ImageView backButton;
    public BillingProcessor billingProcessor;
    /**
     * Starts false and becomes true only in onBillingInitialized.
     */
    public boolean billingInitialized = false;
    public ImageView infoButton;
    public String publicKey = "YOUR_LICENSE_KEY";

    /**
     * These three IDs are the ones checked for an active subscription when purchase history is
     * restored.
     */
    public String weeklyProductId = "com.nameart.weekly";
    public String monthlyProductId = "com.nameart.montly";
    public String yearlyProductId = "com.nameart.yearly";
    public TextView notNowText;

    public ImageView monthlyButton;
    public ImageView weeklyButton;
    public ImageView yearlyButton;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The processor returns true when it handled the result as a billing flow; only other
        // results go to the superclass.
        if (!this.billingProcessor.handleActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_premium);

        // Callbacks reach the activity through PremiumActivity.this, since they run in an
        // anonymous handler.
        this.billingProcessor = new BillingProcessor(this, this.publicKey, "YOUR_MERCHANT_ID", new BillingProcessor.IBillingHandler() {
            public void onProductPurchased(String productId, TransactionDetails details) {

                Toast.makeText(PremiumActivity.this, "Purchase successful", Toast.LENGTH_SHORT).show();

                // Preference file name and key must match exactly, spelling included, wherever the
                // purchased flag is read; the restore callback writes the same pair.
                SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("KEY_PURCHESED", true).apply();
                Intent intent = new Intent(PremiumActivity.this, MyAdActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MyAdActivity in the task and drops
                // activities above it; finish() then removes this screen too.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();

            }


            public void onPurchaseHistoryRestored() {
                // Guards against the field being null when the restore callback runs.
                BillingProcessor processor = PremiumActivity.this.billingProcessor;
                if (processor != null) {
                    boolean weeklyActive = processor.isSubscribed(PremiumActivity.this.weeklyProductId);
                    boolean monthlyActive = PremiumActivity.this.billingProcessor.isSubscribed(PremiumActivity.this.monthlyProductId);
                    boolean yearlyActive = PremiumActivity.this.billingProcessor.isSubscribed(PremiumActivity.this.yearlyProductId);
                    // If only the yearly plan is active, the condition is false and the else
                    // branch marks the user as purchased; with no plan active the flag is set to
                    // false and the screen stays open.
                    if (!weeklyActive && !monthlyActive && !yearlyActive) {
                        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
                        sharedPreferences.edit().putBoolean("KEY_PURCHESED", false).apply();
                    } else {
                        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
                        sharedPreferences.edit().putBoolean("KEY_PURCHESED", true).apply();
                        Intent intent = new Intent(PremiumActivity.this, MyAdActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();

                    }
                }
            }

            public void onBillingError(int errorCode, Throwable error) {

                // The error code and throwable are not shown to the user; every billing error
                // gives the same toast.
                Toast.makeText(PremiumActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
            }

            public void onBillingInitialized() {
                PremiumActivity.this.billingInitialized = true;
            }
        });


        this.notNowText = (TextView) findViewById(R.id.tv_notnow);
        this.yearlyButton = (ImageView) findViewById(R.id.iv_12_month);
        this.monthlyButton = (ImageView) findViewById(R.id.iv_1_month);
        this.weeklyButton = (ImageView) findViewById(R.id.iv_7_days);
        this.backButton = (ImageView) findViewById(R.id.back_btbn);
        this.infoButton = (ImageView) findViewById(R.id.iv_info);
        this.backButton.setOnClickListener(new PremiumBackClickListener(this));
        this.yearlyButton.setOnClickListener(new YearlyClickListener(this));
        this.monthlyButton.setOnClickListener(new MonthlyClickListener(this));
        this.weeklyButton.setOnClickListener(new WeeklyClickListener(this));
        this.notNowText.setOnClickListener(new NotNowClickListener(this));
        // The info button shares a single INSTANCE listener that is not given this activity,
        // unlike the other buttons.
        this.infoButton.setOnClickListener(InfoClickListener.INSTANCE);
    }

    @Override
    public void onDestroy() {
        BillingProcessor processor = this.billingProcessor;
        if (processor != null) {
            // Releases the processor's billing connection before the activity goes away.
            processor.release();
        }
        super.onDestroy();
    }
}
