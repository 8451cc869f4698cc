/*
 * Builds and launches Android share intents carrying text, a link and an optional image, all from
 * a single process-wide instance. init must run first: until then every public method logs and
 * returns. setInfo fills the shared fields, and the show methods read them. They either open the
 * system chooser or aim the intent at the first installed app among the given package names, and
 * fall back to that app's store page. An image path is tried first as an asset copied into the
 * files directory, then as a file path, and is sent as a content URI.
 */
package com.galridex.lastbossdefender;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.galridex.gameengine.CommonFunction;
import com.galridex.gameengine.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class GameShare
{
	private Activity activity;
	
	private String text;
	private String subject;
	private String imagePath;
	private String link;
	private String recipientEmail;
	
	private boolean initialized = false;

	// singleton 
	private static GameShare instance;
	
	private GameShare()
	{	
	}
	
	/**
	 * The synchronized method lets concurrent first calls all receive the same instance.
	 */
	public synchronized static GameShare getInstance()
	{
		if (instance == null)
		{
			instance = new GameShare();
		}
		return instance;
	}
	
	public void init(Activity activity)
	{	
		this.activity = activity;
		this.subject = "";
		this.text = "";
		this.link = "";
		this.imagePath = "";
		this.recipientEmail = "";
		initialized = true;
	}

	public void setInfo(String subject, String text, String link, String image)
	{
		if (!initialized) {
			Log.d ("GameShare", "setInfo return [NotInited]");
			return;
		}
	
		this.subject = subject;
		this.text = text;
		this.link = link;
		this.imagePath = image;
		// An address from showMail stays in use for later app shares until setInfo runs again.
		this.recipientEmail = "";
	}
	
	public void showSheet()
	{
		if (!initialized) {
			Log.d ("GameShare", "showSheet return [NotInited]");
			return;
		}

		String type = "text/plain";
		File artwork = null;
		if (imagePath != null && !imagePath.trim().equals("") && !imagePath.isEmpty()) {
			type = "image/*";
			
			// The path is treated as a device file only when it does not open as an asset or the
			// copy fails.
			artwork = copyAssetToFiles(imagePath);
			if (artwork == null) {
				//means just a local file
				artwork = new File(imagePath);
			}
		}
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(type);
		
		// Grant permission to the package(s) required
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);		 
		// Text and link are joined by one space, so "Beat me" with an empty link gives "Beat me ".
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + link);
		if (artwork != null) {
			Log.d ("GameShare", "shareImage " + artwork.toString());
			// The file goes out as a URI from the engine's FileProvider under this authority, and
			// the read-permission flag above lets the receiver open it.
			intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.galridex.lastbossdefender.GameShare", artwork));
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		activity.startActivity(Intent.createChooser(intent, subject));
		
		// No callback from here. Assume always success
		CommonFunction.onCommonCallback("GameShare", "1");
	}
	
	public void showFacebook()
	{
		if (!initialized) {
			Log.d ("GameShare", "showFacebook return [NotInited]");
			return;
		}

		shareViaApp(new String[] {"com.facebook.katana"});
	}
	
	public void showLine()
	{
		if (!initialized) {
			Log.d ("GameShare", "showLine return [NotInited]");
			return;
		}
	
		shareViaApp(new String[] {"jp.naver.line.android"});
	}

	public void showMail(String recipientEmail)
	{
		if (!initialized) {
			Log.d ("GameShare", "showMail return [NotInited]");
			return;
		}
		
        this.recipientEmail = recipientEmail;
		shareViaApp(new String[] {"com.google.android.gm"});
	}	
	
	public void showTwitter()
	{
		if (!initialized) {
			Log.d ("GameShare", "showTwitter return [NotInited]");
			return;
		}
		
		// Any of these package names may match, and the first one decides the store page when none
		// is installed.
		shareViaApp(new String[] {"com.twitter.android", "com.twidroid", "com.handmark.tweetcaster", "com.thedeck.android" });
	}

	public void showInstagram()
	{
		if (!initialized) {
			Log.d ("GameShare", "showInstagram return [NotInited]");
			return;
		}
	
		shareViaApp(new String[] {"com.instagram.android"});
	}
	
	private void shareViaApp(String[] packageNames) {
		try
		{
			String type = "text/plain";
			File artwork = null;
			if (imagePath != null && !imagePath.trim().equals("") && !imagePath.isEmpty()) {
				type = "image/*";
				
				artwork = copyAssetToFiles(imagePath);
				if (artwork == null) {
					//means just a local file
					artwork = new File(imagePath);
				}
			}
			
			// A null result means no SEND activity of this type matched, so the user is sent to
			// the store page for packageNames[0].
			Intent intent = findShareIntent(packageNames, type);
			if (intent == null) {
				// app not installed: open its store page
				Intent marketIntent = new Intent(Intent.ACTION_VIEW);
				marketIntent.setData(Uri.parse("market://details?id=" + packageNames[0]));
				activity.startActivity(marketIntent);
    		} else {
    			// The success callback fires before the extras are added and the app launches, and
    			// the store-page branch reports nothing.
    			CommonFunction.onCommonCallback("GameShare", "1");
    			
    			intent.putExtra(Intent.EXTRA_TEXT, text + " " + link);
    			if (artwork != null) {
    				Log.d ("GameShare", "shareImage " + artwork.toString());
    				intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.galridex.lastbossdefender.GameShare", artwork));
   	 			}
    			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // EXTRA_EMAIL is set for every target app and holds "" unless showMail supplied an
                // address.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] {recipientEmail});
                activity.startActivity(intent);
            }
		}
		catch (Exception e)
		{
			// Any exception is printed and swallowed, so callers get no error signal.
			e.printStackTrace();
		}	
	}

    // Copies an asset into the app's files directory; returns null if it is not an asset or the copy fails
    private File copyAssetToFiles (String fileRelativePath) {
      // The copy goes to the same relative path under getFilesDir, replacing any earlier copy,
      // e.g. "share/shot.png" becomes files/share/shot.png.
      File tempFile = new File (activity.getFilesDir(), fileRelativePath);
      InputStream inputStream;
      try {
        // If the asset fails to open, the path is not an asset, so null is returned before any
        // file is created.
        inputStream = activity.getAssets().open(fileRelativePath);
      } catch (IOException e) {
        return null;
      }
      try {
        try {
          tempFile.getParentFile().mkdirs();
          OutputStream output = new FileOutputStream(tempFile);
          try {
            byte[] buffer = new byte[1024];
            int size;

            // Data is copied in 1024-byte chunks until read returns -1, and the nested finally
            // blocks close the output and then the input even when a write fails.
            while ((size = inputStream.read(buffer)) > 0)
            {
              output.write(buffer, 0, size);
            }
          } finally {
            output.close();
          }
        } finally {
          inputStream.close();
        }
      } catch (IOException e) {
        return null;
      }
      return tempFile;
      
    }
    
	private Intent findShareIntent(String[] packageNames, String type) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type);
        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(share, 0);
        for (ResolveInfo info : resInfo) {
            for (int i = 0; i< packageNames.length; i++) {
                // Matching uses substring containment, so "com.google.android.gm" also matches
                // "com.google.android.gm.lite". The first resolved activity that matches wins, in
                // PackageManager order.
                if (info.activityInfo.packageName.contains(packageNames[i])){
                    share.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    
                    // Grant read permission for the shared file URI
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    return share; 
                }
            }
        }
        return null;
    }
}
