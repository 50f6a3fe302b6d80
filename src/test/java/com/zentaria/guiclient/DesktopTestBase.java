package com.zentaria.guiclient;

import com.zentaria.communication.ndata.NGridPanel;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NView;
import com.zentaria.communication.ndata.NWidget;
import com.zentaria.guiclient.commands.OpenDesktopCommand;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The sample desktop of stubs/script, and views built as the server sends them. */
abstract class DesktopTestBase extends ClientTestBase {

    /** Starts on the in-process server with the sample script and opens its desktop (views hello, modeltreeview). */
    protected void openSampleDesktop() throws IOException {
        // The files are copied before startStandAlone, so the server starts with the sample script
        // already in place.
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/script"))) {
            for (Path f : files)
                Files.copy(f, script.resolve(f.getFileName()));
        }
        startStandAlone();
        window.getCommandManager().runAndWait(new OpenDesktopCommand(window.getTag(), new String[0], false,
                new String[0], new String[0], null, new String[0]));
        // Cleared so that tests see only the commands sent after the desktop is open.
        clearSent();
    }

    /** The commands sent, without the desktop tag all of them carry. */
    protected List<String> commands() {
        // The tag is removed with its leading space, e.g. "MODEL_ENTITY DesktopTag=mainwindowview
        // ModelEntityTags=[geom1]" becomes "MODEL_ENTITY ModelEntityTags=[geom1]".
        return sent().stream().map(l -> l.replace(" DesktopTag=mainwindowview", "")).collect(Collectors.toList());
    }

    /** A widget with its tag as path tag, in the given grid row. */
    protected static <T extends NWidget> T w(T widget, String tag, int row) {
        widget.tag = tag;
        widget.pathTag = tag;
        widget.layoutInfo.row = row;
        return widget;
    }

    /**
     * A view titled with its own tag, whose grid panel, tagged tag + "panel" in row 0, holds the
     * widgets in the order given.
     */
    protected static NView view(String tag, String container, NWidget... widgets) {
        NView view = new NView();
        view.viewTag = tag;
        view.viewContainer = container;
        view.text = tag;
        view.panel = w(new NGridPanel(), tag + "panel", 0);
        view.panel.children.addAll(Arrays.asList(widgets));
        return view;
    }

    /** Hands the client an answer that opens the views. */
    protected void show(NView... views) {
        NMainWindow nmw = new NMainWindow();
        nmw.views = new ArrayList<NView>(Arrays.asList(views));
        apply(nmw);
    }
}
