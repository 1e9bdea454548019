/*
 * Stand-in for the runtime's B4AActivity interface: what every activity of the app offers it.
 */
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
