// Stand-in for LateralGM's LGM class: the host's open game, tree and frames, with no window.
package org.lateralgm.main;

import javax.swing.JTree;

import org.lateralgm.components.impl.ResNode;
import org.lateralgm.file.GmFile;

public final class LGM
	{
	public static GmFile currentFile = new GmFile();
	public static ResNode root;
	public static JTree tree = new JTree();
	private static final GameSettingFrame gameSettings = new GameSettingFrame();
	private static final GameInformationFrame gameInfo = new GameInformationFrame();

	private LGM()
		{
		}

	public static GameSettingFrame getGameSettings()
		{
		return gameSettings;
		}

	public static GameInformationFrame getGameInfo()
		{
		return gameInfo;
		}
	}
