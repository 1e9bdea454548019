/*
 * Stand-in for the runtime's ScrollViewWrapper: a vertical ScrollView holding one panel of the
 * given height, as wide as the scroll view. A scroll position set before the rows are laid out
 * is applied once they are.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private static class Scroller extends ScrollView {
		int pending = -1;

		Scroller(Context context) {
			super(context);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			super.onLayout(changed, l, t, r, b);
			if (pending >= 0)
				scrollTo(0, pending);
			pending = -1;
		}
	}

	private final PanelWrapper panel = new PanelWrapper();

	@Override
	protected ScrollView createView(Context context) {
		return new Scroller(context);
	}

	public void Initialize(BA ba, int height) {
		Initialize(ba, "");
		panel.setObject(new BALayout(ba.context));
		getObject().addView(panel.getObject(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
	}

	public PanelWrapper getPanel() {
		panel.getObject().getLayoutParams().width = getWidth();
		return panel;
	}

	public int getScrollPosition() {
		Scroller scroller = (Scroller) getObject();
		return scroller.pending >= 0 ? scroller.pending : scroller.getScrollY();
	}

	public void setScrollPosition(int position) {
		((Scroller) getObject()).pending = position;
		getObject().scrollTo(0, position);
	}
}
