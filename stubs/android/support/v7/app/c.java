package android.support.v7.app;

import android.app.Activity;
import android.support.v4.b.q;

/**
 * Stand-in for the support library's AppCompatActivity under its shrunk name: a framework
 * Activity whose e() hands out its fragment manager.
 */
public class c extends Activity
{
	public q e()
	{
		return new q(getFragmentManager());
	}
}
