/*
 * Stand-in for the runtime's keywords class (anywheresoftware.b4a.keywords.Common): the built-in
 * functions and constants that the compiled code calls, done with Android's own classes.
 */
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	private static final Random random = new Random();

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00,
				Blue = 0xFF0000FF;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	public static class Gravity {
		public static final int LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT,
				CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
				FILL = android.view.Gravity.FILL;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	/** Dates in the local calendar: months 1-12, day of week 1 = Sunday to 7 = Saturday. */
	public static class DateTime {
		private static String dateFormat = "MM/dd/yyyy";

		public static long getNow() {
			return System.currentTimeMillis();
		}

		private static Calendar at(long ticks) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c;
		}

		public static int GetYear(long ticks) {
			return at(ticks).get(Calendar.YEAR);
		}

		public static int GetMonth(long ticks) {
			return at(ticks).get(Calendar.MONTH) + 1;
		}

		public static int GetDayOfMonth(long ticks) {
			return at(ticks).get(Calendar.DAY_OF_MONTH);
		}

		public static int GetDayOfWeek(long ticks) {
			return at(ticks).get(Calendar.DAY_OF_WEEK);
		}

		public static void setDateFormat(String format) {
			dateFormat = format;
		}

		public static String Date(long ticks) {
			return new SimpleDateFormat(dateFormat, BA.cul).format(new java.util.Date(ticks));
		}
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	/** Rnd(min, max) is min up to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		NumberFormat format = NumberFormat.getInstance(BA.cul);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// B4A's Msgbox is modal and waits until the user closes it, but this returns as soon as
		// the dialog is shown, so the code after the call runs at once.
		anywheresoftware.b4a.Msgbox.show(message, title, ba);
	}

	/** Starts the activity class with a real Intent, from the current activity when there is one. */
	public static void StartActivity(BA ba, Object activity) {
		// B4A's StartActivity also takes an activity name as a string, or an Intent, but this stub
		// casts the argument to a Class, so either of those throws ClassCastException.
		BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (current != null && current.activity != null) {
			current.activity.startActivity(new Intent(current.activity, (Class<?>) activity));
		} else {
			Intent intent = new Intent(BA.applicationContext, (Class<?>) activity);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(intent);
		}
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
			bitmap.setObject(BitmapFactory.decodeStream(in));
			return bitmap;
		} finally {
			in.close();
		}
	}
}
