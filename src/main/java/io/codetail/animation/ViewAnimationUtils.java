/*
 * Creates a circular reveal for a view whose parent is a RevealAnimator container. The reveal
 * parameters go to the container through attachRevealInfo first. From API 21 the platform's reveal
 * animator is wrapped in SupportAnimatorLollipop. Older releases get a NineOldAndroids
 * ObjectAnimator that drives the container's reveal radius through CLIP_RADIUS, plus a listener
 * chosen by API level, wrapped in SupportAnimatorPreL. The returned animator is not started here.
 */
package io.codetail.animation;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;

public class ViewAnimationUtils {

	// the platform's circular reveal is used from API 21
	private static final boolean LOLLIPOP_PLUS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
		
		// The parent must implement RevealAnimator; otherwise nothing is set up and
		// IllegalArgumentException is thrown.
		if ( !( view.getParent() instanceof RevealAnimator) ) 
			throw new IllegalArgumentException("View must be inside RevealFrameLayout or RevealLinearLayout.");
			
        RevealAnimator revealContainer = (RevealAnimator) view.getParent();

        // The info is attached before either animator is built, so the container knows the center,
        // radii and target before the reveal runs; the view is held only through a weak reference.
        revealContainer.attachRevealInfo(new RevealAnimator.RevealInfo(centerX, centerY, startRadius, endRadius, new WeakReference<View>(view)));

        // On the pre-21 path, each frame calls RevealRadius.setValue, which passes the radius to
        // the container's setRevealRadius.
        if(LOLLIPOP_PLUS) {
            // Create animator.
            Animator revealNativeAnimator = android.view.ViewAnimationUtils.createCircularReveal(
                    view,
                    centerX, centerY,
                    startRadius,
                    endRadius);
            return new SupportAnimatorLollipop(revealNativeAnimator,revealContainer);
        }else {
            // Create animator.
            ObjectAnimator revealAnimator = ObjectAnimator.ofFloat(revealContainer, RevealAnimator.CLIP_RADIUS, new float[]{startRadius, endRadius});
            // Add listener.
            revealAnimator.addListener(getRevealFinishListener(revealContainer));

            return new SupportAnimatorPreL(revealAnimator,revealContainer);
        }
	}
	
	/**
	 * The tests run from newest to oldest, so the most specific listener wins: API 18 and up gets
	 * the hardware-layer listener, 14 to 17 the software-layer one, and lower levels only the
	 * start and end forwarding. For example, API 16 fails the first test and passes the second.
	 */
	private static com.nineoldandroids.animation.Animator.AnimatorListener getRevealFinishListener(RevealAnimator target) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			return new RevealAnimator.RevealFinishedJellyBeanMr2(target);
		}
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return new RevealAnimator.RevealFinishedIceCreamSandwich(target);
		}
		
		return new RevealAnimator.RevealFinishedGingerbread(target);
	}

	/**
	 * No-op callbacks so subclasses override only what they need; RevealFinishedGingerbread
	 * leaves the cancel callback empty.
	 */
	static class SimpleAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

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
