// Stand-in for LateralGM's PathPoint class.
package org.lateralgm.resources.sub;

public class PathPoint
	{
	public int x, y, speed;
	}
