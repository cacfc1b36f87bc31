// Stand-in for LateralGM's Action class.
package org.lateralgm.resources.sub;

import java.lang.ref.WeakReference;

import org.lateralgm.resources.GmObject;
import org.lateralgm.resources.library.LibAction;

public class Action
	{
	public LibAction libAction;
	public boolean relative, not;
	public WeakReference<GmObject> appliesTo;
	public Argument[] arguments;

	public Action(LibAction libAction)
		{
		this.libAction = libAction;
		}

	public void setRelative(boolean relative)
		{
		this.relative = relative;
		}

	public void setNot(boolean not)
		{
		this.not = not;
		}

	public void setAppliesTo(WeakReference<GmObject> appliesTo)
		{
		this.appliesTo = appliesTo;
		}

	public void setArguments(Argument[] arguments)
		{
		this.arguments = arguments;
		}
	}
