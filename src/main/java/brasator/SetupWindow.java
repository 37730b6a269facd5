/*
 * Builds and runs a setup window in which the user confirms a device model. open asks the
 * MakerController for the current model id, points the embedded browser at that model's first-run
 * page, keeps only the tab of the model's company, fills that tab's read-only combo and preselects
 * the current model, then runs the SWT event loop until the shell is disposed. The window ends
 * through close. open calls close directly for an unknown id; otherwise close is reached through
 * submitDevice, which the Finish listeners and BrowserTitleListener call. close re-enables the
 * controller and disposes the shell, which ends the loop.
 */
package brasator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

import brasator.device.DeviceCatalog;
import brasator.device.MakerController;

public final class SetupWindow {

  /**
   * Does not return until the shell is disposed, because it runs its own event loop at the end.
   */
  public final void open( MakerController callback ) {

    this.callback = callback;
    // This starting id is replaced by the controller's file name before any tab is filled and
    // before the event loop runs.
    this.modelName = DeviceCatalog.ID_IPOD_TOUCH_1G;

    // Uses the default Display, creating it if none exists; the loop below dispatches that
    // display's events.
    display = Display.getDefault();
    shell = new Shell();
    shell.setLayout(new GridLayout(1, false));
    // The same 800x536 that BrowserTitleListener falls back to when it resizes the shell.
    shell.setMinimumSize(new Point(800, 536));
    shell.setSize(800, 536);
    shell.setText("Initial Setup");
    // The tab folder fills the width but not the height, leaving the remaining vertical space to
    // the browser added after it.
    tabFolder = new TabFolder(shell, SWT.NONE);
    tabFolder
      .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    // Each of the ten company tabs repeats one pattern: a three-column grid holding a
    // right-aligned label, a stretching read-only combo and a Finish button wired to that
    // company's listener.
    appleTab = new TabItem(tabFolder, SWT.NONE);
    appleTab.setText("Apple");

    appleComposite = new Composite(tabFolder, SWT.NONE);
    appleComposite.setLayout(new GridLayout(3, false));
    appleTab.setControl(appleComposite);

    appleLabel = new Label(appleComposite, SWT.NONE);
    appleLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    appleLabel.setText("Pick Your Apple Device");
    
    // READ_ONLY keeps the user from typing, so any submitted text comes from the list
    // populateCombo adds.
    appleCombo = new Combo(appleComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    appleCombo
      .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    appleButton = new Button(appleComposite, SWT.NONE);
    // The listener holds this SetupWindow and reads appleCombo on each press, which is why the
    // combo field is package-visible.
    appleButton.addSelectionListener(new AppleFinishListener(this));
    appleButton.setText("Finish");

    htcTab = new TabItem(tabFolder, SWT.NONE);
    htcTab.setText("HTC");

    htcComposite = new Composite(tabFolder, SWT.NONE);
    htcComposite.setLayout(new GridLayout(3, false));
    htcTab.setControl(htcComposite);

    htcLabel = new Label(htcComposite, SWT.NONE);
    htcLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    htcLabel.setText("Pick Your HTC Device");

    htcCombo = new Combo(htcComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    htcCombo
      .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    htcButton = new Button(htcComposite, SWT.NONE);
    htcButton.addSelectionListener(new HtcFinishListener(this));
    htcButton.setText("Finish");

    lgTab = new TabItem(tabFolder, SWT.NONE);
    lgTab.setText("LG");

    lgComposite = new Composite(tabFolder, SWT.NONE);
    lgComposite.setLayout(new GridLayout(3, false));
    lgTab.setControl(lgComposite);

    lgLabel = new Label(lgComposite, SWT.NONE);
    lgLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lgLabel.setText("Pick Your LG Device");

    lgCombo = new Combo(lgComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    lgCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    lgButton = new Button(lgComposite, SWT.NONE);
    lgButton.addSelectionListener(new LgFinishListener(this));
    lgButton.setText("Finish");

    microsoftTab = new TabItem(tabFolder, SWT.NONE);
    microsoftTab.setText("Microsoft");

    microsoftComposite = new Composite(tabFolder, SWT.NONE);
    microsoftComposite.setLayout(new GridLayout(3, false));
    microsoftTab.setControl(microsoftComposite);

    microsoftLabel = new Label(microsoftComposite, SWT.NONE);
    microsoftLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    microsoftLabel.setText("Pick Your Microsoft Device");

    microsoftCombo = new Combo(microsoftComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    microsoftCombo
      .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    microsoftButton = new Button(microsoftComposite, SWT.NONE);
    microsoftButton.addSelectionListener(new MicrosoftFinishListener(this));
    microsoftButton.setText("Finish");

    motorolaTab = new TabItem(tabFolder, SWT.NONE);
    motorolaTab.setText("Motorola");

    motorolaComposite = new Composite(tabFolder, SWT.NONE);
    motorolaComposite.setLayout(new GridLayout(3, false));
    motorolaTab.setControl(motorolaComposite);

    motorolaLabel = new Label(motorolaComposite, SWT.NONE);
    motorolaLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    motorolaLabel.setText("Pick Your Motorola Device");

    motorolaCombo = new Combo(motorolaComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    motorolaCombo
      .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    motorolaButton = new Button(motorolaComposite, SWT.NONE);
    motorolaButton.addSelectionListener(new MotorolaFinishListener(this));
    motorolaButton.setText("Finish");

    nokiaTab = new TabItem(tabFolder, SWT.NONE);
    nokiaTab.setText("Nokia");

    nokiaComposite = new Composite(tabFolder, SWT.NONE);
    nokiaComposite.setLayout(new GridLayout(3, false));
    nokiaTab.setControl(nokiaComposite);

    nokiaLabel = new Label(nokiaComposite, SWT.NONE);
    nokiaLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    nokiaLabel.setText("Pick Your Nokia Device");

    nokiaCombo = new Combo(nokiaComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    nokiaCombo
      .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    nokiaButton = new Button(nokiaComposite, SWT.NONE);
    nokiaButton.addSelectionListener(new NokiaFinishListener(this));
    nokiaButton.setText("Finish");

    palmTab = new TabItem(tabFolder, SWT.NONE);
    palmTab.setText("Palm");

    palmComposite = new Composite(tabFolder, SWT.NONE);
    palmComposite.setLayout(new GridLayout(3, false));
    palmTab.setControl(palmComposite);

    palmLabel = new Label(palmComposite, SWT.NONE);
    palmLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    palmLabel.setText("Pick Your Palm Device");

    palmCombo = new Combo(palmComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    palmCombo
      .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    palmButton = new Button(palmComposite, SWT.NONE);
    palmButton.addSelectionListener(new PalmFinishListener(this));
    palmButton.setText("Finish");

    rimTab = new TabItem(tabFolder, SWT.NONE);
    rimTab.setText("RIM");

    rimComposite = new Composite(tabFolder, SWT.NONE);
    rimComposite.setLayout(new GridLayout(3, false));
    rimTab.setControl(rimComposite);

    rimLabel = new Label(rimComposite, SWT.NONE);
    rimLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    rimLabel.setText("Pick Your RIM Device");

    rimCombo = new Combo(rimComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    rimCombo
      .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    rimButton = new Button(rimComposite, SWT.NONE);
    rimButton.addSelectionListener(new RimFinishListener(this));
    rimButton.setText("Finish");

    samsungTab = new TabItem(tabFolder, SWT.NONE);
    samsungTab.setText("Samsung");

    samsungComposite = new Composite(tabFolder, SWT.NONE);
    samsungComposite.setLayout(new GridLayout(3, false));
    samsungTab.setControl(samsungComposite);

    samsungLabel = new Label(samsungComposite, SWT.NONE);
    samsungLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    samsungLabel.setText("Pick Your Samsung Device");

    samsungCombo = new Combo(samsungComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    samsungCombo
      .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    samsungButton = new Button(samsungComposite, SWT.NONE);
    samsungButton.addSelectionListener(new SamsungFinishListener(this));
    samsungButton.setText("Finish");

    sonyTab = new TabItem(tabFolder, SWT.NONE);
    sonyTab.setText("Sony");

    sonyComposite = new Composite(tabFolder, SWT.NONE);
    sonyComposite.setLayout(new GridLayout(3, false));
    sonyTab.setControl(sonyComposite);

    sonyLabel = new Label(sonyComposite, SWT.NONE);
    sonyLabel
      .setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    sonyLabel.setText("Pick Your Sony Device");

    sonyCombo = new Combo(sonyComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    sonyCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    sonyButton = new Button(sonyComposite, SWT.NONE);
    sonyButton.addSelectionListener(new SonyFinishListener(this));
    sonyButton.setText("Finish");

    // The browser sits below the tab folder in the shell's one-column grid and grabs both extra
    // width and height.
    browser = new Browser(shell, SWT.NONE);
    // Page titles loaded here drive device submission and window resizing through
    // BrowserTitleListener.
    browser.addTitleListener(new BrowserTitleListener(this));
    browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

    // The controller's current id decides everything below; an id the catalog does not know closes
    // the window before it is ever shown.
    this.modelName = this.callback.getFileName();
    if ( DeviceCatalog.isKnownId(this.modelName) ) {
      // The first-run page path is built from the catalog key for the id, the same kind of key
      // that extractModel later turns back into a display name.
      this.browser
        .setUrl("http://www.vendor.example/software/wallpapermaker2/"
          + DeviceCatalog.keyForId(this.modelName) + "/firstrun/index.php");

      // Each company check is a separate if; a known id that belongs to none of the ten leaves
      // every tab in place with an empty combo.
      if ( DeviceCatalog
        .isIdOfCompany(this.modelName, DeviceCatalog.COMPANY_APPLE) ) {
        // The combo must be filled before setText, because a read-only SWT combo only takes text
        // that matches one of its items.
        this.populateCombo(DeviceCatalog.COMPANY_APPLE);
        // After this only one tab remains, so the user can pick only among this company's models.
        this.disposeOtherTabs(DeviceCatalog.COMPANY_APPLE);
        this.appleCombo.setText(DeviceCatalog
          .displayNameForId(this.modelName));
      }

      if ( DeviceCatalog
        .isIdOfCompany(this.modelName, DeviceCatalog.COMPANY_HTC) ) {
        this.populateCombo(DeviceCatalog.COMPANY_HTC);
        this.disposeOtherTabs(DeviceCatalog.COMPANY_HTC);
        this.htcCombo.setText(DeviceCatalog.displayNameForId(this.modelName));
      }

      if ( DeviceCatalog
        .isIdOfCompany(this.modelName, DeviceCatalog.COMPANY_LG) ) {
        this.populateCombo(DeviceCatalog.COMPANY_LG);
        this.disposeOtherTabs(DeviceCatalog.COMPANY_LG);
        this.lgCombo.setText(DeviceCatalog.displayNameForId(this.modelName));
      }

      if ( DeviceCatalog.isIdOfCompany(this.modelName,
        DeviceCatalog.COMPANY_MICROSOFT) ) {
        this.populateCombo(DeviceCatalog.COMPANY_MICROSOFT);
        this.disposeOtherTabs(DeviceCatalog.COMPANY_MICROSOFT);
        this.microsoftCombo.setText(DeviceCatalog
          .displayNameForId(this.modelName));
      }

      if ( DeviceCatalog.isIdOfCompany(this.modelName,
        DeviceCatalog.COMPANY_MOTOROLA) ) {
        this.populateCombo(DeviceCatalog.COMPANY_MOTOROLA);
        this.disposeOtherTabs(DeviceCatalog.COMPANY_MOTOROLA);
        this.motorolaCombo.setText(DeviceCatalog
          .displayNameForId(this.modelName));
      }

      if ( DeviceCatalog
        .isIdOfCompany(this.modelName, DeviceCatalog.COMPANY_NOKIA) ) {
        this.populateCombo(DeviceCatalog.COMPANY_NOKIA);
        this.disposeOtherTabs(DeviceCatalog.COMPANY_NOKIA);
        this.nokiaCombo
          .setText(DeviceCatalog.displayNameForId(this.modelName));
      }

      if ( DeviceCatalog
        .isIdOfCompany(this.modelName, DeviceCatalog.COMPANY_PALM) ) {
        this.populateCombo(DeviceCatalog.COMPANY_PALM);
        this.disposeOtherTabs(DeviceCatalog.COMPANY_PALM);
        this.palmCombo.setText(DeviceCatalog.displayNameForId(this.modelName));
      }

      if ( DeviceCatalog
        .isIdOfCompany(this.modelName, DeviceCatalog.COMPANY_RIM) ) {
        this.populateCombo(DeviceCatalog.COMPANY_RIM);
        this.disposeOtherTabs(DeviceCatalog.COMPANY_RIM);
        this.rimCombo.setText(DeviceCatalog.displayNameForId(this.modelName));
      }

      if ( DeviceCatalog.isIdOfCompany(this.modelName,
        DeviceCatalog.COMPANY_SAMSUNG) ) {
        this.populateCombo(DeviceCatalog.COMPANY_SAMSUNG);
        this.disposeOtherTabs(DeviceCatalog.COMPANY_SAMSUNG);
        this.samsungCombo.setText(DeviceCatalog
          .displayNameForId(this.modelName));
      }

      if ( DeviceCatalog
        .isIdOfCompany(this.modelName, DeviceCatalog.COMPANY_SONY) ) {
        this.populateCombo(DeviceCatalog.COMPANY_SONY);
        this.disposeOtherTabs(DeviceCatalog.COMPANY_SONY);
        this.sonyCombo.setText(DeviceCatalog.displayNameForId(this.modelName));
      }
    } else {
      // close re-enables the controller and disposes a shell that was never opened; returning
      // skips shell.open and the event loop.
      this.close();
      return;
    }

    shell.open();
    shell.layout();

    // Standard SWT loop: dispatch pending events, sleep when none are left, and stop once the
    // shell is disposed, by close or otherwise.
    while ( !shell.isDisposed() ) {
      if ( !display.readAndDispatch() ) {
        display.sleep();
      }
    }
  }

  /**
   * Disposes every tab item except the named company's; a name that matches none of the ten
   * constants disposes them all. The id must be non-null because equals is called on it.
   */
  private void disposeOtherTabs( String tabCompanyId ) {

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_APPLE) ) {
      this.appleTab.dispose();
    }

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_HTC) ) {
      this.htcTab.dispose();
    }

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_LG) ) {
      this.lgTab.dispose();
    }

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_MICROSOFT) ) {
      this.microsoftTab.dispose();
    }

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_MOTOROLA) ) {
      this.motorolaTab.dispose();
    }

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_NOKIA) ) {
      this.nokiaTab.dispose();
    }

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_PALM) ) {
      this.palmTab.dispose();
    }

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_RIM) ) {
      this.rimTab.dispose();
    }

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_SAMSUNG) ) {
      this.samsungTab.dispose();
    }

    if ( !tabCompanyId.equals(DeviceCatalog.COMPANY_SONY) ) {
      this.sonyTab.dispose();
    }

    this.tabFolder.layout();
  }

  /**
   * Adds the catalog's display names for one company to that company's combo, in the order the
   * catalog returns them; an unknown company or an empty array adds nothing.
   */
  private void populateCombo( String companyId ) {
    String[] deviceNames = DeviceCatalog.displayNamesForCompany(companyId);

    // The company test sits inside the loop and repeats for every name, but at most one combo
    // matches.
    for ( int i = 0; i < deviceNames.length; i++ ) {
      if ( companyId.equals(DeviceCatalog.COMPANY_APPLE) ) {
        this.appleCombo.add(deviceNames[i]);
      }

      if ( companyId.equals(DeviceCatalog.COMPANY_HTC) ) {
        this.htcCombo.add(deviceNames[i]);
      }

      if ( companyId.equals(DeviceCatalog.COMPANY_LG) ) {
        this.lgCombo.add(deviceNames[i]);
      }

      if ( companyId.equals(DeviceCatalog.COMPANY_MICROSOFT) ) {
        this.microsoftCombo.add(deviceNames[i]);
      }

      if ( companyId.equals(DeviceCatalog.COMPANY_MOTOROLA) ) {
        this.motorolaCombo.add(deviceNames[i]);
      }

      if ( companyId.equals(DeviceCatalog.COMPANY_NOKIA) ) {
        this.nokiaCombo.add(deviceNames[i]);
      }

      if ( companyId.equals(DeviceCatalog.COMPANY_PALM) ) {
        this.palmCombo.add(deviceNames[i]);
      }

      if ( companyId.equals(DeviceCatalog.COMPANY_RIM) ) {
        this.rimCombo.add(deviceNames[i]);
      }

      if ( companyId.equals(DeviceCatalog.COMPANY_SAMSUNG) ) {
        this.samsungCombo.add(deviceNames[i]);
      }

      if ( companyId.equals(DeviceCatalog.COMPANY_SONY) ) {
        this.sonyCombo.add(deviceNames[i]);
      }
    }
  }

  /* package */static String extractModel( String model, String url ) {
    // Splits off the query: for example, 'page.php?model=abc' gives ['page.php', 'model=abc'],
    // then ['model', 'abc'], and the result is displayNameForKey('abc'). A URL without a '?' makes
    // parts[1] throw ArrayIndexOutOfBoundsException.
    String[] parts = url.split("\\?");
    // Only the text between the first and second '=' is used as the key, so 'model=abc&x=1' yields
    // 'abc&x'.
    parts = parts[1].split("=");
    // Any other first parameter name leaves the caller's fallback model unchanged.
    if ( parts[0].equals("model") ) {
      model = DeviceCatalog.displayNameForKey(parts[1]);
    }

    return model;
  }

  /* package */final void submitDevice( String displayName ) {
    // Converts the shown name back to a catalog id before handing it to the controller.
    String chosenId = DeviceCatalog.idForDisplayName(displayName);
    // The controller receives both the id it reported when the window opened and the newly chosen
    // one.
    this.callback.setName(this.modelName, chosenId);
    // Every submission ends the window, whichever listener made it.
    this.close();
  }

  /**
   * Shared exit path: the controller is re-enabled first, then the shell is disposed, which ends
   * the event loop in open.
   */
  private void close() {
    this.callback.setEnabled(true);
    this.shell.dispose();
  }

  // ================================================================= members

  /* package */Display display;
  /* package */Shell shell;
  /* package */TabFolder tabFolder;

  /**
   * Tab items are kept so disposeOtherTabs can remove all but one; the composites, labels and
   * buttons are used only inside open.
   */
  private TabItem appleTab;
  private Composite appleComposite;
  private Label appleLabel;
  /* package */Combo appleCombo;
  private Button appleButton;

  private TabItem htcTab;
  private Composite htcComposite;
  private Label htcLabel;
  /* package */Combo htcCombo;
  private Button htcButton;

  private TabItem lgTab;
  private Composite lgComposite;
  private Label lgLabel;
  /* package */Combo lgCombo;
  private Button lgButton;

  private TabItem microsoftTab;
  private Composite microsoftComposite;
  private Label microsoftLabel;
  /* package */Combo microsoftCombo;
  private Button microsoftButton;

  private TabItem motorolaTab;
  private Composite motorolaComposite;
  private Label motorolaLabel;
  /* package */Combo motorolaCombo;
  private Button motorolaButton;

  private TabItem nokiaTab;
  private Composite nokiaComposite;
  private Label nokiaLabel;
  /* package */Combo nokiaCombo;
  private Button nokiaButton;

  private TabItem palmTab;
  private Composite palmComposite;
  private Label palmLabel;
  /* package */Combo palmCombo;
  private Button palmButton;

  private TabItem rimTab;
  private Composite rimComposite;
  private Label rimLabel;
  /* package */Combo rimCombo;
  private Button rimButton;

  private TabItem samsungTab;
  private Composite samsungComposite;
  private Label samsungLabel;
  /* package */Combo samsungCombo;
  private Button samsungButton;

  private TabItem sonyTab;
  private Composite sonyComposite;
  private Label sonyLabel;
  /* package */Combo sonyCombo;
  private Button sonyButton;

  /* package */Browser browser;

  /**
   * Set by open; supplies the starting id, receives the chosen id through setName and is
   * re-enabled by close.
   */
  private MakerController callback;
  /**
   * The id the window was opened for, passed back unchanged as the first argument of setName.
   */
  private String modelName;

}
