// Stand-in for LateralGM's Resource class.
package org.lateralgm.resources;

import java.lang.ref.WeakReference;

public abstract class Resource<R extends Resource<R>>
	{
	/** A reference to this resource itself, as kept by those that use it. */
	public final WeakReference<R> reference;
	public int id;
	public String name;

	@SuppressWarnings("unchecked")
	public Resource()
		{
		reference = new WeakReference<R>((R) this);
		}

	public int getId()
		{
		return id;
		}

	public void setId(int id)
		{
		this.id = id;
		}

	public void setName(String name)
		{
		this.name = name;
		}
	}
