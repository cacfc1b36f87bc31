// Stand-in for LateralGM's GameSettings class.
package org.lateralgm.resources;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.lateralgm.resources.sub.Constant;

public class GameSettings
	{
	public int gameId, scaling, loadImageAlpha, includeFolder;
	public boolean startFullscreen, interpolate, dontDrawBorder, displayCursor, allowWindowResize,
			alwaysOnTop, setResolution, dontShowButtons, useSynchronization, letF4SwitchFullscreen,
			letF1ShowGameInfo, letEscEndGame, letF5SaveF6Load, freezeOnLoseFocus, showCustomLoadImage,
			imagePartiallyTransparent, scaleProgressBar, displayErrors, writeToLog, abortOnError,
			treatUninitializedAs0, overwriteExisting, removeAtGameEnd;
	public byte colorDepth, resolution, frequency, gamePriority, loadBarMode;
	public Color colorOutsideRoom;
	public String author, version, information;
	public double lastChanged;
	public ArrayList<Constant> constants = new ArrayList<Constant>();
	public ArrayList<Include> includes = new ArrayList<Include>();
	public BufferedImage backLoadBar, frontLoadBar, loadingImage;
	public byte[] gameIconData;
	}
