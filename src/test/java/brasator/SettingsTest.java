/*
 * Covers Program.xml and Device.xml: a direct load and save round trip through the XML root types,
 * and runs of the program that check the first-run folders, a missing device file and the
 * window-bounds sentinel. Workspace gives each test fresh copies of the shipped files, so every
 * test starts from the same settings.
 */
package brasator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Hashtable;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import brasator.c.DeviceEntry;
import brasator.device.DeviceCatalog;
import brasator.settings.ProgramSettings;
import brasator.xml.roottypes.DeviceList;
import brasator.xml.roottypes.Settings;

/** The settings files and the rules that read and write them. */
class SettingsTest extends Workspace {

  @Test
  void programAndDeviceFilesRoundTrip() {
    String dir = folder.toString();
    // The shipped file starts with an empty output folder, firstRun set to true and a height of
    // 536.
    ProgramSettings settings = Settings.loadSettings(dir, "Settings/Program.xml").getSettings();
    assertEquals("", settings.getMakerSettings().getFolders().getOutputFolder());
    assertTrue(settings.getWindowSettings().getOptions().isFirstRun());
    assertEquals(536, settings.getWindowSettings().getBounds().getHeight());
    // The ampersand and angle bracket check that saving escapes them and loading restores the
    // text.
    settings.getMakerSettings().getFolders().setOutputFolder("/o & <w>");
    settings.getMakerSettings().getFolders().setDeviceFolder("/d");
    settings.getMakerSettings().getFolders().setDownloadFolder("/l");
    settings.getWindowSettings().getOptions().setFirstRun(false);
    // A negative x survives the round trip.
    settings.getWindowSettings().getBounds().setX(-7);
    Settings.saveSettings(new brasator.xml.elementtypes.Settings(settings), dir, "Settings/Program.xml");
    ProgramSettings again = Settings.loadSettings(dir, "Settings/Program.xml").getSettings();
    assertEquals("/o & <w>", again.getMakerSettings().getFolders().getOutputFolder());
    assertEquals("/d", again.getMakerSettings().getFolders().getDeviceFolder());
    assertEquals("/l", again.getMakerSettings().getFolders().getDownloadFolder());
    assertEquals(false, again.getWindowSettings().getOptions().isFirstRun());
    assertEquals(-7, again.getWindowSettings().getBounds().getX());
    // The y was never set, so it keeps its shipped value of 100.
    assertEquals(100, again.getWindowSettings().getBounds().getY());

    Hashtable<String, DeviceEntry> devices = DeviceList.loadDeviceList(dir, "Settings/Device.xml");
    // In the shipped file, the entry keyed by the empty name holds this id.
    assertEquals("iPodTouch_1G", devices.get("").getId());
    devices.put("PSP", new DeviceEntry("PS3", "PSP"));
    DeviceList.saveDeviceList(devices, dir, "Settings/Device.xml");
    Hashtable<String, DeviceEntry> stored = DeviceList.loadDeviceList(dir, "Settings/Device.xml");
    // The original entry and the added one make two.
    assertEquals(2, stored.size());
    assertEquals("PS3", stored.get("PSP").getId());
    // A missing file yields null, not an empty table.
    assertNull(DeviceList.loadDeviceList(dir, "Settings/Missing.xml"));
  }

  @Test
  void firstStartSetsDefaultFoldersAndSetupRunsOnlyOnce() throws Throwable {
    // With no device() call the setup opens; Finish closes it and stores the default folders.
    run(w -> push(setup(), "Finish"));
    String settings = read("Settings/Program.xml");
    // The default folders lie under user.home, which Workspace points at the temporary folder.
    assertTrue(settings.contains("download=\"" + folder + "/Sample Studio/Downloads\""), settings);
    assertTrue(settings.contains("output=\"" + folder + "/Sample Studio/Wallpaper\""), settings);
    run(w -> {
      Shell[] shells = Display.getDefault().getShells();
      // On the second run only the main shell exists, so the setup did not open again.
      assertEquals(1, shells.length);
      assertEquals(DeviceCatalog.NAME_IPOD_TOUCH_1G, w.deviceCombo.getText());
      assertEquals(folder + "/Sample Studio/Wallpaper", w.outputFolderEditText.getText());
    });
  }

  @Test
  void startWithoutDeviceFileKeepsTheFolders() throws Throwable {
    device("PS3", "PS3");
    // Without a device file the window still opens, and the output folder from Program.xml is
    // kept.
    Files.delete(folder.resolve("Settings/Device.xml"));
    run(w -> {
      assertTrue(w.shell.isVisible());
      assertEquals(out, w.outputFolderText.getText());
    });
  }

  @Test
  void noBoundsAreStoredForTheSentinel() throws Throwable {
    device("PS3", "PS3");
    run(w -> {
      // An x of -32000 counts as a sentinel: nothing is stored, and the file keeps the shipped 800
      // by 536 at 100, 100.
      w.settingsStore.applyRect(-32000, 1, 2, 3);
      assertTrue(read("Settings/Program.xml").contains(
        "height=\"536\" width=\"800\" x=\"100\" y=\"100\""));
    });
  }
}
