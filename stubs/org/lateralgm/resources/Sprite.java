// Stand-in for LateralGM's Sprite class.
package org.lateralgm.resources;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class Sprite extends Resource<Sprite>
	{
	public boolean transparent, smoothEdges, preload, preciseCC;
	public int originX, originY, boundingBoxLeft, boundingBoxRight, boundingBoxBottom,
			boundingBoxTop;
	public byte boundingBoxMode;
	public ArrayList<BufferedImage> subImages = new ArrayList<BufferedImage>();

	public void addSubImage(BufferedImage image)
		{
		subImages.add(image);
		}
	}
