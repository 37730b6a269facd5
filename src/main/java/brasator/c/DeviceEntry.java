package brasator.c;

/**
 * One device of Device.xml: the device id and the name stored for it.
 */
public final class DeviceEntry {

	private String id;
	private String name;

	public DeviceEntry(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public final String getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}
}
