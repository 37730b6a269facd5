/*
 * Checks DeviceCatalog's static lookups between ids, display names, keys, maker titles and
 * companies, and the screen sizes and resolution lists it gives for a display name and a
 * resolution label. The first test fixes what each lookup returns on an unknown argument: an empty
 * string for names and titles, null for a company's names, false for membership, and one default
 * key for keys. The second test shows that the size lookups match a name by its text, and fall
 * back to 320x480 for an unknown name.
 */
package brasator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import brasator.device.DeviceCatalog;

/** DeviceCatalog's lookups and their fallbacks. */
class DeviceCatalogTest {

  @Test
  void lookupsAndFallbacks() {
    // JobsTest's device combo lists 42 entries once one profile file is deleted, one fewer than
    // this count.
    assertEquals(43, DeviceCatalog.getIds().length);
    assertEquals("PSPgo", DeviceCatalog.idForDisplayName(DeviceCatalog.NAME_PSPGO));
    // An unknown display name yields an empty string rather than null.
    assertEquals("", DeviceCatalog.idForDisplayName("Unknown"));
    assertEquals("HTC Dream", DeviceCatalog.displayNameForId("HTC-Dream"));
    assertEquals("", DeviceCatalog.displayNameForId("Unknown"));
    assertEquals("N95", DeviceCatalog.displayNameForKey("nok-n95"));
    // Keys match case-sensitively, so the upper-case form of a known key finds nothing.
    assertEquals("", DeviceCatalog.displayNameForKey("NOK-N95"));
    assertEquals("se-w580i", DeviceCatalog.keyForDisplayName("Sony Ericsson W580i"));
    // Both key lookups fall back to the same default key instead of an empty string, unlike the
    // name and title lookups.
    assertEquals("ipodtouch_1g", DeviceCatalog.keyForDisplayName("Unknown"));
    assertEquals("xbox360", DeviceCatalog.keyForId("Xbox360"));
    assertEquals("ipodtouch_1g", DeviceCatalog.keyForId("Unknown"));
    assertEquals("Brasator Sony Ericsson W580i Maker", DeviceCatalog.makerTitleForId("SE-W580i"));
    assertEquals("", DeviceCatalog.makerTitleForId("Unknown"));
    assertArrayEquals(new String[] { "LG Dare", "LG enV Touch" },
      DeviceCatalog.displayNamesForCompany(DeviceCatalog.COMPANY_LG));
    // An unknown company yields null, not an empty array, so callers must check before iterating.
    assertNull(DeviceCatalog.displayNamesForCompany("Acme"));
    assertTrue(DeviceCatalog.isKnownId("RIM-Tour9630"));
    // Ids match case-sensitively as well.
    assertFalse(DeviceCatalog.isKnownId("rim-tour9630"));
    assertTrue(DeviceCatalog.isIdOfCompany("Xbox360", DeviceCatalog.COMPANY_MICROSOFT));
    assertFalse(DeviceCatalog.isIdOfCompany("Xbox360", DeviceCatalog.COMPANY_SONY));
    // An unknown company answers false instead of throwing.
    assertFalse(DeviceCatalog.isIdOfCompany("Xbox360", "Acme"));
  }

  @Test
  void screenSizesAndResolutions() {
    // Equal text in another String object, as a combo may hand it on.
    String ps3 = new String(DeviceCatalog.NAME_PS3);
    // A label from the device's list gives its own size, 1280 by 720; the label "Other" gives 640
    // by 480 for the same device.
    assertEquals(1280, DeviceCatalog.screenWidthFor(ps3, "HDTV 720p (1280x720)"));
    assertEquals(720, DeviceCatalog.screenHeightFor(ps3, "HDTV 720p (1280x720)"));
    assertEquals(640, DeviceCatalog.screenWidthFor(ps3, "Other"));
    assertEquals(480, DeviceCatalog.screenHeightFor(ps3, "Other"));
    // An empty label gives the device's native size, here portrait: 768 wide, 1024 high.
    assertEquals(768, DeviceCatalog.screenWidthFor(DeviceCatalog.NAME_IPAD_1G, ""));
    assertEquals(1024, DeviceCatalog.screenHeightFor(DeviceCatalog.NAME_IPAD_1G, ""));
    assertEquals(320, DeviceCatalog.screenWidthFor("Unknown", ""));
    assertEquals(480, DeviceCatalog.screenHeightFor("Unknown", ""));
    assertEquals(4, DeviceCatalog.nativeResolutionsFor(DeviceCatalog.NAME_XBOX360).length);
    assertArrayEquals(new String[] { "Native (240x432)" },
      DeviceCatalog.nativeResolutionsFor(DeviceCatalog.NAME_SAMSUNG_INSTINCT));
    // A null name is accepted and gets the same single 320x480 entry as an unknown name.
    assertArrayEquals(new String[] { "Native (320x480)" },
      DeviceCatalog.nativeResolutionsFor(null));
  }
}
