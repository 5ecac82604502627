package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class UrlUtils {

  /** Removes "." and ".." segments from the path between {@code offset} and {@code limit}. */
  public static String removeDotSegments(StringBuilder pathBuilder, int offset, int limit) {
    // Edits pathBuilder in place and returns the whole builder, not just the range; e.g.
    // "/a/b/../c" with range 0..9 becomes "/a/c".
    if (offset >= limit) {
      return pathBuilder.toString();
    }
    // Skip a leading separator.
    if (pathBuilder.charAt(offset) == '/') {
      offset++;
    }
    int segmentStart = offset;
    int scanOffset = offset;
    // The <= lets the final segment, which has no trailing slash, be checked when scanOffset
    // reaches limit.
    while (scanOffset <= limit) {
      int nextSegmentStart;
      if (scanOffset == limit) {
        nextSegmentStart = scanOffset;
      } else if (pathBuilder.charAt(scanOffset) != '/') {
        scanOffset++;
        continue;
      } else {
        nextSegmentStart = scanOffset + 1;
      }
      if (scanOffset == segmentStart + 1 && pathBuilder.charAt(segmentStart) == '.') {
        // Segment "."
        pathBuilder.delete(segmentStart, nextSegmentStart);
        // limit shrinks by every deleted character so it keeps marking the end of the path.
        limit -= (nextSegmentStart - segmentStart);
        scanOffset = segmentStart;
      } else if (scanOffset == segmentStart + 2
          && pathBuilder.charAt(segmentStart) == '.'
          && pathBuilder.charAt(segmentStart + 1) == '.') {
        // Segment ".."
        segmentStart -= 2;
        // Stepping back two first skips the slash after the previous segment, so lastIndexOf lands
        // on the slash before it.
        segmentStart =
            pathBuilder.lastIndexOf(
                    "/", segmentStart)
                + 1;
        // Clamped to offset so ".." at the root removes nothing before the path, e.g. "/../a"
        // becomes "/a".
        int replacementLimit = segmentStart > offset ? segmentStart : offset;
        pathBuilder.delete(replacementLimit, nextSegmentStart);
        limit -= (nextSegmentStart - replacementLimit);
        scanOffset = segmentStart;
      } else {
        scanOffset++;
        segmentStart = scanOffset;
      }
    }
    return pathBuilder.toString();
  }

  /**
   * Indexes the parts of a URI.
   *
   * <pre>
   *   [scheme:][//authority][path][?query][#fragment]
   * </pre>
   *
   * @param uriString The URI to index. May be null or empty in which case the scheme index is
   *     {@code -1}.
   * @return The index of the parts. An array of length 4 containing:
   *     <ul>
   *       <li>[0]: Index of the scheme segment end.
   *       <li>[1]: Index of the authority segment end.
   *       <li>[2]: Index of the query segment start.
   *       <li>[3]: Index of the fragment segment start.
   *     </ul>
   */
  public static int[] indexUriParts(@Nullable String uriString) {
    int[] parts = new int[4];

    if (TextUtils.isEmpty(uriString)) {
      parts[0] = -1;
      return parts;
    }

    int fragmentStart = uriString.indexOf('#');
    if (fragmentStart == -1) {
      fragmentStart = uriString.length();
    }

    int queryStart = uriString.indexOf('?');
    // A '?' inside the fragment is ignored, e.g. "a#b?c" gives query and fragment start 1.
    if (queryStart == -1 || queryStart > fragmentStart) {
      queryStart = fragmentStart;
    }

    // First slash before the query, or the query start if there is none.
    int authorityStart = uriString.indexOf('/');
    if (authorityStart == -1 || authorityStart > queryStart) {
      authorityStart = queryStart;
    }

    // The scheme ends at the first colon before the first slash.
    int schemeEnd = uriString.indexOf(':');
    // A colon after the first slash, as in "a/b:c", leaves the string relative.
    if (schemeEnd > authorityStart) {
      schemeEnd = -1; // Ignore the colon if it appears on a later segment.
    }

    // An authority begins with a double slash right after the scheme.
    boolean hasAuthority = schemeEnd + 2 < queryStart
        && uriString.charAt(schemeEnd + 1) == '/'
        && uriString.charAt(schemeEnd + 2) == '/';

    // The path starts where the authority ends.
    int pathStart;
    if (hasAuthority) {
      pathStart = uriString.indexOf('/', schemeEnd + 3);
      if (pathStart == -1 || pathStart > queryStart) {
        pathStart = queryStart;
      }
    } else {
      pathStart = schemeEnd + 1;
    }

    parts[0] = schemeEnd;
    parts[1] = pathStart;
    parts[2] = queryStart;
    parts[3] = fragmentStart;
    return parts;
  }

  public static String resolve(@Nullable String baseUri, @Nullable String referenceUri) {
    StringBuilder uri = new StringBuilder();
    if (baseUri == null) {
      baseUri = "";
    }
    if (referenceUri == null) {
      referenceUri = "";
    }

    int[] refParts = indexUriParts(referenceUri);
    if (refParts[0] != -1) {
      // The reference URI is absolute.
      uri.append(referenceUri);
      removeDotSegments(uri, refParts[1], refParts[2]);
      return uri.toString();
    }

    int[] baseParts = indexUriParts(baseUri);

    // Also true for a fragment-only reference, which then replaces the base fragment.
    if (refParts[3] == 0) {
      // The reference URI is entirely empty.
      return uri.append(baseUri, 0, baseParts[3]).append(referenceUri).toString();
    }

    if (refParts[2] == 0) {
      // The reference URI is query (and possibly fragment) only.
      return uri.append(baseUri, 0, baseParts[2]).append(referenceUri).toString();
    }

    // With no scheme, path start is 0 unless the reference begins with "//", so non-zero means an
    // authority.
    if (refParts[1] != 0) {
      // The reference URI has an authority and is therefore absolute once the scheme is added.
      int baseLimit = baseParts[0] + 1;
      uri.append(baseUri, 0, baseLimit).append(referenceUri);
      return removeDotSegments(
        uri, baseLimit + refParts[1], baseLimit + refParts[2]);
    }

    if (referenceUri.charAt(refParts[1]) == '/') {
      // The reference URI has an absolute path.
      uri.append(baseUri, 0, baseParts[1]).append(referenceUri);
      return removeDotSegments(uri, baseParts[1], baseParts[1] + refParts[2]);
    }

    if (baseParts[0] + 2 < baseParts[1] && baseParts[1] == baseParts[2]) {
      // The base URI has an empty path.
      uri.append(baseUri, 0, baseParts[1]).append('/').append(referenceUri);
      // The +1 counts the inserted slash.
      return removeDotSegments(uri, baseParts[1], baseParts[1] + refParts[2] + 1);
    }

    // The base URI has a non-empty path. The reference URI has a relative path.
    int length;
    int refLimit;
    int lastSlashIndex = baseUri.lastIndexOf('/', baseParts[2] - 1);
    if (lastSlashIndex == -1) {
      length = baseParts[1];
      // The base URI has no path segments.
      refLimit = length;
      // The base URI has no segments that can be removed.
    } else {
      length = lastSlashIndex + 1;
      refLimit = lastSlashIndex + 1;
      // The base URI has at least one segment. We can remove it when applying the reference URI.
    }
    uri.append(baseUri, 0, length).append(referenceUri);
    return removeDotSegments(uri, baseParts[1], refLimit + refParts[2]);
  }

  /**
   * Returns whether the given {@link String URI string} is absolute.
   *
   * @param uri A {@link String URI string} to test.
   * @return Whether the given {@link String URI string} is absolute.
   */
  public static boolean isAbsolute(@Nullable String uri) {
    // Absolute means a scheme colon appears before any slash, query or fragment.
    int[] indices = indexUriParts(uri);
    return indices[0] != -1;
  }

  public static Uri resolveToUri(@Nullable String baseUri, @Nullable String referenceUri) {
    return Uri.parse(resolve(baseUri, referenceUri));
  }

}
