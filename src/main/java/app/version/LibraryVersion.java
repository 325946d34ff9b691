/*
 * Immutable value pairing a library name with a version string, compared field by field.
 */
package app.version;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is null-checked here, but equals and hashCode call methods on libraryName,
        // so they need it non-null too.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return this.libraryName.equals(that.libraryName)
                    && this.version.equals(that.version);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is mixed in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping.
        // Equal objects get equal hashes because equals and hashCode use the same two fields.
        h$ *= 1000003;
        h$ ^= this.libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= this.version.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
    }

}
