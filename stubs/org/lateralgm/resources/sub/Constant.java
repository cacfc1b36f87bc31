// Stand-in for LateralGM's Constant class.
package org.lateralgm.resources.sub;

public class Constant
	{
	public String name, value;
	}
