/*
 * Drives each job of the program end to end through Workspace.run, which opens MainWindow and runs
 * each step at a later turn of the event loop before closing the window. Most tests first call
 * device(...) to store a device and the output folder, so the setup window is skipped; tests that
 * leave it out see the setup. Title listeners are fed with TitleEvents made by title(), so the
 * commands a page would send through its title are tested without loading the page. Test images
 * are red in the left half and blue in the right half, so a sampled pixel shows which part of the
 * source ended up where.
 */
package brasator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.TitleEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.junit.jupiter.api.Test;

import brasator.device.DeviceCatalog;

/** One test for each job of the program, through MainWindow.open. */
class JobsTest extends Workspace {

  /**
   * The browser's first page for the stored device; homeTabNavigation derives the help page from
   * it by swapping one path segment.
   */
  static final String START =
    "http://www.vendor.example/software/wallpapermaker2/ps3/start/index.php?version=3.00";

  @Test
  void startOpensTheWindowFromTheSettings() throws Throwable {
    device("PS3", "PS3");
    // Moves the stored x from 100 to 120, so the bounds check below proves that the window takes
    // its bounds from the file and not from a default.
    write("Settings/Program.xml", read("Settings/Program.xml").replace("x=\"100\"", "x=\"120\""));
    // With this profile gone, its device drops out of the combo: 42 items instead of the catalog's
    // 43, and indexOf gives -1.
    Files.delete(folder.resolve("Profiles/PSP.xml"));
    run(w -> {
      String[] tabs = new String[w.tabFolder.getItemCount()];
      for ( int i = 0; i < tabs.length; i++ ) {
        tabs[i] = w.tabFolder.getItem(i).getText();
      }
      assertArrayEquals(new String[] { "Home", "Editor", "Preview", "Settings", "Console" }, tabs);
      assertEquals(42, w.deviceCombo.getItemCount());
      assertEquals(-1, w.deviceCombo.indexOf(DeviceCatalog.NAME_PSP));
      assertEquals(DeviceCatalog.NAME_PS3, w.deviceCombo.getText());
      assertEquals(out, w.outputFolderText.getText());
      // The x of 120 comes from the edited file; the y of 100 and the 800 by 536 size come from
      // the shipped file unchanged.
      assertEquals(new Rectangle(120, 100, 800, 536), w.shell.getBounds());
      assertEquals("Brasator PS3 Maker", w.shell.getText());
      assertEquals(START, w.browser.getUrl());
    });
  }

  /**
   * No device() call, so this run starts with the setup window; the stored id is changed so that
   * the setup opens on a different device.
   */
  @Test
  void firstRunSetupByTabsStoresTheDevice() throws Throwable {
    write("Settings/Device.xml", read("Settings/Device.xml").replace("iPodTouch_1G", "iPhone_1G"));
    run(w -> {
      Shell setup = setup();
      // The setup creates its default folders under user.home, which Workspace points at the
      // temporary folder.
      assertTrue(new File(folder.toFile(), "Sample Studio/Downloads").isDirectory());
      assertTrue(new File(folder.toFile(), "Sample Studio/Wallpaper").isDirectory());
      TabItem[] tabs = find(setup, TabFolder.class).get(0).getItems();
      // Only one company tab appears, the one for the stored device's company.
      assertEquals(1, tabs.length);
      assertEquals("Apple", tabs[0].getText());
      Combo combo = find(setup, Combo.class).get(0);
      assertEquals("iPhone (2G)", combo.getText());
      combo.select(combo.indexOf("iPhone 4"));
      push(setup, "Finish");
      assertTrue(setup.isDisposed());
    }, w -> {
      assertEquals("iPhone 4", w.deviceCombo.getText());
      assertTrue(w.shell.isVisible());
    });
    // The stored entry keeps its original id, and the chosen device is written as the name.
    assertTrue(read("Settings/Device.xml").contains("id=\"iPhone_1G\" name=\"iPhone_4G\""));
  }

  @Test
  void firstRunSetupByVendorPage() throws Throwable {
    device("PS3", "PS3");
    run(w -> {
      SetupWindow setup = new SetupWindow();
      // asyncExec queues these checks so they run inside setup.open's event loop, because open
      // does not return until the setup shell is gone.
      Display.getDefault().asyncExec(() -> {
        BrowserTitleListener listener = new BrowserTitleListener(setup);
        // The first-run title replaces the tabs with the vendor page and resizes the shell to 1024
        // by 686.
        listener.changed(title(setup.browser, "Brasator Maker - First Run"));
        assertTrue(setup.tabFolder.isDisposed());
        assertEquals(1024, setup.shell.getSize().x);
        assertEquals(686, setup.shell.getSize().y);
        setup.browser.setUrl("http://www.vendor.example/software/wallpapermaker2/ps3/title/x?model=psp");
        // The next title reads the model from the current URL, so the page has to finish loading
        // first.
        waitFor(() -> setup.browser.getUrl().endsWith("?model=psp"));
        listener.changed(title(setup.browser, "First Run - 1"));
        assertTrue(setup.shell.isDisposed());
      });
      setup.open(w.settingsStore);
      // Once open returns, the main window's combo shows the device named by the URL's model
      // parameter.
      assertEquals(DeviceCatalog.NAME_PSP, w.deviceCombo.getText());
    });
    assertTrue(read("Settings/Device.xml").contains("name=\"PSP\""));
  }

  @Test
  void homeTabNavigation() throws Throwable {
    device("PS3", "PS3");
    String help = START.replace("/start/", "/help/");
    run(w -> {
      // Waits for the start page to load, so that Help creates history for Back and Forward to
      // use.
      waitFor(() -> !w.browser.getText().isEmpty());
      push(w.homePage, "Help");
      waitFor(() -> w.browser.getUrl().equals(help));
      waitFor(w.browser::isBackEnabled);
      push(w.homePage, "Back");
      waitFor(() -> w.browser.getUrl().equals(START));
      waitFor(w.browser::isForwardEnabled);
      push(w.homePage, "Forward");
      waitFor(() -> w.browser.getUrl().equals(help));
      push(w.homePage, "Reload");
      waitFor(() -> w.browser.getUrl().equals(help));
      push(w.homePage, "Home");
      waitFor(() -> w.browser.getUrl().equals(START));
    });
  }

  @Test
  void homePageCommands() throws Throwable {
    device("PS3", "PS3");
    run(w -> {
      HomeTitleListener listener = new HomeTitleListener(w);
      // This title unlocks saving without the interstitial and disposes the about group.
      listener.changed(title(w.browser, "Brasator Maker"));
      assertTrue(w.wallpaperUnlocked);
      assertTrue(w.aboutGroup.isDisposed());
      // Each pair is a command and the tab it must select; the expected tabs alternate, so every
      // switch changes the selection and can be seen.
      String[][] switches = { { "Go:MakeWallpaper", "Editor" }, { "Banners Top", "Home" },
        { "Close:DownloadProgress", "Editor" }, { "Interstitial Save", "Home" },
        { "Close:MakeWallpaper", "Editor" }, { "Close:DownloadMore", "Home" } };
      for ( String[] command : switches ) {
        listener.changed(title(w.browser, command[0]));
        // The command text is the failure message, so a failed check names the command.
        assertEquals(command[1], w.tabFolder.getSelection()[0].getText(), command[0]);
      }
      // Redirect and RedirectEx load the URL that follows the colon.
      listener.changed(title(w.browser, "Redirect:http://www.vendor.example/a"));
      waitFor(() -> w.browser.getUrl().equals("http://www.vendor.example/a"));
      listener.changed(title(w.browser, "RedirectEx:http://www.vendor.example/b"));
      waitFor(() -> w.browser.getUrl().equals("http://www.vendor.example/b"));
    });
  }

  @Test
  void selectImageFitsItToTheDevice() throws Throwable {
    device("PS3", "PS3");
    String picture = image("holiday.photo.png", 100, 80);
    run(w -> {
      // answer types the image's path into the open-file dialog that Select Image shows.
      answer(picture, () -> push(w.shell, "Select Image"));
      // Only the last extension is removed: the name keeps ".photo".
      assertEquals("holiday.photo", w.filenameText.getText());
      assertEquals(picture, w.imageEditor.getImagePath());
      push(w.shell, "Save Wallpaper");
      ImageData saved = saved("out/holiday.photo.jpg");
      // A 100 by 80 source is saved at 640 by 480, the device size, not at its own size.
      assertEquals(640, saved.width);
      assertEquals(480, saved.height);
    });
  }

  @Test
  void resolutionFollowsTheDeviceAndRefitsTheImage() throws Throwable {
    device("PS3", "PS3");
    String picture = image("pic.png", 100, 80);
    run(w -> {
      // Takes the first Combo in tree order under the resolution combo's parent, which is the
      // device combo this test drives.
      Combo devices = find(w.resolutionCombo.getParent(), Combo.class).get(0);
      devices.select(devices.indexOf(DeviceCatalog.NAME_IPOD_TOUCH_1G));
      // A programmatic select sends no event in SWT, so select() fires the Selection that the
      // listeners need.
      select(devices);
      assertArrayEquals(new String[] { "Native (320x480)" }, w.resolutionCombo.getItems());
      devices.select(devices.indexOf(DeviceCatalog.NAME_XBOX360));
      select(devices);
      assertEquals(4, w.resolutionCombo.getItemCount());
      show(w, picture, w.stretchToFitButton);
      // Index 3 is the last of the four entries; the 1920 by 1080 preview proves the new size was
      // applied to the image.
      w.resolutionCombo.select(3);
      select(w.resolutionCombo);
      MainWindow.showPreview(w);
      ImageData preview = saved("out/preview.jpg");
      assertEquals(1920, preview.width);
      assertEquals(1080, preview.height);
    });
  }

  @Test
  void aspectRatioEnablesImageOptions() throws Throwable {
    device("PS3", "PS3");
    run(w -> {
      assertFalse(w.imageOptionsGroup.getEnabled());
      choose(w, w.preserveAspectButton);
      assertTrue(w.imageOptionsGroup.getEnabled());
      choose(w, w.stretchToFitButton);
      assertFalse(w.imageOptionsGroup.getEnabled());
    });
  }

  @Test
  void zoomStepsFromOneHundredPercent() throws Throwable {
    device("PS3", "PS3");
    String picture = image("pic.png", 100, 80);
    run(w -> {
      choose(w, w.preserveAspectButton);
      // The zoom buttons are pushed before any image is shown; the zoom still reads 100% once an
      // image is.
      push(w.shell, "Zoom In");
      push(w.shell, "Zoom Out");
      show(w, picture, w.preserveAspectButton);
      assertEquals("100%", w.zoomCombo.getText());
      // Each step halves or doubles the zoom: 100% to 50%, then two steps in give 200%.
      push(w.shell, "Zoom Out");
      assertEquals("50%", w.zoomCombo.getText());
      push(w.shell, "Zoom In");
      push(w.shell, "Zoom In");
      assertEquals("200%", w.zoomCombo.getText());
      // One press reaches 400%, the top step; the two extra presses leave it there and Zoom In is
      // disabled.
      for ( int i = 0; i < 3; i++ ) {
        push(w.shell, "Zoom In");
      }
      assertEquals("400%", w.zoomCombo.getText());
      assertFalse(w.zoomInButton.getEnabled());
      // From the first zoom entry, Zoom Out reaches 12.5%, the lowest step, which disables Zoom
      // Out and enables Zoom In again.
      w.zoomCombo.select(0);
      push(w.shell, "Zoom Out");
      assertEquals("12.5%", w.zoomCombo.getText());
      assertFalse(w.zoomOutButton.getEnabled());
      assertTrue(w.zoomInButton.getEnabled());
      // Text that is not a number, confirmed with Enter, must not throw; the step has no assertion
      // and passes if nothing reaches run.
      w.zoomCombo.setText("abc%");
      w.zoomCombo.notifyListeners(SWT.DefaultSelection, new Event());
    });
  }

  @Test
  void clickMovesTheCropFrameAndScrollBarsMoveTheImage() throws Throwable {
    device("iPodTouch_1G", "iPodTouch_1G");
    // A 1400 by 600 source is wider than the 320 by 480 device, so the horizontal bar becomes
    // scrollable.
    String picture = image("pic.png", 1400, 600);
    run(w -> {
      show(w, picture, w.preserveAspectButton);
      w.filenameText.setText("crop");
      Canvas canvas = (Canvas) w.imageEditor.getChildren()[0];
      ScrollBar bar = canvas.getHorizontalBar();
      // The bar is enabled only after layout, so the test waits for it before clicking.
      waitFor(bar::getEnabled);
      click(canvas, 200, 250);
      push(w.shell, "Save Wallpaper");
      // At the left end of the scroll range, the click centres the crop on the red half.
      assertEquals(new RGB(255, 0, 0), near(pixel(saved("out/crop.jpg"), 160, 240)));
      // setSelection sends no event, so Selection is fired by hand; the same click then lands on
      // the blue half.
      bar.setSelection(bar.getMaximum());
      bar.notifyListeners(SWT.Selection, new Event());
      click(canvas, 200, 250);
      push(w.shell, "Save Wallpaper");
      ImageData saved = saved("out/crop.jpg");
      assertEquals(320, saved.width);
      assertEquals(480, saved.height);
      assertEquals(new RGB(0, 0, 255), near(pixel(saved, 160, 240)));
    });
  }

  @Test
  void backgroundColourFillsAroundTheImage() throws Throwable {
    device("iPodTouch_1G", "iPodTouch_1G");
    // A 40 by 30 source is far smaller than 320 by 480, so the background colour fills the rest of
    // the saved image.
    String picture = image("pic.png", 40, 30);
    run(w -> {
      show(w, picture, w.preserveAspectButton);
      w.filenameText.setText("small");
      w.imageEditor.setBackgroundColor(new Color(0, 255, 0));
      push(w.shell, "Save Wallpaper");
      // The test expects the fill colour near the bottom-left corner; near() absorbs the JPEG's
      // colour error.
      assertEquals(new RGB(0, 255, 0), near(pixel(saved("out/small.jpg"), 2, 470)));
    });
  }

  @Test
  void previewWritesAndShowsPreviewJpg() throws Throwable {
    device("PS3", "PS3");
    String picture = image("pic.png", 100, 80);
    run(w -> {
      // Preview with no image opens a dialog, which answer(null) closes with Enter, and no preview
      // file is written.
      answer(null, () -> push(w.shell, "Preview"));
      assertFalse(new File(out, "preview.jpg").exists());
      show(w, picture, w.stretchToFitButton);
      push(w.shell, "Preview");
      assertEquals(640, saved("out/preview.jpg").width);
      assertEquals("Preview", w.tabFolder.getSelection()[0].getText());
      assertEquals(new File(out, "preview.jpg").toString(), w.previewPanel.getImagePath());
    });
  }

  @Test
  void saveWallpaperAtTheDeviceSize() throws Throwable {
    device("PS3", "PS3");
    String picture = image("pic.png", 100, 80);
    run(w -> {
      // Saving without an image likewise writes nothing, so the output folder stays empty.
      answer(null, () -> push(w.shell, "Save Wallpaper"));
      assertEquals(0, new File(out).list().length);
      show(w, picture, w.stretchToFitButton);
      w.resolutionCombo.select(w.resolutionCombo.indexOf("HDTV 720p (1280x720)"));
      select(w.resolutionCombo);
      // The first save is stretched; choose then switches to preserve aspect, so the second save
      // is cropped, and both come out at 1280 by 720.
      for ( String name : new String[] { "stretched", "cropped" } ) {
        w.filenameText.setText(name);
        push(w.shell, "Save Wallpaper");
        assertEquals(1280, saved("out/" + name + ".jpg").width);
        assertEquals(720, saved("out/" + name + ".jpg").height);
        choose(w, w.preserveAspectButton);
      }
      // With the flag set, a save also loads the interstitial page in the browser.
      w.wallpaperUnlocked = true;
      push(w.shell, "Save Wallpaper");
      waitFor(() -> w.browser.getUrl().endsWith("/ps3/interstitial/index.php?source=CN"));
    });
  }

  @Test
  void saveSettingsStoresTheFolders() throws Throwable {
    device("PS3", "PS3");
    run(w -> {
      w.outputFolderText.setText("/o");
      w.deviceFolderText.setText("/d");
      w.downloadFolderText.setText("/l");
      push(w.shell, "Save Settings");
    });
    String settings = read("Settings/Program.xml");
    // These contains checks depend on the attributes being written in this order, with single
    // spaces between them.
    assertTrue(settings.contains("device=\"/d\" download=\"/l\" output=\"/o\""), settings);
    assertTrue(settings.contains("firstRun=\"false\""), settings);
  }

  @Test
  void closingStoresTheBoundsForTheNextStart() throws Throwable {
    device("PS3", "PS3");
    // The step only sets the bounds; closing the window stores them, and the second run must
    // restore them.
    run(w -> w.shell.setBounds(40, 50, 700, 500));
    assertTrue(read("Settings/Program.xml").contains(
      "height=\"500\" width=\"700\" x=\"40\" y=\"50\""));
    run(w -> assertEquals(new Rectangle(40, 50, 700, 500), w.shell.getBounds()));
  }

  @Test
  void clearConsole() throws Throwable {
    device("PS3", "PS3");
    run(w -> {
      w.consoleText.setText("log");
      push(w.shell, "Clear Console");
      assertEquals("", w.consoleText.getText());
    });
  }

  /**
   * Builds a title event by hand, so title listeners can be driven without loading a page.
   */
  static TitleEvent title( org.eclipse.swt.widgets.Widget browser, String text ) {
    TitleEvent event = new TitleEvent(browser);
    event.title = text;
    return event;
  }

  /** Shows the image in the Editor tab, as Select Image does after its dialog. */
  static void show( MainWindow w, String picture, org.eclipse.swt.widgets.Button mode ) {
    w.tabFolder.setSelection(w.editorTab);
    w.imageEditor.setImagePath(picture);
    choose(w, mode);
  }

  /** Selects one radio button of the aspect ratio group, as a click does. */
  static void choose( MainWindow w, org.eclipse.swt.widgets.Button button ) {
    // SWT radio buttons set by code neither clear their siblings nor send events, so the other
    // button is cleared by hand and then both get a Selection; the chosen button's listener runs
    // last, so its state wins.
    org.eclipse.swt.widgets.Button other =
      button == w.stretchToFitButton ? w.preserveAspectButton : w.stretchToFitButton;
    other.setSelection(false);
    button.setSelection(true);
    select(other);
    select(button);
  }

  /**
   * Sends only MouseDown for the left button, at canvas coordinates; there is no MouseUp.
   */
  static void click( Canvas canvas, int x, int y ) {
    Event event = new Event();
    event.button = 1;
    event.x = x;
    event.y = y;
    canvas.notifyListeners(SWT.MouseDown, event);
  }

  /** Rounds a JPEG colour to full channels. */
  static RGB near( RGB rgb ) {
    // Each channel is split at 127, so compression noise around pure red, green or blue maps back
    // to the pure colour.
    return new RGB(rgb.red > 127 ? 255 : 0, rgb.green > 127 ? 255 : 0, rgb.blue > 127 ? 255 : 0);
  }
}
