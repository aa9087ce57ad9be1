/*
 * Runs a view animation in three steps on one AnimatorSet: reset clears the view's transform, the
 * subclass's prepare fills the set, and start applies the stored duration and starts it. Setters
 * return this for chaining; delay, interpolator and listeners go straight to the set, while
 * duration waits in a field until start.
 */
package com.daimajia.androidanimations.library;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

abstract public class BaseViewAnimator
{

	/**
	 * Applied to the set only inside start; defaults to 1000 ms.
	 */
	private long duration;
	/**
	 * One set per instance, reused by each animate call, so listeners added earlier stay attached.
	 */
	private AnimatorSet animatorSet;

	/**
	 * Resets the view, lets the subclass set up its animation, then runs start() with the stored
	 * duration; the reset must come first.
	 */
	public void animate(View view)
	{
		reset(view);
		prepare(view);
		start();
	}

	/**
	 * Called after reset, so it sees the view at neutral values.
	 */
	protected abstract void prepare(View view);

	public void reset(View view)
	{
		ViewHelper.setAlpha(view, 1.0F);
		ViewHelper.setScaleX(view, 1.0F);
		ViewHelper.setScaleY(view, 1.0F);
		ViewHelper.setTranslationX(view, 0.0F);
		ViewHelper.setTranslationY(view, 0.0F);
		ViewHelper.setRotation(view, 0.0F);
		ViewHelper.setRotationY(view, 0.0F);
		ViewHelper.setRotationX(view, 0.0F);
		// These use measured size, so an unmeasured view passes 0 for both.
		ViewHelper.setPivotX(view, view.getMeasuredWidth() / 2.0F);
		ViewHelper.setPivotY(view, view.getMeasuredHeight() / 2.0F);
	}

	public void start()
	{
		animatorSet.setDuration(duration);
		animatorSet.start();
	}

	public BaseViewAnimator()
	{
		duration = 1000L;
		animatorSet = new AnimatorSet();
	}

	public BaseViewAnimator setDuration(long duration)
	{
		this.duration = duration;

		return this;
	}

	public BaseViewAnimator setStartDelay(long start)
	{
		getAnimatorAgent().setStartDelay(start);
		return this;
	}

	public BaseViewAnimator addAnimatorListener(Animator.AnimatorListener listener)
	{
		animatorSet.addListener(listener);
		return this;
	}

	public BaseViewAnimator setInterpolator(Interpolator interpolator)
	{
		animatorSet.setInterpolator(interpolator);
		return this;
	}

	public long getDuration()
	{
		return duration;
	}

	public AnimatorSet getAnimatorAgent()
	{
		return animatorSet;
	}
}
