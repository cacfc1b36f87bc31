// Stand-in for LateralGM's Sound class.
package org.lateralgm.resources;

public class Sound extends Resource<Sound>
	{
	public int kind, effects;
	public String fileType, fileName;
	public double volume, pan;
	public boolean preload;
	public byte[] data;

	public void setEffects(int effects)
		{
		this.effects = effects;
		}
	}
