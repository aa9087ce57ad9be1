package android.support.v4.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment under its shrunk name: a framework Fragment whose
 * lifecycle calls reach the shrunk methods that subclasses override.
 */
public class l extends Fragment
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		c(savedInstanceState);
	}

	public void c(Bundle savedInstanceState)
	{
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return a(inflater, container, savedInstanceState);
	}

	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		a(context);
	}

	public void a(Context context)
	{
	}

	@Override
	public final void onDetach()
	{
		super.onDetach();
		r();
	}

	public void r()
	{
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		l();
	}

	public void l()
	{
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		m();
	}

	public void m()
	{
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		o();
	}

	public void o()
	{
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		a(requestCode, resultCode, data);
	}

	public void a(int requestCode, int resultCode, Intent data)
	{
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		return a(item);
	}

	public boolean a(MenuItem item)
	{
		return false;
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		a(menu, inflater);
	}

	public void a(Menu menu, MenuInflater inflater)
	{
	}

	public Bundle b()
	{
		return getArguments();
	}

	public Context c()
	{
		return getContext();
	}

	public Activity d()
	{
		return getActivity();
	}

	public Resources e()
	{
		return getResources();
	}

	public String a(int resId)
	{
		return getString(resId);
	}

	public void b(boolean hasMenu)
	{
		setHasOptionsMenu(hasMenu);
	}

	public void a(Intent intent, int requestCode)
	{
		startActivityForResult(intent, requestCode);
	}
}
