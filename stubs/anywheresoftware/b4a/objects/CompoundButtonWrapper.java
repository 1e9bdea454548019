/*
 * Stand-in for the runtime's CompoundButtonWrapper, of which the app uses the radio button:
 * checking one unchecks the other radio buttons in the same parent.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		@Override
		protected RadioButton createView(Context context) {
			RadioButton button = new RadioButton(context);
			button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton checked, boolean isChecked) {
					ViewGroup parent = (ViewGroup) checked.getParent();
					if (!isChecked || parent == null)
						return;
					for (int i = 0; i < parent.getChildCount(); i++) {
						if (parent.getChildAt(i) instanceof RadioButton && parent.getChildAt(i) != checked)
							((RadioButton) parent.getChildAt(i)).setChecked(false);
					}
				}
			});
			return button;
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}
	}
}
