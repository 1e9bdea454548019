/*
 * Stand-in for the runtime's Msgbox: a message box that does not block (a real dialog is shown
 * and the code goes on), which is enough for the messages this app shows.
 */
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog shown;

	public static void show(CharSequence message, CharSequence title, BA ba) {
		shown = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	public static void dismiss(boolean onlyMsgbox) {
		if (shown != null && shown.isShowing())
			shown.dismiss();
		shown = null;
	}
}
