// Stand-in for LateralGM's ActionContainer class.
package org.lateralgm.resources.sub;

import java.util.ArrayList;

import org.lateralgm.resources.library.LibAction;

public class ActionContainer
	{
	public ArrayList<Action> actions = new ArrayList<Action>();

	public Action addAction(LibAction libAction)
		{
		Action act = new Action(libAction);
		actions.add(act);
		return act;
		}
	}
