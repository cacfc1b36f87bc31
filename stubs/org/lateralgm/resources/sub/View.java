// Stand-in for LateralGM's View class.
package org.lateralgm.resources.sub;

import java.lang.ref.WeakReference;

import org.lateralgm.resources.GmObject;

public class View
	{
	public boolean visible;
	public int hbor, vbor, hspeed, vspeed, viewX, viewY, viewW, viewH, portX, portY, portW, portH;
	public WeakReference<GmObject> objectFollowing;
	}
