// Stand-in for LateralGM's Timeline class.
package org.lateralgm.resources;

import java.util.ArrayList;

import org.lateralgm.resources.sub.Moment;

public class Timeline extends Resource<Timeline>
	{
	public ArrayList<Moment> moments = new ArrayList<Moment>();

	public Moment addMoment()
		{
		Moment m = new Moment();
		moments.add(m);
		return m;
		}
	}
