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
			Element folders = element(document, "Folders");
			settings.getMakerSettings().getFolders().setOutputFolder(folders.getAttribute("output"));
			settings.getMakerSettings().getFolders().setDeviceFolder(folders.getAttribute("device"));
			settings.getMakerSettings().getFolders().setDownloadFolder(folders.getAttribute("download"));
			settings.getWindowSettings().getOptions().setFirstRun(
					Boolean.parseBoolean(element(document, "Options").getAttribute("firstRun")));
			Element bounds = element(document, "Bounds");
			settings.getWindowSettings().getBounds().setX(Integer.parseInt(bounds.getAttribute("x")));
			settings.getWindowSettings().getBounds().setY(Integer.parseInt(bounds.getAttribute("y")));
			settings.getWindowSettings().getBounds().setWidth(Integer.parseInt(bounds.getAttribute("width")));
			settings.getWindowSettings().getBounds().setHeight(Integer.parseInt(bounds.getAttribute("height")));
			return new brasator.xml.elementtypes.Settings(settings);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + folder + "/" + fileName, e);
		}
	}

	public static void saveSettings(brasator.xml.elementtypes.Settings root, String folder, String fileName) {
		try {
			ProgramSettings settings = root.getSettings();
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element settingsElement = append(document, document, "Settings");
			Element folders = append(document, append(document, settingsElement, "MakerSettings"), "Folders");
			folders.setAttribute("output", settings.getMakerSettings().getFolders().getOutputFolder());
			folders.setAttribute("device", settings.getMakerSettings().getFolders().getDeviceFolder());
			folders.setAttribute("download", settings.getMakerSettings().getFolders().getDownloadFolder());
			Element window = append(document, settingsElement, "WindowSettings");
			append(document, window, "Options").setAttribute("firstRun",
					String.valueOf(settings.getWindowSettings().getOptions().isFirstRun()));
			Element bounds = append(document, window, "Bounds");
			bounds.setAttribute("x", String.valueOf(settings.getWindowSettings().getBounds().getX()));
			bounds.setAttribute("y", String.valueOf(settings.getWindowSettings().getBounds().getY()));
			bounds.setAttribute("width", String.valueOf(settings.getWindowSettings().getBounds().getWidth()));
			bounds.setAttribute("height", String.valueOf(settings.getWindowSettings().getBounds().getHeight()));
			write(document, folder, fileName);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write " + folder + "/" + fileName, e);
		}
	}

	static Document parse(String folder, String fileName) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(folder + "/" + fileName));
	}

	static Element element(Document document, String name) {
		return (Element) document.getElementsByTagName(name).item(0);
	}

	static Element append(Document document, org.w3c.dom.Node parent, String name) {
		return (Element) parent.appendChild(document.createElement(name));
	}

	static void write(Document document, String folder, String fileName) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(new File(folder + "/" + fileName)));
	}
}
