package com.daimajia.androidanimations.library;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Stand-in for the view animations library's Techniques: the entrances that
 * SplashConfig names, played with NineOldAndroids.
 */
public enum Techniques
{
	/** Fades in while dropping a quarter of its height into place. */
	FadeInDown,
	/** Slides up from below its parent's bottom edge while fading in. */
	SlideInUp;

	public BaseViewAnimator getAnimator()
	{
		return new BaseViewAnimator()
		{
			@Override
			protected void prepare(View view)
			{
				float from = Techniques.this == FadeInDown ? -view.getHeight() / 4f
						: ((View) view.getParent()).getHeight() - view.getTop();
				getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1),
						ObjectAnimator.ofFloat(view, "translationY", from, 0));
			}
		};
	}
}
