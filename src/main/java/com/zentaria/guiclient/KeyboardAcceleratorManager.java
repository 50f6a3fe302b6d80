/*
 * Keeps keyboard shortcuts and turns matching key events into KeyEventCommands for the main
 * window. At construction, KeysXmlLoader reads keys/keys_mainwindow.xml from the resources plugin
 * and files each shortcut for the client's platform into acceleratorsByCode by key code.
 * setFixedAccelerators later supplies a second map that takes precedence. handleKeyEvent asks
 * findAccelerator for the shortcut that fits the key code and the main window's current context,
 * then applies excluded contexts, context blocking and window blocking before running the command
 * and consuming the event.
 */
package com.zentaria.guiclient;

import com.zentaria.guiclient.commands.KeyEventCommand;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.systemutils.SystemUtil.Platform;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.util.methods.ArrayUtil;
import com.zentaria.util.methods.FlStringUtil;
import com.zentaria.util.methods.PluginUtil;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsAction.KeyboardAccelerator;
import com.zentaria.widgets.events.CsKeyEvent;
import com.zentaria.widgets.events.CsKeyStroke;
import com.zentaria.widgets.tk.actionhandlers.IKeyboardAcceleratorHandler;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/** Contains and compares keyboard accelerators defined in an XML file. */
public class KeyboardAcceleratorManager implements IKeyboardAcceleratorHandler {
	private final MainWindow mainWindow;

	/** Reads shortcut definitions from the resources plugin. */
	private class KeysXmlLoader {
		/** A URL resolved in the resources plugin. */
		private URL keysUrl;
		
		/** Read shortcut definitions from the resources plugin. */
		public void loadKeys(String type) {
			// A missing resource only logs a warning, and parse errors are logged rather than
			// thrown, so a bad key file does not stop construction, and shortcuts registered
			// before a parse error stay in place.
			String xmlFile= "keys/keys_"+type+".xml";

			try {
				keysUrl= PluginUtil.getResourceUrl("com.zentaria.resources", xmlFile);
			} catch (MissingResourceException e) {
				keysUrl= null;
				FlLogger.logWarning("Missing Resources "+xmlFile+" in resource plugin!");
			}

			if (keysUrl != null) {
				try { 
					parseKeysDocument();
				} catch (Exception e) { 
					FlLogger.error("Error reading "+xmlFile+" in resource plugin!", e);
    			}
			}
		}

		/** Parse all documented shortcuts in the XML document. */
		private void parseKeysDocument() throws ParserConfigurationException, SAXException, IOException {
			final DocumentBuilderFactory factory= DocumentBuilderFactory.newInstance();
			// External general and parameter entities are switched off before the builder is
			// created, so entities referenced by the key file are not loaded from outside it.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		final DocumentBuilder builder= factory.newDocumentBuilder();
    		final Document doc= builder.parse(keysUrl.toString()); 
    		      		
    		doc.getDocumentElement().normalize();
    		
    		// Only a document whose root element is ZENTARIAKeys is read; getElementsByTagName
    		// then collects Shortcut elements at any depth, in document order.
    		if(doc.getDocumentElement().getNodeName().equals("ZENTARIAKeys")) {   			
    			NodeList shortcuts= doc.getElementsByTagName("Shortcut"); 
				// loop all Shortcuts in the current document
				for(int j= 0; j < shortcuts.getLength(); j += 1) {
					Node shortcut= shortcuts.item(j);

					if(shortcut.getNodeType() == Node.ELEMENT_NODE) {
						Element element= (Element)shortcut;
						String key= element.hasAttribute("keys") ? element.getAttribute("keys") : null;
						String platform= element.hasAttribute("platform") ? element.getAttribute("platform") : null;
	    				String context= element.hasAttribute("context") ? element.getAttribute("context") : null;
	    				boolean worksWhenBlocked= false;
	    				boolean consumeKeyEvent= true;
	    				String[] excludedContext= null;
	    				
	    				// worksWhenBlocked is enabled only by the exact value "true", while
	    				// consume defaults to true and is cleared by any value other than "true".
	    				if(element.hasAttribute("worksWhenBlocked")) 
	    					if("true".equals(element.getAttribute("worksWhenBlocked")))
	    						worksWhenBlocked= true;
	    				
	    				if(element.hasAttribute("consume"))
	    					if(!"true".equals(element.getAttribute("consume")))
	    						consumeKeyEvent= false;

	    				// convert all excludedviews into a string array
	    				if(element.hasAttribute("excludedviews")) {
	    					// For example, excludedviews="modeltree, canvasview" becomes
	    					// {"modeltree", "canvasview"} after splitting on commas and trimming.
	    					String excludedViewList= element.getAttribute("excludedviews");
	    					String[] excludedViewArray= excludedViewList.split(",");
	    					excludedContext= new String[excludedViewArray.length];
	    					for(int e= 0; e < excludedViewArray.length; e++) {
	    						excludedContext[e]= excludedViewArray[e].trim();
	    					}
	    				}
	    				
						// Shortcuts without keys, or for another platform, are skipped. An
						// unrecognized platform value makes parsePlatform throw, which ends
						// parsing of the whole document inside loadKeys.
						if(key != null && isPlatformSupported(platform)) 
							registerAccelerator(
									new CsAction.KeyboardAccelerator(parsePlatform(platform), key, context, false, 
											excludedContext, worksWhenBlocked, consumeKeyEvent));
					}
				}
    		}
		}
		
		/** Registers an accelerator by its key code. */
		private void registerAccelerator(KeyboardAccelerator accelerator) {
			// Accelerators sharing a code go into one list in document order; findAccelerator
			// returns the first whose context matches, so earlier entries win.
			if (acceleratorsByCode != null) {
				List<KeyboardAccelerator> accs= acceleratorsByCode.get(accelerator.getCode());
				if (accs == null) {
					accs= new ArrayList<>();
					acceleratorsByCode.put(accelerator.getCode(), accs);
				}
				accs.add(accelerator);
			}
		}

		/** Checks if the platform tag matches the platform the client is running. */
		private boolean isPlatformSupported(String platform) {
			// A missing platform attribute parses to ANY and therefore matches every client
			// platform.
			Platform platformTag= parsePlatform(platform);
			if (platformTag != Platform.ANY && platformTag != SystemUtil.getClientPlatform())
				return false;
			return true;
		}

		/** Converts the platform tag to Platform (enum). */
		private Platform parsePlatform(String platform) {
			// Matching is case-insensitive, so "Windows" and "WINDOWS" both give Platform.WINDOWS.
			if (platform == null) 
				return Platform.ANY;

			if(platform.equalsIgnoreCase("windows"))
				return Platform.WINDOWS;
			
			if(platform.equalsIgnoreCase("linux"))
				return Platform.LINUX;
			
			if(platform.equalsIgnoreCase("macosx"))
				return Platform.MACOSX;
				
			throw new IllegalArgumentException("Unknown platform tag:"+platform+" in keys.xml");
		}
	}

	/**
	 * All keyboard accelerators managed by this handler; keys are the result
	 * of calls to {@linkplain KeyboardAccelerator#getCode()}.
	 */
	private final Map<Integer, List<KeyboardAccelerator>> acceleratorsByCode= new HashMap<>();
	
	/** Fixed keyboard accelerators that apply regardless of the context. */
	private final Map<Integer, KeyboardAccelerator> fixedAccelerators= new HashMap<>();
	
	/**Constants to define the context of a view**/
	private static final String DIALOG_VIEW= "dialogview";
	/**
	 * currentContext maps modeltree, settings and properties to modeltreeview, and any context
	 * starting with window to canvasview.
	 */
	private static final String MODEL_TREE_VIEW= "modeltreeview";
	private static final String MODEL_TREE= "modeltree";
	private static final String SETTINGS= "settings";
	private static final String PROPERTIES= "properties";
	private static final String WINDOW= "window";
	private static final String CANVAS_VIEW= "canvasview";
	
	/**
	 * acceleratorsByCode is created by its field initializer before this body runs, so the loader
	 * registers into an existing map.
	 */
	public KeyboardAcceleratorManager(MainWindow mainWindow) {
		this.mainWindow= mainWindow;
		
		// load all shortcut definitions from the resources plugin
		KeysXmlLoader loader= new KeysXmlLoader();
		loader.loadKeys("mainwindow");	
	}
	
	/** Handles a key event in the given key accelerator context. */
	public void handleKeyEvent(CsKeyEvent ev, String keyAcceleratorsContext) {

		// The excluded-context test uses the context passed in by the caller as given, while
		// findAccelerator matches against the context remapped by currentContext.
		KeyboardAccelerator keyboardAccelerator= findAccelerator(ev.getKeyCode());

		// Do not respond to accelerators excluded in the current context
		if(keyboardAccelerator != null && keyboardAccelerator.getExcludedContexts() != null && 
			ArrayUtil.contains(keyboardAccelerator.getExcludedContexts(), keyAcceleratorsContext))
			return;
		
		if(keyboardAccelerator != null && !isBlockedInContext(keyboardAccelerator)) {
			// While the main window is blocked, an accelerator not marked worksWhenBlocked runs
			// nothing but may still consume the event; otherwise the active view is refreshed
			// before the command is built.
			if (mainWindow.isBlocked() && !keyboardAccelerator.worksWhenBlocked()) {
				if(keyboardAccelerator.consumesEvent())// only consume keys marked for consumption
					ev.consume();
			} else {
				ClientWidgetUtil.refreshActiveView(mainWindow);

				// The last argument is the inverse of worksWhenBlocked; the event is consumed
				// before the command is run through the command manager.
				KeyEventCommand keyEventCommand= new KeyEventCommand(mainWindow, keyboardAccelerator.getKeyStroke(),
					SystemUtil.getClientPlatform(), keyboardAccelerator.getContext(),
					keyAcceleratorsContext, !keyboardAccelerator.worksWhenBlocked());
				if(keyboardAccelerator.consumesEvent())
					ev.consume();			
				keyEventCommand.setCallback(null);
				mainWindow.getCommandManager().run(keyEventCommand);
			}
		}
		
		// consume these modifier key strokes if they are not consumed yet
		if(!ev.isConsumed() && (ev.getKeyCode() == (0x4e | CsKeyStroke.MODIFIER)
			|| ev.getKeyCode() == (0x96 | CsKeyStroke.MODIFIER) || ev.getKeyCode() == (0x296 | CsKeyStroke.MODIFIER)
			|| ev.getKeyCode() == (0x97 | CsKeyStroke.MODIFIER) || ev.getKeyCode() == (0x297 | CsKeyStroke.MODIFIER))) {
			ev.consume();
		}
	}
	
	/**
	 * Only the accelerator with code 137 can be blocked here, and only while the main window's
	 * unmapped context is settings or properties; every other accelerator passes.
	 */
	private boolean isBlockedInContext(KeyboardAccelerator keyboardAccelerator) {
		String currentContext= mainWindow.getKeyAcceleratorContext();
		if (keyboardAccelerator.getCode() == 137)
			return SETTINGS.equals(currentContext) || PROPERTIES.equals(currentContext);
		
		return false;
	}

	/** Finds the accelerator for the given key code in the current context. */
	public KeyboardAccelerator findAccelerator(int code) {
		// Lookup order: a fixed accelerator is returned regardless of perspective or context;
		// otherwise nothing is found in an exclusive perspective or in the dialogview context, and
		// only then are the XML shortcuts searched.
		if (fixedAccelerators.containsKey(code))
			return fixedAccelerators.get(code);

		if (mainWindow.getPerspectiveManager().getCurrentPerspective().isExclusive())
			return null;
		
		String keyAcceleratorsContext= currentContext();
		if(keyAcceleratorsContext != null && keyAcceleratorsContext.equals(DIALOG_VIEW))
			return null;

		if (acceleratorsByCode.containsKey(code)) {
			// A match is returned as a new KeyboardAccelerator built from the stored one and the
			// main window's unmapped context, not as the stored instance.
			for (KeyboardAccelerator ka : acceleratorsByCode.get(code)) {
				if (matchesContext(ka.getContext()))
					return new KeyboardAccelerator(ka, mainWindow.getKeyAcceleratorContext());
			}
		}
		return null;
	}
	
	public void setFixedAccelerators(String[] keyStrings, String[] blockedKeyStrings) {
		// Replaces rather than adds: earlier fixed accelerators are dropped. Key strings yielding
		// the same code overwrite each other, so the last one wins; the last constructor argument
		// records whether the key string also appears in blockedKeyStrings.
		fixedAccelerators.clear();
		if(keyStrings.length > 0) {
			for(int i= 0; i < keyStrings.length; i++) {
				String keyString= keyStrings[i];
				KeyboardAccelerator keyboardAccelerator= new KeyboardAccelerator(Platform.ANY,
				keyString, null, false, null, FlStringUtil.contains(blockedKeyStrings, keyString));
				fixedAccelerators.put(keyboardAccelerator.getCode(), keyboardAccelerator);
			}
		}	
	}

	/**
	 * A shortcut without a context matches everywhere, and so does any shortcut while the current
	 * context is null; otherwise the remapped context must equal it exactly.
	 */
	private boolean matchesContext(String contextTxt) {
		if (contextTxt != null && currentContext() != null) 
			return currentContext().equals(contextTxt);
		
		return true;
	}

	/**
	 * For example, "window2" becomes canvasview and "settings" becomes modeltreeview; null and all
	 * other contexts pass through unchanged.
	 */
	public String currentContext() {
		String currentContext= mainWindow.getKeyAcceleratorContext();
		if (currentContext != null) { // Rewiring model tree, properties and settings to MODEL_TREE_VIEW
			if (currentContext.equals(MODEL_TREE) || currentContext.equals(SETTINGS) || currentContext.equals(PROPERTIES))
				currentContext= MODEL_TREE_VIEW;
			else if(currentContext.startsWith(WINDOW))
				currentContext= CANVAS_VIEW;			
		}
		return currentContext;
	}

	@Override
	public Collection<KeyboardAccelerator> getFixedAccelerators() {
		// Returns a read-only view over the map's values, so later calls to setFixedAccelerators
		// are visible through it.
		return Collections.unmodifiableCollection(fixedAccelerators.values());
	}

	@Override
	public boolean hasGlobalAccelerator(int key) {
		// Counts XML-loaded accelerators for the key whose context is null or empty; fixed
		// accelerators are not considered.
		if (acceleratorsByCode.containsKey(key)) {
			long accelerators= acceleratorsByCode.get(key).stream().filter(e -> e != null && (e.getContext() == null || e.getContext().length() == 0)).count();
			if (accelerators > 0)
				return true;
		}
		return false;
	}
}
