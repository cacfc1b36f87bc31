// Stand-in for LateralGM's Include class.
package org.lateralgm.resources;

public class Include
	{
	public String filePath;

	public Include(String filePath)
		{
		this.filePath = filePath;
		}
	}
