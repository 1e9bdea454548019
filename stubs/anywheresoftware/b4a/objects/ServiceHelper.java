/*
 * Stand-in for the runtime's ServiceHelper. The app has no starter service, so an activity
 * always goes on to wait for its layout itself.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * Ignores its arguments, unlike the runtime, which may start the starter service first.
		 */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromActivity) {
			return true;
		}
	}
}
