package com.cleveroad.audiovisualization;

import android.content.Context;

/**
 * Stand-in for the audio visualisation library's audio handler. No renderer
 * is rebuilt: it only names the audio session that a visualiser would read.
 */
public class DbmHandler
{
	final int audioSession;

	DbmHandler(int audioSession)
	{
		this.audioSession = audioSession;
	}

	/**
	 * Stand-in for the handler factory.
	 */
	public static class Factory
	{
		public static DbmHandler newVisualizerHandler(Context context, int audioSession)
		{
			return new DbmHandler(audioSession);
		}
	}
}
