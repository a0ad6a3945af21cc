package com.dzbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity, also opened by the home-screen shortcut: it leads to the guide.
 */
public class LogoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, GuideActivity.class));
        // Finishes at once, so Back from the guide does not come back here.
        finish();
    }
}
