// Stand-in for LateralGM's Moment class.
package org.lateralgm.resources.sub;

public class Moment extends ActionContainer
	{
	public int stepNo;
	}
