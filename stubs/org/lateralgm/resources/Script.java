// Stand-in for LateralGM's Script class.
package org.lateralgm.resources;

public class Script extends Resource<Script>
	{
	public String scriptStr;
	}
