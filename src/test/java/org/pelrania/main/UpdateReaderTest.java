/*
 * Reads the sample game once, before any test runs, into a static field that every test only
 * inspects. Each test checks one part: values copied from files, references that must resolve to
 * the very instances in the game's lists, the order and labels of the tree, and the host frames.
 * Paths such as Scm/Icon.ico are relative, so the tests run from the folder that holds Scm.
 */
package org.pelrania.main;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lateralgm.components.impl.ResNode;
import org.lateralgm.file.GmFile;
import org.lateralgm.main.LGM;
import org.lateralgm.resources.Background;
import org.lateralgm.resources.GameSettings;
import org.lateralgm.resources.GmObject;
import org.lateralgm.resources.Resource;
import org.lateralgm.resources.Room;
import org.lateralgm.resources.Sprite;
import org.lateralgm.resources.library.LibAction;
import org.lateralgm.resources.library.LibManager;
import org.lateralgm.resources.sub.Action;
import org.lateralgm.resources.sub.Event;
import org.lateralgm.resources.sub.Moment;

/** Reads example/Scm once through readChanges(), as the example does. */
public class UpdateReaderTest
	{
	private static final LibAction LOADED = new LibAction();
	private static GmFile f;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void read()
		{
		// The timeline's action is of a loaded library; the objects' actions are not.
		LOADED.parentId = 1;
		LOADED.id = 101;
		// Added before readChanges() so the read can find it. Library 1, action 101 is the pair
		// the timeline's action must match.
		LibManager.libActions.add(LOADED);
		UpdateReader.readChanges();
		f = LGM.currentFile;
		}

	private static GmObject object(int id)
		{
		// getUnsafe finds a resource by its id, not by its position in the list, and gives null
		// when no object has that id.
		return f.gmObjects.getUnsafe(id);
		}

	@Test
	public void settings() throws IOException
		{
		GameSettings g = f.gameSettings;
		assertEquals("SPEED",g.constants.get(0).name);
		assertEquals("4",g.constants.get(0).value);
		assertEquals("data.txt",g.includes.get(0).filePath);
		assertEquals(2,g.backLoadBar.getWidth());
		assertNull(g.frontLoadBar);
		// The icon is compared byte for byte with the file, so the read must keep its data
		// unchanged.
		assertArrayEquals(Files.readAllBytes(Paths.get("Scm/Icon.ico")),g.gameIconData);
		}

	@Test
	public void sounds() throws IOException
		{
		assertArrayEquals(Files.readAllBytes(Paths.get("Scm/Sounds/sound0.wav")),
				f.sounds.getUnsafe(0).data);
		}

	@Test
	public void sprites()
		{
		Sprite s = f.sprites.getUnsafe(0);
		assertEquals(2,s.subImages.size());
		// getRGB returns ARGB, so 0xFF00FF00 means the top-left pixel of the second subimage is
		// opaque pure green.
		assertEquals(0xFF00FF00,s.subImages.get(1).getRGB(0,0));
		}

	@Test
	public void backgrounds()
		{
		Background b = f.backgrounds.getUnsafe(0);
		assertTrue(b.useAsTileSet);
		assertEquals(1,b.tileWidth);
		assertEquals(2,b.backgroundImage.getWidth());
		}

	@Test
	public void paths()
		{
		assertEquals(64,f.paths.getUnsafe(0).points.get(1).x);
		// assertSame, not assertEquals: the reference must resolve to the very room held in the
		// rooms list.
		assertSame(f.rooms.getUnsafe(0),f.paths.getUnsafe(0).backgroundRoom.get());
		}

	@Test
	public void scripts()
		{
		assertEquals("scr_move",f.scripts.getUnsafe(0).name);
		assertEquals("x += 1\n// then down\ny += 1\n",f.scripts.getUnsafe(0).scriptStr);
		}

	@Test
	public void fonts()
		{
		assertEquals("Arial",f.fonts.getUnsafe(0).fontName);
		assertEquals(12,f.fonts.getUnsafe(0).size);
		}

	@Test
	public void timelines()
		{
		Moment m = f.timelines.getUnsafe(0).moments.get(0);
		assertEquals(30,m.stepNo);
		assertEquals("4",m.actions.get(0).arguments[0].val);
		}

	@Test
	public void objects()
		{
		GmObject o = object(0);
		assertSame(object(1),o.parent.get());
		assertSame(f.sprites.getUnsafe(0),o.sprite.get());
		assertSame(f.sprites.getUnsafe(0),o.mask.get());
		// Index 4 is the collision category, and the other object of the event must be object 1.
		Event collision = o.mainEvents[4].events.get(0);
		assertSame(object(1),collision.other.get());
		}

	@Test
	public void actions()
		{
		ArrayList<Action> acts = object(0).mainEvents[0].events.get(0).actions;
		assertEquals(2,acts.size());
		Action self = acts.get(0), other = acts.get(1);
		assertSame(GmObject.OBJECT_SELF,self.appliesTo);
		assertEquals("x+1",self.arguments[0].val);
		assertSame(f.sprites.getUnsafe(0),self.arguments[1].res.get());
		assertSame(object(1),other.appliesTo.get());
		assertSame(object(1),other.arguments[0].res.get());
		assertSame(f.rooms.getUnsafe(0),other.arguments[1].res.get());
		}

	@Test
	public void rooms()
		{
		Room r = f.rooms.getUnsafe(0);
		Background b = f.backgrounds.getUnsafe(0);
		assertSame(b,r.backgroundDefs[0].backgroundId.get());
		assertSame(object(0),r.views[0].objectFollowing.get());
		assertEquals(2,r.instances.size());
		assertSame(object(0),r.instances.get(1).object.get());
		assertSame(b,r.tiles.get(0).background.get());
		assertEquals(640,r.width);
		assertEquals(800,r.editorWidth);
		assertTrue(r.showGrid);
		}

	@Test
	public void tree()
		{
		ArrayList<String> names = new ArrayList<String>();
		for (Enumeration<?> e = LGM.root.preorderEnumeration(); e.hasMoreElements();)
			{
			ResNode n = (ResNode) e.nextElement();
			names.add(n.toString());
			// Group nodes hold no resource. Every resource node must be labelled with the name of
			// its resource.
			if (n.res != null) assertEquals(n.toString(),((Resource<?>) n.res.get()).name);
			}
		assertEquals(Arrays.asList("Root","Sprites","spr_ball","Sounds","snd_bounce","Backgrounds",
				"bg_tiles","Paths","path_patrol","Scripts","scr_move","Fonts","fnt_score",
				"Time Lines","tl_intro","Objects","obj_ball","obj_wall","Rooms","rm_start",
				"Game Information","Global Game Settings"),names);
		// Children of the root count from 0: Sprites, Sounds, Backgrounds, Paths, Scripts, Fonts
		// and Time Lines, then Objects at 7. Child 1 of Objects is obj_wall, which must be object
		// 1.
		assertSame(object(1),((ResNode) LGM.root.getChildAt(7).getChildAt(1)).res.get());
		}

	@Test
	public void refresh()
		{
		// readChanges() must install the new root as the root of the tree's model and pass the
		// game's settings and information to the two frames.
		assertSame(LGM.root,LGM.tree.getModel().getRoot());
		assertSame(f.gameSettings,LGM.getGameSettings().settings);
		assertSame(f.gameInfo,LGM.getGameInfo().info);
		}

	@Test
	public void actionTakesLoadedLibActionElseKeepsSavedFields()
		{
		assertSame(LOADED,f.timelines.getUnsafe(0).moments.get(0).actions.get(0).libAction);
		LibAction unknown = object(0).mainEvents[0].events.get(0).actions.get(0).libAction;
		assertNotSame(LOADED,unknown);
		// The first action of object 0 matches no loaded library action, so it is a separate
		// LibAction carrying id 611, exec type 1 and exec info from the file.
		assertEquals(611,unknown.id);
		assertEquals(1,unknown.execType);
		assertEquals("action_set_variable",unknown.execInfo);
		}

	@Test
	public void scriptWithoutDefineAddsNoScript() throws IOException
		{
		File dir = tmp.newFolder("Scripts");
		Files.write(new File(dir,"script3.gml").toPath(),"x = 1\n".getBytes("UTF-8"));
		GmFile g = new GmFile();
		// The temp root holds only a Scripts folder with one file of plain code, and reading it
		// into a fresh GmFile must add no script.
		UpdateReader.readScripts(tmp.getRoot(),g);
		assertTrue(g.scripts.isEmpty());
		}
	}
