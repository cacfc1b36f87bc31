// Stand-in for LateralGM's MainEvent class: the events of one category.
package org.lateralgm.resources.sub;

import java.util.ArrayList;

public class MainEvent
	{
	public ArrayList<Event> events = new ArrayList<Event>();

	public Event addEvent()
		{
		Event e = new Event();
		events.add(e);
		return e;
		}
	}
