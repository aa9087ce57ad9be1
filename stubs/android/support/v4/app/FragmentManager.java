package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager, handing on to the framework's.
 */
public class FragmentManager
{
	private final android.app.FragmentManager manager;

	public FragmentManager(android.app.FragmentManager manager)
	{
		this.manager = manager;
	}

	/**
	 * The fragment shown in the container with this id, or null.
	 */
	public Fragment findFragmentById(int id)
	{
		return (Fragment) manager.findFragmentById(id);
	}

	public FragmentTransaction beginTransaction()
	{
		return new FragmentTransaction(manager.beginTransaction());
	}
}
