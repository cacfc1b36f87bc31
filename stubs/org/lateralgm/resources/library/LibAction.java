// Stand-in for LateralGM's LibAction class.
package org.lateralgm.resources.library;

public class LibAction
	{
	public int id, parentId;
	public byte actionKind, execType;
	public boolean allowRelative, question, canApplyTo;
	public String execInfo;
	}
