// Stand-in for LateralGM's Instance class.
package org.lateralgm.resources.sub;

import java.awt.Point;
import java.lang.ref.WeakReference;

import org.lateralgm.resources.GmObject;

public class Instance
	{
	public Point position;
	public WeakReference<GmObject> object;
	public int instanceId;
	public String creationCode;
	public boolean locked;

	public void setPosition(Point position)
		{
		this.position = position;
		}

	public void setObject(WeakReference<GmObject> object)
		{
		this.object = object;
		}

	public void setCreationCode(String creationCode)
		{
		this.creationCode = creationCode;
		}
	}
