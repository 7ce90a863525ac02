// Stand-in for Firebase App Indexing (com.google.firebase.appindexing, not served by any registry): a page
// of the app (name, URL, image) that the on-device index would hold.
package com.google.firebase.appindexing;

public interface Indexable {
    String getName();

    String getUrl();

    class Builder {
        private String name;
        private String url;
        private String image;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        /**
         * The image given to setImage is dropped here, so no built Indexable carries it.
         */
        public Indexable build() {
            final String n = name;
            final String u = url;
            return new Indexable() {
                @Override
                public String getName() {
                    return n;
                }

                @Override
                public String getUrl() {
                    return u;
                }
            };
        }
    }
}
