/*
 * Main screen that switches a home, an equalizer and a settings fragment in one container through
 * a bottom navigation bar. On a fresh start it requests Do Not Disturb policy access on Android N
 * and later, plus the RECORD_AUDIO and MODIFY_AUDIO_SETTINGS permissions, sometimes after a custom
 * rationale dialog. The home fragment appears at once if both permissions are already held, or
 * after a grant through the permissionsGranted flag that onResume consumes; a refusal closes the
 * activity with a toast. After creation it refreshes an ongoing status notification, stores the
 * launch time and schedules a reminder service.
 */
package com.taldalio.soundbooster;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.taldalio.soundbooster.fragments.EqualizerFragment;
import com.taldalio.soundbooster.fragments.HomeFragment;
import com.taldalio.soundbooster.fragments.SettingsFragment;
import com.taldalio.soundbooster.helpers.PreferenceStore;
import com.taldalio.soundbooster.helpers.RateDialogHelper;
import com.taldalio.soundbooster.helpers.ReminderService;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity
		implements EqualizerFragment.OnFragmentInteractionListener,
		HomeFragment.OnFragmentInteractionListener,
		SettingsFragment.SettingsListener
{

	private PreferenceStore prefs;
	/**
	 * Replaces the container only when the tapped tab's fragment is not already there, so tapping
	 * the current tab keeps its fragment and its state. Unknown item ids return false, which tells
	 * BottomNavigationView not to mark the item selected.
	 */
	private BottomNavigationView.OnNavigationItemSelectedListener
			navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener()
			{
				@Override
				public boolean onNavigationItemSelected(MenuItem item)
				{
					boolean result = true;
					Fragment frg = getSupportFragmentManager()
							.findFragmentById(R.id.fragment_content);
					FragmentTransaction ft = getSupportFragmentManager()
							.beginTransaction();
					switch (item.getItemId())
					{
					case R.id.navigation_sound:
						if (!(frg instanceof HomeFragment))
						{
							ft.replace(R.id.fragment_content,
											new HomeFragment())
									.commit();
						}
						break;
					case R.id.navigation_eq:
						if (!(frg instanceof EqualizerFragment))
						{
							ft.replace(R.id.fragment_content,
											new EqualizerFragment())
									.commit();
						}
						break;
					case R.id.navigation_settings:
						if (!(frg instanceof SettingsFragment))
						{
							ft.replace(R.id.fragment_content,
											new SettingsFragment())
									.commit();
						}
						break;
					default:
						result = false;
					}
					return result;
				}
			};

	private boolean permissionsGranted = false;
	private Dialog permissionDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		prefs = new PreferenceStore(this);
		// Permissions and the first fragment are handled only on a fresh start; after recreation,
		// such as a rotation, the fragment manager restores the fragment that was already in the
		// container.
		if (savedInstanceState == null)
		{
			checkNotificationPolicy();
			// Both permissions are requested together if either one is missing.
			if (ActivityCompat.checkSelfPermission(this,
					Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED)
			{
				// The rationale check is true only after the user has refused once without
				// choosing "don't ask again", so a first request goes straight to the system
				// dialog.
				if (ActivityCompat.shouldShowRequestPermissionRationale(this,
						Manifest.permission.RECORD_AUDIO)
						|| ActivityCompat.shouldShowRequestPermissionRationale(this,
								Manifest.permission.MODIFY_AUDIO_SETTINGS))
				{
					DialogInterface.OnClickListener click = new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							if (which == DialogInterface.BUTTON_POSITIVE)
							{
								requestAudioPermissions();
							}
							else if (which == DialogInterface.BUTTON_NEGATIVE)
							{
								exitWithoutPermissions();
							}
						}
					};
					permissionDialog = new Dialog(MainActivity.this);
					permissionDialog
							.setContentView(R.layout.permissions_dialog);
					// Not cancelable, so back presses and outside taps cannot close it; the user
					// has to choose yes or no.
					permissionDialog.setCancelable(false);

					Button yes = (Button) permissionDialog
							.findViewById(R.id.yes);
					yes.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{

							// Dismissed before the request so the custom dialog does not remain
							// behind the system permission dialog.
							permissionDialog.dismiss();

							requestAudioPermissions();

						}
					});

					Button no = (Button) permissionDialog
							.findViewById(R.id.no);
					no.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{

							if (permissionDialog != null)
							{

								permissionDialog.dismiss();

								exitWithoutPermissions();

							}

						}
					});

					permissionDialog.setTitle("Pick...");
					permissionDialog.show();

				}
				else
				{
					requestAudioPermissions();
				}
			}
			else
			{
				showDefaultFragment();
			}
		}

		// navigation
		BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
		navigation.setOnNavigationItemSelectedListener(navigationListener);

		// Rate dialog helper
		RateDialogHelper.checkRatePrompt(this);
	}

	/**
	 * Any SecurityException raised while asking for policy access is swallowed, so startup
	 * continues without that access.
	 */
	private void checkNotificationPolicy()
	{
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					requestNotificationPolicyAccess();
				}
			}
		}
		catch (SecurityException ignored)
		{}
	}

	private void requestNotificationPolicyAccess()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			NotificationManager notificationManager = (NotificationManager) this
					.getApplicationContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			if (!notificationManager.isNotificationPolicyAccessGranted())
			{

				// Opens the system screen where the user can grant Do Not Disturb policy access.
				// This happens on each fresh start while access is not granted, and the activity
				// keeps running meanwhile.
				startActivityForResult(
						new Intent(
								Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS),
						13432);
			}
		}
	}

	private void showDefaultFragment()
	{
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// replace removes whatever fragment currently occupies the container before adding the new
		// home fragment.
		ft.replace(R.id.fragment_content, new HomeFragment());
		ft.commit();
	}

	private void requestAudioPermissions()
	{
		String[] permissions = new String[]{
				Manifest.permission.RECORD_AUDIO,
				Manifest.permission.MODIFY_AUDIO_SETTINGS};
		// Request code 1 must match the check in onRequestPermissionsResult, or the result is
		// ignored.
		ActivityCompat.requestPermissions(this, permissions, 1);
	}

	private void exitWithoutPermissions()
	{
		Toast.makeText(this, R.string.toast_permissions_not_granted,
				Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions,
			int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1)
		{
			boolean granted = grantResults.length > 0;
			// Only the two audio permissions count; an empty result, as when the request is
			// interrupted, counts as refused.
			for (int i = 0; i < permissions.length; i++)
			{
				if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])
						|| Manifest.permission.MODIFY_AUDIO_SETTINGS.equals(
								permissions[i]))
				{
					// Example: for RECORD_AUDIO granted and MODIFY_AUDIO_SETTINGS denied, granted
					// becomes true and then false, so the activity exits.
					granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
				}
			}
			if (granted)
			{
				// The default fragment is shown in onResume
				permissionsGranted = true;
			}
			else
			{
				exitWithoutPermissions();
			}
		}
	}

	private long lastBackPressTime = 0;

	@Override
	public void onBackPressed()
	{
		long currentTime = System.currentTimeMillis();
		// lastBackPressTime starts at 0, so with the preference on, the first press always shows
		// the toast. Example: presses at t and t+3000 give 3000 < 5000, which exits; a second
		// press at t+6000 instead shows the toast again.
		long timePassed = currentTime - lastBackPressTime;
		if (prefs.getDoubleClickPreference() && timePassed >= 5 * 1000)
		{
			// With the preference on, a second press within 5 seconds is
			// needed to exit
			Toast.makeText(this,
					"Press back button twice to exit Volume Booster.",
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			super.onBackPressed();
		}
		// Updated on every press, including one that shows the toast, so each press starts a new
		// 5-second window.
		lastBackPressTime = System.currentTimeMillis();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (permissionsGranted)
		{
			// Cleared first so that later resumes do not replace the fragment the user has
			// navigated to.
			permissionsGranted = false;
			showDefaultFragment();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		long currentTime = System.currentTimeMillis();
		// Ensure notification remains shown
		updateStatusNotification();
		// Save current launch as last
		prefs.setLastLaunch(currentTime);
		// Schedule reminder
		scheduleReminder();
	}

	public void scheduleReminder()
	{
		// An equal intent with request code 0 yields the same PendingIntent, and AlarmManager.set
		// replaces any alarm already set for it, so at most one reminder is pending. The trigger
		// time is now, so the alarm fires as soon as the system delivers it.
		PendingIntent pendingIntent = PendingIntent.getService(this, 0,
				new Intent(this, ReminderService.class), 0);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		AlarmManager alarm = (AlarmManager) getSystemService(
				ALARM_SERVICE);
		alarm.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
				pendingIntent);
	}

	public void updateStatusNotification()
	{
		Intent notificationIntent = new Intent(this, SplashActivity.class);
		// CLEAR_TOP together with SINGLE_TOP brings an existing SplashActivity back and closes the
		// activities above it, instead of stacking a new copy when the notification is tapped.
		notificationIntent
				.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Build status bar icon
		PendingIntent pendingIntent = PendingIntent
				.getActivity(this, 0, notificationIntent, 0);
		// notify and cancel use the same id 710927, so turning the preference off removes exactly
		// the notification posted earlier, and turning it on again updates it rather than adding a
		// second one.
		if (prefs.getNotificationIconPreference())
		{
			// Show icon
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
					.setAutoCancel(false).setContentTitle(getString(R.string.app_name))
					.setContentText("enabled").setPriority(Notification.PRIORITY_MAX).setOngoing(true)
					.setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent);
			// Lollipop and later get the dedicated status bar icon tinted with colorPrimary; older
			// versions use the launcher icon.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				builder.setSmallIcon(R.mipmap.ic_status_bar).setColor(getResources()
						.getColor(R.color.colorPrimary));
			else
				builder.setSmallIcon(R.mipmap.ic_launcher);
			((NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE)).notify(
					710927, builder.build());
		}
		else
		{
			// Remove icon
			((NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE))
					.cancel(710927);
		}
	}

}
