/*
 * Renders an equation to an image file on the display thread and reports the image's measurements.
 * renderEquationImage runs the save call synchronously through syncExec and copies the image's
 * size or error text into a holder. Once the task has returned, it builds the result from that
 * holder.
 */
package com.zentaria.guiclient.util;

import com.zentaria.client.communicationutil.EquationRenderer;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.textrenderer.TextRendererClientLogger;
import com.zentaria.textrenderer.TextRendererService;
import com.zentaria.util.classes.EquationImageInfo;
import com.zentaria.widgets.EventQueueTask;

public class EquationImageRenderer implements EquationRenderer
{

    /**
     * Holder the UI task writes into. A local variable captured by the anonymous class cannot be
     * reassigned, so this final object carries the values out.
     */
    private static class EquationResult
    {
        public int width;
        public int height;
        public int depth;
        public String errorText;
    }

    private MainWindow owner;
    
    public EquationImageRenderer (MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public EquationImageInfo renderEquationImage (final String equation, 
            final String outputName, 
            final int fontSize) {
        
        final EquationResult result = new EquationResult();
        owner.getDisplay().syncExec(new EventQueueTask(){

            @Override
            public void runTask() {
                EquationImageInfo eqImage =  TextRendererService.getInstance().saveEquationImage(
                        equation, outputName, ClientWidgetUtil.getSystemFont(), fontSize, TextRendererClientLogger.getLogger());
                if (eqImage != null) {
                    result.width = eqImage.getWidth();
                    result.height = eqImage.getHeight();
                    result.depth = eqImage.getDepth();
                    result.errorText = eqImage.getErrorText();
                } else {
                    // A null image becomes error text, so the caller gets an error result instead
                    // of zero sizes.
                    result.errorText = "No image was rendered for the equation.";
                }
            }
            
        });
        
        if (result.errorText != null) {
            return new EquationImageInfo(result.errorText);
        }
        
        // The arguments are passed in the order height, depth, width, which differs from the order
        // of the fields.
        return new EquationImageInfo(result.height, result.depth, result.width);

    }
}
