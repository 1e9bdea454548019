/*
 * Stand-in for the runtime's CanvasWrapper, of which the app uses text measuring, and its
 * BitmapWrapper.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private DisplayMetrics metrics;

	/**
	 * Keeps only the display metrics, unlike the runtime, whose Initialize also makes a bitmap for
	 * the canvas to draw on.
	 */
	public void Initialize(View view) {
		metrics = view.getResources().getDisplayMetrics();
	}

	/** The width in pixels of the text at the given size in sp. */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		paint.setTypeface(typeface);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics));
		return paint.measureText(text);
	}
}
