/*
 * Builds and starts a view animation in one chain. with() makes an AnimationComposer that holds
 * the technique's animator, a 1000 ms duration, zero delay and an empty listener list. duration()
 * and withListener() change that state, and playOn() copies it into a short-lived YoYo. The YoYo
 * sets up the animator and animates the target before playOn returns. The caller gets back a
 * YoYoString that holds the started animator and its view.
 */
package com.daimajia.androidanimations.library;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class YoYo
{

	private BaseViewAnimator animator;
	private long duration, delay;
	private Interpolator interpolator;
	private List<Animator.AnimatorListener> callbacks;
	private View target;

	/**
	 * The listener list is the composer's own list object, so listeners added to it also reach
	 * this YoYo.
	 */
	private YoYo(AnimationComposer builder)
	{
		animator = builder.animator;
		duration = builder.duration;
		delay = builder.delay;
		interpolator = builder.interpolator;
		callbacks = builder.callbacks;
		target = builder.target;
	}

	/**
	 * Each call starts a new chain with a fresh animator from technique.getAnimator().
	 */
	public static AnimationComposer with(Techniques technique)
	{
		return new AnimationComposer(technique);
	}

	/**
	 * Duration, interpolator and delay are applied first, and every listener is attached before
	 * BaseViewAnimator.animate runs, in the order they were added.
	 */
	private BaseViewAnimator play()
	{
		BaseViewAnimator viewAnimator = animator.setDuration(duration)
				.setInterpolator(interpolator).setStartDelay(delay);
		if (callbacks.size() > 0)
		{
			for (Animator.AnimatorListener listener : callbacks)
			{
				viewAnimator.addAnimatorListener(listener);
			}
		}
		viewAnimator.animate(target);
		return viewAnimator;
	}

	public static final class YoYoString
	{
		private BaseViewAnimator animator;
		private View target;

		private YoYoString(BaseViewAnimator animator, View target)
		{
			this.target = target;
			this.animator = animator;
		}
	}

	public static final class AnimationComposer
	{
		private BaseViewAnimator animator;
		private long duration;
		private long delay;
		private Interpolator interpolator;
		private List<Animator.AnimatorListener> callbacks;
		private View target;

		private AnimationComposer(Techniques technique)
		{
			callbacks = new ArrayList<>();

			// These defaults hold unless duration() is called; the composer has no setter for
			// delay, so it stays 0.
			duration = 1000;
			delay = 0;
			this.animator = technique.getAnimator();
		}

		public AnimationComposer duration(long duration)
		{
			this.duration = duration;
			return this;
		}

		public AnimationComposer withListener(Animator.AnimatorListener animatorListener)
		{
			callbacks.add(animatorListener);
			return this;
		}

		/**
		 * Building runs BaseViewAnimator.animate on the target immediately; the returned holder
		 * only keeps the animator and the view.
		 */
		public YoYoString playOn(View target)
		{
			// The target must be stored on the composer before the YoYo copies it, or play() would
			// animate a null view.
			this.target = target;
			return new YoYoString(
					(new YoYo(this)).play(), this.target);
		}
	}
}
