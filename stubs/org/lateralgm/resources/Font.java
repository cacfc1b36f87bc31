// Stand-in for LateralGM's Font class.
package org.lateralgm.resources;

public class Font extends Resource<Font>
	{
	public String fontName;
	public int size, charRangeMin, charRangeMax;
	public boolean bold, italic;
	}
