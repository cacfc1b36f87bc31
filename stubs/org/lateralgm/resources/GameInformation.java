// Stand-in for LateralGM's game information; its text is not read by UpdateReader.
package org.lateralgm.resources;

public class GameInformation
	{
	}
