// Stand-in for com.zentaria.gui.swt.SwtPrintService: prints an image file or copies it to the clipboard
package com.zentaria.gui.swt;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.ImageTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SwtPrintService {
    private static final SwtPrintService INSTANCE = new SwtPrintService();

    public static SwtPrintService getInstance() {
        return INSTANCE;
    }

    /** Asks for a printer and prints the image at the given resolution (dots per inch). */
    public void print(Shell shell, String imagePath, int resolution) {
        PrinterData data = new PrintDialog(shell).open();
        if (data == null) {
            return;
        }
        Printer printer = new Printer(data);
        Image image = new Image(printer, imagePath);
        if (printer.startJob(imagePath)) {
            printer.startPage();
            GC gc = new GC(printer);
            Rectangle b = image.getBounds();
            int dpi = printer.getDPI().x;
            gc.drawImage(image, 0, 0, b.width, b.height, 0, 0, b.width * dpi / resolution, b.height * dpi / resolution);
            gc.dispose();
            printer.endPage();
            printer.endJob();
        }
        image.dispose();
        printer.dispose();
    }

    public void copyToClipboard(String imagePath) {
        Clipboard clipboard = new Clipboard(Display.getDefault());
        clipboard.setContents(new Object[] {new ImageLoader().load(imagePath)[0]}, new Transfer[] {ImageTransfer.getInstance()});
        clipboard.dispose();
    }
}
