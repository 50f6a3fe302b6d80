/*
 * A progress view whose tag gets the suffix "_standalone" and which keeps its standalone window in
 * step with each update. After the base update, a PROGRESS_VIEW target shows the window if it is
 * hidden. A NONE target hides the window if it is visible. Any other target leaves visibility as
 * it is.
 */
package com.zentaria.guiclient.views;

import com.zentaria.communication.ndata.NProgressInfo;
import com.zentaria.communication.ndata.NView;
import com.zentaria.guiclient.ClientViewManager;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.widgets.CsWindow;

public class StandaloneClientProgressView extends ClientProgressView
{
	public static final int STANDALONE_PROGRES_WIDTH = 480;
	public static final int STANDALONE_PROGRESS_HEIGHT = 300;
	
	public StandaloneClientProgressView(MainWindow mainWindow, NView nView)
	{
		super(mainWindow, nView);
	}
	
	@Override
	public String getTag()
	{
		// For example, a base tag "progress" becomes "progress_standalone".
		return super.getTag()+"_standalone";
	}

	@Override
	public void update(NProgressInfo pi)
	{
		super.update(pi);
		// if a progress is defined for displaying in the progress view
		// and the view is not visible show it
		ClientViewManager vm = (ClientViewManager) getDesktop().getViewManager();
		CsWindow window = vm.getStandaloneWindow(getContainerTag());
		// When the view manager has no standalone window for this container tag, the update does
		// nothing beyond the base update.
		if (window != null)
		{
			if (pi.getProgressTarget() == NProgressInfo.ProgressTarget.PROGRESS_VIEW)
			{
				if (!window.isVisible())
				{
					vm.showStandaloneWindow(getContainerTag());
				}
			}
			else if (pi.getProgressTarget() == NProgressInfo.ProgressTarget.NONE)
			{
				if (window.isVisible())
					window.hide();
			}
		}
	}
	
}
