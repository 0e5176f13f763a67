/*
 * Animates one layout dimension of a view, either width or height, from the value it has at
 * construction time to a target pixel value over a set duration. The start value is captured once
 * in the constructor, and each animation frame writes the interpolated size back into the view's
 * LayoutParams.
 */
package util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimationUtils extends Animation {


    public static enum Type {
        WIDTH,
        HEIGHT;
    }
    private View view;

    private final int fromDimension;
    private int toDimension;
    private Type type;


    public AnimationUtils(View view, int toDimension, Type type, long duration) {
        this.view = view;
        // The start size is read from the LayoutParams, not from the measured size, so a
        // MATCH_PARENT or WRAP_CONTENT view starts at that negative constant.
        this.fromDimension = type == Type.WIDTH ? view.getLayoutParams().width : view.getLayoutParams().height;
        this.toDimension = toDimension;
        this.type = type;
        setDuration(duration);

    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {

        // Linear blend scaled by the interpolated time: for a start of 100, a target of 300 and a
        // time of 0.25, the new size is 100 + (int)(200 * 0.25) = 150.
        int newDimension = fromDimension + (int) ((toDimension - fromDimension) * interpolatedTime);
        switch(type) {
            case WIDTH:
                view.getLayoutParams().width = newDimension;
                break;
            case HEIGHT:
                view.getLayoutParams().height = newDimension;
                break;
        }
        // Changing the LayoutParams fields in place does not relayout the view by itself, so each
        // frame requests a layout for the new size to take effect.
        view.requestLayout();
    }

}
