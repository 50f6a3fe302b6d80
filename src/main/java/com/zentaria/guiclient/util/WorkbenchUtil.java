/*
 * Static helpers for the active Eclipse workbench page. Each helper returns null or false when no
 * workbench window or page is active, so callers must check the result.
 */
package com.zentaria.guiclient.util;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class WorkbenchUtil
{
  public static IWorkbenchPage getActivePage()
  {
    IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    return workbenchWindow != null ? workbenchWindow.getActivePage() : null;
  }

  public static IViewReference[] getViewReferences()
  {
    IWorkbenchPage page = getActivePage();
    return page != null ? page.getViewReferences() : null;
  }

  public static IViewReference getActivePartReference()
  {
    IWorkbenchPage page = getActivePage();
    return page != null ? (IViewReference)page.getActivePartReference() : null;
  }

  public static boolean activateView(String id)
  {
    IWorkbenchPage page = getActivePage();
    if (page != null)
    {
      // The fixed string is the primary view id and id is the secondary id, so only an instance of
      // that generic view matches. getView(true) restores the part before bringToTop.
      IViewReference viewReference = page.findViewReference("com.zentaria.gui.swt.genericview", id);
      if (viewReference != null)
      {
        IViewPart viewPart = viewReference.getView(true);
        page.bringToTop(viewPart);
        return true;
      }
    }
    return false;
  }
}
