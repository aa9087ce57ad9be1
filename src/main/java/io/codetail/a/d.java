package io.codetail.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

import java.lang.ref.WeakReference;

// reveal backed by a NineOldAndroids animator, used below API 21
final class d extends b {

	/**
	 * Held weakly; every method does nothing once the animator has been collected.
	 */
	WeakReference<Animator> b;
	
	d(Animator animator, io.codetail.a.a targetView) {
		super(targetView);
		this.b = new WeakReference<Animator>(animator);
	}

	@Override
	public void a() {
		Animator animator = this.b.get();
		if(animator != null) animator.start();
	}
	
	@Override
	public void a(int milliseconds) {
		Animator animator = this.b.get();
		if(animator != null) animator.setDuration(milliseconds);
	}

	@Override
	public void a(Interpolator value) {
		Animator animator = this.b.get();
		if(animator != null) animator.setInterpolator(value);
	}
	
	@Override
	public void a(final b.a listener) {
		Animator animator = this.b.get();
		
		if(animator != null) {
			if(listener == null) animator.addListener(null);
			else animator.addListener(new Animator.AnimatorListener() {
				
				@Override
				public void onAnimationCancel(Animator animation) { listener.c();}
				
				@Override
				public void onAnimationEnd(Animator animation) { listener.d();}
				
				@Override
				public void onAnimationStart(Animator animation) {listener.a();}

				@Override
				public void onAnimationRepeat(Animator animation) {}
			});
		}
	}
}
