// Stand-in for LateralGM's Background class.
package org.lateralgm.resources;

import java.awt.image.BufferedImage;

public class Background extends Resource<Background>
	{
	public int width, height, tileWidth, tileHeight, horizOffset, vertOffset, horizSep, vertSep;
	public boolean transparent, smoothEdges, preload, useAsTileSet;
	public BufferedImage backgroundImage;

	public void setBackgroundImage(BufferedImage image)
		{
		backgroundImage = image;
		}
	}
