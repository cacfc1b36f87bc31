// Stand-in for LateralGM's BackgroundDef class.
package org.lateralgm.resources.sub;

import java.lang.ref.WeakReference;

import org.lateralgm.resources.Background;

public class BackgroundDef
	{
	public boolean visible, foreground, tileHoriz, tileVert, stretch;
	public WeakReference<Background> backgroundId;
	public int x, y, horizSpeed, vertSpeed;
	}
