package com.daimajia.a.a;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Stand-in for the view animations library's Techniques under its shrunk name: the entrances that
 * SplashConfig names, played with NineOldAndroids.
 */
public enum b_2
{
	/** Fades in while dropping a quarter of its height into place. */
	FadeInDown,
	/** Slides up from below its parent's bottom edge while fading in. */
	SlideInUp;

	public a_2 a()
	{
		return new a_2()
		{
			@Override
			protected void a(View view)
			{
				float from = b_2.this == FadeInDown ? -view.getHeight() / 4f
						: ((View) view.getParent()).getHeight() - view.getTop();
				c().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1),
						ObjectAnimator.ofFloat(view, "translationY", from, 0));
			}
		};
	}
}
