/*
 * Builds a task exception whose message names an install error code and, for codes found in both
 * InstallErrorCodes maps, adds that code's name and a reference link; code 0 is rejected.
 */
package app.install;

import app.installerrors.InstallErrorCodes;
import app.tasks.TaskException;

public final class InstallErrorException extends TaskException {


    public InstallErrorException(int errorCode) {
        // The message is built before the zero check, because the super call must come first in a
        // Java constructor. For example, code 5 with no map entries gives "Install Error(5): ".
        super(String.format("Install Error(%d): %s", errorCode, describe(errorCode)));
        // The check runs after the message exists, so code 0 throws IllegalArgumentException
        // instead of producing an exception.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    // Builds "NAME (reference link)" for a known error code, or an empty string otherwise
    private static String describe(int errorCode) {
        Integer key = Integer.valueOf(errorCode);
        // Both maps must hold the key, so a code that has a name but no anchor still gets no
        // description.
        if (!InstallErrorCodes.errorNames.containsKey(key) || !InstallErrorCodes.errorAnchors.containsKey(key)) {
            return "";
        }

        String name = InstallErrorCodes.errorNames.get(key);
        String anchor = InstallErrorCodes.errorAnchors.get(key);
        // String.valueOf makes a null map value count as the four characters of "null" instead of
        // throwing.
        int length = String.valueOf(name).length();
        // The capacity is only a presize; a wrong estimate just lets the builder grow.
        StringBuilder sb = new StringBuilder(length + 103 + String.valueOf(anchor).length());
        sb.append(name);
        sb.append(" (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#");
        sb.append(anchor);
        sb.append(")");
        return sb.toString();

    }
}
