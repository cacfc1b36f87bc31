// Stand-in for LateralGM's RefList class.
package org.lateralgm.file;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.lateralgm.resources.Resource;

public class RefList<R extends Resource<R>>
	{
	private final Class<R> clazz;
	// Held strongly, since the references handed out are weak.
	private final HashMap<Integer,R> made = new HashMap<Integer,R>();

	public RefList(Class<R> clazz, GmFile f)
		{
		this.clazz = clazz;
		}

	/** Null for a negative id; otherwise the reference of the one instance kept for that id. */
	public WeakReference<R> get(int id)
		{
		if (id < 0) return null;
		R r = made.get(id);
		if (r == null)
			{
			try
				{
				r = clazz.newInstance();
				}
			catch (ReflectiveOperationException e)
				{
				throw new IllegalStateException(e);
				}
			r.setId(id);
			made.put(id,r);
			}
		return r.reference;
		}
	}
