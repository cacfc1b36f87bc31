// Stand-in for LateralGM's ResourceList class.
package org.lateralgm.file;

import java.util.ArrayList;

import org.lateralgm.resources.Resource;

public class ResourceList<R extends Resource<R>> extends ArrayList<R>
	{
	private static final long serialVersionUID = 1L;

	/** The resource with that id, or null. */
	public R getUnsafe(int id)
		{
		for (R r : this)
			if (r.getId() == id) return r;
		return null;
		}
	}
