// Replacement for the TapTap SDK's share (the SDK is not served here): it hands the share to the
// TapTap app with an ACTION_SEND intent.
package com.taptap.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;

public class TapTapShareBuilder {
    public static final String TAPTAP_PACKAGE = "com.taptap";
    public static final String EXTRA_HASHTAG_IDS = "com.taptap.sdk.share.HASHTAG_IDS";
    public static final String EXTRA_GROUP_LABEL_ID = "com.taptap.sdk.share.GROUP_LABEL_ID";
    public static final String EXTRA_FOOTER_IMAGE_URLS = "com.taptap.sdk.share.FOOTER_IMAGE_URLS";

    private final Intent intent = new Intent(Intent.ACTION_SEND).setPackage(TAPTAP_PACKAGE).setType("text/plain");

    public TapTapShareBuilder addTitle(String title) {
        intent.putExtra(Intent.EXTRA_TITLE, title);
        return this;
    }

    public TapTapShareBuilder addContents(String contents) {
        intent.putExtra(Intent.EXTRA_TEXT, contents);
        return this;
    }

    public TapTapShareBuilder addHashtagIds(String hashtagIds) {
        intent.putExtra(EXTRA_HASHTAG_IDS, hashtagIds);
        return this;
    }

    public TapTapShareBuilder addGroupLabelId(String groupLabelId) {
        intent.putExtra(EXTRA_GROUP_LABEL_ID, groupLabelId);
        return this;
    }

    public TapTapShareBuilder addFooterImageUrls(ArrayList<Uri> images) {
        intent.putParcelableArrayListExtra(EXTRA_FOOTER_IMAGE_URLS, images);
        return this;
    }

    public TapTapShareBuilder build() {
        return this;
    }

    /** 0 when TapTap took the share, -1 when TapTap is not installed, -2 when it could not be started. */
    public int share(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(TAPTAP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        try {
            activity.startActivity(intent);
            return 0;
        } catch (RuntimeException e) {
            return -2;
        }
    }
}
