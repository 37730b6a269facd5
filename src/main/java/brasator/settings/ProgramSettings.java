/*
 * Holds the Program.xml values as a tree of mutable holders: MakerSettings leads to Folders, and
 * WindowSettings leads to Options and Bounds. Each holder creates its children when it is
 * constructed, so getter chains such as getMakerSettings().getFolders() never return null. Until a
 * loader or caller sets them, the folders are empty strings, firstRun is false and the bounds are
 * zero. The roottypes Settings class fills this tree on load and reads it back on save.
 */
package brasator.settings;

/**
 * The settings of Program.xml: the maker's folders, the first-run flag and the window bounds.
 */
public final class ProgramSettings {

	/**
	 * Created eagerly, like every nested holder here, so callers can set values on a fresh object
	 * without building any parts.
	 */
	private MakerSettings makerSettings = new MakerSettings();
	private WindowSettings windowSettings = new WindowSettings();

	public final MakerSettings getMakerSettings() {
		return makerSettings;
	}

	public final WindowSettings getWindowSettings() {
		return windowSettings;
	}

	public static final class MakerSettings {
		private Folders folders = new Folders();

		public final Folders getFolders() {
			return folders;
		}
	}

	public static final class Folders {
		/**
		 * loadSettings overwrites these with DOM getAttribute results, which give an empty string
		 * for a missing attribute rather than null.
		 */
		private String outputFolder = "";
		private String deviceFolder = "";
		private String downloadFolder = "";

		public final String getOutputFolder() {
			return outputFolder;
		}

		public final void setOutputFolder(String outputFolder) {
			this.outputFolder = outputFolder;
		}

		public final String getDeviceFolder() {
			return deviceFolder;
		}

		public final void setDeviceFolder(String deviceFolder) {
			this.deviceFolder = deviceFolder;
		}

		public final String getDownloadFolder() {
			return downloadFolder;
		}

		public final void setDownloadFolder(String downloadFolder) {
			this.downloadFolder = downloadFolder;
		}
	}

	public static final class WindowSettings {
		private Options options = new Options();
		private Bounds bounds = new Bounds();

		public final Options getOptions() {
			return options;
		}

		public final Bounds getBounds() {
			return bounds;
		}
	}

	public static final class Options {
		/**
		 * saveSettings writes this as the text "true" or "false", and loadSettings reads it back
		 * with Boolean.parseBoolean.
		 */
		private boolean firstRun;

		public final boolean isFirstRun() {
			return firstRun;
		}

		public final void setFirstRun(boolean firstRun) {
			this.firstRun = firstRun;
		}
	}

	public static final class Bounds {
		/**
		 * These are plain ints with no range check; loadSettings fills them with Integer.parseInt,
		 * and saveSettings writes them with String.valueOf.
		 */
		private int x;
		private int y;
		private int width;
		private int height;

		public final int getX() {
			return x;
		}

		public final void setX(int x) {
			this.x = x;
		}

		public final int getY() {
			return y;
		}

		public final void setY(int y) {
			this.y = y;
		}

		public final int getWidth() {
			return width;
		}

		public final void setWidth(int width) {
			this.width = width;
		}

		public final int getHeight() {
			return height;
		}

		public final void setHeight(int height) {
			this.height = height;
		}
	}
}
