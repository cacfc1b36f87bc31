// Stand-in for LateralGM's LibManager class; it loads no library by itself.
package org.lateralgm.resources.library;

import java.util.ArrayList;

public final class LibManager
	{
	/** The actions of the loaded libraries, filled by the host. */
	public static ArrayList<LibAction> libActions = new ArrayList<LibAction>();

	private LibManager()
		{
		}

	public static LibAction getLibAction(int libId, int actId)
		{
		for (LibAction la : libActions)
			if (la.parentId == libId && la.id == actId) return la;
		return null;
		}
	}
