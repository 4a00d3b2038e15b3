/*
 * Launches the launcher activity under Robolectric and calls the public methods named in the calls
 * property, in order. It then lets queued work run and prints logs, the latest toast, any open
 * dialog, started activities, visible texts, and whether the activity finished or the process was
 * killed.
 */
package com.Elritor.school.bus.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The README's start, not a test: it plays Unity's part (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void run() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// Entries are separated by semicolons, and each splits into a name and at most one
		// argument: "Yuansheng 2;ChaPing" calls Yuansheng with the int 2, then ChaPing. Blank
		// entries, including the one an unset property gives, are skipped.
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split(" ", 2);
			if (words[0].isEmpty()) continue;
			for (Method method : activity.getClass().getMethods()) {
				// getMethods includes inherited public methods, and every overload with this name
				// and argument count gets called.
				if (!method.getName().equals(words[0]) || method.getParameterCount() != words.length - 1) continue;
				// An int parameter gets the argument parsed as a number; any other parameter gets
				// it as a String.
				Object result = words.length == 1 ? method.invoke(activity)
						: method.invoke(activity, method.getParameterTypes()[0] == int.class ? (Object) Integer.valueOf(words[1]) : words[1]);
				System.out.println("call " + call.trim() + (method.getReturnType() == void.class ? "" : " -> " + result));
				settle();
			}
		}
		// Advances the virtual clock by the seconds property, default 0, so delayed tasks due by
		// then run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 0)));
		settle();

		for (ShadowLog.LogItem item : ShadowLog.getLogs()) System.out.println("log " + item.tag + ": " + item.msg);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) printTexts("dialog: ", dialog.getWindow().getDecorView());
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
			System.out.println("started: " + started.getComponent().getClassName());
		printTexts("screen: ", activity.getWindow().getDecorView());
		System.out.println("finishing: " + activity.isFinishing() + ", process killed: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	private static void settle() throws InterruptedException
	{
		// Twenty rounds of idling with 25 ms real sleeps, about half a second, let background
		// threads post results that a later idle runs.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
	}

	private static void printTexts(String prefix, View view)
	{
		// A hidden view hides its whole subtree, so the walk stops here.
		if (!view.isShown()) return;
		if (view instanceof TextView) System.out.println(prefix + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(prefix, ((ViewGroup) view).getChildAt(i));
	}
}
