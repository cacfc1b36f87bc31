// Stand-in for LateralGM's game information frame: it keeps the information it is given.
package org.lateralgm.main;

import javax.swing.JInternalFrame;

import org.lateralgm.resources.GameInformation;

public class GameInformationFrame extends JInternalFrame
	{
	private static final long serialVersionUID = 1L;
	public GameInformation info;

	public void setComponents(GameInformation info)
		{
		this.info = info;
		}
	}
