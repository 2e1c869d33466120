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
import com.obterex.storystatus.MainActivity;

import app.core.base.BaseActivity;
import app.ui.InfoClickListener;
import app.ui.MonthlyClickListener;
import app.ui.NotNowClickListener;
import app.ui.PremiumBackClickListener;
import app.ui.WeeklyClickListener;
import app.ui.YearlyClickListener;
import n.l.a.a.a.e;
import n.l.a.a.a.l_2;

public class PremiumActivity extends BaseActivity {
    public static final int requestCode = 0;
    public ImageView backButton;
    public e billingProcessor;
    public boolean billingInitialized = false;
    public ImageView infoButton;
    public String publicKey = "YOUR_LICENSE_KEY";

    public String weeklyProductId = "com.nameart.weekly";
    public String monthlyProductId = "com.nameart.montly";
    public String yearlyProductId = "com.nameart.yearly";
    public TextView notNowText;

    public ImageView monthlyButton;
    public ImageView weeklyButton;
    public ImageView yearlyButton;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!this.billingProcessor.g(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_premium);

        this.billingProcessor = new e(this, this.publicKey, "YOUR_MERCHANT_ID", new e.a() {
            public void onProductPurchased(String productId, l_2 details) {

                Toast.makeText(PremiumActivity.this, "Purchase successful", Toast.LENGTH_SHORT).show();

                SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("KEY_PURCHESED", true).apply();
                Intent intent = new Intent(PremiumActivity.this, MyAdActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.setFlags(603979776);
                startActivity(intent);
                finish();

            }


            public void onPurchaseHistoryRestored() {
                e processor = PremiumActivity.this.billingProcessor;
                if (processor != null) {
                    boolean weeklyActive = processor.i(PremiumActivity.this.weeklyProductId);
                    boolean monthlyActive = PremiumActivity.this.billingProcessor.i(PremiumActivity.this.monthlyProductId);
                    boolean yearlyActive = PremiumActivity.this.billingProcessor.i(PremiumActivity.this.yearlyProductId);
                    if (!weeklyActive && !monthlyActive && !yearlyActive) {
                        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
                        sharedPreferences.edit().putBoolean("KEY_PURCHESED", false).apply();
                    } else {
                        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
                        sharedPreferences.edit().putBoolean("KEY_PURCHESED", true).apply();
                        Intent intent = new Intent(PremiumActivity.this, MainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                        intent.setFlags(603979776);
                        startActivity(intent);
                        finish();

                    }
                }
            }

            public void onBillingError(int errorCode, Throwable error) {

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
        this.infoButton.setOnClickListener(InfoClickListener.INSTANCE);
    }

    @Override
    public void onDestroy() {
        e processor = this.billingProcessor;
        if (processor != null) {
            processor.l();
        }
        super.onDestroy();
    }
}
