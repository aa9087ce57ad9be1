package android.support.v4.b;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager, handing on to the framework's.
 */
public class q
{
	private final FragmentManager manager;

	public q(FragmentManager manager)
	{
		this.manager = manager;
	}

	/**
	 * The fragment shown in the container with this id, or null.
	 */
	public l a(int id)
	{
		return (l) manager.findFragmentById(id);
	}

	public v a()
	{
		return new v(manager.beginTransaction());
	}
}
