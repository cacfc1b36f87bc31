// Stand-in for LateralGM's GmObject class.
package org.lateralgm.resources;

import java.lang.ref.WeakReference;

import org.lateralgm.resources.sub.MainEvent;

public class GmObject extends Resource<GmObject>
	{
	public static final WeakReference<GmObject> OBJECT_SELF = new WeakReference<GmObject>(null);
	public static final WeakReference<GmObject> OBJECT_OTHER = new WeakReference<GmObject>(null);

	public WeakReference<Sprite> sprite, mask;
	public WeakReference<GmObject> parent;
	public boolean solid, visible, persistent;
	public int depth;
	/** One per main event category, 0 to 10; 4 is collision. */
	public MainEvent[] mainEvents = new MainEvent[11];

	public GmObject()
		{
		for (int i = 0; i < mainEvents.length; i++)
			mainEvents[i] = new MainEvent();
		}

	public void setSprite(WeakReference<Sprite> sprite)
		{
		this.sprite = sprite;
		}

	public void setMask(WeakReference<Sprite> mask)
		{
		this.mask = mask;
		}

	public void setParent(WeakReference<GmObject> parent)
		{
		this.parent = parent;
		}
	}
