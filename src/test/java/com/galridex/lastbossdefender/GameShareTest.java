/*
 * Checks how CommonFunction shares the game's text, url and optional image, either through the
 * chooser or straight to one installed app. It also checks that the receiving app can read a
 * shared file back through the content resolver. The fourth setGameShareInfo argument is the
 * image: empty for text only, a file path, or an asset path. Each successful share reaches the
 * game as "GameShare 1".
 */
package com.galridex.lastbossdefender;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public class GameShareTest extends GameTest {

    private Intent sent() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A general share arrives wrapped in a chooser, and the assertions need the send intent
        // inside it; a direct share is returned as started.
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    private byte[] shared(Intent send) throws Exception {
        // Opens the stream Uri the way a receiving app would, so the bytes come through whatever
        // provider serves that Uri.
        try (InputStream in = activity.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return in.readAllBytes();
        }
    }

    private void install(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        // Registering a text/plain send handler for the package is what makes it count as
        // installed for a direct share.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    @Test
    public void sharesTextThroughTheChooserOnlyAfterInit() {
        game.setGameShareInfo("Subject", "Text", "url", "");
        game.showGameShare();
        // Before initGameShare, nothing is started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        game.initGameShare();
        game.setGameShareInfo("Subject", "Text", "url", "");
        game.showGameShare();
        Intent send = sent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text and the url are joined by one space.
        assertEquals("Text url", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Arrays.asList("GameShare 1"), told);
    }

    @Test
    public void sharesAFileOrAnAssetThatTheReceiverCanRead() throws Exception {
        File file = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        game.initGameShare();
        game.setGameShareInfo("Subject", "Text", "url", file.getPath());
        game.showGameShare();
        Intent send = sent();
        assertEquals("image/*", send.getType());
        assertArrayEquals(new byte[] {1, 2, 3}, shared(send));

        // A relative path is read from the app's assets, and the receiver gets exactly the asset's
        // bytes.
        game.setGameShareInfo("Subject", "Text", "url", "art/share.png");
        game.showGameShare();
        try (InputStream asset = activity.getAssets().open("art/share.png")) {
            assertArrayEquals(asset.readAllBytes(), shared(sent()));
        }
    }

    @Test
    public void sharesToAnInstalledAppOrOpensItsStorePage() {
        game.initGameShare();
        game.setGameShareInfo("Subject", "Text", "url", "");
        game.showGameShareTwitter();
        // With the app missing, its store page opens instead and no callback reaches the game.
        assertEquals(Uri.parse("market://details?id=com.twitter.android"), sent().getData());
        assertEquals(0, told.size());

        install("com.twitter.android");
        install("com.google.android.gm");
        game.showGameShareTwitter();
        Intent send = sent();
        assertEquals("com.twitter.android", send.getComponent().getPackageName());
        assertEquals("Text url", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Arrays.asList("GameShare 1"), told);

        game.showGameShareMail("a@b.c");
        send = sent();
        assertEquals("com.google.android.gm", send.getComponent().getPackageName());
        assertArrayEquals(new String[] {"a@b.c"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
