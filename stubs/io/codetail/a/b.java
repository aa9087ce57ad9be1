package io.codetail.a;

import android.view.animation.Interpolator;

/**
 * Stand-in for the circular reveal library's SupportAnimator under its shrunk name: the reveal
 * animator of a container, started with a().
 */
public abstract class b
{
	b(io.codetail.a.a target)
	{
	}

	public abstract void a();

	public abstract void a(int duration);

	public abstract void a(Interpolator value);

	public abstract void a(a listener);

	/**
	 * Stand-in for SupportAnimator.AnimatorListener: a start, c cancel, d end.
	 */
	public interface a
	{
		void a();

		void c();

		void d();
	}
}
