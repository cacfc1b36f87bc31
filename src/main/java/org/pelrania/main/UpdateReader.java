/*
 * Rebuilds the open project from a directory named "Scm", resolved against the working directory,
 * replacing each resource list of LGM.currentFile with what the files on disk hold. readChanges
 * calls one reader per resource kind in a fixed order, then rebuilds the resource tree from
 * tree.xml and refreshes the settings and info frames. Rooms, timelines and objects are looked up
 * through shared RefLists by id, so a reference can be taken before that resource is read.
 * Sprites, sounds, backgrounds, paths, scripts and fonts are looked up in their already filled
 * lists, so they must be read first. readActions serves both timelines and objects.
 */
package org.pelrania.main;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.tree.DefaultTreeModel;

import org.lateralgm.components.impl.ResNode;
import org.lateralgm.file.GmFile;
import org.lateralgm.file.RefList;
import org.lateralgm.file.ResourceList;
import org.lateralgm.main.LGM;
import org.lateralgm.resources.Background;
import org.lateralgm.resources.Font;
import org.lateralgm.resources.GameSettings;
import org.lateralgm.resources.GmObject;
import org.lateralgm.resources.Include;
import org.lateralgm.resources.Path;
import org.lateralgm.resources.Resource;
import org.lateralgm.resources.Room;
import org.lateralgm.resources.Script;
import org.lateralgm.resources.Sound;
import org.lateralgm.resources.Sprite;
import org.lateralgm.resources.Timeline;
import org.lateralgm.resources.library.LibAction;
import org.lateralgm.resources.library.LibManager;
import org.lateralgm.resources.sub.Action;
import org.lateralgm.resources.sub.ActionContainer;
import org.lateralgm.resources.sub.Argument;
import org.lateralgm.resources.sub.BackgroundDef;
import org.lateralgm.resources.sub.Constant;
import org.lateralgm.resources.sub.Event;
import org.lateralgm.resources.sub.Instance;
import org.lateralgm.resources.sub.Moment;
import org.lateralgm.resources.sub.PathPoint;
import org.lateralgm.resources.sub.Tile;
import org.lateralgm.resources.sub.View;

public final class UpdateReader
	{
	/**
	 * Recreated on every readChanges call and read by the per-kind readers and readActions, so
	 * those readers need readChanges to have run first.
	 */
	private static RefList<Room> rmids;
	private static RefList<Timeline> timeids;
	private static RefList<GmObject> objids;

	private UpdateReader()
		{
		}

	public static void informScm()
		{
		}

	/**
	 * Runs the readers in dependency order, then installs the new tree and refreshes the frames;
	 * an IOException is printed rather than thrown.
	 */
	public static void readChanges()
		{
		File dir = new File("Scm");
		GmFile f = LGM.currentFile;

		// Built before any reader runs, so paths, action arguments, object parents and collision
		// events can name a room, timeline or object by id before that resource's own file is
		// read.
		rmids = new RefList<Room>(Room.class,f);
		timeids = new RefList<Timeline>(Timeline.class,f);
		objids = new RefList<GmObject>(GmObject.class,f);

		// A fresh root is installed before reading, so readTree fills an empty node instead of
		// appending to the old tree.
		LGM.root = new ResNode("Root",(byte) 0,(byte) 0,null);
		try
			{
			// Order matters: objects look up sprites in f.sprites, rooms look up backgrounds and
			// objects in their lists, and readTree needs every list filled to resolve node
			// references.
			readSettings(dir,f);
			readSounds(dir,f);
			readSprites(dir,f);
			readBackgrounds(dir,f);
			readPaths(dir,f);
			readScripts(dir,f);
			readFonts(dir,f);
			readTimelines(dir,f);
			readGmObjects(dir,f);
			readRooms(dir,f);
			readTree(dir,f,LGM.root);
			}
		catch (IOException e)
			{
			// Readers after the failing one are skipped, yet the tree model and frames below are
			// still refreshed with whatever was read.
			e.printStackTrace();
			}
		LGM.tree.setModel(new DefaultTreeModel(LGM.root));
		LGM.tree.setSelectionRow(0);

		//Update Frames
		LGM.getGameSettings().setComponents(LGM.currentFile.gameSettings);
		// The frames are reloaded from the freshly read settings and info, then hidden.
		LGM.getGameSettings().setVisible(false);
		LGM.getGameInfo().setComponents(LGM.currentFile.gameInfo);
		LGM.getGameInfo().setVisible(false);

		System.out.println("Update done");
		}

	/**
	 * Reads settings.xml, whose root element is GameSettings, into f.gameSettings field by field;
	 * nested groups are entered with start and left with end, so each start needs its matching
	 * end.
	 */
	public static void readSettings(File dir, GmFile f) throws IOException
		{
		GameSettings g = f.gameSettings;
		XmlReader in = new XmlReader(new File(dir,"settings.xml"),"GameSettings");

		g.gameId = in.getInt("Id");
		g.startFullscreen = in.getBool("FullScreen");
		g.interpolate = in.getBool("Interpolate");
		// The file stores a positive Border flag while the model keeps the negation; Buttons below
		// works the same way.
		g.dontDrawBorder = !in.getBool("Border");
		g.displayCursor = in.getBool("Cursor");
		g.scaling = in.getInt("Scaling");
		g.allowWindowResize = in.getBool("Resizable");
		g.alwaysOnTop = in.getBool("Modal");
		g.colorOutsideRoom = in.getColor("ColorOutsideRoom");
		// setResolution takes the boolean that start returns, and the three display values and the
		// end call happen only when it is true.
		if (g.setResolution = in.start("Resolution"))
			{
			g.colorDepth = in.getByte("Depth");
			g.resolution = in.getByte("Mode");
			g.frequency = in.getByte("Frequency");
			in.end();
			}
		g.dontShowButtons = !in.getBool("Buttons");
		g.useSynchronization = in.getBool("Synchronize");
		g.letF4SwitchFullscreen = in.getBool("F4");
		g.letF1ShowGameInfo = in.getBool("F1");
		g.letEscEndGame = in.getBool("Esc");
		g.letF5SaveF6Load = in.getBool("F5F6");
		g.gamePriority = in.getByte("Priority");
		g.freezeOnLoseFocus = in.getBool("FocusFreeze");

		in.start("LoadingBar");
		g.loadBarMode = in.getByte("Mode");
		// These default-image flags are only held here; they decide, after all XML is read,
		// whether the bar images and icon are loaded.
		boolean db = in.getBool("DefBackBar");
		boolean df = in.getBool("DefFrontBar");
		g.showCustomLoadImage = in.getBool("CustomImage");
		boolean di = in.getBool("DefImage");
		g.imagePartiallyTransparent = in.getBool("Transparent");
		g.loadImageAlpha = in.getInt("Alpha");
		g.scaleProgressBar = in.getBool("ScaleProgress");
		in.end();

		in.start("Errors");
		g.displayErrors = in.getBool("Display");
		g.writeToLog = in.getBool("Log");
		g.abortOnError = in.getBool("Abort");
		g.treatUninitializedAs0 = in.getBool("As0");
		in.end();

		g.author = in.get("Author");
		g.version = in.get("Version");
		g.lastChanged = in.getDouble("Modified");
		g.information = in.get("Information");

		in.start("Constants");
		// Cleared first so reading again replaces the constants rather than adding duplicates;
		// includes below are handled the same way.
		g.constants.clear();
		// One Constant is added per loop pass while startFirst and then hopNext return true.
		for (boolean b = in.startFirst("Constant"); b; b = in.hopNext())
			{
			Constant con = new Constant();
			g.constants.add(con);

			con.name = in.get("Name");
			con.value = in.get("Value");
			}
		in.end();

		in.start("Includes");
		g.includeFolder = in.getInt("Folder");
		g.overwriteExisting = in.getBool("Overwrite");
		g.removeAtGameEnd = in.getBool("Temporary");
		g.includes.clear();
		for (boolean b = in.startFirst("Include"); b; b = in.hopNext())
			g.includes.add(new Include(in.get()));
		in.end();

		//Custom loading bar
		if (g.loadBarMode == 2)
			{
			// Images are read only for load bar mode 2, and a set default flag yields null even
			// when the PNG exists; for example DefBackBar true leaves backLoadBar null.
			g.backLoadBar = db ? null : readImage(dir,"BackLoadBar");
			g.frontLoadBar = df ? null : readImage(dir,"FrontLoadBar");
			}
		if (g.showCustomLoadImage) g.loadingImage = readImage(dir,"LoadImage");
		// The icon is kept as raw bytes; it is null when DefImage is set or Icon.ico is absent.
		g.gameIconData = di ? null : readData(dir,"Icon.ico");
		}

	/**
	 * Reads every sound<digits>.xml in Sounds; the directory must exist, as File.list returns null
	 * for a missing one.
	 */
	public static void readSounds(File dir, GmFile f) throws IOException
		{
		Pattern p = Pattern.compile("sound[0-9]+\\.xml");
		File rd = new File(dir,"Sounds");
		f.sounds.clear();
		// The file name only filters; the resource id comes from the Id element, and list order
		// follows File.list.
		for (String fn : rd.list())
			if (p.matcher(fn).matches())
				{
				XmlReader in = new XmlReader(new File(rd,fn),"Sound");
				Sound r = new Sound();
				r.setId(in.getInt("Id"));
				r.setName(in.get("Name"));
				f.sounds.add(r);

				r.kind = in.getInt("Kind");
				r.fileType = in.get("FileType");
				r.fileName = in.get("FileName");
				r.setEffects(in.getInt("Effects"));
				r.volume = in.getDouble("Volume");
				r.pan = in.getDouble("Pan");
				r.preload = in.getBool("Preload");

				// FileType is appended directly, so it carries its own dot: id 3 with ".wav" reads
				// sound3.wav, and a missing file leaves data null.
				r.data = readData(rd,"sound" + r.getId() + r.fileType);
				}
		}

	public static void readSprites(File dir, GmFile f) throws IOException
		{
		Pattern p = Pattern.compile("sprite[0-9]+\\.xml");
		File rd = new File(dir,"Sprites");
		f.sprites.clear();
		for (String fn : rd.list())
			if (p.matcher(fn).matches())
				{
				XmlReader in = new XmlReader(new File(rd,fn),"Sprite");
				Sprite r = new Sprite();
				r.setId(in.getInt("Id"));
				r.setName(in.get("Name"));
				f.sprites.add(r);

				r.transparent = in.getBool("Transparent");
				r.smoothEdges = in.getBool("Smooth");
				r.preload = in.getBool("Preload");
				r.preciseCC = in.getBool("Precise");
				r.originX = in.getInt("OriginX");
				r.originY = in.getInt("OriginY");
				int subs = in.getInt("Subimages");
				in.start("BoundingBox");
				r.boundingBoxMode = in.getByte("Mode");
				r.boundingBoxLeft = in.getInt("Left");
				r.boundingBoxRight = in.getInt("Right");
				r.boundingBoxBottom = in.getInt("Bottom");
				r.boundingBoxTop = in.getInt("Top");
				in.end();

				// Subimage j of sprite id 2 is read from sprite2ij.png, so Subimages 3 reads
				// sprite2i0 to sprite2i2; a missing file adds a null subimage.
				for (int j = 0; j < subs; j++)
					r.addSubImage(readImage(rd,"sprite" + r.getId() + "i" + j));
				}
		}

	public static void readBackgrounds(File dir, GmFile f) throws IOException
		{
		Pattern p = Pattern.compile("background[0-9]+\\.xml");
		File rd = new File(dir,"Backgrounds");
		f.backgrounds.clear();
		for (String fn : rd.list())
			if (p.matcher(fn).matches())
				{
				XmlReader in = new XmlReader(new File(rd,fn),"Background");
				Background r = new Background();
				r.setId(in.getInt("Id"));
				r.setName(in.get("Name"));
				f.backgrounds.add(r);

				r.width = in.getInt("Width");
				r.height = in.getInt("Height");
				r.transparent = in.getBool("Transparent");
				r.smoothEdges = in.getBool("Smooth");
				r.preload = in.getBool("Preload");

				// useAsTileSet is the result of start, so the tile values and end are read only
				// when it is true.
				if (r.useAsTileSet = in.start("Tileset"))
					{
					r.tileWidth = in.getInt("TileWidth");
					r.tileHeight = in.getInt("TileHeight");
					r.horizOffset = in.getInt("HOffset");
					r.vertOffset = in.getInt("VOffset");
					r.horizSep = in.getInt("HSep");
					r.vertSep = in.getInt("VSep");
					in.end();
					}

				// Image file is background<id>.png; it is null when absent.
				r.setBackgroundImage(readImage(rd,"background" + r.getId()));
				}
		}

	public static void readPaths(File dir, GmFile f) throws IOException
		{
		Pattern p = Pattern.compile("path[0-9]+\\.xml");
		File rd = new File(dir,"Paths");
		f.paths.clear();
		for (String fn : rd.list())
			if (p.matcher(fn).matches())
				{
				XmlReader in = new XmlReader(new File(rd,fn),"Path");
				Path r = new Path();
				r.setId(in.getInt("Id"));
				r.setName(in.get("Name"));
				f.paths.add(r);

				r.smooth = in.getBool("Smooth");
				r.closed = in.getBool("Closed");
				r.precision = in.getInt("Precision");
				// Looked up in rmids because rooms are read later; -1 is passed as the fallback
				// when BackgroundRoom is absent.
				r.backgroundRoom = rmids.get(in.getInt("BackgroundRoom",-1));
				r.snapX = in.getInt("SnapX");
				r.snapY = in.getInt("SnapY");

				in.start("Points");
				// Points are appended in file order, one addPoint per Point element.
				for (boolean b = in.startFirst("Point"); b; b = in.hopNext())
					{
					PathPoint pathPoint = r.addPoint();
					pathPoint.x = in.getInt("X");
					pathPoint.y = in.getInt("Y");
					pathPoint.speed = in.getInt("Speed");
					}
				in.end();
				}
		}

	public static void readScripts(File dir, GmFile f) throws IOException
		{
		// Unlike the XML kinds, the id comes from the file name's digits, for example script12.gml
		// gives id 12.
		Pattern p1 = Pattern.compile("script([0-9]+)\\.gml");
		// The first line must read "#define <name>"; otherwise the file is closed and no script is
		// added.
		Pattern p2 = Pattern.compile("^#define (.*)$");
		File rd = new File(dir,"Scripts");
		f.scripts.clear();
		for (String fn : rd.list())
			{
			Matcher m = p1.matcher(fn);
			if (m.matches())
				{
				BufferedReader in = new BufferedReader(new FileReader(new File(rd,fn)));
				int id = Integer.parseInt(m.group(1));

				//First line holds the script name
				m = p2.matcher(in.readLine());
				if (m.matches())
					{
					String name = m.group(1);
					Script r = new Script();
					r.setId(id);
					r.setName(name);
					f.scripts.add(r);

					StringBuilder sb = new StringBuilder();
					String s;
					while ((s = in.readLine()) != null)
						sb.append(s).append('\n');
					r.scriptStr = sb.toString();

					in.close();
					continue;
					}
				in.close();
				}
			}
		}

	public static void readFonts(File dir, GmFile f) throws IOException
		{
		Pattern p = Pattern.compile("font[0-9]+\\.xml");
		File rd = new File(dir,"Fonts");
		f.fonts.clear();
		for (String fn : rd.list())
			if (p.matcher(fn).matches())
				{
				XmlReader in = new XmlReader(new File(rd,fn),"Font");
				Font r = new Font();
				r.setId(in.getInt("Id"));
				r.setName(in.get("Name"));
				f.fonts.add(r);

				r.fontName = in.get("FontName");
				r.size = in.getInt("Size");
				r.bold = in.getBool("Bold");
				r.italic = in.getBool("Italic");
				r.charRangeMin = in.getInt("RangeMin");
				r.charRangeMax = in.getInt("RangeMax");
				}
		}

	public static void readTimelines(File dir, GmFile f) throws IOException
		{
		Pattern p = Pattern.compile("timeline[0-9]+\\.xml");
		File rd = new File(dir,"Timelines");
		f.timelines.clear();
		for (String fn : rd.list())
			if (p.matcher(fn).matches())
				{
				XmlReader in = new XmlReader(new File(rd,fn),"Timeline");
				// Taken from timeids by id, so references handed out earlier resolve to this same
				// timeline.
				Timeline r = timeids.get(in.getInt("Id")).get();
				r.setName(in.get("Name"));
				f.timelines.add(r);

				in.start("Moments");
				for (boolean b = in.startFirst("Moment"); b; b = in.hopNext())
					{
					Moment m = r.addMoment();
					m.stepNo = in.getInt("Step");
					// Each moment's actions sit under the current Moment element.
					readActions(f,in,m);
					}
				in.end();
				}
		}

	public static void readGmObjects(File dir, GmFile f) throws IOException
		{
		Pattern p = Pattern.compile("gmobject[0-9]+\\.xml");
		File rd = new File(dir,"GmObjects");
		f.gmObjects.clear();
		for (String fn : rd.list())
			if (p.matcher(fn).matches())
				{
				XmlReader in = new XmlReader(new File(rd,fn),"GmObject");
				// Objects come from objids for the same reason as timelines, letting parents and
				// collision targets point at objects read later.
				GmObject r = objids.get(in.getInt("Id")).get();
				r.setName(in.get("Name"));
				f.gmObjects.add(r);

				// Sprites are already read; with no match the sprite or mask is left unset.
				Sprite temp = f.sprites.getUnsafe(in.getInt("Sprite",-1));
				if (temp != null) r.setSprite(temp.reference);
				r.solid = in.getBool("Solid");
				r.visible = in.getBool("Visible");
				r.depth = in.getInt("Depth");
				r.persistent = in.getBool("Persistent");
				r.setParent(objids.get(in.getInt("Parent",-1)));
				temp = f.sprites.getUnsafe(in.getInt("Mask",-1));
				if (temp != null) r.setMask(temp.reference);

				in.start("Events");
				for (boolean b = in.startFirst("Event"); b; b = in.hopNext())
					{
					int cat = in.getInt("Category");
					// Category indexes mainEvents directly, so it must lie within that array's
					// bounds.
					Event e = r.mainEvents[cat].addEvent();
					e.mainId = cat;
					//Collision events reference another object
					if (e.mainId == 4)
						e.other = objids.get(in.getInt("Id",-1));
					else
						e.id = in.getInt("Id");
					readActions(f,in,e);
					}
				in.end();
				}
		}

	public static void readRooms(File dir, GmFile f) throws IOException
		{
		Pattern p = Pattern.compile("room[0-9]+\\.xml");
		File rd = new File(dir,"Rooms");
		f.rooms.clear();
		for (String fn : rd.list())
			if (p.matcher(fn).matches())
				{
				XmlReader in = new XmlReader(new File(rd,fn),"Room");
				// Taken from rmids so paths and action arguments read earlier point at this room.
				Room r = rmids.get(in.getInt("Id")).get();
				r.setName(in.get("Name"));
				f.rooms.add(r);

				r.caption = in.get("Caption");
				r.width = in.getInt("Width");
				r.height = in.getInt("Height");
				r.snapX = in.getInt("SnapX");
				r.snapY = in.getInt("SnapY");
				r.isometricGrid = in.getBool("IsoGrid");
				r.speed = in.getInt("Speed");
				r.persistent = in.getBool("Persistent");
				r.creationCode = in.get("CreationCode");

				in.start("Backgrounds");
				r.drawBackgroundColor = in.getBool("DrawColor");
				r.backgroundColor = in.getColor("Color");
				for (boolean b = in.startFirst("Background"); b; b = in.hopNext())
					{
					// Id indexes the fixed backgroundDefs array, so it must lie within its bounds;
					// views work the same way.
					BackgroundDef bd = r.backgroundDefs[in.getInt("Id")];
					bd.visible = in.getBool("Visible");
					bd.foreground = in.getBool("Foreground");
					Background temp = f.backgrounds.getUnsafe(in.getInt("Source",-1));
					if (temp != null) bd.backgroundId = temp.reference;
					bd.x = in.getInt("X");
					bd.y = in.getInt("Y");
					bd.tileHoriz = in.getBool("HTile");
					bd.tileVert = in.getBool("VTile");
					bd.horizSpeed = in.getInt("HSpeed");
					bd.vertSpeed = in.getInt("VSpeed");
					bd.stretch = in.getBool("Stretch");
					}
				in.end();

				// enableViews is the result of start, so the views and their end are read only
				// when it is true.
				if (r.enableViews = in.start("Views"))
					{
					for (boolean b = in.startFirst("View"); b; b = in.hopNext())
						{
						View view = r.views[in.getInt("Id")];
						view.visible = in.getBool("Visible");
						view.hbor = in.getInt("HBor");
						view.vbor = in.getInt("VBor");
						view.hspeed = in.getInt("HSpeed");
						view.vspeed = in.getInt("VSpeed");
						// Objects are already read here, so the followed object is found directly
						// in f.gmObjects.
						GmObject temp = f.gmObjects.getUnsafe(in.getInt("Following",-1));
						if (temp != null) view.objectFollowing = temp.reference;

						in.start("InRoom");
						view.viewX = in.getInt("X");
						view.viewY = in.getInt("Y");
						view.viewW = in.getInt("W");
						view.viewH = in.getInt("H");
						in.end();

						in.start("Port");
						view.portX = in.getInt("X");
						view.portY = in.getInt("Y");
						view.portW = in.getInt("W");
						view.portH = in.getInt("H");
						in.end();
						}
					in.end();
					}

				in.start("Instances");
				for (boolean b = in.startFirst("Instance"); b; b = in.hopNext())
					{
					Instance inst = r.addInstance();
					inst.setPosition(new Point(in.getInt("X"),in.getInt("Y")));
					GmObject temp = f.gmObjects.getUnsafe(in.getInt("Source",-1));
					// An unresolved Source leaves the instance without an object; tiles below
					// leave their background unset likewise.
					if (temp != null) inst.setObject(temp.reference);
					inst.instanceId = in.getInt("Id");
					inst.setCreationCode(in.get("CreationCode"));
					inst.locked = in.getBool("Locked");
					}
				in.end();
				in.start("Tiles");
				for (boolean b = in.startFirst("Tile"); b; b = in.hopNext())
					{
					Tile tile = new Tile();
					tile.setRoomPosition(new Point(in.getInt("RoomX"),in.getInt("RoomY")));
					Background temp = f.backgrounds.getUnsafe(in.getInt("Source",-1));
					if (temp != null) tile.setBackground(temp.reference);
					tile.setBackgroundPosition(new Point(in.getInt("BackgroundX"),
							in.getInt("BackgroundY")));
					tile.setSize(new Dimension(in.getInt("Width"),in.getInt("Height")));
					tile.setDepth(in.getInt("Depth"));
					tile.tileId = in.getInt("Id");
					tile.locked = in.getBool("Locked");
					r.tiles.add(tile);
					}
				in.end();

				if (r.rememberWindowSize = in.start("EditorWindow"))
					{
					r.editorWidth = in.getInt("Width");
					r.editorHeight = in.getInt("Height");
					r.deleteUnderlyingObjects = in.getBool("DelUnderObjects");
					r.deleteUnderlyingTiles = in.getBool("DelUnderTiles");
					r.currentTab = in.getInt("CurrentTab");
					r.scrollBarX = in.getInt("ScrollX");
					r.scrollBarY = in.getInt("ScrollY");

					in.start("Show");
					r.showGrid = in.getBool("Grid");
					r.showObjects = in.getBool("Objects");
					r.showTiles = in.getBool("Tiles");
					r.showBackgrounds = in.getBool("Backgrounds");
					r.showForegrounds = in.getBool("Foregrounds");
					r.showViews = in.getBool("Views");
					// The first end leaves Show and the second leaves EditorWindow.
					in.end();
					in.end();
					}
				}
		}

	/**
	 * Reads the Actions element under the current element into container, in file order.
	 */
	public static void readActions(GmFile f, XmlReader in, ActionContainer container)
			throws IOException
		{
		in.start("Actions");
		for (boolean b = in.startFirst("Action"); b; b = in.hopNext())
			{
			int libid = in.getInt("Parent");
			int actid = in.getInt("Id");
			// When the library has no such action, a LibAction is built from the Kind, ExecType
			// and other fields stored with the action itself.
			LibAction la = LibManager.getLibAction(libid,actid);
			if (la == null)
				{
				la = new LibAction();
				la.id = actid;
				la.parentId = libid;

				la.actionKind = in.getByte("Kind");
				la.allowRelative = in.getBool("AllowRelative");
				la.question = in.getBool("Question");
				la.canApplyTo = in.getBool("CanApplyTo");
				la.execType = in.getByte("ExecType");
				la.execInfo = in.get("ExecInfo");
				}
			Action act = container.addAction(la);
			act.setRelative(in.getBool("Relative"));
			act.setNot(in.getBool("Not"));

			int at = in.getInt("AppliesTo");
			// AppliesTo -2 means other, -1 means self, and any other value is an object id
			// resolved through objids.
			switch (at)
				{
				case -2:
					act.setAppliesTo(GmObject.OBJECT_OTHER);
					break;
				case -1:
					act.setAppliesTo(GmObject.OBJECT_SELF);
					break;
				default:
					act.setAppliesTo(objids.get(at));
					break;
				}

			in.start("Arguments");
			ArrayList<Argument> args = new ArrayList<Argument>();
			for (boolean ba = in.startFirst("Argument"); ba; ba = in.hopNext())
				{
				Argument arg = new Argument(in.getByte("Kind"));
				args.add(arg);
				// Value is read both as text and as a number; the argument kind decides which is
				// used.
				String strval = in.get("Value");
				int intval = in.getInt("Value",-1);
				Resource<?> res = null;
				// Kinds 5 to 9 and 12 use the already filled lists, 10, 11 and 14 use the
				// RefLists, and every other kind keeps the raw text; for example kind 9 with Value
				// 4 refers to script 4.
				switch (arg.kind)
					{
					case 5:
						res = f.sprites.getUnsafe(intval);
						break;
					case 6:
						res = f.sounds.getUnsafe(intval);
						break;
					case 7:
						res = f.backgrounds.getUnsafe(intval);
						break;
					case 8:
						res = f.paths.getUnsafe(intval);
						break;
					case 9:
						res = f.scripts.getUnsafe(intval);
						break;
					case 10:
						arg.setRes(objids.get(intval));
						break;
					case 11:
						arg.setRes(rmids.get(intval));
						break;
					case 12:
						res = f.fonts.getUnsafe(intval);
						break;
					case 14:
						arg.setRes(timeids.get(intval));
						break;
					default:
						arg.setVal(strval);
						break;
					}
				// A kind whose id finds no resource leaves the argument without a resource.
				if (res != null) arg.setRes(res.reference);
				}
			act.setArguments(args.toArray(new Argument[0]));
			in.end();
			}
		in.end();
		}

	/**
	 * Fills root from tree.xml, whose root element is Tree.
	 */
	public static void readTree(File dir, GmFile f, ResNode root) throws IOException
		{
		XmlReader in = new XmlReader(new File(dir,"tree.xml"),"Tree");
		readNodeChildren(f,in,root);
		}

	/**
	 * Depth-first: each Node element becomes a child of node, and its nested Node elements are
	 * read recursively into that child.
	 */
	public static void readNodeChildren(GmFile f, XmlReader in, ResNode node) throws IOException
		{
		for (boolean b = in.startFirst("Node"); b; b = in.hopNext())
			{
			byte status = in.getByte("Status"), kind = in.getByte("Kind");
			int src = in.getInt("Source");
			String name = in.get("Name");

			// Only status 3 nodes of kinds other than 10, 11 and 13 get a resource reference,
			// found by Source in the list for that kind.
			boolean hasRef = status == 3 && kind != 10 && kind != 11 && kind != 13;
			ResourceList<?> rl = hasRef ? f.getList(kind) : null;
			ResNode child = new ResNode(name,status,kind,
					hasRef ? rl.getUnsafe(src).reference : null);
			node.add(child);
			readNodeChildren(f,in,child);
			}
		}

	/**
	 * Copies the file byte by byte into memory; a missing file gives null rather than an
	 * exception.
	 */
	public static byte[] readData(File dir, String fn) throws IOException
		{
		File f = new File(dir,fn);
		if (!f.exists()) return null;
		FileInputStream in = new FileInputStream(f);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int val = in.read(); val != -1; val = in.read())
			out.write(val);
		in.close();
		return out.toByteArray();
		}

	/**
	 * The ".png" suffix is added here, so callers pass bare names; null when the file is absent,
	 * and ImageIO.read also returns null for an unreadable format.
	 */
	public static BufferedImage readImage(File dir, String fn) throws IOException
		{
		File f = new File(dir,fn + ".png");
		if (!f.exists()) return null;
		return ImageIO.read(f);
		}
	}
