package brasator.device;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import brasator.MainWindow;
import brasator.settings.ProgramSettings;

/**
 * Passes user choices from MainWindow to SettingsManager and pushes the stored settings back into
 * the window.
 */
public class MakerController {
	private MainWindow host;
	private SettingsManager worker;

	public MakerController(MainWindow ww) {
		this.host = ww;
		this.worker = new SettingsManager(this);
	}

	public final void reset() {
		this.worker.initialize();
	}

	/**
	 * The id is turned into a display name before selection, and an id not in the catalog selects
	 * "".
	 */
	public final void setName(String name, String id) {
		this.worker.addDevice(name, id);
		MakerController p = this;
		String displayName = DeviceCatalog.displayNameForId(id);
		p.host.selectDevice(displayName);
		this.host.navigateHomePage();
	}

	public final String[] listDevices() {
		return this.worker.getDeviceNames();
	}

	public final void applyMakerSettings(String pluginName, String fileName,
			String dataTitle, String dataDolor, boolean dataExamples) {
		// Changes only the three folders and the first-run flag, and then saves at once.
		// pluginName and dataExamples do not reach the settings.
		ProgramSettings rec = this.worker.getProgramSettings();

		rec.getMakerSettings().getFolders().setOutputFolder(fileName);
		rec.getMakerSettings().getFolders().setDeviceFolder(dataTitle);
		rec.getMakerSettings().getFolders().setDownloadFolder(dataDolor);
		rec.getWindowSettings().getOptions().setFirstRun(false);
		this.worker.saveSettings();
	}

	public final void applyRect(int top, int left, int height, int width) {
		ProgramSettings rec = this.worker.getProgramSettings();
		// -32000 means there are no bounds to store
		if (top != -32000) {
			rec.getWindowSettings().getBounds().setY(top);
			rec.getWindowSettings().getBounds().setX(left);
			rec.getWindowSettings().getBounds().setWidth(height);
			rec.getWindowSettings().getBounds().setHeight(width);
		}
		// Settings are saved even when the sentinel skipped the bounds update.
		this.worker.saveSettings();
	}

	public final String getFileName() {
		return this.worker.getSelectedDevice();
	}

	public final void setName(String nn) {
		this.host.addDevice(nn);
	}

	public final void notifyReady() {
		this.host.showInitialDialog();
	}

	public final void setEnabled(boolean value) {
		this.host.setWindowEnabled(value);
	}

	public final void setDevice(String displayName) {
		this.worker.selectDevice(displayName);
		updateSummary(displayName);
		this.host.loadHomePage();
	}

	/**
	 * The argument is looked up as a device id, and one not in the catalog passes "" to the host.
	 */
	public final void updateSummary(String displayName) {
		ProgramSettings rec = this.worker.getProgramSettings();
		String displayName2 = DeviceCatalog.displayNameForId(displayName);

		this.host.setWindowY(rec.getWindowSettings().getBounds().getY());
		this.host.setWindowX(rec.getWindowSettings().getBounds().getX());
		this.host.setWindowWidth(rec.getWindowSettings().getBounds().getWidth());
		this.host.setWindowHeight(rec.getWindowSettings().getBounds().getHeight());
		this.host.selectDevice(displayName2);
		this.host.setOutputFolder(rec.getMakerSettings().getFolders().getOutputFolder());
		this.host.setDeviceFolder(rec.getMakerSettings().getFolders().getDeviceFolder());
		this.host.setDownloadFolder(rec.getMakerSettings().getFolders().getDownloadFolder());
		this.host.setFilename(rec.getMakerSettings().getFolders().getOutputFolder());
		this.host.selectDeviceAndRefresh(displayName2);
	}

	/**
	 * Leaves host and worker null, so only the static helpers can be used on such an instance.
	 */
	public MakerController() {
	}

	/**
	 * Copies through FileReader and FileWriter, so the text is decoded and re-encoded in the
	 * platform default charset. An existing outFile is overwritten.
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
	 * Also gives true for a directory, since File.exists does not tell files and directories
	 * apart.
	 */
	public static boolean fileExists(String filepath) {
		File file = new File(filepath);
		return file.exists();
	}
}
