package com.zentaria.guiclient;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.PerspectiveManager;
import com.zentaria.systemutils.SystemUtil;

/** Perspective manager that saves and restores the desktop window state. */
public class DesktopPerspectiveManager extends PerspectiveManager {
	/** Desktop windows state to save and restore. */
	private static class WindowState {
		/** Horizontal desktop position in pixels. */
		private int left;
		/** Vertical desktop position in pixels. */
		private int top;
		/** Size in pixels. */
		private int width, height;
		/** Maximized state. */
		private boolean maximized;
	}
	
	private WindowState windowState;

	/** Save window state of the given window. */
	public void saveWindowState(DesktopWindow window) {
		if (SystemUtil.isRWT()) return;
		
		windowState= new WindowState();
		windowState.left= window.getLeft();
		windowState.top= window.getTop();
		windowState.width= window.getWidth();
		windowState.height= window.getHeight();
		windowState.maximized= window.isMaximized();
	}

	/** Restore window state of the given window. */
	public void restoreWindowState(DesktopWindow window) {
		if (windowState != null) {
			window.setDesktopPosition(windowState.left, windowState.top);
			window.setDesktopSize(windowState.width, windowState.height, false);
			window.setMaximized(windowState.maximized);
		}
		windowState= null;
	}

	@Override
	public boolean setPerspective(DesktopWindow window, PerspectiveID id) {
		if (!id.isExclusive())
			restoreWindowState(window);
		return super.setPerspective(window, id);
	}	
}
