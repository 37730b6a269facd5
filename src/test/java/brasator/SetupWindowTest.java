/*
 * Tests the setup window's own rules: an unknown stored device closes it at once, extractModel
 * reads the URL's model parameter, and a fixed first-run title submits the device it names.
 */
package brasator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import brasator.device.DeviceCatalog;

/** The setup window's rules. */
class SetupWindowTest extends Workspace {

  @Test
  void unknownDeviceClosesSetupAtOnce() throws Throwable {
    // With an empty id and name, the setup closes at once, leaving only the visible main shell.
    write("Settings/Device.xml", "<DeviceList><Device id=\"\" name=\"\"/></DeviceList>");
    run(w -> {
      assertEquals(1, Display.getDefault().getShells().length);
      assertTrue(w.shell.isVisible());
    });
  }

  @Test
  void extractModelReadsTheModelParameter() {
    String page = "http://www.vendor.example/software/wallpapermaker2/psp/firstrun/x";
    // A known lower-case model gives its display name; with no model parameter the first argument
    // comes back, and an unmatched value, here in upper case, gives "".
    assertEquals(DeviceCatalog.NAME_PSP, SetupWindow.extractModel("d", page + "?model=psp"));
    assertEquals("d", SetupWindow.extractModel("d", page + "?device=psp"));
    assertEquals("", SetupWindow.extractModel("d", page + "?model=PSP"));
  }

  @Test
  void fixedTitleSubmitsItsDevice() throws Throwable {
    device("PS3", "PS3");
    run(w -> {
      SetupWindow setup = new SetupWindow();
      // This title names the device itself, so no model parameter is needed; the stored entry
      // keeps its id and takes the new name.
      Display.getDefault().asyncExec(() -> new BrowserTitleListener(setup)
        .changed(JobsTest.title(setup.browser, "First Run Xbox360 - 1")));
      setup.open(w.settingsStore);
      assertEquals(DeviceCatalog.NAME_XBOX360, w.deviceCombo.getText());
    });
    assertTrue(read("Settings/Device.xml").contains("id=\"PS3\" name=\"Xbox360\""));
  }
}
