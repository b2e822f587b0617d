/*
 * Gson model of a YouTube Data API list response: a page token, etag, kind, items and paging info.
 * The only readable route through it is getItems, then Item.getIds, then Id.getVideoId. The
 * snippet, thumbnails, tags and page info are mapped but have no getters.
 */
package com.dream.magic.callvideo.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class YoutubeResponse {

    @SerializedName("nextPageToken")
    private String nextPageToken;

    private String etag;
    private String kind;

    @SerializedName("items")
    private final List<Item> items = new ArrayList<>();
    private PageInfo pageInfo;

    public final List<Item> getItems() {
        return items;
    }

    /**
     * Holds the page size and total result count from the response; it has no accessors.
     */
    public static final class PageInfo {
        private int resultsPerPage;
        private int totalResults;
    }

    public static final class Item {
        private String etag;
        private String kind;

        /**
         * The JSON key "id" maps onto the field named ids.
         */
        @SerializedName("id")
        private Id ids;
        private Snippet snippet;

        /**
         * Returns null for an item whose JSON carries no id object.
         */
        public final Id getIds() {
            return ids;
        }

        public static final class Id {
            @SerializedName("videoId")
            private String videoId;

            /**
             * Null when the item's id object has no videoId key.
             */
            public final String getVideoId() {
                return videoId;
            }
        }

        /**
         * Descriptive metadata for one item; none of these fields are exposed.
         */
        public static final class Snippet {

            private String categoryId;
            private String channelId;
            private String channelTitle;
            private String description;

            @SerializedName("title")
            private String title;

            @SerializedName("thumbnails")
            private Thumbnails thumbnails;

            private String liveBroadcastContent;
            private String publishedAt;
            private ResourceId resourceId;

            /**
             * An empty list by default, matching the items field's handling.
             */
            private final List<String> tags = new ArrayList<>();

            public static final class Thumbnails {

                @SerializedName("medium")
                private Medium medium;

                @SerializedName("default")
                private Default default_;

                public static final class Medium {
                    @SerializedName("height")
                    private int height;
                    @SerializedName("url")
                    private String url;

                    @SerializedName("width")
                    private int width;
                }

                public static final class Default {
                    private int height;
                    private String url;
                    private int width;
                }
            }

            /**
             * This videoId lives inside the snippet, separate from Item.Id.videoId, and is not
             * read by any getter.
             */
            public static final class ResourceId {
                private String videoId;
            }
        }
    }
}
