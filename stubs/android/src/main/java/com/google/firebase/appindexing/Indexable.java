// Stand-in for com.google.firebase.appindexing.Indexable (firebase-appindexing, not served by any
// registry): a page to put in the on-device index, built with Indexable.Builder.
package com.google.firebase.appindexing;

public class Indexable {
    private Indexable() {
    }

    public static class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(String url) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Indexable build() {
            return new Indexable();
        }
    }
}
