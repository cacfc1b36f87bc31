// Stand-in for LateralGM's ResNode class: a node of the resource tree.
package org.lateralgm.components.impl;

import java.lang.ref.WeakReference;

import javax.swing.tree.DefaultMutableTreeNode;

import org.lateralgm.resources.Resource;

public class ResNode extends DefaultMutableTreeNode
	{
	private static final long serialVersionUID = 1L;
	public byte status, kind;
	public WeakReference<? extends Resource<?>> res;

	public ResNode(String name, byte status, byte kind, WeakReference<? extends Resource<?>> res)
		{
		super(name);
		this.status = status;
		this.kind = kind;
		this.res = res;
		}
	}
