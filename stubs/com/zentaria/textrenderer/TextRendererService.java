// Stand-in for com.zentaria.textrenderer.TextRendererService: the machine's font families and equation images (the text as a PNG)
package com.zentaria.textrenderer;

import com.zentaria.gui.DesktopTextRendererLogger;
import com.zentaria.util.classes.EquationImageInfo;
import com.zentaria.util.classes.FontSpec;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class TextRendererService {
    private static final TextRendererService INSTANCE = new TextRendererService();
    private FontSpec defaultFont = new FontSpec("default", 9);

    public static TextRendererService getInstance() {
        return INSTANCE;
    }

    public void setDefaultFont(FontSpec font) {
        defaultFont = font;
    }

    public String[] getAllFontFamilyNames() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }

    /** Writes the equation's text in the font (default font if none) as a PNG file; answers its size or the error. */
    public EquationImageInfo saveEquationImage(String equation, String outputName, FontSpec font, int fontSize,
            DesktopTextRendererLogger logger) {
        FontSpec f = font != null ? font : defaultFont;
        Font awtFont = new Font("default".equals(f.getName()) ? Font.SANS_SERIF : f.getName(), f.getStyle(), fontSize > 0 ? fontSize : f.getSize());
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awtFont);
        int width = Math.max(1, metrics.stringWidth(equation)), height = metrics.getAscent() + metrics.getDescent();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setFont(awtFont);
        g.setColor(Color.BLACK);
        g.drawString(equation, 0, metrics.getAscent());
        g.dispose();
        try {
            ImageIO.write(image, "png", new File(outputName));
            return new EquationImageInfo(height, metrics.getDescent(), width);
        } catch (IOException e) {
            if (logger != null) {
                logger.log("cannot write " + outputName + ": " + e.getMessage());
            }
            return new EquationImageInfo(e.getMessage());
        }
    }
}
