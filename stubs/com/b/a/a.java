package com.b.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Stand-in for NineOldAndroids' Animator under its shrunk name, handing on to the real one.
 */
public abstract class a
{
	final Animator animator;

	a(Animator animator)
	{
		this.animator = animator;
	}

	public void a()
	{
		animator.start();
	}

	public a a(long duration)
	{
		animator.setDuration(duration);
		return this;
	}

	public void a(Interpolator interpolator)
	{
		animator.setInterpolator(interpolator);
	}

	public void a(final a_2 listener)
	{
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
				listener.a(a.this);
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				listener.b(a.this);
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{
				listener.c(a.this);
			}
		});
	}

	/**
	 * Stand-in for Animator.AnimatorListener: a start, b end, c cancel.
	 */
	public interface a_2
	{
		void a(a animation);

		void b(a animation);

		void c(a animation);
	}
}
