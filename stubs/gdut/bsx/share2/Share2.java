/*
 * Stand-in for Share2 (gdut.bsx.share2), which no registry serves: it starts the system share
 * chooser with the given content type, file and title.
 */
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Share2 {
    private final Builder builder;

    private Share2(Builder builder) {
        this.builder = builder;
    }

    public void shareBySystem() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(builder.contentType);
        // Share2 itself refuses to share a non-text type without a file; this stub opens the
        // chooser regardless.
        if (builder.fileUri != null) {
            share.putExtra(Intent.EXTRA_STREAM, builder.fileUri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent chooser = Intent.createChooser(share, builder.title);
        builder.activity.startActivity(chooser);
    }

    public static class Builder {
        private final Activity activity;
        private String contentType = "*/*";
        private Uri fileUri;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri uri) {
            this.fileUri = uri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
