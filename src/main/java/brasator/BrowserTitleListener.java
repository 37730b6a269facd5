/*
 * Reacts to title changes in the setup window's embedded browser, treating each page title as a
 * signal. One title enlarges the window to show the page alone. Each other listed title names a
 * device, sometimes refined by a model parameter in the page URL, and passes it to
 * SetupWindow.submitDevice, which records the choice and disposes the window. The checks are
 * independent ifs rather than else-ifs, but every title literal is distinct, so one event matches
 * at most one branch.
 */
package brasator;

import org.eclipse.swt.browser.TitleEvent;
import org.eclipse.swt.browser.TitleListener;
import org.eclipse.swt.graphics.Point;

import brasator.device.DeviceCatalog;

final class BrowserTitleListener implements TitleListener {

  /**
   * Setup window whose display, shell, tab folder and browser this listener reads and changes.
   */
  private SetupWindow setupWindow;

  // ============================================================= constructor

  BrowserTitleListener( SetupWindow setupWindow ) {

    this.setupWindow = setupWindow;
  }

  // ========================================================== public methods

  public final void changed( TitleEvent titleEvent ) {
    // Titles are compared by exact, case-sensitive equality, so a page whose title differs in any
    // character triggers nothing.
    String title = titleEvent.title;
    SetupWindow s = this.setupWindow;

    if ( title.equals("Brasator Maker - First Run") ) {
      // With the tab folder gone, the browser, which grabs all spare space in the shell's grid, is
      // the only child left.
      s.tabFolder.dispose();
      // 800 by 536 is the size and minimum the shell opens with, kept when the screen is smaller.
      int width = 800;
      int height = 536;

      // Each dimension follows the client area and is then capped: 1280x1024 gives width 1280 then
      // 1024 and height 1024 then 686; 900x700 gives 900x700; 640x480 keeps 800x536.
      if ( s.display.getClientArea().width > 800 ) {
        width = s.display.getClientArea().width;
      }

      if ( s.display.getClientArea().width >= 1024 ) {
        width = 1024;
      }

      if ( s.display.getClientArea().height > 600 ) {
        height = s.display.getClientArea().height;
      }

      if ( s.display.getClientArea().height >= 768 ) {
        height = 686;
      }

      // The current size only serves as a Point to fill in; both fields are overwritten before
      // setSize.
      Point size = s.shell.getSize();
      size.x = width;
      size.y = height;

      s.shell.setSize(size);
      s.shell.layout();
    }

    if ( title.equals("First Run - 1") ) {
      // The given name is the fallback; if the URL's query starts with model=, the catalog name
      // for that key replaces it.
      String model =
        SetupWindow.extractModel(
          DeviceCatalog.NAME_IPOD_TOUCH_1G, s.browser.getUrl());
      s.submitDevice(model);
    }

    if ( title.equals("First Run PSP - 2") ) {
      s.submitDevice(DeviceCatalog.NAME_PSP);
    }

    if ( title.equals("First Run PSPgo - 2") ) {
      s.submitDevice(DeviceCatalog.NAME_PSPGO);
    }

    // Both Zune titles share one branch; the URL's model parameter decides the model, with the
    // Zune 2G name as fallback.
    if ( title.equals("First Run Zune - 1")
        || title.equals("First Run Zune HD - 1") ) {
      String model =
        SetupWindow.extractModel(
          DeviceCatalog.NAME_ZUNE_2G, s.browser.getUrl());
      s.submitDevice(model);
    }

    if ( title.equals("First Run Pearl - 1")
        || title.equals("First Run Curve - 1") ) {
      String model =
        SetupWindow.extractModel(
          DeviceCatalog.NAME_BLACKBERRY_CURVE_8900, s.browser.getUrl());
      s.submitDevice(model);
    }

    // The fallback here is SHORT_NOK_N95 rather than a NAME_ constant; a model parameter in the
    // URL overrides it.
    if ( title.equals("First Run N73 - 1") ) {
      String model =
        SetupWindow.extractModel(
          DeviceCatalog.SHORT_NOK_N95, s.browser.getUrl());
      s.submitDevice(model);
    }

    if ( title.equals("First Run Touch HD - 1")
        || title.equals("First Run Dream - 1") ) {
      String model =
        SetupWindow.extractModel(
          DeviceCatalog.ID_HTC_TOUCHDIA_1G, s.browser.getUrl());
      s.submitDevice(model);
    }

    // From here on each title maps to one fixed catalog constant, with no URL lookup.
    if ( title.equals("First Run iPad - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_IPAD_1G);

    }

    if ( title.equals("First Run PS3 - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_PS3);

    }

    if ( title.equals("First Run Xbox360 - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_XBOX360);

    }

    if ( title.equals("First Run Bold 9000 - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_BLACKBERRY_BOLD_9000);

    }

    if ( title.equals("First Run Storm 9500 - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_BLACKBERRY_STORM_9500);

    }

    if ( title.equals("First Run Tour - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_BLACKBERRY_TOUR_9630);

    }

    if ( title.equals("First Run N95 - 1") ) {
      s.submitDevice(DeviceCatalog.SHORT_NOK_N95);

    }

    if ( title.equals("First Run N96 - 1") ) {
      s.submitDevice(DeviceCatalog.SHORT_NOK_N96);

    }

    if ( title.equals("First Run N97 - 1") ) {
      s.submitDevice(DeviceCatalog.SHORT_NOK_N97);

    }

    if ( title.equals("First Run 5800XM - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_NOKIA_5800);

    }

    if ( title.equals("First Run Touch Diamond - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_HTC_TOUCH_DIAMOND);

    }

    if ( title.equals("First Run Touch Diamond2 - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_HTC_TOUCH_DIAMOND2);

    }

    if ( title.equals("First Run Touch Pro - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_HTC_TOUCH_PRO);

    }

    if ( title.equals("First Run Touch Pro2 - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_HTC_TOUCH_PRO2);

    }

    if ( title.equals("First Run Fuze - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_HTC_FUZE);

    }

    if ( title.equals("First Run G1 - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_T_MOBILE_G1);

    }

    if ( title.equals("First Run Magic - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_HTC_MAGIC);

    }

    if ( title.equals("First Run Pre - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_PALM_PRE);

    }

    if ( title.equals("First Run Razr V3i - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_MOTOROLA_RAZR);

    }

    if ( title.equals("First Run Dare - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_LG_DARE);

    }

    if ( title.equals("First Run enV Touch - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_LG_ENV_TOUCH);

    }

    if ( title.equals("First Run Instinct - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_SAMSUNG_INSTINCT);

    }

    if ( title.equals("First Run W580i - 1") ) {
      s.submitDevice(DeviceCatalog.NAME_SONY_ERICSSON_W580I);

    }
  }
}
