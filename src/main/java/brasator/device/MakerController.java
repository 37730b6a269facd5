/*
 * Connects the main window to a settings manager. Window actions such as choosing a device or
 * storing folders and bounds go to the SettingsManager, which receives this controller when it is
 * constructed. updateSummary pushes stored settings and the chosen device back into the window.
 * Device ids are turned into display names through DeviceCatalog before they reach the window.
 */
package brasator.device;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import brasator.MainWindow;
import brasator.settings.ProgramSettings;

public class MakerController {
	private MainWindow host;
	/**
	 * Constructed with this controller as its argument.
	 */
	private SettingsManager worker;

	public MakerController(MainWindow window) {
		this.host = window;
		this.worker = new SettingsManager(this);
	}

	public final void reset() {
		this.worker.initialize();
	}

	/**
	 * The chosen id is turned into a display name before selection, and an id not in the catalog
	 * selects "".
	 */
	public final void setName(String deviceId, String chosenId) {
		this.worker.addDevice(deviceId, chosenId);
		String displayName = DeviceCatalog.displayNameForId(chosenId);
		this.host.selectDevice(displayName);
		this.host.navigateHomePage();
	}

	public final String[] listDevices() {
		return this.worker.getDeviceNames();
	}

	public final void applyMakerSettings(String deviceName, String outputFolder,
			String deviceFolder, String downloadFolder, boolean firstRun) {
		// Changes only the three folders and the first-run flag, and then saves at once.
		// deviceName and firstRun do not reach the settings.
		ProgramSettings rec = this.worker.getProgramSettings();

		rec.getMakerSettings().getFolders().setOutputFolder(outputFolder);
		rec.getMakerSettings().getFolders().setDeviceFolder(deviceFolder);
		rec.getMakerSettings().getFolders().setDownloadFolder(downloadFolder);
		rec.getWindowSettings().getOptions().setFirstRun(false);
		this.worker.saveSettings();
	}

	/**
	 * Only top is tested, so left, width and height are dropped along with it. saveSettings runs
	 * whether or not the bounds changed.
	 */
	public final void applyRect(int top, int left, int width, int height) {
		ProgramSettings rec = this.worker.getProgramSettings();
		// -32000 means there are no bounds to store
		if (top != -32000) {
			rec.getWindowSettings().getBounds().setY(top);
			rec.getWindowSettings().getBounds().setX(left);
			rec.getWindowSettings().getBounds().setWidth(width);
			rec.getWindowSettings().getBounds().setHeight(height);
		}
		this.worker.saveSettings();
	}

	public final String getFileName() {
		return this.worker.getSelectedDevice();
	}

	public final void addDevice(String name) {
		this.host.addDevice(name);
	}

	public final void notifyReady() {
		this.host.showInitialDialog();
	}

	public final void setEnabled(boolean value) {
		this.host.setWindowEnabled(value);
	}

	/**
	 * Makes the worker's selection first. updateSummary then treats the same string as a catalog
	 * id, so a value not in the catalog selects an empty display name before the home page loads.
	 */
	public final void setDevice(String deviceName) {
		this.worker.selectDevice(deviceName);
		updateSummary(deviceName);
		this.host.loadHomePage();
	}

	/**
	 * Copies the stored bounds and the three folders into the window. The output folder also goes
	 * to the editor, and the display name is passed to both selectDevice and
	 * selectDeviceAndRefresh.
	 */
	public final void updateSummary(String deviceId) {
		ProgramSettings rec = this.worker.getProgramSettings();
		String displayName = DeviceCatalog.displayNameForId(deviceId);

		this.host.setWindowY(rec.getWindowSettings().getBounds().getY());
		this.host.setWindowX(rec.getWindowSettings().getBounds().getX());
		this.host.setWindowWidth(rec.getWindowSettings().getBounds().getWidth());
		this.host.setWindowHeight(rec.getWindowSettings().getBounds().getHeight());
		this.host.selectDevice(displayName);
		this.host.setOutputFolder(rec.getMakerSettings().getFolders().getOutputFolder());
		this.host.setDeviceFolder(rec.getMakerSettings().getFolders().getDeviceFolder());
		this.host.setDownloadFolder(rec.getMakerSettings().getFolders().getDownloadFolder());
		this.host.setEditorOutputFolder(rec.getMakerSettings().getFolders().getOutputFolder());
		this.host.selectDeviceAndRefresh(displayName);
	}

	/**
	 * Leaves host and worker null, so any instance method called on such an object throws
	 * NullPointerException.
	 */
	public MakerController() {
	}

	/**
	 * Copies one char at a time through FileReader and FileWriter, so the content is decoded and
	 * re-encoded with the platform default charset. An existing outFile is truncated first.
	 */
	public static void copyFile(String inFile, String outFile)
			throws IOException {
		File f1 = new File(inFile);
		File f2 = new File(outFile);
		FileReader in = new FileReader(f1);
		FileWriter out = new FileWriter(f2);
		int c;
		while ((c = in.read()) != -1)
			out.write(c);
		in.close();
		out.close();
	}

	/**
	 * File.exists returns true for directories as well as files.
	 */
	public static boolean fileExists(String filepath) {
		File file = new File(filepath);
		return file.exists();
	}
}
