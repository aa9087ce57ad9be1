package com.cleveroad.audiovisualization;

import android.content.Context;

/**
 * Stand-in for the audio visualisation library's audio handler under its shrunk name. No renderer
 * is rebuilt: it only names the audio session that a visualiser would read.
 */
public class a
{
	final int audioSession;

	a(int audioSession)
	{
		this.audioSession = audioSession;
	}

	/**
	 * Stand-in for the handler factory.
	 */
	public static class a_2
	{
		public static a a(Context context, int audioSession)
		{
			return new a(audioSession);
		}
	}
}
