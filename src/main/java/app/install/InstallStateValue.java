/*
 * Holds an immutable snapshot of install progress, with status, error code, byte counts and
 * package name, behind the InstallState accessors. Equality and hashing use all five values, and
 * equality is checked through the accessors, so the snapshot can equal any other InstallState that
 * reports the same values.
 */
package app.install;

import com.google.android.play.core.install.InstallState;

public final class InstallStateValue extends InstallState {
    public final long bytesDownloaded;
    public final int installErrorCode;
    public final int installStatus;
    public final String packageName;
    public final long totalBytesToDownload;
    public InstallStateValue(int installStatus, int installErrorCode, long bytesDownloaded, long totalBytesToDownload, String packageName) {
        this.installStatus = installStatus;

        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // The other fields are set before this check, but a null name still throws, so no instance
        // with a null packageName is ever returned.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    public final int installStatus() {
        return this.installStatus;
    }

    @Override
    public final String packageName() {
        return this.packageName;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through the InstallState accessors instead of this class lets a different
        // InstallState with the same five values count as equal.
        if (obj instanceof InstallState) {
            InstallState installState = (InstallState) obj;
            // packageName is never null here, so calling equals on it cannot throw.
            if (this.installStatus == installState.installStatus() && this.bytesDownloaded == installState.bytesDownloaded() && this.totalBytesToDownload == installState.totalBytesToDownload() && this.installErrorCode == installState.installErrorCode() && this.packageName.equals(installState.packageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        // The hash folds each value in with the multiplier 1000003. Each long is reduced to an int
        // by XOR-ing its high and low 32 bits, so 2^32 + 1 downloaded bytes contribute 1 ^ 1 = 0.
        return ((((((((status ^ 1000003) * 1000003) ^ ((int) (downloaded ^ (downloaded >>> 32)))) * 1000003) ^ ((int) (total ^ (total >>> 32)))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        int errorCode = this.installErrorCode;
        String name = this.packageName;
        // The capacity covers the fixed labels plus the package name; the builder grows if the
        // numbers turn out longer.
        StringBuilder sb = new StringBuilder(name.length() + 164);
        sb.append("InstallState{installStatus=");
        sb.append(status);
        sb.append(", bytesDownloaded=");
        sb.append(downloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(total);
        sb.append(", installErrorCode=");
        sb.append(errorCode);
        sb.append(", packageName=");
        sb.append(name);
        sb.append("}");
        return sb.toString();
    }
}
