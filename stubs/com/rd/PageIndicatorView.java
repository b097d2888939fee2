// Stand-in for the pageindicatorview library's PageIndicatorView (com.rd), which the registry does
// not serve: SaleVipPageChangeListener calls setSelection(position). A row of dots, the selected
// one filled; the count is the sale pager's 3 pages.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelection() {
        return selection;
    }

    /** Marks the dot at position (clamped to the pages) as the current page and redraws. */
    public void setSelection(int position) {
        selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        float step = count > 1 ? (getWidth() - 2 * radius) / (count - 1) : 0f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == selection ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(radius + i * step, radius, radius * 0.8f, paint);
        }
    }
}
