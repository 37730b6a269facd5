package brasator.xml.elementtypes;

import brasator.settings.ProgramSettings;

/**
 * The root element of Program.xml, holding the program settings.
 */
public final class Settings {

	private ProgramSettings settings;

	public Settings(ProgramSettings settings) {
		this.settings = settings;
	}

	public final ProgramSettings getSettings() {
		return settings;
	}
}
