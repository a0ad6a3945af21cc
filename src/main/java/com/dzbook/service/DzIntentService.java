package com.dzbook.service;

import android.app.IntentService;
import android.content.Intent;

import com.dzbook.utils.PreferenceUtils;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Background work of the app, by the intent's service_type. Type 2 keeps the reading labels that
 * the guide chose (build_in_book_read_label, a JSON array; none when null).
 */
public class DzIntentService extends IntentService {

    public DzIntentService() {
        super("DzIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other service_type does nothing.
        if (intent != null && intent.getIntExtra("service_type", 0) == 2) {
            ArrayList<String> labels = intent.getStringArrayListExtra("build_in_book_read_label");
            // Stored as a JSON array string, e.g. ["a","b"]; null labels remove the key.
            PreferenceUtils.getInstance(this).putString("build_in_book_read_label",
                    labels == null ? null : new JSONArray(labels).toString());
        }
    }
}
