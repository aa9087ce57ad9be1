package com.b.b;

import com.nineoldandroids.util.FloatProperty;

/**
 * Stand-in for NineOldAndroids' FloatProperty under its shrunk name: a(object, value) sets the
 * named float, a(object) reads it.
 */
public abstract class a<T> extends FloatProperty<T>
{
	public a(String name)
	{
		super(name);
	}

	public abstract void a(T object, float value);

	public abstract Float a(T object);

	@Override
	public void setValue(T object, float value)
	{
		a(object, value);
	}

	@Override
	public Float get(T object)
	{
		return a(object);
	}
}
