package com.daimajia.a.a;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class c_2
{

	private a_2 a_3;
	private long b, c;
	private Interpolator d;
	private List<Animator.AnimatorListener> e;
	private View f;

	private c_2(a builder)
	{
		a_3 = builder.b;
		b = builder.c;
		c = builder.d;
		d = builder.e;
		e = builder.a;
		f = builder.f;
	}

	/**
	 * Each call makes a new builder with duration 1000, delay 0 and no listeners.
	 */
	public static a a(b_2 technique)
	{
		return new a(technique);
	}

	/**
	 * Duration, interpolator and delay are applied first, and every listener is attached before
	 * a_2.b runs, in the order they were added.
	 */
	private a_2 a()
	{
		a_2 viewAnimator = a_3.a(b)
				.a(d).b(c);
		if (e.size() > 0)
		{
			for (Animator.AnimatorListener listener : e)
			{
				viewAnimator.a(listener);
			}
		}
		viewAnimator.b(f);
		return viewAnimator;
	}

	public static final class b
	{
		private a_2 a;
		private View b;

		private b(a_2 animator, View target)
		{
			this.b = target;
			this.a = animator;
		}
	}

	public static final class a
	{
		private a_2 b;
		private long c;
		private long d;
		private Interpolator e;
		private List<Animator.AnimatorListener> a;
		private View f;

		private a(b_2 technique)
		{
			a = new ArrayList<>();

			c = 1000;
			d = 0;
			this.b = technique.a();
		}

		public a a(long duration)
		{
			this.c = duration;
			return this;
		}

		public a a(Animator.AnimatorListener animatorListener)
		{
			a.add(animatorListener);
			return this;
		}

		/**
		 * Building runs a_2.b on the target immediately; the returned holder only keeps the
		 * animator and the view.
		 */
		public b a(View target)
		{
			this.f = target;
			return new b(
					(new c_2(this)).a(), this.f);
		}
	}
}
