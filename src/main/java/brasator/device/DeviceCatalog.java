/*
 * Holds a fixed catalog of 43 devices as parallel arrays (ids, display names, lower-case keys and
 * maker titles) in which one index names the same device in every array, and translates between
 * them by linear scans. Per-company arrays group ids and display names for the company lookups.
 * The screen-size methods add their own per-index tables for pixel sizes and resolution labels.
 * None of the methods write to the arrays, and a miss falls back to "", null, false, the first
 * device's key or a 320x480 size, depending on the method.
 */
package brasator.device;

public final class DeviceCatalog {
	/**
	 * Returns the catalog array itself, not a copy, so a caller that writes into it changes every
	 * lookup in this class.
	 */
	public static String[] getIds() {
		return IDS;
	}

	/**
	 * Scans display names by exact, case-sensitive match and returns the id at the same index;
	 * e.g. "Xbox 360" is index 12 and yields "Xbox360". An unmatched name gives "", and a null
	 * name throws NullPointerException. The loop is bounded by IDS.length but reads DISPLAY_NAMES,
	 * so the two arrays must keep the same length.
	 */
	public static String idForDisplayName(String name) {
		String id = "";
		for (int i = 0; i < IDS.length; i++)
			if (name.equals(DISPLAY_NAMES[i])) {
				id = IDS[i];
				break;
			}
		return id;
	}

	/**
	 * The reverse of idForDisplayName: the id's index picks the display name, e.g. "PS3" at index
	 * 11 gives "PS3 (PlayStation 3)". An unknown id gives "", and MakerController passes that
	 * straight to the window's device selection.
	 */
	public static String displayNameForId(String id) {
		String name = "";
		for (int i = 0; i < DISPLAY_NAMES.length; i++)
			if (id.equals(IDS[i])) {
				name = DISPLAY_NAMES[i];
				break;
			}
		return name;
	}

	/**
	 * Matches against the lower-case KEYS, so "ps3" finds index 11 and returns "PS3 (PlayStation
	 * 3)". The id spelling "PS3" finds nothing and returns "" because equals is case-sensitive.
	 */
	public static String displayNameForKey(String key) {
		String name = "";
		for (int i = 0; i < DISPLAY_NAMES.length; i++)
			if (key.equals(KEYS[i])) {
				name = DISPLAY_NAMES[i];
				break;
			}
		return name;
	}

	/**
	 * Unlike the display-name lookups, a miss does not give "". It falls back to "ipodtouch_1g",
	 * the key at index 0, so a caller cannot tell an unknown name from the first device. For
	 * example, "Palm Pre" at index 37 gives "palm-pre".
	 */
	public static String keyForDisplayName(String name) {
		String key = "ipodtouch_1g";
		for (int i = 0; i < KEYS.length; i++)
			if (name.equals(DISPLAY_NAMES[i])) {
				key = KEYS[i];
				break;
			}
		return key;
	}

	/**
	 * Uses the same "ipodtouch_1g" fallback. Because each key is its id in lower case, a hit
	 * equals the id lower-cased, e.g. "HTC-TouchHD" gives "htc-touchhd".
	 */
	public static String keyForId(String id) {
		String key = "ipodtouch_1g";
		for (int i = 0; i < KEYS.length; i++)
			if (id.equals(IDS[i])) {
				key = KEYS[i];
				break;
			}
		return key;
	}

	/**
	 * Titles are not unique per device: indices 1 to 3 all give "Brasator iPod touch Maker", and
	 * "HTC-Dream" at index 34 gives "Brasator Android Maker". Unknown ids give "".
	 */
	public static String makerTitleForId(String id) {
		String title = "";
		for (int i = 0; i < MAKER_TITLES.length; i++)
			if (id.equals(IDS[i])) {
				title = MAKER_TITLES[i];
				break;
			}
		return title;
	}

	/**
	 * Every company test runs even after a match, and at most one can succeed because the COMPANY_
	 * values differ. The match is exact and case-sensitive, and an unknown company returns null
	 * rather than an empty array. The result is the shared field, not a copy. Its order matches
	 * the same company's IDS_ array, so index k in both names one device.
	 */
	public static String[] displayNamesForCompany(String company) {
		String[] names = null;
		if (company.equals(COMPANY_APPLE)) {
			names = DISPLAY_NAMES_APPLE;
		}
		if (company.equals(COMPANY_HTC)) {
			names = DISPLAY_NAMES_HTC;
		}
		if (company.equals(COMPANY_LG)) {
			names = DISPLAY_NAMES_LG;
		}
		if (company.equals(COMPANY_MICROSOFT)) {
			names = DISPLAY_NAMES_MICROSOFT;
		}
		if (company.equals(COMPANY_MOTOROLA)) {
			names = DISPLAY_NAMES_MOTOROLA;
		}
		if (company.equals(COMPANY_NOKIA)) {
			names = DISPLAY_NAMES_NOKIA;
		}
		if (company.equals(COMPANY_PALM)) {
			names = DISPLAY_NAMES_PALM;
		}
		if (company.equals(COMPANY_RIM)) {
			names = DISPLAY_NAMES_RIM;
		}
		if (company.equals(COMPANY_SAMSUNG)) {
			names = DISPLAY_NAMES_SAMSUNG;
		}
		if (company.equals(COMPANY_SONY)) {
			names = DISPLAY_NAMES_SONY;
		}
		return names;
	}

	/**
	 * Exact, case-sensitive test against IDS, so a key such as "ps3" or a display name returns
	 * false.
	 */
	public static boolean isKnownId(String id) {
		for (int i = 0; i < IDS.length; i++)
			if (id.equals(IDS[i])) {
				return true;
			}
		return false;
	}

	/**
	 * Picks the company's id group the same way displayNamesForCompany does, then scans it. Sony
	 * holds the PlayStation ids and the W580i, and Microsoft holds the Zune ids and Xbox360, so
	 * ("PS3", "Sony") is true while ("PS3", "Microsoft") is false.
	 */
	public static boolean isIdOfCompany(String id, String company) {
		String[] ids = null;
		if (company.equals(COMPANY_APPLE)) {
			ids = IDS_APPLE;
		}
		if (company.equals(COMPANY_HTC)) {
			ids = IDS_HTC;
		}
		if (company.equals(COMPANY_LG)) {
			ids = IDS_LG;
		}
		if (company.equals(COMPANY_MICROSOFT)) {
			ids = IDS_MICROSOFT;
		}
		if (company.equals(COMPANY_MOTOROLA)) {
			ids = IDS_MOTOROLA;
		}
		if (company.equals(COMPANY_NOKIA)) {
			ids = IDS_NOKIA;
		}
		if (company.equals(COMPANY_PALM)) {
			ids = IDS_PALM;
		}
		if (company.equals(COMPANY_RIM)) {
			ids = IDS_RIM;
		}
		if (company.equals(COMPANY_SAMSUNG)) {
			ids = IDS_SAMSUNG;
		}
		if (company.equals(COMPANY_SONY)) {
			ids = IDS_SONY;
		}
		// An unknown company leaves ids null, and returning here keeps the loop below from
		// dereferencing it.
		if (ids == null) {
			return false;
		}
		for (int i = 0; i < ids.length; i++)
			if (id.equals(ids[i])) {
				return true;
			}
		return false;
	}

	/**
	 * Only the two console names consult nativeResolution, and only an exact match on one of the
	 * four TV labels counts, e.g. "HDTV 720p (1280x720)" gives 1280. Any other label falls through
	 * to the per-device table, where both PS3 and Xbox 360 hold 640.
	 */
	public static int screenWidthFor(String displayName, String nativeResolution) {
		if (displayName.equals(NAME_PS3) || displayName.equals(NAME_XBOX360)) {
			int[] widths = { 640, 852, 1280, 1920 };
			String[] names = { "SDTV 480i (640x480)", "EDTV 480p (852x480)",
					"HDTV 720p (1280x720)", "HDTV 1080p (1920x1080)" };
			for (int i = 0; i < names.length; i++) {
				if (nativeResolution.equals(names[i])) {
					return widths[i];
				}
			}
		}
		// Holds one width per DISPLAY_NAMES index, so entries must keep that order: index 7,
		// "iPhone 4", gives 640 and index 8, the iPad, gives 768. The array is rebuilt on every
		// call.
		int[] widths = { 320, 320, 320, 640, 320, 320, 320, 640, 768, 480,
				480, 640, 640, 240, 240, 272, 240, 240, 320, 480, 480, 360,
				480, 240, 240, 240, 360, 360, 480, 480, 480, 480, 480, 480,
				320, 320, 320, 320, 176, 240, 480, 240, 240 };
		for (int i = 0; i < DISPLAY_NAMES.length; i++) {
			if (displayName.equals(DISPLAY_NAMES[i])) {
				return widths[i];
			}
		}
		// The default for names not in the catalog; together with the 480 from screenHeightFor it
		// gives 320x480.
		return 320;
	}

	/**
	 * Mirrors screenWidthFor with the same console labels and index order, so the two must change
	 * together. For example, "HDTV 1080p (1920x1080)" gives 1080, and a PS3 with an unrecognised
	 * label gets 480 from the table.
	 */
	public static int screenHeightFor(String displayName,
			String nativeResolution) {
		if (displayName.equals(NAME_PS3) || displayName.equals(NAME_XBOX360)) {
			int[] heights = { 480, 480, 720, 1080 };
			String[] names = { "SDTV 480i (640x480)", "EDTV 480p (852x480)",
					"HDTV 720p (1280x720)", "HDTV 1080p (1920x1080)" };
			for (int i = 0; i < names.length; i++) {
				if (nativeResolution.equals(names[i])) {
					return heights[i];
				}
			}
		}
		// Index-aligned with DISPLAY_NAMES: "iPhone 4" at index 7 gives 960, and "Motorola RAZR"
		// at index 38 gives 220 (its width entry is 176).
		int[] heights = { 480, 480, 480, 960, 480, 480, 480, 960, 1024, 272,
				272, 480, 480, 320, 320, 480, 260, 320, 240, 360, 320, 480,
				360, 320, 320, 320, 640, 640, 640, 800, 640, 800, 640, 800,
				480, 480, 480, 480, 220, 400, 800, 432, 320 };
		for (int i = 0; i < DISPLAY_NAMES.length; i++) {
			if (displayName.equals(DISPLAY_NAMES[i])) {
				return heights[i];
			}
		}
		// Names not in the catalog get 480, which pairs with the width default of 320.
		return 480;
	}

	/**
	 * Maps a display name to the family tag at the same index, then maps that tag to a list of
	 * resolution labels. The consoles get the four TV labels that the two size methods recognise,
	 * and each other family gets a single "Native (WxH)" label. Unlike the other lookups, the name
	 * is the equals argument here, so null gives the default instead of throwing.
	 */
	public static String[] nativeResolutionsFor(String displayName) {
		// Holds one family tag per DISPLAY_NAMES index. Xbox 360 at index 12 is tagged "PS3", so
		// it shares the TV labels.
		String[] families = { "iPhone", "iPhone", "iPhone", "iPhone4",
				"iPhone", "iPhone", "iPhone", "iPhone4", "iPad", "PSP", "PSP",
				"PS3", "PS3", "Zune", "Zune", "ZuneHD", "Pearl8100", "Zune",
				"Curve8300", "Curve8900", "Bold", "Storm", "Curve8900", "Zune",
				"Zune", "Zune", "N97", "N97", "TouchPro", "TouchPro2",
				"TouchPro", "TouchPro2", "TouchPro", "TouchPro2", "iPhone",
				"iPhone", "iPhone", "iPhone", "RazrV3i", "Dare", "TouchPro2",
				"Instinct", "Zune" };
		String[] res176x220 = { "Native (176x220)" };
		String[] res240x260 = { "Native (240x260)" };
		String[] res240x320 = { "Native (240x320)" };
		String[] res272x480 = { "Native (272x480)" };
		String[] res240x400 = { "Native (240x400)" };
		String[] res240x432 = { "Native (240x432)" };
		String[] res320x240 = { "Native (320x240)" };
		String[] res320x480 = { "Native (320x480)" };
		String[] res640x960 = { "Native (640x960)" };
		String[] res768x1024 = { "Native (768x1024)" };
		String[] res360x480 = { "Native (360x480)" };
		String[] res360x640 = { "Native (360x640)" };
		String[] res480x272 = { "Native (480x272)" };
		String[] res480x320 = { "Native (480x320)" };
		String[] res480x360 = { "Native (480x360)" };
		String[] res480x640 = { "Native (480x640)" };
		String[] res480x800 = { "Native (480x800)" };
		// Holds the same labels, in the same order, as the console arrays in screenWidthFor and
		// screenHeightFor. A label changed here alone would stop matching there.
		String[] resPS3 = { "SDTV 480i (640x480)", "EDTV 480p (852x480)",
				"HDTV 720p (1280x720)", "HDTV 1080p (1920x1080)" };
		for (int i = 0; i < DISPLAY_NAMES.length; i++) {
			if (DISPLAY_NAMES[i].equals(displayName)) {
				// These == tests compare references. They match because both sides are string
				// literals, which Java interns, so a tag built at run time would match no branch.
				if (families[i] == "iPhone") {
					return res320x480;
				}
				if (families[i] == "iPhone4") {
					return res640x960;
				}
				if (families[i] == "iPad") {
					return res768x1024;
				}
				if (families[i] == "PSP") {
					return res480x272;
				}
				if (families[i] == "PS3") {
					return resPS3;
				}
				if (families[i] == "Zune") {
					return res240x320;
				}
				if (families[i] == "ZuneHD") {
					return res272x480;
				}
				if (families[i] == "Pearl8100") {
					return res240x260;
				}
				if (families[i] == "Curve8300") {
					return res320x240;
				}
				if (families[i] == "Curve8900") {
					return res480x360;
				}
				if (families[i] == "Bold") {
					return res480x320;
				}
				if (families[i] == "Storm") {
					return res360x480;
				}
				if (families[i] == "N97") {
					return res360x640;
				}
				if (families[i] == "TouchPro") {
					return res480x640;
				}
				if (families[i] == "TouchPro2") {
					return res480x800;
				}
				if (families[i] == "RazrV3i") {
					return res176x220;
				}
				if (families[i] == "Dare") {
					return res240x400;
				}
				if (families[i] == "Instinct") {
					return res240x432;
				}
			}
		}
		// Reached for names not in the catalog, and also for a matched name whose tag has no
		// branch above, since each display name occurs only once.
		return res320x480;
	}

	public static String ID_IPOD_TOUCH_1G = "iPodTouch_1G";

	private static String ID_IPOD_TOUCH_2G = "iPodTouch_2G";

	private static String ID_IPOD_TOUCH_3G = "iPodTouch_3G";

	private static String ID_IPOD_TOUCH_4G = "iPodTouch_4G";

	private static String ID_IPHONE_1G = "iPhone_1G";

	private static String ID_IPHONE_2G = "iPhone_2G";

	private static String ID_IPHONE_3G = "iPhone_3G";

	private static String ID_IPHONE_4G = "iPhone_4G";

	private static String ID_IPAD_1G = "iPad_1G";

	private static String ID_PSP = "PSP";

	private static String ID_PSPGO = "PSPgo";

	private static String ID_PS3 = "PS3";

	private static String ID_XBOX360 = "Xbox360";

	private static String ID_ZUNE_1G = "Zune_1G";

	private static String ID_ZUNE_2G = "Zune_2G";

	private static String ID_ZUNEHD_1G = "ZuneHD_1G";

	private static String ID_RIM_PEARL8100 = "RIM-Pearl8100";

	private static String ID_RIM_PEARL8200 = "RIM-Pearl8200";

	private static String ID_RIM_CURVE8300 = "RIM-Curve8300";

	private static String ID_RIM_CURVE8900 = "RIM-Curve8900";

	private static String ID_RIM_BOLD9000 = "RIM-Bold9000";

	private static String ID_RIM_STORM9500 = "RIM-Storm9500";

	private static String ID_RIM_TOUR9630 = "RIM-Tour9630";

	private static String ID_NOK_N73 = "NOK-N73";
	private static String ID_NOK_N95 = "NOK-N95";
	private static String ID_NOK_N96 = "NOK-N96";
	private static String ID_NOK_N97 = "NOK-N97";

	private static String ID_NOK_5800 = "NOK-5800";

	public static String ID_HTC_TOUCHDIA_1G = "HTC-TouchDia_1G";

	private static String ID_HTC_TOUCHDIA_2G = "HTC-TouchDia_2G";

	private static String ID_HTC_TOUCHPRO_1G = "HTC-TouchPro_1G";

	private static String ID_HTC_TOUCHPRO_2G = "HTC-TouchPro_2G";

	private static String ID_HTC_FUZE = "HTC-Fuze";

	private static String ID_HTC_TOUCHHD = "HTC-TouchHD";

	private static String ID_HTC_DREAM = "HTC-Dream";

	private static String ID_HTC_G1 = "HTC-G1";

	private static String ID_HTC_MAGIC = "HTC-Magic";

	private static String ID_PALM_PRE = "PALM-Pre";

	private static String ID_MOTO_RAZRV3I = "MOTO-RazrV3i";

	private static String ID_LG_DARE = "LG-Dare";

	private static String ID_LG_ENVTOUCH = "LG-EnVTouch";

	private static String ID_SAM_INSTINCT = "SAM-Instinct";

	private static String ID_SE_W580I = "SE-W580i";

	public static String NAME_IPOD_TOUCH_1G = "iPod Touch (1st Generation)";

	private static String NAME_IPOD_TOUCH_2G = "iPod Touch (2nd Generation)";

	private static String NAME_IPOD_TOUCH_3G = "iPod Touch (3rd Generation)";

	private static String NAME_IPOD_TOUCH_4G = "iPod Touch (4th Generation)";

	private static String NAME_IPHONE_2G = "iPhone (2G)";
	private static String NAME_IPHONE_3G = "iPhone 3G";
	private static String NAME_IPHONE_3GS = "iPhone 3GS";
	private static String NAME_IPHONE_4 = "iPhone 4";

	public static String NAME_IPAD_1G = "iPad (1st Generation)";

	public static String NAME_PSP = "PSP (PlayStation Portable)";

	public static String NAME_PSPGO = "PSPgo (PlayStation Portable Go)";

	public static String NAME_PS3 = "PS3 (PlayStation 3)";

	public static String NAME_XBOX360 = "Xbox 360";

	private static String NAME_ZUNE_1G = "Zune (1st Generation)";

	public static String NAME_ZUNE_2G = "Zune (2nd Generation)";

	private static String NAME_ZUNE_HD_1G = "Zune HD (1st Generation)";

	private static String NAME_BLACKBERRY_PEARL_8100 = "BlackBerry Pearl 8100";

	private static String NAME_BLACKBERRY_PEARL_8200 = "BlackBerry Pearl 8200";

	private static String NAME_BLACKBERRY_PEARL_8300 = "BlackBerry Pearl 8300";

	public static String NAME_BLACKBERRY_CURVE_8900 = "BlackBerry Curve 8900";

	public static String NAME_BLACKBERRY_BOLD_9000 = "BlackBerry Bold 9000";

	public static String NAME_BLACKBERRY_STORM_9500 = "BlackBerry Storm 9500";

	public static String NAME_BLACKBERRY_TOUR_9630 = "BlackBerry Tour 9630";

	private static String SHORT_NOK_N73 = "N73";
	public static String SHORT_NOK_N95 = "N95";
	public static String SHORT_NOK_N96 = "N96";
	public static String SHORT_NOK_N97 = "N97";
	public static String NAME_NOKIA_5800 = "Nokia 5800 XpressMusic";

	public static String NAME_HTC_TOUCH_DIAMOND = "HTC Touch Diamond";

	public static String NAME_HTC_TOUCH_DIAMOND2 = "HTC Touch Diamond2";

	public static String NAME_HTC_TOUCH_PRO = "HTC Touch Pro";

	public static String NAME_HTC_TOUCH_PRO2 = "HTC Touch Pro2";

	public static String NAME_HTC_FUZE = "HTC Fuze";

	private static String NAME_HTC_TOUCH_HD = "HTC Touch HD";

	private static String NAME_HTC_DREAM = "HTC Dream";

	public static String NAME_T_MOBILE_G1 = "T-Mobile G1";

	public static String NAME_HTC_MAGIC = "HTC Magic";

	public static String NAME_PALM_PRE = "Palm Pre";

	public static String NAME_MOTOROLA_RAZR = "Motorola RAZR";

	public static String NAME_LG_DARE = "LG Dare";

	public static String NAME_LG_ENV_TOUCH = "LG enV Touch";

	public static String NAME_SAMSUNG_INSTINCT = "Samsung Instinct";

	public static String NAME_SONY_ERICSSON_W580I = "Sony Ericsson W580i";

	/**
	 * The two company lookups compare these with equals. Any other string yields null or false
	 * there.
	 */
	public static String COMPANY_APPLE = "Apple";
	public static String COMPANY_HTC = "HTC";
	public static String COMPANY_LG = "LG";
	public static String COMPANY_MICROSOFT = "Microsoft";
	public static String COMPANY_MOTOROLA = "Motorola";
	public static String COMPANY_NOKIA = "Nokia";
	public static String COMPANY_PALM = "Palm";
	public static String COMPANY_RIM = "RIM";
	public static String COMPANY_SAMSUNG = "Samsung";
	public static String COMPANY_SONY = "Sony";

	/**
	 * Sets the master order of the catalog. DISPLAY_NAMES, KEYS and MAKER_TITLES, plus the width,
	 * height and family tables in the methods, are all read with this array's indices, so an entry
	 * added or moved here must be added or moved at the same position in each. It is declared
	 * below the constants it lists because static fields initialise in textual order.
	 */
	private static String[] IDS = { ID_IPOD_TOUCH_1G, ID_IPOD_TOUCH_2G,
			ID_IPOD_TOUCH_3G, ID_IPOD_TOUCH_4G, ID_IPHONE_1G, ID_IPHONE_2G,
			ID_IPHONE_3G, ID_IPHONE_4G, ID_IPAD_1G, ID_PSP, ID_PSPGO, ID_PS3,
			ID_XBOX360, ID_ZUNE_1G, ID_ZUNE_2G, ID_ZUNEHD_1G,
			ID_RIM_PEARL8100, ID_RIM_PEARL8200, ID_RIM_CURVE8300,
			ID_RIM_CURVE8900, ID_RIM_BOLD9000, ID_RIM_STORM9500,
			ID_RIM_TOUR9630, ID_NOK_N73, ID_NOK_N95, ID_NOK_N96, ID_NOK_N97,
			ID_NOK_5800, ID_HTC_TOUCHDIA_1G, ID_HTC_TOUCHDIA_2G,
			ID_HTC_TOUCHPRO_1G, ID_HTC_TOUCHPRO_2G, ID_HTC_FUZE,
			ID_HTC_TOUCHHD, ID_HTC_DREAM, ID_HTC_G1, ID_HTC_MAGIC,
			ID_PALM_PRE, ID_MOTO_RAZRV3I, ID_LG_DARE, ID_LG_ENVTOUCH,
			ID_SAM_INSTINCT, ID_SE_W580I };

	/**
	 * Display names must stay unique, because the name lookups return the first match. The Nokia
	 * N-series entries use the SHORT_ strings.
	 */
	private static String[] DISPLAY_NAMES = { NAME_IPOD_TOUCH_1G,
			NAME_IPOD_TOUCH_2G, NAME_IPOD_TOUCH_3G, NAME_IPOD_TOUCH_4G,
			NAME_IPHONE_2G, NAME_IPHONE_3G, NAME_IPHONE_3GS, NAME_IPHONE_4,
			NAME_IPAD_1G, NAME_PSP, NAME_PSPGO, NAME_PS3, NAME_XBOX360,
			NAME_ZUNE_1G, NAME_ZUNE_2G, NAME_ZUNE_HD_1G,
			NAME_BLACKBERRY_PEARL_8100, NAME_BLACKBERRY_PEARL_8200,
			NAME_BLACKBERRY_PEARL_8300, NAME_BLACKBERRY_CURVE_8900,
			NAME_BLACKBERRY_BOLD_9000, NAME_BLACKBERRY_STORM_9500,
			NAME_BLACKBERRY_TOUR_9630, SHORT_NOK_N73, SHORT_NOK_N95,
			SHORT_NOK_N96, SHORT_NOK_N97, NAME_NOKIA_5800,
			NAME_HTC_TOUCH_DIAMOND, NAME_HTC_TOUCH_DIAMOND2,
			NAME_HTC_TOUCH_PRO, NAME_HTC_TOUCH_PRO2, NAME_HTC_FUZE,
			NAME_HTC_TOUCH_HD, NAME_HTC_DREAM, NAME_T_MOBILE_G1,
			NAME_HTC_MAGIC, NAME_PALM_PRE, NAME_MOTOROLA_RAZR, NAME_LG_DARE,
			NAME_LG_ENV_TOUCH, NAME_SAMSUNG_INSTINCT, NAME_SONY_ERICSSON_W580I };

	/**
	 * Each key is the id at the same index in lower case, e.g. "RIM-Bold9000" and "rim-bold9000".
	 */
	private static String[] KEYS = { "ipodtouch_1g", "ipodtouch_2g",
			"ipodtouch_3g", "ipodtouch_4g", "iphone_1g", "iphone_2g",
			"iphone_3g", "iphone_4g", "ipad_1g", "psp", "pspgo", "ps3",
			"xbox360", "zune_1g", "zune_2g", "zunehd_1g", "rim-pearl8100",
			"rim-pearl8200", "rim-curve8300", "rim-curve8900", "rim-bold9000",
			"rim-storm9500", "rim-tour9630", "nok-n73", "nok-n95", "nok-n96",
			"nok-n97", "nok-5800", "htc-touchdia_1g", "htc-touchdia_2g",
			"htc-touchpro_1g", "htc-touchpro_2g", "htc-fuze", "htc-touchhd",
			"htc-dream", "htc-g1", "htc-magic", "palm-pre", "moto-razrv3i",
			"lg-dare", "lg-envtouch", "sam-instinct", "se-w580i" };

	/**
	 * Holds one title per index, and neighbouring devices may share a title.
	 */
	private static String[] MAKER_TITLES = { "Brasator iPod Maker",
			"Brasator iPod touch Maker", "Brasator iPod touch Maker",
			"Brasator iPod touch Maker", "Brasator iPhone Maker",
			"Brasator iPhone 3G Maker", "Brasator iPhone 3GS Maker",
			"Brasator iPhone 4 Maker", "Brasator iPad Maker",
			"Brasator PSP Maker", "Brasator PSPgo Maker",
			"Brasator PS3 Maker", "Brasator Xbox 360 Maker",
			"Brasator Zune Maker", "Brasator Zune Maker",
			"Brasator Zune HD Maker", "Brasator BlackBerry Maker",
			"Brasator BlackBerry Pearl Maker",
			"Brasator BlackBerry Curve Maker",
			"Brasator BlackBerry Curve Maker",
			"Brasator BlackBerry Bold Maker",
			"Brasator BlackBerry Storm Maker",
			"Brasator BlackBerry Tour Maker", "Brasator Nokia Maker",
			"Brasator N95 Maker", "Brasator N96 Maker",
			"Brasator N97 Maker", "Brasator Nokia 5800 XpressMusic Maker",
			"Brasator HTC Touch Diamond Maker",
			"Brasator HTC Touch Diamond2 Maker",
			"Brasator HTC Touch Pro Maker",
			"Brasator HTC Touch Pro2 Maker", "Brasator HTC Fuze Maker",
			"Brasator HTC Maker", "Brasator Android Maker",
			"Brasator T-Mobile G1 Maker", "Brasator HTC Magic Maker",
			"Brasator Palm Pre Maker", "Brasator Motorola RAZR Maker",
			"Brasator LG Dare Maker", "Brasator LG enV Touch Maker",
			"Brasator Samsung Instinct Maker",
			"Brasator Sony Ericsson W580i Maker" };

	/**
	 * Each company's id group lists ids in the same order as its DISPLAY_NAMES_ array below.
	 */
	private static String[] IDS_APPLE = { ID_IPOD_TOUCH_1G, ID_IPOD_TOUCH_2G,
			ID_IPOD_TOUCH_3G, ID_IPOD_TOUCH_4G, ID_IPHONE_1G, ID_IPHONE_2G, ID_IPHONE_3G,
			ID_IPHONE_4G, ID_IPAD_1G };

	private static String[] IDS_HTC = { ID_HTC_TOUCHDIA_1G, ID_HTC_TOUCHDIA_2G,
			ID_HTC_TOUCHPRO_1G, ID_HTC_TOUCHPRO_2G, ID_HTC_FUZE, ID_HTC_TOUCHHD,
			ID_HTC_DREAM, ID_HTC_G1, ID_HTC_MAGIC };

	private static String[] IDS_LG = { ID_LG_DARE, ID_LG_ENVTOUCH };

	private static String[] IDS_MICROSOFT = { ID_ZUNE_1G, ID_ZUNE_2G,
			ID_ZUNEHD_1G, ID_XBOX360 };

	private static String[] IDS_MOTOROLA = { ID_MOTO_RAZRV3I };

	private static String[] IDS_NOKIA = { ID_NOK_N73, ID_NOK_N95, ID_NOK_N96,
			ID_NOK_N97, ID_NOK_5800 };

	private static String[] IDS_PALM = { ID_PALM_PRE };

	private static String[] IDS_RIM = { ID_RIM_PEARL8100, ID_RIM_PEARL8200,
			ID_RIM_CURVE8300, ID_RIM_CURVE8900, ID_RIM_BOLD9000,
			ID_RIM_STORM9500, ID_RIM_TOUR9630 };

	private static String[] IDS_SAMSUNG = { ID_SAM_INSTINCT };

	private static String[] IDS_SONY = { ID_PSP, ID_PSPGO, ID_PS3, ID_SE_W580I };

	/**
	 * Keeps the order of IDS_APPLE. displayNamesForCompany returns these arrays directly.
	 */
	private static String[] DISPLAY_NAMES_APPLE = { NAME_IPOD_TOUCH_1G,
			NAME_IPOD_TOUCH_2G, NAME_IPOD_TOUCH_3G, NAME_IPOD_TOUCH_4G,
			NAME_IPHONE_2G, NAME_IPHONE_3G, NAME_IPHONE_3GS, NAME_IPHONE_4,
			NAME_IPAD_1G };

	private static String[] DISPLAY_NAMES_HTC = { NAME_HTC_TOUCH_DIAMOND,
			NAME_HTC_TOUCH_DIAMOND2, NAME_HTC_TOUCH_PRO, NAME_HTC_TOUCH_PRO2,
			NAME_HTC_FUZE, NAME_HTC_TOUCH_HD, NAME_HTC_DREAM,
			NAME_T_MOBILE_G1, NAME_HTC_MAGIC };

	private static String[] DISPLAY_NAMES_LG = { NAME_LG_DARE, NAME_LG_ENV_TOUCH };

	private static String[] DISPLAY_NAMES_MICROSOFT = { NAME_ZUNE_1G,
			NAME_ZUNE_2G, NAME_ZUNE_HD_1G, NAME_XBOX360 };

	private static String[] DISPLAY_NAMES_MOTOROLA = { NAME_MOTOROLA_RAZR };

	private static String[] DISPLAY_NAMES_NOKIA = { SHORT_NOK_N73,
			SHORT_NOK_N95, SHORT_NOK_N96, SHORT_NOK_N97, NAME_NOKIA_5800 };

	private static String[] DISPLAY_NAMES_PALM = { NAME_PALM_PRE };

	private static String[] DISPLAY_NAMES_RIM = { NAME_BLACKBERRY_PEARL_8100,
			NAME_BLACKBERRY_PEARL_8200, NAME_BLACKBERRY_PEARL_8300,
			NAME_BLACKBERRY_CURVE_8900, NAME_BLACKBERRY_BOLD_9000,
			NAME_BLACKBERRY_STORM_9500, NAME_BLACKBERRY_TOUR_9630 };

	private static String[] DISPLAY_NAMES_SAMSUNG = { NAME_SAMSUNG_INSTINCT };

	private static String[] DISPLAY_NAMES_SONY = { NAME_PSP, NAME_PSPGO,
			NAME_PS3, NAME_SONY_ERICSSON_W580I };
}
