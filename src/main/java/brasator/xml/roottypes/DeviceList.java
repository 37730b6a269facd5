/*
 * Converts between Device.xml and a Hashtable of DeviceEntry keyed by device name, using the
 * parse, append and write helpers of the roottypes Settings class. Loading gives one entry per
 * Device element, and saving rebuilds the whole document from the table's values. Read and write
 * failures are wrapped in IllegalStateException naming the path.
 */
package brasator.xml.roottypes;

import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import brasator.c.DeviceEntry;

/**
 * Reads and writes Device.xml, the file folder + "/" + fileName. Entries are keyed by name.
 */
public final class DeviceList {

	/** Returns null when the file does not exist. */
	public static Hashtable<String, DeviceEntry> loadDeviceList(String folder, String fileName) {
		// A missing file gives null, while an existing file with no Device elements gives an empty
		// table, so callers can tell the two apart.
		if (!Settings.file(folder, fileName).exists()) {
			return null;
		}
		try {
			Hashtable<String, DeviceEntry> devices = new Hashtable<String, DeviceEntry>();
			NodeList list = Settings.parse(folder, fileName).getElementsByTagName("Device");
			for (int i = 0; i < list.getLength(); i++) {
				Element device = (Element) list.item(i);
				DeviceEntry entry = new DeviceEntry(device.getAttribute("id"), device.getAttribute("name"));
				// Keyed by name, so the later of two elements with the same name wins: ids "a" and
				// "b" both named "X" leave only "b".
				devices.put(entry.getName(), entry);
			}
			return devices;
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + folder + "/" + fileName, e);
		}
	}

	public static void saveDeviceList(Hashtable<?, ?> devices, String folder, String fileName) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = Settings.append(document, document, "DeviceList");
			// Hashtable value order is unspecified, so the Device elements may come out in a
			// different order from how they were loaded. A value that is not a DeviceEntry fails
			// the cast and is wrapped below.
			for (Iterator<?> values = devices.values().iterator(); values.hasNext();) {
				DeviceEntry entry = (DeviceEntry) values.next();
				Element device = Settings.append(document, root, "Device");
				device.setAttribute("id", entry.getId());
				device.setAttribute("name", entry.getName());
			}
			Settings.write(document, folder, fileName);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write " + folder + "/" + fileName, e);
		}
	}
}
