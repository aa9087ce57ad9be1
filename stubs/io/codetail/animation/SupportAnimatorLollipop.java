package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Interpolator;

/**
 * Stand-in for the circular reveal library's animator from API 21: hands on to the framework
 * Animator that ViewAnimationUtils made.
 */
final class SupportAnimatorLollipop extends SupportAnimator
{
	/**
	 * Held as a strong reference, where the library keeps only a weak one and skips calls once the
	 * animator is collected.
	 */
	private final Animator animator;

	SupportAnimatorLollipop(Animator animator, RevealAnimator target)
	{
		super(target);
		this.animator = animator;
	}

	@Override
	public void start()
	{
		animator.start();
	}

	@Override
	public void setDuration(int duration)
	{
		animator.setDuration(duration);
	}

	@Override
	public void setInterpolator(Interpolator value)
	{
		animator.setInterpolator(value);
	}

	@Override
	public void addListener(final SupportAnimator.AnimatorListener listener)
	{
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
				listener.onAnimationStart();
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{
				listener.onAnimationCancel();
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				listener.onAnimationEnd();
			}
		});
	}
}
