// Stand-in for the Unity engine's player view, which is not rebuilt: a plain view that logs what the game hands it.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
	public UnityPlayer(Context context)
	{
		super(context);
		setBackgroundColor(Color.rgb(40, 60, 90));
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * Only logs; no game object receives the message, unlike Unity.
	 */
	public static void UnitySendMessage(String obj, String method, String arg)
	{
		Log.i("Unity", obj + "." + method + "(" + arg + ")");
	}

	private void log(String call) { Log.i("UnityPlayer", call); }

	public void quit() { log("quit"); }
	public void pause() { log("pause"); }
	public void resume() { log("resume"); }
	public void lowMemory() { log("lowMemory"); }
	public void configurationChanged(Configuration config) { log("configurationChanged"); }
	public void windowFocusChanged(boolean hasFocus) { log("windowFocusChanged " + hasFocus); }

	/**
	 * Handles nothing, yet always reports the event as consumed.
	 */
	public boolean injectEvent(InputEvent event)
	{
		log("injectEvent " + event.getClass().getSimpleName());
		return true;
	}
}
