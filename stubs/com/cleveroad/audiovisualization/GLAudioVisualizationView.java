package com.cleveroad.audiovisualization;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the audio visualisation library's OpenGL view under its shrunk names. No renderer
 * is rebuilt: it is a plain view filled with the background colour given to its builder, linked to
 * an audio handler and released again.
 */
public class GLAudioVisualizationView extends View
{
	private a handler;

	GLAudioVisualizationView(Context context)
	{
		super(context);
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}

	/**
	 * Links the view to the handler of the audio it shows.
	 */
	public void a(a handler)
	{
		this.handler = handler;
	}

	/**
	 * Releases the link to the audio handler.
	 */
	public void a()
	{
		handler = null;
	}

	/**
	 * Stand-in for the view's builder; only the background colour reaches the plain view.
	 */
	public static class b
	{
		private final Context context;
		private int backgroundColor;

		public b(Context context)
		{
			this.context = context;
		}

		public b c(int bubbleSize)
		{
			return this;
		}

		public b a(boolean randomizeBubbleSize)
		{
			return this;
		}

		public b d(int waveHeight)
		{
			return this;
		}

		public b e(int footerHeight)
		{
			return this;
		}

		public b a(int wavesCount)
		{
			return this;
		}

		public b b(int layersCount)
		{
			return this;
		}

		public b i(int backgroundColor)
		{
			this.backgroundColor = backgroundColor;
			return this;
		}

		public b h(int layerColors)
		{
			return this;
		}

		public b f(int bubblesPerLayer)
		{
			return this;
		}

		public GLAudioVisualizationView b()
		{
			GLAudioVisualizationView view = new GLAudioVisualizationView(context);
			view.setBackgroundColor(context.getResources().getColor(backgroundColor));
			return view;
		}
	}
}
