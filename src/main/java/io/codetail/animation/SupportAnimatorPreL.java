/*
 * Forwards the SupportAnimator calls to a NineOldAndroids Animator, which on the pre-Lollipop path
 * of ViewAnimationUtils is the ObjectAnimator on the container's reveal radius. Each method reads
 * the weak reference once into a local and acts only if it is set.
 */
package io.codetail.animation;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

import java.lang.ref.WeakReference;

// reveal backed by a NineOldAndroids animator, used below API 21
final class SupportAnimatorPreL extends SupportAnimator {

	/**
	 * Held weakly; every method does nothing once the animator has been collected.
	 */
	WeakReference<Animator> animator;
	
	SupportAnimatorPreL(Animator animator, RevealAnimator targetView) {
		super(targetView);
		this.animator = new WeakReference<Animator>(animator);
	}

	@Override
	public void start() {
		Animator animator = this.animator.get();
		if(animator != null) animator.start();
	}
	
	@Override
	public void setDuration(int milliseconds) {
		Animator animator = this.animator.get();
		// The int duration widens to the long the Animator takes.
		if(animator != null) animator.setDuration(milliseconds);
	}

	@Override
	public void setInterpolator(Interpolator value) {
		Animator animator = this.animator.get();
		if(animator != null) animator.setInterpolator(value);
	}
	
	@Override
	public void addListener(final SupportAnimator.AnimatorListener listener) {
		Animator animator = this.animator.get();
		
		if(animator != null) {
			// A non-null listener is wrapped so start, end and cancel reach it without the
			// Animator argument; repeat is dropped.
			if(listener == null) animator.addListener(null);
			else animator.addListener(new Animator.AnimatorListener() {
				
				@Override
				public void onAnimationCancel(Animator animation) { listener.onAnimationCancel();}
				
				@Override
				public void onAnimationEnd(Animator animation) { listener.onAnimationEnd();}
				
				@Override
				public void onAnimationStart(Animator animation) {listener.onAnimationStart();}

				@Override
				public void onAnimationRepeat(Animator animation) {}
			});
		}
	}
}
