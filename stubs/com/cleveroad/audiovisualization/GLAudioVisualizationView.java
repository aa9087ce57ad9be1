package com.cleveroad.audiovisualization;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the audio visualisation library's OpenGL view. No renderer
 * is rebuilt: it is a plain view filled with the background colour given to its builder, linked to
 * an audio handler and released again.
 */
public class GLAudioVisualizationView extends View
{
	private DbmHandler handler;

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
	public void linkTo(DbmHandler handler)
	{
		this.handler = handler;
	}

	/**
	 * Releases the link to the audio handler.
	 */
	public void release()
	{
		handler = null;
	}

	/**
	 * Stand-in for the view's builder; only the background colour reaches the plain view.
	 */
	public static class Builder
	{
		private final Context context;
		private int backgroundColor;

		public Builder(Context context)
		{
			this.context = context;
		}

		public Builder setBubblesSize(int bubbleSize)
		{
			return this;
		}

		public Builder setBubblesRandomizeSize(boolean randomizeBubbleSize)
		{
			return this;
		}

		public Builder setWavesHeight(int waveHeight)
		{
			return this;
		}

		public Builder setWavesFooterHeight(int footerHeight)
		{
			return this;
		}

		public Builder setLayersCount(int layersCount)
		{
			return this;
		}

		public Builder setWavesCount(int wavesCount)
		{
			return this;
		}

		public Builder setBackgroundColorRes(int backgroundColor)
		{
			this.backgroundColor = backgroundColor;
			return this;
		}

		public Builder setLayerColors(int layerColors)
		{
			return this;
		}

		public Builder setBubblesPerLayer(int bubblesPerLayer)
		{
			return this;
		}

		public GLAudioVisualizationView build()
		{
			GLAudioVisualizationView view = new GLAudioVisualizationView(context);
			view.setBackgroundColor(context.getResources().getColor(backgroundColor));
			return view;
		}
	}
}
