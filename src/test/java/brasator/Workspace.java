package brasator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Test base: a temporary working and home folder holding copies of the shipped Settings/ and
 * Profiles/, and helpers that drive MainWindow.open from inside its event loop.
 */
abstract class Workspace {

  @TempDir
  Path folder;

  String out;

  private String userDir;
  private String userHome;
  private Throwable failure;

  @BeforeEach
  final void copySettings() throws IOException {
    userDir = System.getProperty("user.dir");
    userHome = System.getProperty("user.home");
    for ( String name : new String[] { "Settings", "Profiles" } ) {
      Files.createDirectories(folder.resolve(name));
      try ( Stream<Path> files = Files.list(Paths.get(userDir, name)) ) {
        for ( Path file : (Iterable<Path>) files::iterator ) {
          Files.copy(file, folder.resolve(name).resolve(file.getFileName()));
        }
      }
    }
    out = Files.createDirectories(folder.resolve("out")).toString();
    System.setProperty("user.dir", folder.toString());
    System.setProperty("user.home", folder.toString());
  }

  @AfterEach
  final void restoreFolders() {
    System.setProperty("user.dir", userDir);
    System.setProperty("user.home", userHome);
  }

  /** Stores a chosen device and the output folder, so the program starts without the setup. */
  final void device( String id, String name ) throws IOException {
    write("Settings/Device.xml",
      "<DeviceList><Device id=\"" + id + "\" name=\"" + name + "\"/></DeviceList>");
    write("Settings/Program.xml", read("Settings/Program.xml").replace("output=\"\"",
      "output=\"" + out + "\""));
  }

  final void write( String name, String text ) throws IOException {
    Files.writeString(folder.resolve(name), text);
  }

  final String read( String name ) throws IOException {
    return Files.readString(folder.resolve(name));
  }

  /**
   * Opens the program and runs each step at a later turn of whichever event loop is running
   * then (the setup window's or the main window's), then closes the window.
   */
  final MainWindow run( Step... steps ) throws Throwable {
    MainWindow window = new MainWindow();
    failure = null;
    Display.getDefault().asyncExec(() -> next(window, steps, 0));
    try {
      window.open(new String[0]);
    } catch ( RuntimeException e ) {
      if ( failure == null ) {
        throw e;
      }
    }
    if ( failure != null ) {
      throw failure;
    }
    return window;
  }

  private void next( MainWindow window, Step[] steps, int index ) {
    try {
      steps[index].run(window);
      if ( index + 1 < steps.length ) {
        Display.getDefault().asyncExec(() -> next(window, steps, index + 1));
        return;
      }
    } catch ( Throwable e ) {
      failure = e;
    }
    // The setup window closes first; the main window closes once its own event loop runs.
    for ( Shell shell : Display.getDefault().getShells() ) {
      if ( shell != window.shell ) {
        shell.dispose();
      }
    }
    Display.getDefault().asyncExec(() -> {
      // Closing disposes the previews' background colours: the shared system white must not be
      // among them while the next test runs in this process.
      window.imageEditor.setBackgroundColor(new Color(255, 255, 255));
      window.previewPanel.setBackgroundColor(new Color(255, 255, 255));
      window.shell.dispose();
    });
  }

  /** Turns the event loop until the condition holds, at most fifteen seconds. */
  static void waitFor( BooleanSupplier condition ) {
    Display display = Display.getDefault();
    long end = System.currentTimeMillis() + 15000;
    while ( !condition.getAsBoolean() && System.currentTimeMillis() < end ) {
      if ( !display.readAndDispatch() ) {
        display.timerExec(20, () -> { });
        display.sleep();
      }
    }
    assertTrue(condition.getAsBoolean(), "timed out");
  }

  /** The setup window's shell. */
  static Shell setup() {
    for ( Shell shell : Display.getDefault().getShells() ) {
      if ( shell.getText().equals("Initial Setup") ) {
        return shell;
      }
    }
    throw new AssertionError("no setup window");
  }

  static void select( Widget widget ) {
    widget.notifyListeners(SWT.Selection, new Event());
  }

  /** Pushes the button with this text, as a click does. */
  static void push( Control root, String text ) {
    for ( Button button : find(root, Button.class) ) {
      if ( button.getText().equals(text) ) {
        select(button);
        return;
      }
    }
    throw new AssertionError("no button " + text);
  }

  /** The controls of a type under a root, in tree order. */
  static <T> List<T> find( Control root, Class<T> type ) {
    List<T> found = new ArrayList<T>();
    if ( type.isInstance(root) ) {
      found.add(type.cast(root));
    }
    if ( root instanceof Composite ) {
      for ( Control child : ((Composite) root).getChildren() ) {
        found.addAll(find(child, type));
      }
    }
    return found;
  }

  private static boolean answering;

  /**
   * Runs an action that opens a native dialog and answers the dialog as a user does with the
   * keyboard: with a path, Ctrl+L, Ctrl+A, the path and Enter; with null, Enter alone. The
   * answer is given again every few seconds while the dialog stays open.
   */
  static void answer( String path, Runnable action ) {
    // Without a window manager, X refuses a dialog's focus request that is older than the last
    // focus change, so a key press first makes the program's last user time new.
    key(SWT.SHIFT, SWT.KeyDown);
    key(SWT.SHIFT, SWT.KeyUp);
    long pressed = System.currentTimeMillis();
    waitFor(() -> System.currentTimeMillis() > pressed + 300);
    answering = true;
    Display.getDefault().timerExec(1500, () -> attempt(path));
    try {
      action.run();
    } finally {
      answering = false;
    }
  }

  private static void attempt( String path ) {
    Display display = Display.getDefault();
    if ( !answering ) {
      return;
    }
    if ( path != null ) {
      key(SWT.CTRL, SWT.KeyDown);
      type("l");
      key(SWT.CTRL, SWT.KeyUp);
    }
    display.timerExec(500, () -> {
      if ( path != null ) {
        key(SWT.CTRL, SWT.KeyDown);
        type("a");
        key(SWT.CTRL, SWT.KeyUp);
        type(path);
      }
      display.timerExec(1000, () -> {
        type("\r");
        display.timerExec(3000, () -> attempt(path));
      });
    });
  }

  private static void type( String text ) {
    for ( char c : text.toCharArray() ) {
      key(c, SWT.KeyDown);
      key(c, SWT.KeyUp);
    }
  }

  private static void key( int code, int type ) {
    Event event = new Event();
    event.type = type;
    event.keyCode = code;
    event.character = (char) (code == SWT.CTRL || code == SWT.SHIFT ? 0 : code);
    Display.getDefault().post(event);
  }

  /** Writes a PNG whose left half is red and right half blue. */
  final String image( String name, int width, int height ) {
    ImageData data = new ImageData(width, height, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
    for ( int x = 0; x < width; x++ ) {
      for ( int y = 0; y < height; y++ ) {
        data.setPixel(x, y, x < width / 2 ? 0xFF0000 : 0x0000FF);
      }
    }
    ImageLoader loader = new ImageLoader();
    loader.data = new ImageData[] { data };
    String path = folder.resolve(name).toString();
    loader.save(path, SWT.IMAGE_PNG);
    return path;
  }

  final ImageData saved( String name ) {
    return new ImageData(folder.resolve(name).toString());
  }

  static RGB pixel( ImageData data, int x, int y ) {
    return data.palette.getRGB(data.getPixel(x, y));
  }

  interface Step {
    void run( MainWindow window ) throws Throwable;
  }
}
