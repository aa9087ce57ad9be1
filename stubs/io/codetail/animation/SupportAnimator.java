package io.codetail.animation;

import android.view.animation.Interpolator;

/**
 * Stand-in for the circular reveal library's SupportAnimator: the reveal animator of a container,
 * started with start().
 */
public abstract class SupportAnimator
{
	SupportAnimator(RevealAnimator target)
	{
	}

	public abstract void start();

	public abstract void setDuration(int duration);

	public abstract void setInterpolator(Interpolator value);

	public abstract void addListener(AnimatorListener listener);

	/**
	 * Stand-in for SupportAnimator.AnimatorListener.
	 */
	public interface AnimatorListener
	{
		void onAnimationStart();

		void onAnimationCancel();

		void onAnimationEnd();
	}
}
