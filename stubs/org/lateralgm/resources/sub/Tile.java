// Stand-in for LateralGM's Tile class.
package org.lateralgm.resources.sub;

import java.awt.Dimension;
import java.awt.Point;
import java.lang.ref.WeakReference;

import org.lateralgm.resources.Background;

public class Tile
	{
	public Point roomPosition, backgroundPosition;
	public WeakReference<Background> background;
	public Dimension size;
	public int depth, tileId;
	public boolean locked;

	public void setRoomPosition(Point roomPosition)
		{
		this.roomPosition = roomPosition;
		}

	public void setBackground(WeakReference<Background> background)
		{
		this.background = background;
		}

	public void setBackgroundPosition(Point backgroundPosition)
		{
		this.backgroundPosition = backgroundPosition;
		}

	public void setSize(Dimension size)
		{
		this.size = size;
		}

	public void setDepth(int depth)
		{
		this.depth = depth;
		}
	}
