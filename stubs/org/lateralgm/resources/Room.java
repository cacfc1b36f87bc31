// Stand-in for LateralGM's Room class.
package org.lateralgm.resources;

import java.awt.Color;
import java.util.ArrayList;

import org.lateralgm.resources.sub.BackgroundDef;
import org.lateralgm.resources.sub.Instance;
import org.lateralgm.resources.sub.Tile;
import org.lateralgm.resources.sub.View;

public class Room extends Resource<Room>
	{
	public String caption, creationCode;
	public int width, height, snapX, snapY, speed, editorWidth, editorHeight, currentTab,
			scrollBarX, scrollBarY;
	public boolean isometricGrid, persistent, drawBackgroundColor, enableViews, rememberWindowSize,
			deleteUnderlyingObjects, deleteUnderlyingTiles, showGrid, showObjects, showTiles,
			showBackgrounds, showForegrounds, showViews;
	public Color backgroundColor;
	public BackgroundDef[] backgroundDefs = new BackgroundDef[8];
	public View[] views = new View[8];
	public ArrayList<Instance> instances = new ArrayList<Instance>();
	public ArrayList<Tile> tiles = new ArrayList<Tile>();

	public Room()
		{
		for (int i = 0; i < backgroundDefs.length; i++)
			{
			backgroundDefs[i] = new BackgroundDef();
			views[i] = new View();
			}
		}

	public Instance addInstance()
		{
		Instance i = new Instance();
		instances.add(i);
		return i;
		}
	}
