/*
 * Builds one text tab per item of the menu named by app:menu, with the first selected; tabs show
 * titles only, unlike the design library's view, which also draws item icons.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.taldalio.soundbooster.R;

/**
 * Stand-in for the design library's BottomNavigationView: a row with one tab for each item of the
 * menu named by app:menu; a tapped tab is marked selected when the listener accepts it.
 */
public class BottomNavigationView extends LinearLayout
{
	private OnNavigationItemSelectedListener listener;

	public BottomNavigationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
		Menu menu = new PopupMenu(context, this).getMenu();
		new android.view.MenuInflater(context).inflate(
				attributes.getResourceId(R.styleable.BottomNavigationView_menu, 0), menu);
		attributes.recycle();
		for (int i = 0; i < menu.size(); i++)
		{
			final MenuItem item = menu.getItem(i);
			TextView tab = new TextView(context);
			tab.setText(item.getTitle());
			tab.setGravity(Gravity.CENTER);
			tab.setTextColor(context.getColorStateList(R.color.nav_item));
			tab.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (listener != null && listener.onNavigationItemSelected(item))
					{
						for (int j = 0; j < getChildCount(); j++)
						{
							getChildAt(j).setSelected(getChildAt(j) == view);
						}
					}
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		getChildAt(0).setSelected(true);
	}

	public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener)
	{
		this.listener = listener;
	}

	public interface OnNavigationItemSelectedListener
	{
		boolean onNavigationItemSelected(MenuItem item);
	}
}
