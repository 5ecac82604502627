/*
 * Builds one-line messages naming a file, an optional second file and optional text.
 */
package unnamed;

import java.io.File;

public final class FileMessages {

	/**
	 * Message format for when two file paths are involved.
	 */
	public static final String buildMessage(File from, File to, String message) {
		// from must be non-null; paths a.txt and b.txt with message exists give a.txt -> b.txt:
		// exists.
		StringBuilder builder = new StringBuilder(from.toString());
		if (to != null) {
			builder.append(" -> " + to);
		}
		if (message != null) {
			builder.append(": " + message);
		}
		return builder.toString();
	}

	public static final String formatMessage(File from, File to, String message) {
		return buildMessage(from, to, message);
	}
}
