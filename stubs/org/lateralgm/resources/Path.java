// Stand-in for LateralGM's Path class.
package org.lateralgm.resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.lateralgm.resources.sub.PathPoint;

public class Path extends Resource<Path>
	{
	public boolean smooth, closed;
	public int precision, snapX, snapY;
	public WeakReference<Room> backgroundRoom;
	public ArrayList<PathPoint> points = new ArrayList<PathPoint>();

	public PathPoint addPoint()
		{
		PathPoint p = new PathPoint();
		points.add(p);
		return p;
		}
	}
