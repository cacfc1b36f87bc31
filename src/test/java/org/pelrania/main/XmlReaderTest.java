/*
 * Writes a small XML file to a temporary folder and walks it with one XmlReader, so each assertion
 * depends on where the moves before it left the cursor.
 */
package org.pelrania.main;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlReaderTest
	{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void walksAndReadsByItsRules() throws IOException
		{
		File file = tmp.newFile("t.xml");
		Files.write(file.toPath(),("<R><A><C><B>2</B></C><B>1</B></A>"
				+ "<I>x</I><I>y</I><I>z</I><N>x+1</N></R>").getBytes("UTF-8"));
		try
			{
			new XmlReader(file,"A");
			fail("a wrong root name must give IOException");
			}
		catch (IOException e)
			{
			}
		XmlReader in = new XmlReader(file,"R");
		assertFalse(in.start("Missing"));
		assertTrue(in.start("A"));
		// Direct children only: the B nested in C comes first in the file.
		assertEquals("1",in.get("B"));
		assertTrue(in.start("C"));
		assertEquals(2,in.getInt("B"));
		// Two ends climb from C back to A, then to R.
		in.end();
		in.end();
		assertEquals("x+1",in.get("N"));

		assertTrue(in.startFirst("I"));
		assertEquals("x",in.get());
		assertTrue(in.hopNext());
		assertEquals("y",in.get());
		assertTrue(in.hopNext());
		assertEquals("z",in.get());
		assertFalse(in.hopNext());
		// The failed hop left the cursor on R, so N is read without an end().
		assertEquals("x+1",in.get("N"));

		// x+1 is not an integer, so the default comes back.
		assertEquals(-1,in.getInt("N",-1));
		assertEquals(7,in.getInt("Missing",7));
		assertFalse(in.getBool("Missing"));
		}
	}
