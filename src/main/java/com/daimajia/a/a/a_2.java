package com.daimajia.a.a;

import android.view.View;
import android.view.animation.Interpolator;

import com.b.a.a;
import com.b.a.c;

abstract public class a_2
{

	private long b;
	private c a;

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
		com.b.c.a_2.a(view, 1.0F);
		com.b.c.a_2.g(view, 1.0F);
		com.b.c.a_2.h(view, 1.0F);
		com.b.c.a_2.i(view, 0.0F);
		com.b.c.a_2.j(view, 0.0F);
		com.b.c.a_2.d(view, 0.0F);
		com.b.c.a_2.f(view, 0.0F);
		com.b.c.a_2.e(view, 0.0F);
		// These use measured size, so an unmeasured view passes 0 for both.
		com.b.c.a_2.b(view, view.getMeasuredWidth() / 2.0F);
		com.b.c.a_2.c(view, view.getMeasuredHeight() / 2.0F);
	}

	public void a()
	{
		a.c(b);
		a.a();
	}

	public a_2()
	{
		b = 1000L;
		a = new c();
	}

	public a_2 a(long duration)
	{
		this.b = duration;

		return this;
	}

	public a_2 b(long start)
	{
		c().b(start);
		return this;
	}

	public a_2 a(a.a_2 listener)
	{
		a.a(listener);
		return this;
	}

	public a_2 a(Interpolator interpolator)
	{
		a.a(interpolator);
		return this;
	}

	public long b()
	{
		return b;
	}

	public c c()
	{
		return a;
	}
}
