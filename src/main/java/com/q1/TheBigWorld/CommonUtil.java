/*
 * Bridges Unity to the TapTap SDK for initialization, sharing a post and checking for a game
 * update. The static mainActivity is shared state: UnityPlayerActivity sets it in onCreate, and
 * the share and update methods refresh it from UnityPlayer.currentActivity. TapTapInit reads it
 * for the application context, so it must be set before TapTapInit runs. Share outcomes go back to
 * Unity as messages to the ThirdSDK object.
 */
package com.q1.TheBigWorld;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.share.TapTapShareBuilder;
import com.taptap.sdk.update.TapTapUpdate;
import com.taptap.sdk.update.TapTapUpdateCallback;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class CommonUtil {

    public static Activity mainActivity = null;
    public static void TapTapInit(){
        TapTapSdkOptions options = new TapTapSdkOptions("YOUR_TAPTAP_CLIENT_ID","YOUR_TAPTAP_CLIENT_TOKEN", 0);
        options.setEnableLog(false);
        TapTapSdk.init(mainActivity.getApplicationContext(), options);
        Log.e("unity", "TapTapSdk init");
    }

    public static void TaptapShare(String title, String contents, String hashtagIds, String groupIds, String images){
        mainActivity = UnityPlayer.currentActivity;
        TapTapShareBuilder builder = new TapTapShareBuilder();
        int ret = 0;
        // images is a "#"-separated list of URI strings; for example "a.png#b.png" gives two
        // footer images. Null skips footer images. An empty string still gives one empty URI,
        // because split returns a single element.
        boolean showImage = images != null;
        if (showImage){
            String[] array = images.split("#");
            ArrayList<Uri> imageUris = new ArrayList<>();
            for (int i = 0; i < array.length; i++) {
                Uri imgUri = Uri.parse(array[i]);
                imageUris.add(imgUri);
            }

            ret = builder.addTitle(title)
                    .addContents(contents)
                    .addHashtagIds(hashtagIds)
                    .addGroupLabelId(groupIds)
                    .addFooterImageUrls(imageUris)
                    .build()
                    .share(mainActivity);
        }
        else {
            ret = builder.addTitle(title)
                    .addContents(contents)
                    .addHashtagIds(hashtagIds)
                    .addGroupLabelId(groupIds)
                    .build()
                    .share(mainActivity);
        }

        Log.e("[Quick]",  "TaptapShare:title:" + (title == null? "null": title) +  "-content:" + (contents == null? "null": contents) + "-hasTagIds:" + (hashtagIds == null? "null": hashtagIds) +
                "-groupIds:" + (groupIds == null? "null": groupIds) );
        // The share result code becomes a Unity message: 0 is success, -1 means TapTap is not
        // installed, and any other value is failure.
        switch (ret) {
            case 0:
                UnityPlayer.UnitySendMessage("ThirdSDK", "OnSDKMessage", "TapTapShare_OK");
                break;
            case -1:
                UnityPlayer.UnitySendMessage("ThirdSDK", "OnSDKMessage", "TapTapShare_NotInstall");
                break;
            default:
                UnityPlayer.UnitySendMessage("ThirdSDK", "OnSDKMessage", "TapTapShare_Failed");
                break;

        }
    }

    public static void TaptapUpdate(final boolean isForce)
    {
        mainActivity = UnityPlayer.currentActivity;
        // Cancelling the update ends the process only when isForce is true; otherwise cancelling
        // just returns to the game.
        TapTapUpdate.updateGame(mainActivity, new TapTapUpdateCallback() {
            @Override
            public void onCancel() {
                if (isForce){
                    System.exit(0);
                }
            }
        });
    }
}
