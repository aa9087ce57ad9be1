package com.daimajia.a.a;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

abstract public class a_2
{

	private long b;
	private AnimatorSet a;

	/**
	 * Resets the view, lets the subclass set up its animation, then runs a() with the stored
	 * duration; the reset must come first.
	 */
	public void b(View view)
	{
		c(view);
		a(view);
		a();
	}

	protected abstract void a(View view);

	public void c(View view)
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

	public void a()
	{
		a.setDuration(b);
		a.start();
	}

	public a_2()
	{
		b = 1000L;
		a = new AnimatorSet();
	}

	public a_2 a(long duration)
	{
		this.b = duration;

		return this;
	}

	public a_2 b(long start)
	{
		c().setStartDelay(start);
		return this;
	}

	public a_2 a(Animator.AnimatorListener listener)
	{
		a.addListener(listener);
		return this;
	}

	public a_2 a(Interpolator interpolator)
	{
		a.setInterpolator(interpolator);
		return this;
	}

	public long b()
	{
		return b;
	}

	public AnimatorSet c()
	{
		return a;
	}
}
