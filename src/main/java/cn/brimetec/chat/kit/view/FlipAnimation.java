/*
 * Spins a view around its vertical axis. On each frame a 3D camera turns by up to 180 degrees, and
 * the result is written into the view's transformation matrix. The turn is centred on the view's
 * midpoint, which initialize records from the view's size.
 */
package cn.brimetec.chat.kit.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

 public class FlipAnimation extends Animation {

    Camera camera = new Camera();

    int pivotX;
    int pivotY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();

        camera.save();
        // The camera location and rotation are set between save and restore, so none of them carry
        // over to the next frame.
        camera.setLocation(0, 0, 180);
        camera.rotateY(180.0f * interpolatedTime);
        camera.getMatrix(matrix);
        // Shifting to the origin before the camera matrix and back after it makes the turn pivot
        // on the view's centre; a 100-pixel-wide view, for example, turns about x = 50.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Half the view's own size gives the pivot that every later frame uses.
        pivotX = width / 2;
        pivotY = height / 2;
        // An overshoot curve lets the interpolated time briefly pass 1, so the turn goes a little
        // past 180 degrees before settling.
        setInterpolator(new OvershootInterpolator());
    }


}
