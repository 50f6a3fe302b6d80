/*
 * Builds a client-side CsPerspective tree for each NPerspective and stores it, wrapped in a
 * PerspectiveDefinition, under its PerspectiveID. loadPerspectives fills the map in bulk and can
 * activate the perspective flagged as current. updatePerspective rebuilds a single perspective and
 * reports whether it matched the stored one. buildCsPerspective handles the top-level children,
 * and copyGroupContainerSettings recurses through nested group containers, so the client tree
 * mirrors the nesting of the received data.
 */
package com.zentaria.guiclient;

import com.zentaria.communication.ndata.NAbstractPerspectiveObjectGroup;
import com.zentaria.communication.ndata.NPerspective;
import com.zentaria.communication.ndata.NPerspectiveObject;
import com.zentaria.communication.ndata.NPerspectiveObjectEditorArea;
import com.zentaria.communication.ndata.NPerspectiveObjectGroupContainer;
import com.zentaria.communication.ndata.NPerspectiveObjectView;
import com.zentaria.communication.ndata.NPerspectiveObjectViewContainer;
import com.zentaria.gui.PerspectiveManager;
import com.zentaria.gui.PerspectiveManager.PerspectiveID;
import com.zentaria.widgets.CsPerspective;
import com.zentaria.widgets.PerspectiveDefinition;
import com.zentaria.widgets.PerspectiveObjectEditorArea;
import com.zentaria.widgets.PerspectiveObjectGroupContainer;
import com.zentaria.widgets.PerspectiveObjectView;
import com.zentaria.widgets.PerspectiveObjectViewContainer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts the perspectives received as NData into perspective definitions for the client.
 */
public class PerspectiveDefinitionRegistry implements Iterable<PerspectiveDefinition> {

    /**
     * Holds one definition per PerspectiveID, so a later load or update with the same ID replaces
     * the earlier entry; being a HashMap, it gives no iteration order.
     */
    private final Map<PerspectiveID, PerspectiveDefinition> definitions = new HashMap();

    /**
     * Returns null when no perspective with this ID has been loaded or updated yet.
     */
    public PerspectiveDefinition getDefinition(PerspectiveID perspectiveID) {
        return definitions.get(perspectiveID);
    }

    /**
     * Converts and stores the perspectives in list order, replacing any existing definition with
     * the same ID. setCurrentPerspective is called only when activateCurrent is true, once for
     * each entry flagged isCurrent, in list order.
     */
    public void loadPerspectives(List<NPerspective> perspectives, PerspectiveManager mgr, boolean activateCurrent) {
        for (NPerspective perspective : perspectives) {
            PerspectiveID perspectiveID = PerspectiveManager.toPerspectiveID(perspective.perspectiveID);
            PerspectiveDefinition perspectiveDef = new PerspectiveDefinition(buildCsPerspective(perspective));
            definitions.put(perspectiveID, perspectiveDef);

            if (perspective.isCurrent && activateCurrent) {
                mgr.setCurrentPerspective(perspectiveID);
            }
        }
    }

    /**
     * Returns true and leaves the map untouched only when a definition already exists and its
     * perspective equals the freshly built one. In every other case, including a missing ID, the
     * new definition is stored and false is returned.
     */
    public boolean updatePerspective(NPerspective perspective, PerspectiveManager mgr) {
        PerspectiveID perspectiveID = PerspectiveManager.toPerspectiveID(perspective.perspectiveID);
        // Built before the lookup because the change check compares it with the stored perspective
        // through CsPerspective.equals.
        CsPerspective csPerspective = buildCsPerspective(perspective);

        PerspectiveDefinition def = definitions.get(perspectiveID);
        if (def != null && def.getPerspective().equals(csPerspective)) {
            return true;
        } else {
            PerspectiveDefinition perspectiveDef = new PerspectiveDefinition(csPerspective);
            definitions.put(perspectiveID, perspectiveDef);
            return false;
        }
    }

    /**
     * Orientation.valueOf needs the received string to match an enum constant name exactly. Any
     * other string throws IllegalArgumentException, and null throws NullPointerException.
     */
    private CsPerspective buildCsPerspective(NPerspective perspective) {
        CsPerspective csPerspective = new CsPerspective(perspective.perspectiveID,
                CsPerspective.Orientation.valueOf(perspective.orientation),
                perspective.fixed);

        // Top-level children are dispatched by runtime type. Anything that is neither a group
        // container nor a view container is cast to an editor area, so any other subtype would
        // throw ClassCastException.
        for (NAbstractPerspectiveObjectGroup perspectiveObject : perspective.children) {
            if (perspectiveObject instanceof NPerspectiveObjectGroupContainer) {
                NPerspectiveObjectGroupContainer groupContainer = (NPerspectiveObjectGroupContainer) perspectiveObject;
                PerspectiveObjectGroupContainer csGroupContainer =
                        csPerspective.addGroupContainer(groupContainer.viewTag,
                                CsPerspective.Orientation.valueOf(groupContainer.orientation), groupContainer.relativeSize);
                // Fills in the new group container's own children and size, recursing as deep as
                // the received groups are nested.
                copyGroupContainerSettings(csGroupContainer, groupContainer);
            } else if (perspectiveObject instanceof NPerspectiveObjectViewContainer) {
                NPerspectiveObjectViewContainer viewContainer = (NPerspectiveObjectViewContainer) perspectiveObject;
                PerspectiveObjectViewContainer csViewContainer = csPerspective
                        .addViewContainer(viewContainer.viewTag, viewContainer.relativeSize);
                copyViewContainerSettings(csViewContainer, viewContainer);
            } else {
                NPerspectiveObjectEditorArea editorArea = (NPerspectiveObjectEditorArea) perspectiveObject;
                PerspectiveObjectView editorView = new PerspectiveObjectView(editorArea.editorView.viewTag);
                copyViewSettings(editorView, editorArea.editorView);

                // The array keeps the order of the received singleton list, so index i on both
                // sides refers to the same view.
                PerspectiveObjectView[] singletonViews = new PerspectiveObjectView[editorArea.singletonViews.size()];
                for (int i = 0; i < singletonViews.length; i++) {
                    singletonViews[i] = new PerspectiveObjectView(editorArea.singletonViews.get(i).viewTag);
                    copyViewSettings(singletonViews[i], editorArea.singletonViews.get(i));
                }

                PerspectiveObjectEditorArea csEditorArea =
                        csPerspective.addEditorArea(editorArea.viewTag, singletonViews, editorView, editorArea.relativeSize);
                copyEditorAreaSettings(csEditorArea, editorArea);
            }
        }

        return csPerspective;
    }

    /**
     * Copies each view flag one to one. defaultFloating and contentType are mapped to enums by
     * constant name, under the same matching rule as the orientation.
     */
    private void copyViewSettings(PerspectiveObjectView dest, NPerspectiveObjectView view) {
        dest.setShowAtStartup(view.showAtStartup);
        dest.setDetachable(view.detachable);
        dest.setDefaultFloating(PerspectiveObjectView.Floating.valueOf(view.defaultFloating));
        dest.setCanAutoHide(view.canAutoHide);
        dest.setShowTitle(view.showTitle);
        dest.setPersistent(view.persistent);
        dest.setAlwaysOpenOnServer(view.alwaysOpenOnServer);
        dest.setOptional(view.optional);
        dest.setTemporary(view.temporary);
        dest.setContentType(PerspectiveObjectView.ContentType.valueOf(view.contentType));
        dest.setStyleTag(view.styleTag);
    }

    /**
     * Uses the same three-way dispatch as buildCsPerspective, but adds the children to this group
     * container instead of to the perspective. A nested group container leads to a recursive call,
     * while view containers and editor areas end the recursion.
     */
    private void copyGroupContainerSettings(PerspectiveObjectGroupContainer csGroupContainer, NPerspectiveObjectGroupContainer groupContainer) {
        csGroupContainer.setAbsoluteSize(groupContainer.absoluteSize);

        for (NPerspectiveObject perspectiveObject : groupContainer.children) {
            if (perspectiveObject instanceof NPerspectiveObjectGroupContainer) {
                NPerspectiveObjectGroupContainer childGroupContainer = (NPerspectiveObjectGroupContainer) perspectiveObject;
                PerspectiveObjectGroupContainer csChildGroupContainer =
                        csGroupContainer.addGroupContainer(childGroupContainer.viewTag,
                                CsPerspective.Orientation.valueOf(childGroupContainer.orientation), childGroupContainer.relativeSize);
                copyGroupContainerSettings(csChildGroupContainer, childGroupContainer);
            } else if (perspectiveObject instanceof NPerspectiveObjectViewContainer) {
                NPerspectiveObjectViewContainer viewContainer = (NPerspectiveObjectViewContainer) perspectiveObject;
                PerspectiveObjectViewContainer csViewContainer = csGroupContainer.addViewContainer(viewContainer.viewTag, viewContainer.relativeSize);
                copyViewContainerSettings(csViewContainer, viewContainer);
            } else {
                NPerspectiveObjectEditorArea editorArea = (NPerspectiveObjectEditorArea) perspectiveObject;
                PerspectiveObjectView editorView = new PerspectiveObjectView(editorArea.editorView.viewTag);
                copyViewSettings(editorView, editorArea.editorView);

                PerspectiveObjectView[] singletonViews = new PerspectiveObjectView[editorArea.singletonViews.size()];
                for (int i = 0; i < singletonViews.length; i++) {
                    singletonViews[i] = new PerspectiveObjectView(editorArea.singletonViews.get(i).viewTag);
                    copyViewSettings(singletonViews[i], editorArea.singletonViews.get(i));
                }

                PerspectiveObjectEditorArea csEditorArea =
                        csGroupContainer.addEditorArea(editorArea.viewTag, singletonViews, editorView, editorArea.relativeSize);
                copyEditorAreaSettings(csEditorArea, editorArea);
            }
        }
    }

    /**
     * The relative size was already passed when the container was added, so only the standalone
     * flag, the absolute size and the views are set here.
     */
    private void copyViewContainerSettings(PerspectiveObjectViewContainer csViewContainer, NPerspectiveObjectViewContainer viewContainer) {
        csViewContainer.setStandalone(viewContainer.isStandalone);
        csViewContainer.setAbsoluteSize(viewContainer.absoluteSize);

        for (NPerspectiveObject perspectiveObject : viewContainer.children) {
            // Every child of a view container is cast to a view, so a view container can only hold
            // leaf views.
            NPerspectiveObjectView view = (NPerspectiveObjectView) perspectiveObject;
            PerspectiveObjectView csView = csViewContainer.addView(view.viewTag);
            copyViewSettings(csView, view);
        }
    }

    /**
     * Only the absolute size is copied; the tag, the views and the relative size were already
     * given to addEditorArea.
     */
    private void copyEditorAreaSettings(PerspectiveObjectEditorArea csEditorArea, NPerspectiveObjectEditorArea editorArea) {
        csEditorArea.setAbsoluteSize(editorArea.absoluteSize);
    }

    /**
     * Iterates over the live values of the map, one definition per ID, in no defined order.
     */
    public Iterator<PerspectiveDefinition> iterator() {
        return definitions.values().iterator();
    }
}
