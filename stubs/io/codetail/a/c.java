package io.codetail.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Interpolator;

/**
 * Stand-in for the circular reveal library's animator from API 21: hands on to the framework
 * Animator that ViewAnimationUtils made.
 */
final class c extends b
{
	private final Animator animator;

	c(Animator animator, io.codetail.a.a target)
	{
		super(target);
		this.animator = animator;
	}

	@Override
	public void a()
	{
		animator.start();
	}

	@Override
	public void a(int duration)
	{
		animator.setDuration(duration);
	}

	@Override
	public void a(Interpolator value)
	{
		animator.setInterpolator(value);
	}

	@Override
	public void a(final b.a listener)
	{
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
				listener.a();
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{
				listener.c();
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				listener.d();
			}
		});
	}
}
