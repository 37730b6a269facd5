/*
 * Maps Program.xml to and from ProgramSettings, wrapped in the elementtypes Settings root. Loading
 * parses the file, finds the Folders, Options and Bounds elements by tag name and copies their
 * attributes into a new ProgramSettings. Saving builds Settings with MakerSettings/Folders and
 * WindowSettings/Options and Bounds, then writes indented XML. DeviceList shares the
 * package-private helpers, so both files resolve paths the same way.
 */
package brasator.xml.roottypes;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import brasator.settings.ProgramSettings;

/**
 * Reads and writes Program.xml, the file folder + "/" + fileName.
 */
public final class Settings {

	public static brasator.xml.elementtypes.Settings loadSettings(String folder, String fileName) {
		try {
			Document document = parse(folder, fileName);
			ProgramSettings settings = new ProgramSettings();
			ProgramSettings.Folders folders = settings.getMakerSettings().getFolders();
			// element returns the first match by tag name at any depth; if it is absent, the null
			// leads to a NullPointerException that the catch below wraps.
			Element foldersElement = element(document, "Folders");
			folders.setOutputFolder(foldersElement.getAttribute("output"));
			folders.setDeviceFolder(foldersElement.getAttribute("device"));
			folders.setDownloadFolder(foldersElement.getAttribute("download"));
			// parseBoolean is true only for "true" in any case; a missing or different value gives
			// false without an error.
			settings.getWindowSettings().getOptions().setFirstRun(
					Boolean.parseBoolean(element(document, "Options").getAttribute("firstRun")));
			ProgramSettings.Bounds bounds = settings.getWindowSettings().getBounds();
			Element boundsElement = element(document, "Bounds");
			// parseInt throws on a missing or non-numeric attribute, so one bad Bounds value fails
			// the whole load instead of defaulting to zero.
			bounds.setX(Integer.parseInt(boundsElement.getAttribute("x")));
			bounds.setY(Integer.parseInt(boundsElement.getAttribute("y")));
			bounds.setWidth(Integer.parseInt(boundsElement.getAttribute("width")));
			bounds.setHeight(Integer.parseInt(boundsElement.getAttribute("height")));
			return new brasator.xml.elementtypes.Settings(settings);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + folder + "/" + fileName, e);
		}
	}

	public static void saveSettings(brasator.xml.elementtypes.Settings root, String folder, String fileName) {
		try {
			ProgramSettings settings = root.getSettings();
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// Passing the document itself as parent makes this the root element.
			Element settingsElement = append(document, document, "Settings");
			ProgramSettings.Folders folders = settings.getMakerSettings().getFolders();
			Element foldersElement = append(document, append(document, settingsElement, "MakerSettings"), "Folders");
			foldersElement.setAttribute("output", folders.getOutputFolder());
			foldersElement.setAttribute("device", folders.getDeviceFolder());
			foldersElement.setAttribute("download", folders.getDownloadFolder());
			Element window = append(document, settingsElement, "WindowSettings");
			append(document, window, "Options").setAttribute("firstRun",
					String.valueOf(settings.getWindowSettings().getOptions().isFirstRun()));
			ProgramSettings.Bounds bounds = settings.getWindowSettings().getBounds();
			Element boundsElement = append(document, window, "Bounds");
			boundsElement.setAttribute("x", String.valueOf(bounds.getX()));
			boundsElement.setAttribute("y", String.valueOf(bounds.getY()));
			boundsElement.setAttribute("width", String.valueOf(bounds.getWidth()));
			boundsElement.setAttribute("height", String.valueOf(bounds.getHeight()));
			// The file is touched only here, after the whole tree is built, so a failure in an
			// earlier step leaves the existing file unchanged.
			write(document, folder, fileName);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write " + folder + "/" + fileName, e);
		}
	}

	static Document parse(String folder, String fileName) throws Exception {
		// Unlike loadDeviceList, loadSettings does not check that the file exists first, so a
		// missing Program.xml becomes an IllegalStateException.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file(folder, fileName));
	}

	static Element element(Document document, String name) {
		return (Element) document.getElementsByTagName(name).item(0);
	}

	static Element append(Document document, org.w3c.dom.Node parent, String name) {
		// appendChild returns the node it appended, which is why the new element can be returned
		// straight away.
		return (Element) parent.appendChild(document.createElement(name));
	}

	static void write(Document document, String folder, String fileName) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// INDENT puts each element on its own line, and the StreamResult on a File creates or
		// replaces that file.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(file(folder, fileName)));
	}

	static File file(String folder, String fileName) {
		// The parts are joined with a literal "/": folder "conf" and fileName "Program.xml" give
		// "conf/Program.xml".
		return new File(folder + "/" + fileName);
	}
}
