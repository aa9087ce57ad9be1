package com.b.a;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Stand-in for NineOldAndroids' ObjectAnimator under its shrunk name, handing on to the real one.
 */
public class i extends a
{
	private i(ObjectAnimator animator)
	{
		super(animator);
	}

	public static <T> i a(T target, com.b.b.a<T> property, float... values)
	{
		return new i(ObjectAnimator.ofFloat(target, property, values));
	}
}
