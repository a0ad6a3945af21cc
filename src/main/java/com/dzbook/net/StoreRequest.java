/*
 * Fetches one page of a store channel with an HTTP GET and parses the JSON answer into Store
 * beans. The URL is store_url with "channel" appended directly, so store_url must end with a
 * separator such as a slash, followed by type, id and page as query parameters. A non-200 status,
 * a timeout or unreadable JSON reaches the caller as an exception; a parsed answer has success set
 * from status 0 and has templets only when it holds a channel object.
 */
package com.dzbook.net;

import android.content.Context;
import android.net.Uri;

import com.dzbook.bean.Store.SubTempletInfo;
import com.dzbook.bean.Store.TempletInfo;
import com.dzbook.bean.Store.TempletsInfo;
import com.tsxs.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Requests to the store server, whose address is the string resource store_url.
 */
public class StoreRequest {

    private final String storeUrl;

    private StoreRequest(Context context) {
        storeUrl = context.getString(R.string.store_url);
    }

    public static StoreRequest getInstance(Context context) {
        // Builds a new instance on each call, reading store_url again; nothing is cached.
        return new StoreRequest(context);
    }

    /** One page of a channel; a failed request or an unreadable answer throws. */
    public TempletsInfo requestChannelTemplets(String type, String id, String page) throws Exception {
        // Uri.Builder percent-encodes each value, so an id holding spaces or & stays one
        // parameter; type 1, id home and page 1 give ...channel?type=1&id=home&page=1.
        String url = Uri.parse(storeUrl + "channel").buildUpon().appendQueryParameter("type", type)
                .appendQueryParameter("id", id).appendQueryParameter("page", page).build().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Five seconds to connect and ten for each read; running over either throws
        // SocketTimeoutException out of this method.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Store answered " + connection.getResponseCode() + " for " + url);
            }
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // throws NoSuchElementException instead of a JSON error.
            return parseTemplets(new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next()));
        } finally {
            // The finally block disconnects after success and after every throw alike.
            connection.disconnect();
        }
    }

    private TempletsInfo parseTemplets(JSONObject json) throws JSONException {
        TempletsInfo info = new TempletsInfo();
        // A missing status key throws JSONException; any value other than 0 marks failure but
        // parsing still goes on.
        info.success = json.getInt("status") == 0;
        // Without a channel key templets stays null, which isContainChannel reads as no channel;
        // an empty templets array gives an empty list, which reads the same way.
        if (json.has("channel")) {
            info.templets = new ArrayList<>();
            JSONArray templets = json.getJSONObject("channel").getJSONArray("templets");
            for (int i = 0; i < templets.length(); i++) {
                JSONObject templetJson = templets.getJSONObject(i);
                TempletInfo templet = new TempletInfo();
                // Each templet needs type, title and items, and each item needs id and title; one
                // missing key fails the whole page.
                templet.type = templetJson.getInt("type");
                templet.title = templetJson.getString("title");
                JSONArray items = templetJson.getJSONArray("items");
                for (int j = 0; j < items.length(); j++) {
                    JSONObject itemJson = items.getJSONObject(j);
                    SubTempletInfo item = new SubTempletInfo();
                    item.id = itemJson.getString("id");
                    item.title = itemJson.getString("title");
                    templet.items.add(item);
                }
                info.templets.add(templet);
            }
        }
        return info;
    }
}
