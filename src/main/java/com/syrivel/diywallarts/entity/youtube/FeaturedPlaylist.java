/*
 * Mirrors the nesting of a YouTube playlistItems answer so Gson can fill it by field name: items,
 * each with a snippet holding the title and a resourceId holding the video id. No annotations
 * rename the fields, so each must keep its JSON key's name.
 */
package com.syrivel.diywallarts.entity.youtube;

import java.util.List;

/**
 * A page of a YouTube playlist's items, nested as the playlistItems answer nests them.
 */
public class FeaturedPlaylist {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private Snippet snippet;

        public Snippet getSnippet() {
            return snippet;
        }
    }

    public static class Snippet {
        private String title;
        private ResourceId resourceId;

        public String getTitle() {
            return title;
        }

        public ResourceId getResourceId() {
            return resourceId;
        }
    }

    public static class ResourceId {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }
}
