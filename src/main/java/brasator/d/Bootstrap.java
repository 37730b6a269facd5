package brasator.d;

/**
 * SettingsManager runs only this constructor and keeps no reference to the object. Nothing in the
 * program gives it a duty, so the class holds nothing.
 */
public final class Bootstrap {
}
