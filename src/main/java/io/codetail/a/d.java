package io.codetail.a;

import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

// reveal backed by a com.b.a.a animator, used below API 21
final class d extends b {

	/**
	 * Held weakly; every method does nothing once the animator has been collected.
	 */
	WeakReference<com.b.a.a> b;
	
	d(com.b.a.a animator, io.codetail.a.a targetView) {
		super(targetView);
		this.b = new WeakReference<com.b.a.a>(animator);
	}

	@Override
	public void a() {
		com.b.a.a animator = this.b.get();
		if(animator != null) animator.a();
	}
	
	@Override
	public void a(int milliseconds) {
		com.b.a.a animator = this.b.get();
		if(animator != null) animator.a(milliseconds);
	}

	@Override
	public void a(Interpolator value) {
		com.b.a.a animator = this.b.get();
		if(animator != null) animator.a(value);
	}
	
	@Override
	public void a(final b.a listener) {
		com.b.a.a animator = this.b.get();
		
		if(animator != null) {
			if(listener == null) animator.a((com.b.a.a.a_2) null);
			else animator.a(new com.b.a.a.a_2() {
				
				@Override
				public void c(com.b.a.a animation) { listener.c();}
				
				@Override
				public void b(com.b.a.a animation) { listener.d();}
				
				@Override
				public void a(com.b.a.a animation) {listener.a();}
			});
		}
	}
}
