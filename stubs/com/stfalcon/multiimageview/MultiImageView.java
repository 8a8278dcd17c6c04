// Stand-in for stfalcon MultiImageView (not served): an image view that shows its image in a shape.
package com.stfalcon.multiimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MultiImageView extends ImageView {

    /**
     * The library's MultiImageView also has a RECTANGLE shape and draws several images added with
     * addImage. Here there are only NONE and CIRCLE, and only the one image that ImageView holds
     * is drawn.
     */
    public enum Shape { NONE, CIRCLE }

    private final Path clip = new Path();
    private Shape shape = Shape.NONE;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShape(Shape shape) {
        this.shape = shape;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape == Shape.CIRCLE) {
            clip.reset();
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
