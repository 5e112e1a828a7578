/*
 * Holds the mutable settings and flags for one floating window, passed by reference between the
 * builder, layout, drag handler and window.
 */
package app.floatwindow;

import android.util.Pair;
import android.view.View;

import app.ad.listener.ItemActionListener;

public class DragState {
	public Pair<Integer, Integer> lastPosition = new Pair<>(0, 0);
	public View anchorView;
	public ItemActionListener listener;
	public int state = 0;
	/**
	 * Bounds start at sentinels: maxX below, and minX and minY above, ordinary screen coordinates.
	 */
	public int maxX = -999;
	public int minX = 9999;
    public int minY = 9999;
	public boolean ready;
	public boolean dragging;
	public String label;
}
