/*
 * Stand-in for the runtime's ButtonWrapper: a Button raising "<event>_click", and "<event>_down"
 * and "<event>_up" when pressed and released.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button createView(Context context) {
		return new Button(context);
	}

	@Override
	protected void wireEvents(final BA ba, final String event) {
		super.wireEvents(ba, event);
		getObject().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN)
					ba.raiseEvent(v, event + "_down");
				else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)
					ba.raiseEvent(v, event + "_up");
				return false;
			}
		});
	}
}
