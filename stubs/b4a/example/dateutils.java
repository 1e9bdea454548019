/*
 * Stand-in for the dateutils code module (b4a.example.dateutils): dates in the local calendar,
 * months 1-12.
 */
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}

	public static long _setdateandtime(BA ba, int year, int month, int day, int hour, int minute, int second)
			throws Exception {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, minute, second);
		return c.getTimeInMillis();
	}
}
