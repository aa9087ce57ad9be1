package io.codetail.a;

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
public interface a {

  /**
   * Shared property object that lets the animator read and write the radius under the name
   * "revealRadius".
   */
  e a = new e();

  // switches the view's layer type while the reveal runs
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public class b extends a_2 {

    // layer type used during the reveal
    int b;
    // layer type the view had before
    int c;

    /**
     * The revealable is cast to View, so an implementer that is not a View throws
     * ClassCastException.
     */
    b(a revealable) {
      super(revealable);
      // Captured at construction, so the restored type is the one the view had before the
      // animator's start callback.
      c = ((View) revealable).getLayerType();
      b = View.LAYER_TYPE_SOFTWARE;
    }

    @Override
    public void onAnimationStart(Animator animator) {
      ((View) a.get()).setLayerType(b, null);
      super.onAnimationStart(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      ((View) a.get()).setLayerType(c, null);
      super.onAnimationEnd(animator);
    }
  }

  public class c extends b {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    c(a revealable) {
      super(revealable);
      // Hardware layer instead of software; e picks this class from API 18.
      b = View.LAYER_TYPE_HARDWARE;
    }
  }

  public class a_2
      extends io.codetail.a.e.a {
    /**
     * Held weakly so the listener does not keep the container alive.
     */
    WeakReference<a> a;

    a_2(a revealable) {
      this.a = new WeakReference<a>(revealable);
    }

    @Override
    public void onAnimationStart(Animator animator) {
      // Forwards the animator's start callback to the container's a().
      a.get().a();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      // Forwards the animator's end callback to the container's b().
      a.get().b();
    }
  }

  void a();

  void a(d info);

  void b();

  float getRevealRadius();

  void setRevealRadius(float revealRadius);

  static class d {

    // start radius
    public final float c;
    // end radius
    public final float d;
    // center x
    public final int a;
    // center y
    public final int b;
    // revealed view
    public final WeakReference<View> e;

    public d(int centerX, int centerY,
             float startRadius, float endRadius,
             WeakReference<View> view) {
      this.a = centerX;
      this.b = centerY;
      this.c = startRadius;
      this.d = endRadius;
      this.e = view;
    }

    /**
     * Returns null once the view has been collected.
     */
    public View a() {
      return e.get();
    }
  }

  static class e extends FloatProperty<a> {

    public e() {
      super("revealRadius");
    }

    @Override
    public void setValue(a object, float value) {
      object.setRevealRadius(value);
    }

    @Override
    public Float get(a object) {
      return object.getRevealRadius();
    }
  }
}
