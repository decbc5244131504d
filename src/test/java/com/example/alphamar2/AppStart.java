package com.example.alphamar2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start in its host, Robolectric (not named like a test, so the test run leaves it out):
 * it launches MainActivity, clicks the menu labels of -Dclicks in order, following each started
 * intent into its activity as Android would, prints the texts on the screen it reached and writes
 * that screen to target/screen.png. The tests reach the app through open and click too.
 * Run: mvn -B test -Dtest=AppStart -Dclicks="Berufe,Küche,Lernen"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/** Launches MainActivity and clicks the labels in order; the host plays any audio file. */
	static Activity open(String... labels) throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Activity act = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (String label : labels)
			act = click(act, label);
		return act;
	}

	/** Clicks the menu entry label and returns the activity that the click started, or act. */
	static Activity click(Activity act, String label) throws Exception {
		ListView list = (ListView) act.findViewById(R.id.list);
		for (int i = 0; i < list.getCount(); i++)
			if (label.equals(list.getItemAtPosition(i)))
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		Intent intent = shadowOf(act).getNextStartedActivity();
		if (intent == null)
			return act;
		Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		String clicks = System.getProperty("clicks", "");
		Activity act = open(clicks.isEmpty() ? new String[0] : clicks.split(","));
		shadowOf(Looper.getMainLooper()).idle();
		View screen = act.getWindow().getDecorView();
		System.out.println("Screen: " + act.getClass().getSimpleName());
		print(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(View view) {
		if (view instanceof TextView && view.isShown())
			System.out.println(((TextView) view).getText());
		if (view instanceof ListView)
			for (int i = 0; i < ((ListView) view).getCount(); i++)
				System.out.println(((ListView) view).getItemAtPosition(i));
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
