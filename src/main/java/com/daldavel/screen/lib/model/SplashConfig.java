/*
 * Holds the settings of an animated splash screen: title and subtitle text and colours, logo text
 * and size, several durations, repeat and dot counts, and the entry animations from the
 * AndroidViewAnimations Techniques enum. The constructor fills the fields with defaults through
 * resetDefaults, and the setters then override single values without checking them. Because it
 * implements Serializable, a configured instance can be written out and read back whole by Java
 * serialization.
 */
package com.daldavel.screen.lib.model;

import com.daldavel.screen.lib.R;
import com.daimajia.androidanimations.library.Techniques;

import java.io.Serializable;

public class SplashConfig implements Serializable
{

	private int lineCount, logoWidth, logoHeight, textAlignment;
	private float logoSize;
	private String title, subtitle, logoText;
	private int pauseDuration, fadeDuration;
	private int titleColor, subtitleColor;
	private int animationDuration, repeatCount, dotCount;
	private int backgroundColor, foregroundColor;
	private int fillColor;
	private Techniques enterAnimation;

	public int getFillColor()
	{
		return fillColor;
	}

	public void setFillColor(int fillColor)
	{
		this.fillColor = fillColor;
	}

	public int getLineCount()
	{
		return lineCount;
	}

	public void setLineCount(int lineCount)
	{
		this.lineCount = lineCount;
	}

	public int getTitleColor()
	{
		return titleColor;
	}

	public void setTitleColor(int titleColor)
	{
		this.titleColor = titleColor;
	}

	public int getLogoWidth()
	{
		return logoWidth;
	}

	public void setLogoWidth(int logoWidth)
	{
		this.logoWidth = logoWidth;
	}

	public int getLogoHeight()
	{
		return logoHeight;
	}

	public void setLogoHeight(int logoHeight)
	{
		this.logoHeight = logoHeight;
	}

	public float getLogoSize()
	{
		return logoSize;
	}

	public void setLogoSize(float logoSize)
	{
		this.logoSize = logoSize;
	}

	public int getSubtitleColor()
	{
		return subtitleColor;
	}

	public void setSubtitleColor(int subtitleColor)
	{
		this.subtitleColor = subtitleColor;
	}

	public int getBackgroundColor()
	{
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	/**
	 * enterAnimation has no setter, and neither does foregroundColor; resetDefaults is the only
	 * place in this class that assigns them, so they always keep the values it sets.
	 */
	public Techniques getEnterAnimation()
	{
		return enterAnimation;
	}

	public int getAnimationDuration()
	{
		return animationDuration;
	}

	public void setAnimationDuration(int animationDuration)
	{
		this.animationDuration = animationDuration;
	}

	public int getForegroundColor()
	{
		return foregroundColor;
	}

	public String getLogoText()
	{
		return logoText;
	}

	public void setLogoText(String logoText)
	{
		this.logoText = logoText;
	}

	/**
	 * Reads the logoDuration field, which has no getter or setter under its own name, so it is
	 * 2000 unless resetDefaults is changed.
	 */
	public int getSplashDuration()
	{
		return logoDuration;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * These fields are declared after methods that already use them, which Java allows because
	 * member order inside a class does not matter to method bodies.
	 */
	private int textDuration;
	private Techniques textAnimation;
	private int logoDuration;

	public int getTextDuration()
	{
		return textDuration;
	}

	public void setTextDuration(int textDuration)
	{
		this.textDuration = textDuration;
	}

	public Techniques getTextAnimation()
	{
		return textAnimation;
	}

	public void setTextAnimation(Techniques textAnimation)
	{
		this.textAnimation = textAnimation;
	}

	public int getRepeatCount()
	{
		return repeatCount;
	}

	public void setRepeatCount(int repeatCount)
	{
		this.repeatCount = repeatCount;
	}

	public int getDotCount()
	{
		return dotCount;
	}

	public void setDotCount(int dotCount)
	{
		this.dotCount = dotCount;
	}

	public int getPauseDuration()
	{
		return pauseDuration;
	}

	public void setPauseDuration(int pauseDuration)
	{
		this.pauseDuration = pauseDuration;
	}

	public int getFadeDuration()
	{
		return fadeDuration;
	}

	public void setFadeDuration(int fadeDuration)
	{
		this.fadeDuration = fadeDuration;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	/**
	 * Java deserialization restores the field values from the stream and does not run this
	 * constructor.
	 */
	public SplashConfig()
	{
		resetDefaults();
	}

	/**
	 * Overwrites every field it lists, discarding values set earlier through the setters, so it
	 * can be called again later to return a used instance to its defaults.
	 */
	public void resetDefaults()
	{
		animationDuration = 2000;
		repeatCount = 4;
		dotCount = 2;
		// backgroundColor, fillColor, titleColor and subtitleColor store resource ids from R.color
		// or android.R.color, not resolved colour values, so a reader has to look them up through
		// Resources before drawing.
		backgroundColor = R.color.bckg;
		foregroundColor = 17629184;
		enterAnimation = Techniques.FadeInDown;
		logoDuration = 2000;
		logoText = "";
		lineCount = 2;
		titleColor = android.R.color.white;
		fillColor = R.color.filn;
		logoWidth = 400;
		logoHeight = 400;
		pauseDuration = 2000;
		fadeDuration = 2000;
		title = "Awesome Splash Screen";
		textDuration = 1500;
		textAnimation = Techniques.SlideInUp;
		logoSize = 40;
		subtitleColor = android.R.color.white;
		subtitle = "";
	}
}
