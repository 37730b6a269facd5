package brasator.device;

import java.io.File;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import brasator.c.DeviceEntry;
import brasator.settings.ProgramSettings;
import brasator.d.Bootstrap;
import brasator.xml.roottypes.DeviceList;
import brasator.xml.roottypes.Settings;

/**
 * Gestor de la configuración del programa.
 * Se encarga de cargar, guardar y obtener informacion sobre la configuracion del programa.
 * Esta informacion es alamacenada en carpetas de usuario:
 * en Windows dentro de "My Documents" y
 * en Linux dentro de "$HOME"
 */
public final class SettingsManager {

	private MakerController controller;
	private ProgramSettings settings;
	private Hashtable installedDevices;
	private String selectedDevice;

	public SettingsManager(MakerController theController) {
		controller = theController;
		
		// El objeto no se conserva; solo se ejecuta su constructor
		new Bootstrap();

		selectedDevice = "";
	}

	/** Crea las carpetas necesarias e inicializa el programa
    @see SettingsManager#createFolders 
	 */
	public final void initialize() {

		// When several profile files exist, each one overwrites the controller name, so only the
		// last existing id in DeviceCatalog order remains.
		String[] profileList = DeviceCatalog.getIds();
		for (int i = 0; i < profileList.length; i++) {

			if (MakerController.fileExists(System.getProperty("user.dir") + "/Profiles/" + profileList[i] + ".xml")) {

				controller.addDevice( DeviceCatalog.displayNameForId(profileList[i]) );
			}
		}

		
		// Loads the settings of the supported devices
		installedDevices = DeviceList.loadDeviceList(resolveSettingsDir("Settings/Device.xml"),
				                                                    "Settings/Device.xml" );
		if (installedDevices == null) {
			
			// Device.xml file not found.
			System.out.println("installedDevices is null");
		}

		if (installedDevices != null) {

			// Selecciona el primer dispositivo
			DeviceEntry selectedDeviceEntry = (DeviceEntry) ((installedDevices.values()).iterator()).next();
			// Hashtable iteration order is not insertion order, so the selected device is
			// whichever entry the table yields first. The same rule applies again further down.
			selectedDevice = selectedDeviceEntry.getId();

			// Folder creation and the ready notice happen only when that first entry has an empty
			// name.
			if ((selectedDeviceEntry.getName()).equals("")) {
				
				// The device has no name yet.
				// Create all the required folders
				createFolders();
				
				// Notifica que la aplicacion esta lista para comenzar
				controller.notifyReady();
			}
		}

		// Loads general settings of the program
		settings = Settings.loadSettings(resolveSettingsDir("Settings/Program.xml"),
				                                           "Settings/Program.xml").getSettings();

		// Sets the default folders when no folder
		// was saved
		if ( settings.getMakerSettings().getFolders().getOutputFolder().equals("") ) {
			
			String homePath = "";
			// Windows is detected by the os.name prefix; every other system uses the plain home
			// folder.
			if ( System.getProperty("os.name").startsWith("Windows") ) {
				
				homePath = System.getProperty("user.home") + "/My Documents";
			}
			else {
				
				homePath = System.getProperty("user.home");
			}
			
			// With a home of "/home/u", the defaults become "/home/u/Sample Studio/Downloads" and
			// "/home/u/Sample Studio/Wallpaper". They are saved at once, so this branch runs only
			// until a wallpaper folder is stored.
			settings.getMakerSettings().getFolders().setDownloadFolder(homePath + "/Sample Studio/Downloads");
			settings.getMakerSettings().getFolders().setOutputFolder(homePath + "/Sample Studio/Wallpaper");
			saveSettings();
		}

		// Passes the device name to the controller. Without Device.xml an empty entry stands in, so
		// the window still gets the stored folders and bounds.
		DeviceEntry selectedDeviceEntry = installedDevices == null ? new DeviceEntry("", "")
				: (DeviceEntry) ((installedDevices.values()).iterator()).next();
		String deviceName;
		// An empty name falls back to the id, matching getDeviceNames.
		if ( (selectedDeviceEntry.getName()).equals("") ) {
			
			// If the device name was not saved, use the ID
			deviceName = selectedDeviceEntry.getId();
		}
		else {
			
			deviceName = selectedDeviceEntry.getName();
		}
		controller.updateSummary(deviceName);
	}

	/** Genera las carpetas necesarias.
	 *  En Windows se genera la siguiente estructura:
	 *  My Documents/Sample Studio/                                        [Folder]
	 *              My Documents/Sample Studio/Downloads/                  [Folder]
	 *              My Documents/Sample Studio/Wallpaper/                  [Folder]
	 *  Application Data/Sample Studio/                                    [Folder]
	 *              Application Data/Sample Studio/VideoConverterApp/            [Folder]
	 *              Application Data/Sample Studio/VideoConverterApp/Settings/   [Folder]
	 *  Ademas copia Settings/Program.xml y Settings/Device.xml a
	 *  Application Data/Sample Studio/VideoConverterApp/Settings/ si aun no existen.
	 * En Linux se genera la siguiente estructura:
	 *  $HOME/Sample Studio/                     [Folder]
	 *              $HOME/Sample Studio/Downloads/   [Folder]
	 *              $HOME/Sample Studio/Wallpaper/   [Folder]
	 */
	private void createFolders() {

		String homePath = "";
		String applicationDataPath = "";
		if (System.getProperty("os.name").startsWith("Windows")) {

			homePath = System.getProperty("user.home") + "/My Documents";
			applicationDataPath = System.getProperty("user.home") + "/Application Data";
		}
		else {

			homePath = System.getProperty("user.home");
			applicationDataPath = System.getProperty("user.dir");
		}

		String currentFolder = System.getProperty("user.dir");

		File newFolder;
		String[] folders;
		if (System.getProperty("os.name").startsWith("Windows")) {
			
			// Folders to create.
			folders = new String[] {
					homePath + "/Sample Studio",
					homePath + "/Sample Studio/Downloads",
					homePath + "/Sample Studio/Wallpaper",
					applicationDataPath + "/Sample Studio",
					applicationDataPath + "/Sample Studio/VideoConverterApp",
					applicationDataPath + "/Sample Studio/VideoConverterApp/Settings", };
		}
		else {
			
			// Folders to create.
			folders = new String[] {
					homePath + "/Sample Studio",
					homePath + "/Sample Studio/Downloads",
					homePath + "/Sample Studio/Wallpaper" };
		}

		// File.mkdir creates one level only, so each list keeps parents before children.
		for (int i = 0; i < folders.length; i++) {

			if (!MakerController.fileExists(folders[i])) {
				// The folder does not existe.

				newFolder = new File(folders[i]);
				newFolder.mkdir();// Creates the folder
			}
		}

		if (System.getProperty("os.name").startsWith("Windows")) {

			// The copies go to the folder that resolveSettingsDir checks. Later loads and saves
			// therefore use them instead of the working-folder files.
			String externalFileName = applicationDataPath
					+ "/Sample Studio/VideoConverterApp/Settings/Program.xml";
			String internalFileName = currentFolder + "/Settings/Program.xml";
			try {

				// A file is copied only when the target is absent, so stored settings are never
				// overwritten.
				if (!MakerController.fileExists(externalFileName))
					MakerController.copyFile(internalFileName, externalFileName); // Crea un
																		// archivo
																		// nuevo


				externalFileName = applicationDataPath
						+ "/Sample Studio/VideoConverterApp/Settings/Device.xml";
				internalFileName = currentFolder + "/Settings/Device.xml";

				if (!MakerController.fileExists(externalFileName))
					MakerController.copyFile(internalFileName, externalFileName); // Crea un
																		// archivo
																		// nuevo
			} catch (Exception e) {  }
		}
	}

	/** Obtiene la ruta en donde se almacenan los archivos externos que se
	 * pueden modificar durante la ejecucion del programa
	 * @param fileName Nombre del archivo
	 * @return Carpeta que contiene el archivo
	 */
	private String resolveSettingsDir(String fileName) {

		String path = "Application Data";

		if ( System.getProperty("os.name").startsWith("Windows") ) {
			
			path = System.getProperty("user.home") + "/Application Data/Sample Studio/VideoConverterApp/";
		}

		// On Windows the folder ends with a slash, so the check reads
		// ".../VideoConverterApp/Settings/Device.xml". Only the folder is returned; callers pass
		// the file name again as a separate argument.
		if ( MakerController.fileExists(path + fileName) ) {
			
			return path;
		}
		else {
			// El archivo no se encontro en Application Data.
			// Se retorna la carpeta de trabajo
			return System.getProperty("user.dir");
		}
	}

	/** Obtiene la configuracion general del programa
    @return Configuracion general del programa
	 */
	public final ProgramSettings getProgramSettings() {

		return settings;
	}

	/** Guarda la configuracion actual del programa
    @see Settings#saveSettings 
	 */
	public final void saveSettings() {

		// The target is resolved the same way as when loading, so settings are written back to
		// wherever they were read from.
		Settings.saveSettings(
				new brasator.xml.elementtypes.Settings(settings),
				resolveSettingsDir("Settings/Program.xml"), "Settings/Program.xml");
	}

	/** Crea una nueva entrada en Device.xml
	 * @param deviceId Id del dispositivo
	 * @param deviceName Nombre del dispositivo
	 */
	public final void addDevice(String deviceId, String deviceName) {

		boolean existingDevice = false;

		// Nothing is added or saved when Device.xml was not loaded.
		if (installedDevices != null) {

			Collection valueList = installedDevices.values();
			Iterator values = valueList.iterator();
			while (values.hasNext()) {

				DeviceEntry deviceEntry = (DeviceEntry) values.next();
				// Matching is by id. An existing entry only gets its name replaced.
				if ((deviceEntry.getId()).equals(deviceId)) {

					existingDevice = true;
					deviceEntry.setName(deviceName);
					break;
				}
			}

			if (!existingDevice) {

				DeviceEntry deviceEntry = new DeviceEntry(deviceId, deviceName);
				// New entries are keyed by name, and put replaces any entry under the same name.
				// Hashtable rejects null keys, so deviceName must not be null.
				installedDevices.put(deviceEntry.getName(), deviceEntry);
			}

			DeviceList.saveDeviceList(installedDevices, 
					                      resolveSettingsDir("Settings/Device.xml"),
                                "Settings/Device.xml");
		}
	}

	/** Obtiene el ID del dispositivo seleccionado
    @return ID del dispositivo seleccionado
	 */
	public final String getSelectedDevice() {

		return selectedDevice;
	}

	/** Obtiene un arreglo con la lista de dispositivos instalados
    @return Nombres de los dispositivos instalados
	 */
	public final String[] getDeviceNames() {

		// Requires initialize to have loaded the list. The order follows Hashtable iteration, the
		// same order initialize uses to pick the first device.
		Collection valueList = installedDevices.values();
		String[] deviceNameList = new String[installedDevices.size()];

		int i = 0;
		Iterator values = valueList.iterator();
		while (values.hasNext()) {

			DeviceEntry deviceEntry = (DeviceEntry) values.next();
			if (!(deviceEntry.getName()).equals("")) {

				deviceNameList[i] = deviceEntry.getName();
			}
			else {

				// If the device name was not saved, use the ID
				deviceNameList[i] = deviceEntry.getId();
			}
			i++;
		}

		return deviceNameList;
	}

	/** Actualiza el ID del dispositivo seleccionado.
	 * Si ningun dispositivo tiene el nombre indicado, la seleccion no se modifica.
	 * @param deviceName Nombre del dispositivo
	 */
	public final void selectDevice(String deviceName) {

		Collection valueList = installedDevices.values();
		Iterator values = valueList.iterator();
		while (values.hasNext()) {

			DeviceEntry deviceEntry = (DeviceEntry) values.next();
			// An entry with an empty name is matched by its id, as getDeviceNames lists it.
			if ((deviceEntry.getName()).equals(deviceName)
					|| (deviceEntry.getName()).equals("") && (deviceEntry.getId()).equals(deviceName)) {

				selectedDevice = deviceEntry.getId();
				break;
			}
		}
	}

}
