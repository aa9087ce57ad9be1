package io.codetail.a;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;

/**
 * Starts a circular reveal: the platform animator from API 21, otherwise an animator on the
 * container's radius.
 */
public class e {

	// the platform's circular reveal is used from API 21
	private static final boolean a_3 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static b a(View view, int centerX, int centerY, float startRadius, float endRadius) {
		
		// The parent must implement a; otherwise nothing is set up and IllegalArgumentException is
		// thrown.
		if ( !( view.getParent() instanceof io.codetail.a.a) ) 
			throw new IllegalArgumentException("View must be inside RevealFrameLayout or RevealLinearLayout.");
			
        io.codetail.a.a revealContainer = (io.codetail.a.a) view.getParent();

        // The container gets center and radii before any animator exists, on both paths.
        revealContainer.a(new io.codetail.a.a.d(centerX, centerY, startRadius, endRadius, new WeakReference<View>(view)));

        if(a_3) {
            // Create animator.
            Animator revealNativeAnimator = ViewAnimationUtils.createCircularReveal(
                    view,
                    centerX, centerY,
                    startRadius,
                    endRadius);
            return new c(revealNativeAnimator,revealContainer);
        }else {
            // Create animator.
            ObjectAnimator revealAnimator = ObjectAnimator.ofFloat(revealContainer, io.codetail.a.a.a, new float[]{startRadius, endRadius});
            // Add listener.
            revealAnimator.addListener(a(revealContainer));

            return new d(revealAnimator,revealContainer);
        }
	}
	
	/**
	 * API 18 and up gets a hardware layer during the reveal, 14 to 17 a software layer, older
	 * versions no layer change.
	 */
	private static com.nineoldandroids.animation.Animator.AnimatorListener a(io.codetail.a.a target) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			return new io.codetail.a.a.c(target);
		}
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return new io.codetail.a.a.b(target);
		}
		
		return new io.codetail.a.a.a_2(target);
	}

	/**
	 * No-op callbacks so subclasses override only what they need; a_2 leaves the cancel callback empty.
	 */
	static class a implements com.nineoldandroids.animation.Animator.AnimatorListener {

		@Override
		public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {}

		@Override
		public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {}

		@Override
		public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {}

		@Override
		public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {}
	}
}
