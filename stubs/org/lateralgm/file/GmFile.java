// Stand-in for LateralGM's GmFile class: the open game.
package org.lateralgm.file;

import org.lateralgm.resources.Background;
import org.lateralgm.resources.Font;
import org.lateralgm.resources.GameInformation;
import org.lateralgm.resources.GameSettings;
import org.lateralgm.resources.GmObject;
import org.lateralgm.resources.Path;
import org.lateralgm.resources.Room;
import org.lateralgm.resources.Script;
import org.lateralgm.resources.Sound;
import org.lateralgm.resources.Sprite;
import org.lateralgm.resources.Timeline;

public class GmFile
	{
	public GameSettings gameSettings = new GameSettings();
	public GameInformation gameInfo = new GameInformation();
	public ResourceList<Sound> sounds = new ResourceList<Sound>();
	public ResourceList<Sprite> sprites = new ResourceList<Sprite>();
	public ResourceList<Background> backgrounds = new ResourceList<Background>();
	public ResourceList<Path> paths = new ResourceList<Path>();
	public ResourceList<Script> scripts = new ResourceList<Script>();
	public ResourceList<Font> fonts = new ResourceList<Font>();
	public ResourceList<Timeline> timelines = new ResourceList<Timeline>();
	public ResourceList<GmObject> gmObjects = new ResourceList<GmObject>();
	public ResourceList<Room> rooms = new ResourceList<Room>();

	/** The list of one of Game Maker's resource kinds, or null for another kind. */
	public ResourceList<?> getList(int kind)
		{
		switch (kind)
			{
			case 1:
				return gmObjects;
			case 2:
				return sprites;
			case 3:
				return sounds;
			case 4:
				return rooms;
			case 6:
				return backgrounds;
			case 7:
				return scripts;
			case 8:
				return paths;
			case 9:
				return fonts;
			case 12:
				return timelines;
			default:
				return null;
			}
		}
	}
