package com.b.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * Stand-in for NineOldAndroids' AnimatorSet under its shrunk name, handing on to the real one.
 */
public class c extends a
{
	public c()
	{
		super(new AnimatorSet());
	}

	public c c(long duration)
	{
		animator.setDuration(duration);
		return this;
	}

	public void b(long startDelay)
	{
		animator.setStartDelay(startDelay);
	}

	/**
	 * Plays these animators together when the set starts.
	 */
	public void a(Animator... items)
	{
		((AnimatorSet) animator).playTogether(items);
	}
}
