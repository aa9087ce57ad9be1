/*
 * Returns the requested side of a RelativeLayout (left, top, right or bottom) as that view reports
 * it, in pixels relative to its parent.
 */
package com.daldavel.screen.lib.utils;

import android.widget.RelativeLayout;

public class LayoutEdges
{
	public final static int TOP = 1;
	public final static int BOTTOM = 2;
	public final static int LEFT = 3;
	public final static int RIGHT = 4;

	public static int getEdge(RelativeLayout layout, int type)
	{
		switch (type)
		{
		case LEFT:
			return layout.getLeft();

		case TOP:
			return layout.getTop();
		case RIGHT:
			return layout.getRight();

		case BOTTOM:
			return layout.getBottom();

		}
		// Any type other than the four constants yields 0.
		return 0;
	}
}
