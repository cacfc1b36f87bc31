// Stand-in for LateralGM's game settings frame: it keeps the settings it is given.
package org.lateralgm.main;

import javax.swing.JInternalFrame;

import org.lateralgm.resources.GameSettings;

public class GameSettingFrame extends JInternalFrame
	{
	private static final long serialVersionUID = 1L;
	public GameSettings settings;

	public void setComponents(GameSettings settings)
		{
		this.settings = settings;
		}
	}
