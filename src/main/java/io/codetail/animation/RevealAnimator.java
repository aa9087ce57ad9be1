package io.codetail.animation;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.util.FloatProperty;

import java.lang.ref.WeakReference;

/**
 * Implemented by the parent of a revealed view; it holds the reveal settings and the current
 * radius the animator drives.
 */
public interface RevealAnimator {

  /**
   * Shared property object that lets the animator read and write the radius under the name
   * "revealRadius".
   */
  RevealRadius CLIP_RADIUS = new RevealRadius();

  // switches the view's layer type while the reveal runs
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public class RevealFinishedIceCreamSandwich extends RevealFinishedGingerbread {

    // layer type used during the reveal
    int featuredLayerType;
    // layer type the view had before
    int originalLayerType;

    /**
     * The revealable is cast to View, so an implementer that is not a View throws
     * ClassCastException.
     */
    RevealFinishedIceCreamSandwich(RevealAnimator revealable) {
      super(revealable);
      // Captured at construction, so the restored type is the one the view had before the
      // animator's start callback.
      originalLayerType = ((View) revealable).getLayerType();
      featuredLayerType = View.LAYER_TYPE_SOFTWARE;
    }

    @Override
    public void onAnimationStart(Animator animator) {
      ((View) reference.get()).setLayerType(featuredLayerType, null);
      super.onAnimationStart(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      ((View) reference.get()).setLayerType(originalLayerType, null);
      super.onAnimationEnd(animator);
    }
  }

  public class RevealFinishedJellyBeanMr2 extends RevealFinishedIceCreamSandwich {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    RevealFinishedJellyBeanMr2(RevealAnimator revealable) {
      super(revealable);
      // Hardware layer instead of software; ViewAnimationUtils picks this class from API 18.
      featuredLayerType = View.LAYER_TYPE_HARDWARE;
    }
  }

  public class RevealFinishedGingerbread
      extends ViewAnimationUtils.SimpleAnimationListener {
    /**
     * Held weakly so the listener does not keep the container alive.
     */
    WeakReference<RevealAnimator> reference;

    RevealFinishedGingerbread(RevealAnimator revealable) {
      this.reference = new WeakReference<RevealAnimator>(revealable);
    }

    @Override
    public void onAnimationStart(Animator animator) {
      // Forwards the animator's start callback to the container's onRevealAnimationStart().
      reference.get().onRevealAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      // Forwards the animator's end callback to the container's onRevealAnimationEnd().
      reference.get().onRevealAnimationEnd();
    }
  }

  void onRevealAnimationStart();

  void attachRevealInfo(RevealInfo info);

  void onRevealAnimationEnd();

  float getRevealRadius();

  void setRevealRadius(float revealRadius);

  static class RevealInfo {

    // start radius
    public final float startRadius;
    // end radius
    public final float endRadius;
    // center x
    public final int centerX;
    // center y
    public final int centerY;
    // revealed view
    public final WeakReference<View> target;

    public RevealInfo(int centerX, int centerY,
             float startRadius, float endRadius,
             WeakReference<View> view) {
      this.centerX = centerX;
      this.centerY = centerY;
      this.startRadius = startRadius;
      this.endRadius = endRadius;
      this.target = view;
    }

    /**
     * Returns null once the view has been collected.
     */
    public View getTarget() {
      return target.get();
    }
  }

  static class RevealRadius extends FloatProperty<RevealAnimator> {

    public RevealRadius() {
      super("revealRadius");
    }

    @Override
    public void setValue(RevealAnimator object, float value) {
      object.setRevealRadius(value);
    }

    @Override
    public Float get(RevealAnimator object) {
      return object.getRevealRadius();
    }
  }
}
