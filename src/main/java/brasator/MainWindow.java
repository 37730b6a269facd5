/*
 * Builds the wallpaper maker's SWT window and runs its event loop: a tab folder with an embedded
 * browser home page, an image editor with output options, a preview pane, a settings page and a
 * console page. open creates every widget, then fills the zoom list, creates the MakerController
 * with this window and resets it, loads the home page and dispatches events until the shell is
 * disposed. The static helpers take the window as a parameter and work on its shared widget
 * fields, reading the two aspect radio buttons and the device and resolution combos to decide how
 * ImagePreview shows, crops or saves the image. Screen sizes, URL keys and titles come from
 * DeviceCatalog. The home page drives the window by changing its document title, which
 * handleTitleChange turns into tab switches, redirects and unlocking.
 */
package brasator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

import brasator.device.DeviceCatalog;
import brasator.device.MakerController;
import brasator.preview.ImagePreview;

/**
 * Keeps every widget as a field; fields left without private can be read and changed by any class
 * in the brasator package as well as by the static helpers here.
 */
public final class MainWindow {
	/**
	 * The arguments are handed to open, which does not read them.
	 */
	public static void main(String[] args) {
		new MainWindow().open(args);
	}

	/**
	 * Comes from Display.getDefault(); it runs the event loop and supplies the system and dialog
	 * colors.
	 */
	Display display;

	protected Shell shell;

	/**
	 * Top-level tabs in creation order: Home, Editor, Preview, Settings, Console; the helpers
	 * below switch between them by selecting the stored TabItem fields.
	 */
	TabFolder tabFolder;

	TabItem homeTab;

	/**
	 * Five-column grid so the five navigation buttons share one row while the About group and the
	 * browser each span the full width.
	 */
	Composite homePage;

	TabItem editorTab;

	private Composite editorPage;

	TabItem previewTab;

	private Composite previewPage;

	private TabItem settingsTab;

	private Composite settingsPage;

	private TabItem consoleTab;

	private Composite consolePage;

	private Button enableConsoleButton;

	private Button clearConsoleButton;

	StyledText consoleText;

	private Group appDefaultsGroup;

	private Button saveSettingsButton;

	private Label settingsDeviceLabel;

	private Label settingsOutputFolderLabel;

	private Label settingsDeviceFolderLabel;

	private Label settingsDownloadFolderLabel;

	/**
	 * Device list on the Settings tab; its text, not the editor's device combo, gives the device
	 * key used in every site URL and is what saveSettings stores.
	 */
	Combo deviceCombo;

	/**
	 * Default output folder on the Settings tab, kept apart from outputFolderEditText, which the
	 * editor uses when writing files.
	 */
	Text outputFolderText;

	private Button outputFolderBrowseButton;

	Text deviceFolderText;
	Text downloadFolderText;

	private Button deviceFolderBrowseButton;
	private Button downloadFolderBrowseButton;

	/**
	 * Shows the preview.jpg that showPreview writes.
	 */
	ImagePreview previewPanel;

	private Button backButton;

	private Button forwardButton;

	private Button reloadButton;

	private Button helpButton;

	private Button homeButton;

	Browser browser;

	private TabFolder editorTabFolder;

	/**
	 * Holds the selected image; an empty image path means nothing has been chosen yet, and zoom,
	 * resolution changes, preview and saving all test for that first.
	 */
	ImagePreview imageEditor;

	private TabItem imageTab;

	private Composite imagePage;

	private TabItem outputTab;

	private Composite outputPage;

	private Group deviceOptionsGroup;

	private Group outputOptionsGroup;

	private Label editorDeviceLabel;

	/**
	 * Device choice inside the editor; selectDeviceAndRefresh changes it and then refills
	 * resolutionCombo for the new device.
	 */
	private Combo deviceSelectCombo;

	private Label editorResolutionLabel;

	/**
	 * Resolutions for the editor's device; together with the device name it picks the target pixel
	 * size in applyStretchToFit and applyPreserveAspect.
	 */
	Combo resolutionCombo;

	private Label filenameLabel;

	private Label outputFolderLabel;

	/**
	 * Output name without folder or extension; saveWallpaper appends ".jpg".
	 */
	Text filenameText;

	/**
	 * Folder the editor writes into, for both the wallpaper and preview.jpg.
	 */
	Text outputFolderEditText;

	private Button outputBrowseButton;

	private Button selectImageButton;

	/**
	 * Zoom and background controls, enabled only while Preserve Aspect Ratio is the chosen mode.
	 */
	Group imageOptionsGroup;

	private Group aspectRatioGroup;

	private Button previewButton;

	private Button saveWallpaperButton;

	private Label zoomLevelLabel;

	private Label backgroundColorLabel;

	Combo zoomCombo;

	Button zoomOutButton;

	Button zoomInButton;

	private Button changeColorButton;

	Text backgroundColorText;

	/**
	 * Exactly one of the two aspect radio buttons is selected at a time, and every apply and save
	 * step branches on which one it is.
	 */
	Button stretchToFitButton;

	Button preserveAspectButton;

	/**
	 * Disposed once the home page sends the unlock title, letting the browser take its space.
	 */
	Group aboutGroup;

	private Label versionLabel;

	private Text aboutText;

	private Label connectionLabel1;

	private Label connectionLabel2;

	private Label connectionLabel3;

	/**
	 * Created in open with this window; it supplies the saved file name read by loadHomePage and
	 * receives the settings and the window bounds.
	 */
	MakerController settingsStore;

	/**
	 * Set to true only by the unlock title in handleTitleChange; while true, saveWallpaper also
	 * loads an interstitial page.
	 */
	boolean wallpaperUnlocked;

	/**
	 * Blocks in the event loop at the end and returns only after the shell has been disposed.
	 */
	public final void open(String[] args) {
		display = Display.getDefault();
		MainWindow main = this;
		main.shell = new Shell();
		main.shell.addListener(SWT.Dispose, new ShellDisposeListener(main));
		main.shell.setLayout(new FillLayout(SWT.HORIZONTAL));
		// Starting size only; setWindowX, setWindowY, setWindowWidth and setWindowHeight can move
		// or resize the shell afterwards.
		main.shell.setSize(800, 536);
		main.shell.setText("Brasator Maker");
		main.tabFolder = new TabFolder(main.shell, SWT.NONE);

		main.homeTab = new TabItem(main.tabFolder, SWT.NONE);
		main.homeTab.setText("Home");

		main.homePage = new Composite(main.tabFolder, SWT.NONE);
		main.homePage.setLayout(new GridLayout(5, false));
		main.homeTab.setControl(main.homePage);

		main.backButton = new Button(main.homePage, SWT.NONE);
		main.backButton.addSelectionListener(new BackListener(main));
		main.backButton.setText("Back");

		main.forwardButton = new Button(main.homePage, SWT.NONE);
		main.forwardButton.addSelectionListener(new ForwardListener(
				main));
		main.forwardButton.setText("Forward");

		main.reloadButton = new Button(main.homePage, SWT.NONE);
		main.reloadButton.addSelectionListener(new ReloadListener(main));
		main.reloadButton.setText("Reload");

		main.helpButton = new Button(main.homePage, SWT.NONE);
		main.helpButton.addSelectionListener(new HelpListener(main));
		main.helpButton.setText("Help");

		main.homeButton = new Button(main.homePage, SWT.NONE);
		main.homeButton.addSelectionListener(new HomeListener(main));
		main.homeButton.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		main.homeButton.setText("Home");

		main.aboutGroup = new Group(main.homePage, SWT.NONE);
		main.aboutGroup.setLayout(new GridLayout(2, false));
		main.aboutGroup.setText("About");
		main.aboutGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 5, 1));

		main.versionLabel = new Label(main.aboutGroup, SWT.NONE);
		main.versionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1));
		main.versionLabel.setText("Version: ");

		main.aboutText = new Text(main.aboutGroup, SWT.BORDER | SWT.MULTI
				| SWT.V_SCROLL | SWT.READ_ONLY | SWT.WRAP);
		// Two-column grid: the text spans four rows in the right column, beside the version label
		// and the three connection labels stacked on the left.
		main.aboutText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 4));

		main.connectionLabel1 = new Label(main.aboutGroup, SWT.NONE);
		main.connectionLabel1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1));
		main.connectionLabel1.setText("You must be connected");

		main.connectionLabel2 = new Label(main.aboutGroup, SWT.NONE);
		main.connectionLabel2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1));
		main.connectionLabel2.setText("to the internet to use");

		main.connectionLabel3 = new Label(main.aboutGroup, SWT.NONE);
		main.connectionLabel3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1));
		main.connectionLabel3.setText("the Help feature.");
		// Created after the About group so it sits below it; its title listener is the channel
		// through which pages send commands.
		main.browser = new Browser(main.homePage, SWT.NONE);
		main.browser.addTitleListener(new HomeTitleListener(main));
		main.browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				5, 1));
		main.editorTab = new TabItem(main.tabFolder, SWT.NONE);
		main.editorTab.setText("Editor");
		main.editorPage = new Composite(main.tabFolder, SWT.NONE);
		main.editorPage.setLayout(new GridLayout(1, false));
		main.editorTab.setControl(main.editorPage);
		// Placed above the editor tab folder and takes all the spare space, while the tab folder
		// keeps its natural height.
		main.imageEditor = new ImagePreview(main.editorPage, SWT.NONE);
		main.imageEditor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		main.editorTabFolder = new TabFolder(main.editorPage, SWT.NONE);
		main.editorTabFolder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		main.imageTab = new TabItem(main.editorTabFolder, SWT.NONE);
		main.imageTab.setText("Image");
		main.imagePage = new Composite(main.editorTabFolder, SWT.NONE);
		// Four columns: Select Image, Image Options and Aspect Ratio, the latter two spanning two
		// rows, then Preview; the second row has only the first and last cells free.
		main.imagePage.setLayout(new GridLayout(4, false));
		main.imageTab.setControl(main.imagePage);
		main.selectImageButton = new Button(main.imagePage, SWT.NONE);
		main.selectImageButton.addSelectionListener(new SelectImageListener(
				main));
		main.selectImageButton.setText("Select Image");

		main.imageOptionsGroup = new Group(main.imagePage, SWT.NONE);
		// Row one holds Zoom Level, the combo, Zoom Out and Zoom In; row two holds Background
		// Color, the color field and Change, with an empty label filling the fourth cell.
		main.imageOptionsGroup.setLayout(new GridLayout(4, false));
		main.imageOptionsGroup.setText("Image Options");
		main.imageOptionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 2));

		main.zoomLevelLabel = new Label(main.imageOptionsGroup, SWT.NONE);
		main.zoomLevelLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		main.zoomLevelLabel.setText("Zoom Level");

		// Created without READ_ONLY, so a zoom value can also be typed in; applyZoom parses
		// whatever text it holds.
		main.zoomCombo = new Combo(main.imageOptionsGroup, SWT.NONE);
		main.zoomCombo.addSelectionListener(new ZoomLevelListener(main));
		main.zoomCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		main.zoomOutButton = new Button(main.imageOptionsGroup, SWT.NONE);
		main.zoomOutButton.addSelectionListener(new ZoomOutListener(main));
		main.zoomOutButton.setText("Zoom Out");

		main.zoomInButton = new Button(main.imageOptionsGroup, SWT.NONE);
		main.zoomInButton.addSelectionListener(new ZoomInListener(main));
		main.zoomInButton.setText("Zoom In");

		main.backgroundColorLabel = new Label(main.imageOptionsGroup, SWT.NONE);
		main.backgroundColorLabel.setText("Background Color");

		main.backgroundColorText = new Text(main.imageOptionsGroup, SWT.READ_ONLY);
		main.backgroundColorText.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		// The white background both shows the current color and is the starting value ColorDialog
		// gets in changeBackgroundColor.
		main.backgroundColorText.setBackground(main.display
				.getSystemColor(SWT.COLOR_WHITE));

		main.changeColorButton = new Button(main.imageOptionsGroup, SWT.NONE);
		main.changeColorButton.addSelectionListener(new ColorChangeListener(
				main));
		main.changeColorButton.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1));
		main.changeColorButton.setText("Change");

		new Label(main.imageOptionsGroup, SWT.NONE);

		main.aspectRatioGroup = new Group(main.imagePage, SWT.NONE);
		main.aspectRatioGroup.setLayout(new GridLayout(1, false));
		main.aspectRatioGroup.setText("Aspect Ratio");
		main.aspectRatioGroup.setLayoutData(new GridData(SWT.LEFT, SWT.FILL,
				false, false, 1, 2));

		main.stretchToFitButton = new Button(main.aspectRatioGroup, SWT.RADIO);
		main.stretchToFitButton.addSelectionListener(new StretchToFitListener(
				main));
		main.stretchToFitButton.setText("Stretch to Fit");
		// Stretch to Fit starts selected, which is why imageOptionsGroup is disabled near the end
		// of open.
		main.stretchToFitButton.setSelection(true);

		main.preserveAspectButton = new Button(main.aspectRatioGroup,
				SWT.RADIO);
		main.preserveAspectButton
				.addSelectionListener(new PreserveAspectListener(main));
		main.preserveAspectButton.setText("Preserve Aspect Ratio");

		main.previewButton = new Button(main.imagePage, SWT.NONE);
		main.previewButton.addSelectionListener(new PreviewListener(main));
		main.previewButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		main.previewButton.setText("Preview");

		// Placeholder for the free first cell of row two, so Save Wallpaper lands under Preview in
		// the fourth column.
		new Label(main.imagePage, SWT.NONE);

		main.saveWallpaperButton = new Button(main.imagePage, SWT.NONE);
		main.saveWallpaperButton.addSelectionListener(new SaveWallpaperListener(
				main));
		main.saveWallpaperButton.setText("Save Wallpaper");
		main.outputTab = new TabItem(main.editorTabFolder, SWT.NONE);
		main.outputTab.setText("Output");
		main.outputPage = new Composite(main.editorTabFolder, SWT.NONE);
		main.outputPage.setLayout(new GridLayout(2, false));
		main.outputTab.setControl(main.outputPage);
		main.deviceOptionsGroup = new Group(main.outputPage, SWT.NONE);
		main.deviceOptionsGroup.setLayoutData(new GridData(SWT.LEFT, SWT.FILL,
				false, false, 1, 1));
		main.deviceOptionsGroup.setLayout(new GridLayout(2, false));
		main.deviceOptionsGroup.setText("Device Options");
		main.editorDeviceLabel = new Label(main.deviceOptionsGroup, SWT.NONE);
		main.editorDeviceLabel.setLayoutData(new GridData(SWT.RIGHT,
				SWT.CENTER, false, false, 1, 1));
		main.editorDeviceLabel.setText("Device");

		// Read-only, so the only devices on offer are those added through addDevice.
		main.deviceSelectCombo = new Combo(main.deviceOptionsGroup,
				SWT.DROP_DOWN | SWT.READ_ONLY);
		main.deviceSelectCombo
				.addSelectionListener(new DeviceSelectListener(main));
		main.deviceSelectCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));

		main.editorResolutionLabel = new Label(main.deviceOptionsGroup,
				SWT.NONE);
		main.editorResolutionLabel.setLayoutData(new GridData(SWT.RIGHT,
				SWT.CENTER, false, false, 1, 1));
		main.editorResolutionLabel.setText("Resolution");

		main.resolutionCombo = new Combo(main.deviceOptionsGroup, SWT.DROP_DOWN
				| SWT.READ_ONLY);
		main.resolutionCombo.addSelectionListener(new ResolutionListener(main));
		main.resolutionCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		main.outputOptionsGroup = new Group(main.outputPage, SWT.NONE);
		main.outputOptionsGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		main.outputOptionsGroup.setLayout(new GridLayout(3, false));
		main.outputOptionsGroup.setText("Output Options");
		main.filenameLabel = new Label(main.outputOptionsGroup, SWT.NONE);
		main.filenameLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		main.filenameLabel.setText("Filename");

		main.filenameText = new Text(main.outputOptionsGroup, SWT.BORDER);
		main.filenameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		// Empty third cell so Output Folder starts on its own row in the three-column grid.
		new Label(main.outputOptionsGroup, SWT.NONE);

		main.outputFolderLabel = new Label(main.outputOptionsGroup, SWT.NONE);
		main.outputFolderLabel.setLayoutData(new GridData(SWT.RIGHT,
				SWT.CENTER, false, false, 1, 1));
		main.outputFolderLabel.setText("Output Folder");

		main.outputFolderEditText = new Text(main.outputOptionsGroup,
				SWT.BORDER);
		main.outputFolderEditText.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));

		main.outputBrowseButton = new Button(main.outputOptionsGroup, SWT.NONE);
		main.outputBrowseButton
				.addSelectionListener(new BrowseOutputListener(main));
		main.outputBrowseButton.setText("Browse");
		main.previewTab = new TabItem(main.tabFolder, SWT.NONE);
		main.previewTab.setText("Preview");
		main.previewPage = new Composite(main.tabFolder, SWT.NONE);
		main.previewPage.setLayout(new FillLayout(SWT.HORIZONTAL));
		main.previewTab.setControl(main.previewPage);

		main.previewPanel = new ImagePreview(main.previewPage, SWT.NONE);
		main.settingsTab = new TabItem(main.tabFolder, SWT.NONE);
		main.settingsTab.setText("Settings");
		main.settingsPage = new Composite(main.tabFolder, SWT.NONE);
		main.settingsPage.setLayout(new GridLayout(2, false));
		main.settingsTab.setControl(main.settingsPage);
		main.appDefaultsGroup = new Group(main.settingsPage, SWT.NONE);
		main.appDefaultsGroup.setLayout(new GridLayout(3, false));
		main.appDefaultsGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP,
				true, true, 2, 1));
		main.appDefaultsGroup.setText("Wallpaper App Defaults");
		main.settingsDeviceLabel = new Label(main.appDefaultsGroup, SWT.NONE);
		main.settingsDeviceLabel.setLayoutData(new GridData(SWT.RIGHT,
				SWT.CENTER, false, false, 1, 1));
		main.settingsDeviceLabel.setText("Device");

		main.deviceCombo = new Combo(main.appDefaultsGroup, SWT.DROP_DOWN
				| SWT.READ_ONLY);
		main.deviceCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		// Fills the Browse column on the device row so the folder rows line up.
		new Label(main.appDefaultsGroup, SWT.NONE);

		main.settingsOutputFolderLabel = new Label(main.appDefaultsGroup,
				SWT.NONE);
		main.settingsOutputFolderLabel.setLayoutData(new GridData(SWT.RIGHT,
				SWT.CENTER, false, false, 1, 1));
		main.settingsOutputFolderLabel.setText("Output Folder");

		main.outputFolderText = new Text(main.appDefaultsGroup, SWT.BORDER);
		main.outputFolderText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));

		main.outputFolderBrowseButton = new Button(main.appDefaultsGroup,
				SWT.NONE);
		main.outputFolderBrowseButton
				.addSelectionListener(new BrowseSettingsOutputListener(main));
		main.outputFolderBrowseButton.setText("Browse");

		main.settingsDeviceFolderLabel = new Label(main.appDefaultsGroup,
				SWT.NONE);
		main.settingsDeviceFolderLabel.setLayoutData(new GridData(SWT.RIGHT,
				SWT.CENTER, false, false, 1, 1));
		main.settingsDeviceFolderLabel.setText("Device Folder");

		main.deviceFolderText = new Text(main.appDefaultsGroup, SWT.BORDER);
		main.deviceFolderText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));

		main.deviceFolderBrowseButton = new Button(main.appDefaultsGroup,
				SWT.NONE);
		main.deviceFolderBrowseButton
				.addSelectionListener(new BrowseDeviceFolderListener(main));
		main.deviceFolderBrowseButton.setText("Browse");

		main.settingsDownloadFolderLabel = new Label(main.appDefaultsGroup, SWT.NONE);
		main.settingsDownloadFolderLabel.setLayoutData(new GridData(SWT.RIGHT,
				SWT.CENTER, false, false, 1, 1));
		main.settingsDownloadFolderLabel.setText("Download Folder");

		main.downloadFolderText = new Text(main.appDefaultsGroup, SWT.BORDER);
		main.downloadFolderText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));

		main.downloadFolderBrowseButton = new Button(main.appDefaultsGroup,
				SWT.NONE);
		main.downloadFolderBrowseButton.addSelectionListener(new BrowseDownloadFolderListener(main));
		main.downloadFolderBrowseButton.setText("Browse");
		// Occupies the first cell so Save Settings ends up right-aligned in the second column.
		new Label(main.settingsPage, SWT.NONE);

		main.saveSettingsButton = new Button(main.settingsPage, SWT.NONE);
		main.saveSettingsButton.addSelectionListener(new SaveSettingsListener(
				main));
		main.saveSettingsButton.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		main.saveSettingsButton.setText("Save Settings");

		main.consoleTab = new TabItem(main.tabFolder, SWT.NONE);
		main.consoleTab.setText("Console");

		main.consolePage = new Composite(main.tabFolder, SWT.NONE);
		main.consolePage.setLayout(new GridLayout(3, false));
		main.consoleTab.setControl(main.consolePage);

		main.enableConsoleButton = new Button(main.consolePage, SWT.CHECK);
		main.enableConsoleButton.setText("Enable Console");

		// Spacer between the checkbox and Clear Console in the three-column row.
		new Label(main.consolePage, SWT.NONE);

		main.clearConsoleButton = new Button(main.consolePage, SWT.NONE);
		main.clearConsoleButton.addSelectionListener(new ClearConsoleListener(
				main));
		main.clearConsoleButton
				.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		main.clearConsoleButton.setText("Clear Console");

		main.consoleText = new StyledText(main.consolePage, SWT.BORDER);
		main.consoleText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 3, 1));

		// Must run before any zoom button is used, since zoomIn and zoomOut move by index from the
		// selection set here.
		main.fillZoomLevels();
		main.settingsStore = new MakerController(main);
		// The controller has to exist before loadHomePage reads its file name a few lines below.
		main.settingsStore.reset();
		main.wallpaperUnlocked = false;

		main.setWindowTitle("Wallpaper Maker");
		main.versionLabel.setText("Version: 3.00");
		// Windows-style line breaks separate the lines of the About text.
		String lineBreak = "\r\n";
		main.aboutText.setText("We'd like to thank everyone who has sent in donations."
				+ lineBreak + lineBreak
				+ "\u00a9 2011 EXAMPLE VENDOR" + lineBreak
				+ "All Rights Reserved." + lineBreak
				+ "All trademarks are the property of their respective owners."
				+ lineBreak);
		// Lays the group out again after the version label's text changed, so the label gets the
		// width of its new text.
		main.aboutGroup.layout();
		// Matches the starting Stretch to Fit selection.
		main.imageOptionsGroup.setEnabled(false);
		// Runs before the shell opens; with no saved file name it opens the setup window instead
		// of loading a page.
		main.loadHomePage();
		main.shell.open();
		main.shell.layout();
		// Dispatches pending events and sleeps while none are waiting, until the shell is
		// disposed.
		while (!main.shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Applies only text ending in "%" and only once an image is chosen. For "12.5%" the percent
	 * sign is cut off, "12.5" is parsed and divided by 100, so imageEditor.zoom gets 0.125; a bare
	 * "%" leaves an empty string, which throws and returns.
	 */
	final void applyZoom() {
		if (!zoomCombo.getText().endsWith("%") || imageEditor.getImagePath().equals(""))
			return;
		double zoomFactor;
		try {
			zoomFactor = Double.parseDouble(zoomCombo
					.getText().substring(0, zoomCombo.getText().length() - 1))
					/ 100.0;
		} catch (NumberFormatException e) {
			// Typed text that is no number before its percent sign leaves the zoom as it was.
			return;
		}

		imageEditor.zoom(zoomFactor);
	}

	/**
	 * Replaces the resolution list with the editor device's resolutions and selects the first; if
	 * the list comes back empty, select(0) is out of range and SWT ignores it. With an image
	 * loaded, the current aspect mode is then reapplied for the new size.
	 */
	final void refreshResolutions() {
		String[] resolutions = DeviceCatalog
				.nativeResolutionsFor(deviceSelectCombo.getText());
		resolutionCombo.removeAll();

		for (int i = 0; i < resolutions.length; i++) {
			resolutionCombo.add(resolutions[i]);
		}

		resolutionCombo.select(0);

		if (!imageEditor.getImagePath().equals("")) {
			if (stretchToFitButton.getSelection())
				applyStretchToFit();
			if (preserveAspectButton.getSelection())
				applyPreserveAspect();
		}
	}

	/**
	 * Opens the same setup window that loadHomePage falls back to when no file name is saved.
	 */
	public final void showInitialDialog() {
		new SetupWindow().open(this.settingsStore);
	}

	/**
	 * Disabling the shell blocks input to every widget inside it.
	 */
	public final void setWindowEnabled(boolean enabled) {
		this.shell.setEnabled(enabled);
	}

	/**
	 * Adds the name to both the editor's and the Settings device lists, so the two offer the same
	 * devices.
	 */
	public final void addDevice(String name) {
		this.deviceSelectCombo.add(name);
		this.deviceCombo.add(name);
	}

	/**
	 * Maps the string arguments onto SWT styles: "OK" gives SWT.OK and "Exclamation" adds a
	 * warning icon. ("OK", "Exclamation") thus opens OK with a warning icon, and if neither string
	 * matches, the style is still 0 and falls back to OK with an information icon.
	 */
	final void showMessage(String title, String message, String buttons,
			String icon) {
		int style = 0;
		if (buttons.equals("OK")) {
			style = SWT.OK;
		}
		if (icon.equals("Exclamation")) {
			style |= SWT.ICON_WARNING;
		}
		if (style == 0)
			style = SWT.OK | SWT.ICON_INFORMATION;
		MessageBox box = new MessageBox(this.shell, style);
		box.setText(title);
		box.setMessage(message);
		box.open();
	}

	/**
	 * The levels must stay in ascending order because zoomIn and zoomOut step through them by
	 * index; "100%" sits at index 3 and is the starting selection.
	 */
	private void fillZoomLevels() {
		String[] zoomLevels = { "12.5%", "25%", "50%", "100%", "200%", "300%",
				"400%" };
		for (int i = 0; i < zoomLevels.length; i++) {
			this.zoomCombo.add(zoomLevels[i]);
		}
		this.zoomCombo.select(this.zoomCombo.indexOf("100%"));
	}

	/**
	 * Looks up the pixel width and height for the editor's device and resolution and scales the
	 * whole image to exactly that size.
	 */
	final void applyStretchToFit() {
		String device = this.deviceSelectCombo.getText();
		String resolution = this.resolutionCombo.getText();
		int width = DeviceCatalog.screenWidthFor(device, resolution);
		int height = DeviceCatalog.screenHeightFor(device, resolution);
		this.imageEditor.showScaled(width, height);
	}

	/**
	 * Sets the crop frame to the target screen size, then resets the view so cropping starts from
	 * the editor's default position.
	 */
	final void applyPreserveAspect() {
		String device = this.deviceSelectCombo.getText();
		String resolution = this.resolutionCombo.getText();
		int width = DeviceCatalog.screenWidthFor(device, resolution);
		int height = DeviceCatalog.screenHeightFor(device, resolution);
		this.imageEditor.setCropSize(width, height);
		this.imageEditor.resetView();
	}

	/**
	 * Stretch mode writes the image through saveOriginal.
	 */
	final void saveStretchedImage(String path) {
		this.imageEditor.saveOriginal(path);
	}

	/**
	 * Preserve-aspect mode writes only the cropped region through saveCrop.
	 */
	final void savePreservedImage(String path) {
		this.imageEditor.saveCrop(path);
	}

	/**
	 * Returns the chosen folder, or the path passed in when the dialog is cancelled, so callers
	 * can write the result back without checking.
	 */
	final String browseForFolder(String path) {
		DirectoryDialog dialog = new DirectoryDialog(this.shell);
		dialog.setFilterPath(path);
		dialog.setText("Select a Folder");
		dialog.setMessage("Select a Folder");
		String chosen = dialog.open();
		if (chosen != null) {
			return chosen;
		}
		return path;
	}

	/**
	 * Reads the current location, changes only y and writes it back, so x stays where it was; the
	 * next three setters work the same way for x, width and height.
	 */
	public final void setWindowY(int y) {
		Point location = this.shell.getLocation();
		location.y = y;
		this.shell.setLocation(location);
	}

	public final void setWindowX(int x) {
		Point location = this.shell.getLocation();
		location.x = x;
		this.shell.setLocation(location);
	}

	public final void setWindowWidth(int width) {
		Point size = this.shell.getSize();
		size.x = width;
		this.shell.setSize(size);
	}

	public final void setWindowHeight(int height) {
		Point size = this.shell.getSize();
		size.y = height;
		this.shell.setSize(size);
	}

	/**
	 * indexOf gives -1 for an unknown name, and SWT ignores select(-1), so the previous selection
	 * stays.
	 */
	public final void selectDevice(String name) {
		this.deviceCombo.select(this.deviceCombo.indexOf(name));
	}

	public final void setOutputFolder(String path) {
		this.outputFolderText.setText(path);
	}

	public final void setDeviceFolder(String path) {
		this.deviceFolderText.setText(path);
	}
	
	public final void setDownloadFolder(String path) {
		this.downloadFolderText.setText(path);
	}
	
	/**
	 * Selecting the device alone does not refill resolutions, so this calls refreshResolutions
	 * right after.
	 */
	public final void selectDeviceAndRefresh(String name) {
		this.deviceSelectCombo.select(this.deviceSelectCombo.indexOf(name));
		this.refreshResolutions();
	}

	public final void setEditorOutputFolder(String path) {
		this.outputFolderEditText.setText(path);
	}

	/**
	 * An empty saved file name means setup has not been done: the setup window opens and no page
	 * is loaded. Otherwise the window title comes from DeviceCatalog for that name before the
	 * browser navigates.
	 */
	public final void loadHomePage() {
		String fileName = this.settingsStore.getFileName();
		if (fileName.equals("")) {
			new SetupWindow().open(this.settingsStore);
			return;
		}
		this.setWindowTitle(
				DeviceCatalog.makerTitleForId(fileName));
		this.navigateHomePage();
	}

	/**
	 * Builds the start page address from a fixed base, the Settings device key, the start path and
	 * the version query.
	 */
	public final void navigateHomePage() {
		this.browser.setUrl("http://www.vendor.example/software/wallpapermaker2/"
				+ this.getDeviceCode() + "/start/index.php"
				+ this.getVersionQuery());
	}

	/**
	 * Uses the Settings device combo, so the site pages follow the saved default device rather
	 * than the editor's choice.
	 */
	final String getDeviceCode() {
		return DeviceCatalog
				.keyForDisplayName(this.deviceCombo.getText());
	}

	final String getVersionQuery() {
		return "?version=3.00";
	}

	private void setWindowTitle(String title) {
		this.shell.setText(title);
	}

	/**
	 * Passes y, x, width and height, in that order, to applyRect. Any exception is shown to the
	 * user as a warning that quotes its message, and closing goes on without the bounds being
	 * stored.
	 */
	static void saveWindowBoundsOnClose(MainWindow main) {
		try {
			main.settingsStore.applyRect(main.shell.getLocation().y,
					main.shell.getLocation().x, main.shell.getSize().x,
					main.shell.getSize().y);
		} catch (Exception e) {
			MessageBox box = new MessageBox(main.shell, SWT.OK | SWT.ICON_WARNING);
			box.setText("Cannot Close Videora Properly (Error Code: 000300)");
			box.setMessage("An error occured while trying to close Videora.\nYour settings were not saved properly.\n\n\nFull Error Details:\n"
					+ e.getMessage());
			box.open();
		}
	}

	static void goBack(MainWindow main) {
		main.browser.back();
	}

	static void goForward(MainWindow main) {
		main.browser.forward();
	}

	static void reloadPage(MainWindow main) {
		main.browser.refresh();
	}

	/**
	 * Same address scheme as the start page, with the help path in its place.
	 */
	static void showHelpPage(MainWindow main) {
		main.browser.setUrl("http://www.vendor.example/software/wallpapermaker2/"
				+ main.getDeviceCode() + "/help/index.php"
				+ main.getVersionQuery());
	}

	static void goHomePage(MainWindow main) {
		main.navigateHomePage();
	}

	// The home page sends commands to the application through its document title.
	static void handleTitleChange(MainWindow main, String title) {
		// The unlock title removes the About group for good and lays the home page out again so
		// the browser grows into the freed space.
		if (title.equals("Brasator Maker")) {
			main.wallpaperUnlocked = true;
			main.aboutGroup.dispose();
			main.homePage.layout();
		}
		if (title.equals("Go:MakeWallpaper")) {
			main.tabFolder.setSelection(main.editorTab);
		}
		// "Redirect:" is nine characters and "RedirectEx:" eleven, so the substrings are the
		// target URLs; "Redirect:abc" loads "abc".
		if (title.startsWith("Redirect:")) {
			String url = title.substring(9);
			main.browser.setUrl(url);
		}
		if (title.startsWith("RedirectEx:")) {
			String url = title.substring(11);
			main.browser.setUrl(url);
		}
		// Banner and interstitial titles bring the Home tab back to the front when another tab is
		// showing and then stop; with Home already showing they do nothing more.
		if (title.startsWith("Banners")) {
			if (main.tabFolder.getSelection() != null
					&& main.tabFolder.getSelection()[0] != main.homeTab) {
				main.tabFolder.setSelection(main.homeTab);
				return;
			}
		} else if (title.startsWith("Interstitial")) {
			if (main.tabFolder.getSelection() != null
					&& main.tabFolder.getSelection()[0] != main.homeTab) {
				main.tabFolder.setSelection(main.homeTab);
				return;
			}
		} else {
			if (title.startsWith("Redirect:")) {
				String url = title.substring(9);
				main.browser.setUrl(url);
				return;
			}
			// Both "Close:MakeWallpaper" and "Close:DownloadProgress" return to the editor, while
			// "Close:DownloadMore" returns to Home.
			if (title.equals("Close:MakeWallpaper")) {
				main.tabFolder.setSelection(main.editorTab);
			}
			if (title.equals("Close:DownloadProgress")) {
				main.tabFolder.setSelection(main.editorTab);
			}
			if (title.equals("Close:DownloadMore")) {
				main.tabFolder.setSelection(main.homeTab);
			}
		}
	}

	static void selectImage(MainWindow main) {
		FileDialog dialog = new FileDialog(main.shell, SWT.OPEN);
		dialog.setText("Select Image File");
		String[] filterNames = { "All Files (*.*)", "JPG Files (*.jpg)",
				"GIF Files (*.gif)", "BMP Files (*.bmp)", "PNG Files (*.png)" };
		String[] filterExtensions = { "*.*", "*.jpg", "*.gif", "*.bmp", "*.png" };
		dialog.setFilterNames(filterNames);
		dialog.setFilterExtensions(filterExtensions);
		String path = dialog.open();
		if (path != null) {
			// Use the file name without folder and extension as the default output name
			int nameStart = Math.max(path.lastIndexOf('/'),
					path.lastIndexOf('\\')) + 1;
			int extensionStart = path.lastIndexOf('.');
			if (extensionStart < nameStart) {
				extensionStart = path.length();
			}
			main.filenameText.setText(path.substring(nameStart, extensionStart));
			// The new image is shown at once in whichever aspect mode is currently selected.
			main.imageEditor.setImagePath(path);
			if (main.stretchToFitButton.getSelection()) {
				main.applyStretchToFit();
			}
			if (main.preserveAspectButton.getSelection()) {
				main.applyPreserveAspect();
			}
		}
	}

	/**
	 * Always re-enables Zoom In first. At index 0 ("12.5%") the step would land on -1, so the
	 * button disables itself and the zoom stays unchanged; it is disabled by the press made at the
	 * lowest level, not on arriving there.
	 */
	static void zoomOut(MainWindow main) {
		main.zoomInButton.setEnabled(true);
		if (main.zoomCombo.getSelectionIndex() - 1 == -1) {
			main.zoomOutButton.setEnabled(false);
			return;
		}
		main.zoomCombo.select(main.zoomCombo.getSelectionIndex() - 1);
		main.applyZoom();
	}

	/**
	 * Mirrors zoomOut: at the last index, 6 of 7 entries, 6 + 1 equals the count of 7, so Zoom In
	 * disables itself instead of moving.
	 */
	static void zoomIn(MainWindow main) {
		main.zoomOutButton.setEnabled(true);
		if (main.zoomCombo.getSelectionIndex() + 1 == main.zoomCombo
				.getItemCount()) {
			main.zoomInButton.setEnabled(false);
			return;
		}
		main.zoomCombo.select(main.zoomCombo.getSelectionIndex() + 1);
		main.applyZoom();
	}

	/**
	 * The dialog opens on the field's current color, and cancelling returns null and changes
	 * nothing. The editor gets the color read back from the field, so the field and the editor
	 * show the same color.
	 */
	static void changeBackgroundColor(MainWindow main) {
		ColorDialog dialog = new ColorDialog(main.shell);
		dialog.setRGB(main.backgroundColorText.getBackground().getRGB());
		dialog.setText("Choose a Color");
		RGB rgb = dialog.open();
		if (rgb != null) {
			Color color = new Color(main.display, rgb);
			main.backgroundColorText.setBackground(color);
			main.imageEditor.setBackgroundColor(main.backgroundColorText
					.getBackground());
			color.dispose();
		}
	}

	/**
	 * The image options are enabled exactly when Stretch to Fit is not selected; with an image
	 * loaded and stretch selected, the image is rescaled at once.
	 */
	static void onStretchToFitSelected(MainWindow main) {
		if (main.stretchToFitButton.getSelection()) {
			main.imageOptionsGroup.setEnabled(false);
		} else {
			main.imageOptionsGroup.setEnabled(true);
		}
		if (!main.imageEditor.getImagePath().equals("") && main.stretchToFitButton.getSelection()) {
			main.applyStretchToFit();
		}
	}

	/**
	 * Mirrors onStretchToFitSelected for the other radio button, reapplying the crop when an image
	 * is loaded.
	 */
	static void onPreserveAspectSelected(MainWindow main) {
		if (main.preserveAspectButton.getSelection()) {
			main.imageOptionsGroup.setEnabled(true);
		} else {
			main.imageOptionsGroup.setEnabled(false);
		}
		if (!main.imageEditor.getImagePath().equals("") && main.preserveAspectButton.getSelection()) {
			main.applyPreserveAspect();
		}
	}

	/**
	 * Writes preview.jpg into the editor's output folder using the current aspect mode, loads that
	 * file into the preview panel at full size and brings the Preview tab forward. Without an
	 * image only the warning appears.
	 */
	static void showPreview(MainWindow main) {
		if (main.imageEditor.getImagePath().equals("")) {
			main.showMessage("Cannot Save Wallpaper",
					"You must select an image before you can save your wallpaper.",
					"OK", "Exclamation");
			return;
		}
		String path = main.outputFolderEditText.getText() + "/preview.jpg";
		if (main.stretchToFitButton.getSelection()) {
			main.saveStretchedImage(path);
		}
		if (main.preserveAspectButton.getSelection()) {
			main.savePreservedImage(path);
		}
		main.previewPanel.setImagePath(path);
		main.previewPanel.showOriginal();
		main.tabFolder.setSelection(main.previewTab);
	}

	static void saveWallpaper(MainWindow main) {
		if (main.imageEditor.getImagePath().equals("")) {
			main.showMessage("Cannot Save Wallpaper",
					"You must select an image before you can save your wallpaper.",
					"OK", "Exclamation");
			return;
		}
		// With folder "C:\out" and name "sunset" the file is written to "C:\out/sunset.jpg"; a
		// file of that name that already exists is handed to the same save call.
		String path = main.outputFolderEditText.getText() + "/"
				+ main.filenameText.getText() + ".jpg";
		if (main.stretchToFitButton.getSelection()) {
			main.saveStretchedImage(path);
		}
		if (main.preserveAspectButton.getSelection()) {
			main.savePreservedImage(path);
		}
		// Only once the home page has unlocked the app does saving also load the interstitial page
		// for the Settings device.
		if (main.wallpaperUnlocked) {
			main.browser.setUrl("http://www.vendor.example/software/wallpapermaker2/"
					+ main.getDeviceCode() + "/interstitial/index.php?source=CN");
		}
	}

	/**
	 * Entries starting with "Native" do not reapply the image; any other resolution reapplies the
	 * current aspect mode, but only once an image is loaded.
	 */
	static void onResolutionSelected(MainWindow main) {
		if (!main.resolutionCombo.getText().startsWith("Native")
				&& !main.imageEditor.getImagePath().equals("")) {
			if (main.stretchToFitButton.getSelection()) {
				main.applyStretchToFit();
			}
			if (main.preserveAspectButton.getSelection()) {
				main.applyPreserveAspect();
			}
		}
	}

	/**
	 * A cancelled dialog gives back the field's own text, so the field keeps its value; the three
	 * browse helpers below work the same way for the Settings folders.
	 */
	static void browseOutputFolder(MainWindow main) {
		main.outputFolderEditText.setText(main.browseForFolder(main.outputFolderEditText
				.getText()));
	}

	static void browseSettingsOutputFolder(MainWindow main) {
		main.outputFolderText.setText(main.browseForFolder(main.outputFolderText
				.getText()));
	}

	static void browseDeviceFolder(MainWindow main) {
		main.deviceFolderText.setText(main.browseForFolder(main.deviceFolderText
				.getText()));
	}

	static void browseDownloadFolder(MainWindow main) {
		main.downloadFolderText.setText(main.browseForFolder(main.downloadFolderText
				.getText()));
	}

	/**
	 * Passes the Settings device, output, device and download folders plus a constant false to the
	 * controller; the editor's own fields are not part of what gets saved.
	 */
	static void saveSettings(MainWindow main) {
		main.settingsStore.applyMakerSettings(main.deviceCombo.getText(),
				main.outputFolderText.getText(), main.deviceFolderText.getText(),
				main.downloadFolderText.getText(), false);
	}

	/**
	 * Empties the console text; the Enable Console checkbox plays no part in this.
	 */
	static void clearConsole(MainWindow main) {
		main.consoleText.setText("");
	}
}
