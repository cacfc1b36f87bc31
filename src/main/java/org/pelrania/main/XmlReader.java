/*
 * Parses an XML file into a DOM and keeps one cursor element that every call reads or moves. start
 * and startFirst step down to a named child, hopNext steps to the next sibling with the same name
 * or back to the parent, and end climbs one level. The get methods parse the text of the cursor's
 * direct children.
 */
package org.pelrania.main;

import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Walks an XML file element by element. The reader stands on one element; values are the text
 * of that element's direct children.
 */
public class XmlReader
	{
	private Element cur;

	/** Reads the file, whose document element must be named root, and stands on that element. */
	public XmlReader(File file, String root) throws IOException
		{
		try
			{
			cur = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
					.getDocumentElement();
			}
		catch (ParserConfigurationException | SAXException e)
			{
			// Parser failures come out as IOException, with the file name in front of the message
			// and the original error kept as the cause, so callers catch only one type.
			throw new IOException(file + ": " + e.getMessage(),e);
			}
		if (!cur.getTagName().equals(root))
			throw new IOException(file + ": root element " + cur.getTagName() + ", not " + root);
		}

	/** The first element named name among n and its following siblings, or null. */
	private static Element find(Node n, String name)
		{
		// Only n and the siblings after it are tried, never their children. Nodes that are not
		// elements, such as whitespace text, are passed over.
		for (; n != null; n = n.getNextSibling())
			if (n instanceof Element && n.getNodeName().equals(name)) return (Element) n;
		return null;
		}

	/** Enters the first child named name; false, staying put, when there is none. */
	public boolean start(String name)
		{
		Element e = find(cur.getFirstChild(),name);
		if (e == null) return false;
		cur = e;
		return true;
		}

	public boolean startFirst(String name)
		{
		return start(name);
		}

	/** Moves to the next sibling of the same name; false, standing on the parent, when none. */
	public boolean hopNext()
		{
		Element e = find(cur.getNextSibling(),cur.getTagName());
		// A failed hop already stands on the parent, so a loop of startFirst and then hopNext
		// until false needs no end() afterwards. One more end() would climb a level too far.
		cur = e == null ? (Element) cur.getParentNode() : e;
		return e != null;
		}

	public void end()
		{
		cur = (Element) cur.getParentNode();
		}

	public String get()
		{
		return cur.getTextContent();
		}

	/** The text of the direct child named name, or null when there is none. */
	public String get(String name)
		{
		Element e = find(cur.getFirstChild(),name);
		return e == null ? null : e.getTextContent();
		}

	public int getInt(String name)
		{
		// An absent child makes get return null, and parseInt rejects null with
		// NumberFormatException.
		return Integer.parseInt(get(name));
		}

	/** def when the child is absent or its text is not an integer. */
	public int getInt(String name, int def)
		{
		try
			{
			return Integer.parseInt(get(name));
			}
		catch (NumberFormatException e)
			{
			return def;
			}
		}

	public byte getByte(String name)
		{
		return Byte.parseByte(get(name));
		}

	public double getDouble(String name)
		{
		return Double.parseDouble(get(name));
		}

	/** True only for the text true; an absent child reads false. */
	public boolean getBool(String name)
		{
		return Boolean.parseBoolean(get(name));
		}

	/** A colour written #RRGGBB. */
	public Color getColor(String name)
		{
		return Color.decode(get(name));
		}
	}
