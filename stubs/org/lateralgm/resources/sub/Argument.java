// Stand-in for LateralGM's Argument class.
package org.lateralgm.resources.sub;

import java.lang.ref.WeakReference;

import org.lateralgm.resources.Resource;

public class Argument
	{
	public byte kind;
	public String val;
	public WeakReference<? extends Resource<?>> res;

	public Argument(byte kind)
		{
		this.kind = kind;
		}

	public void setVal(String val)
		{
		this.val = val;
		}

	public void setRes(WeakReference<? extends Resource<?>> res)
		{
		this.res = res;
		}
	}
