package android.support.v4.b;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's FragmentTransaction, handing on to the framework's.
 */
public class v
{
	private final FragmentTransaction transaction;

	v(FragmentTransaction transaction)
	{
		this.transaction = transaction;
	}

	/**
	 * Replaces the fragment in the container with this id.
	 */
	public v a(int containerId, l fragment)
	{
		transaction.replace(containerId, fragment);
		return this;
	}

	public int a()
	{
		return transaction.commit();
	}
}
