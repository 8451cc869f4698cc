/*
 * Hosts the cocos2d-x game as its Android activity and passes each lifecycle event to two
 * collaborators, the SDKBox plugin layer and the engine's CommonFunction singleton. SDKBox gets
 * the first chance at back presses and activity results, and the engine sees only what SDKBox
 * leaves unhandled. On destroy, the engine cleans up and then the process is ended.
 */
package com.galridex.lastbossdefender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.galridex.gameengine.CommonFunction;
import com.igaworks.IgawCommon;
import com.sdkbox.plugin.SDKBox;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity
{
    /**
     * MultiDex.install runs as soon as the base context is attached, so classes in secondary dex
     * files can load before onCreate uses any library.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // initialize with context
        SDKBox.init(this);
        
        // engine function
        CommonFunction.getInstance().initInstance(this);
        CommonFunction.getInstance().onCreate(savedInstanceState);
        
        // log the launch intent extras
		if (getIntent().getExtras() != null) {
			// Each extra of the launching intent is logged by key, and nothing is logged when the
			// intent has no extras.
			for (String key : getIntent().getExtras().keySet()) {
				Log.d ("AppActivity", "onCreate key[" + key + "] value[" + getIntent().getExtras().get(key) + "]");
			}
		}
		
		//igaworks
		IgawCommon.autoSessionTracking(getApplication());
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        
        // sdkbox
        SDKBox.onStart();

        // engine function
        CommonFunction.getInstance().onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // sdkbox
        SDKBox.onResume();

        // engine function
        CommonFunction.getInstance().onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // sdkbox
        SDKBox.onPause();

        // engine function
        CommonFunction.getInstance().onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // sdkbox
        SDKBox.onStop();

        // engine function
        CommonFunction.getInstance().onStop();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        
        // engine function
        CommonFunction.getInstance().onDestroy();
        
        // The process is killed only after engine cleanup, so no static state, such as the
        // singletons, carries over into the next launch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    
    @Override
    public void onBackPressed()
    {
		// If SDKBox does not handle the press, a first press only gives focus back to the GL view,
		// and default back handling runs only once the view already has focus.
		if (!SDKBox.onBackPressed()) {
			// give focus back to the GL view before leaving the activity
			if (!Cocos2dxGLSurfaceView.getInstance().hasFocus()) {
				Cocos2dxGLSurfaceView.getInstance().requestFocus();
			} else {
				super.onBackPressed();
			}
		}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		// A result that SDKBox reports as handled stops here; otherwise both the base activity and
		// the engine receive it.
		if (!SDKBox.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
			
        	// engine function
        	CommonFunction.getInstance().onActivityResult(requestCode, resultCode, data);
		}
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        
        // engine function
        CommonFunction.getInstance().onSaveInstanceState(outState);
	}
}
