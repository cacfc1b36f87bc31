// Stand-in for LateralGM's Event class.
package org.lateralgm.resources.sub;

import java.lang.ref.WeakReference;

import org.lateralgm.resources.GmObject;

public class Event extends ActionContainer
	{
	public int mainId, id;
	/** The other object of a collision event. */
	public WeakReference<GmObject> other;
	}
