package app.version;

/**
 * A library's name and version, as registered with the components.
 */
public abstract class VersionInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
