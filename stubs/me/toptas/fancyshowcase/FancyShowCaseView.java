// Stand-in for FancyShowCaseView (not served): a dark overlay over the activity with a hole around the view that it
// explains and a title; a tap hides it.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FancyShowCaseView extends FrameLayout {

    private final Activity activity;
    private final Paint overlay = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF focus = new RectF();
    private final boolean circle;
    private final int roundRectRadius;
    private Runnable onHidden;

    FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        circle = builder.circle;
        roundRectRadius = builder.roundRectRadius;
        focus.set(builder.focus);
        overlay.setColor(Color.argb(0xCC, 0, 0, 0));
        setWillNotDraw(false);
        TextView title = new TextView(activity);
        title.setText(builder.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, builder.titleGravity));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

    /**
     * This stub adds the overlay at once, with no enter animation, and hide removes it at once as
     * well, unlike FancyShowCaseView, which animates both by default.
     */
    public void show() {
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (onHidden != null) {
                onHidden.run();
            }
        }
    }

    void setOnHidden(Runnable onHidden) {
        this.onHidden = onHidden;
    }

    /**
     * The hole is drawn still here, whereas the library pulses the focus shape unless its focus
     * animation is turned off.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circle) {
            path.addCircle(focus.centerX(), focus.centerY(), focus.width() / 2, Path.Direction.CW);
        } else {
            path.addRoundRect(focus, roundRectRadius, roundRectRadius, Path.Direction.CW);
        }
        canvas.drawPath(path, overlay);
    }

    public static class Builder {

        private final Activity activity;
        private final RectF focus = new RectF();
        private boolean circle;
        private String title;
        private int titleGravity = android.view.Gravity.CENTER;
        private int roundRectRadius;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** x and y are the centre of the rectangle, in the window's coordinates. */
        public Builder focusRectAtPosition(int x, int y, int width, int height) {
            circle = false;
            focus.set(x - width / 2f, y - height / 2f, x + width / 2f, y + height / 2f);
            return this;
        }

        public Builder focusCircleAtPosition(int x, int y, int radius) {
            circle = true;
            focus.set(x - radius, y - radius, x + radius, y + radius);
            return this;
        }

        public Builder titleGravity(int gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            roundRectRadius = radius;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
