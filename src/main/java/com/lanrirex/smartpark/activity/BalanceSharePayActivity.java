/*
 * Shows the activity_balance_share_pay layout with no other logic, extending AppCompatActivity
 * directly instead of BaseActivity.
 */
package com.lanrirex.smartpark.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrirex.smartpark.R;

public class BalanceSharePayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_share_pay);
    }
}
