/*
 * Holds an immutable library name and version pair, used as a VersionInfo. Both values are
 * required, and equality and hashing use both of them. Equality is checked through the VersionInfo
 * getters, so this pair equals any other VersionInfo that reports the same name and version.
 */
package app.version;

import javax.annotation.Nonnull;

public final class LibraryVersion extends VersionInfo {
    public final String libraryName;
    public final String version;

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }

    public LibraryVersion(String libraryName, String version) {
        // A null name is reported before the version is looked at, so with both null the message
        // is "Null libraryName".
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
            } else {
                throw new NullPointerException("Null version");
            }
        } else {
            throw new NullPointerException("Null libraryName");
        }
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through VersionInfo getters lets other VersionInfo types with the same name
        // and version count as equal.
        if (obj instanceof VersionInfo) {
            VersionInfo libraryVersion = (VersionInfo) obj;
            if (!this.libraryName.equals(libraryVersion.getLibraryName()) || !this.version.equals(libraryVersion.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiplier scheme as InstallStateValue; equal pairs always hash the same
        // because both parts are non-null strings.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
