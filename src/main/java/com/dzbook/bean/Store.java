package com.dzbook.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's channel page as the store server answers it.
 */
public class Store {

    /** One page of a channel: its templets, or none when the answer held no channel. */
    public static class TempletsInfo {
        public boolean success;
        /**
         * Null when the answer had no channel; isContainChannel also treats an empty list as no
         * channel.
         */
        public List<TempletInfo> templets;

        public boolean isSuccess() {
            return success;
        }

        public boolean isContainChannel() {
            return templets != null && !templets.isEmpty();
        }
    }

    /** A block of the page; its type picks the adapter that shows it. */
    public static class TempletInfo {
        public int type;
        public String title;
        /**
         * Never null once built; the parser adds items in the answer's order.
         */
        public List<SubTempletInfo> items = new ArrayList<>();
    }

    /** An item of a templet; its id is the channel that a tap on it opens. */
    public static class SubTempletInfo {
        public String id;
        public String title;
    }
}
