/*
 * Supplies container extractors. By default getExtractors ignores the uri and headers and
 * delegates to createExtractors, and EMPTY supplies none.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorProvider {
    ContainerExtractor[] createExtractors();

    /**
     * Each call allocates a new zero-length array.
     */
    static ContainerExtractor[] emptyExtractors() {
        return new ContainerExtractor[0];
    }

    /**
     * 一个ExtractorProvider返回一个空数组的提取器取而代之的是查询的uri和响应标头。
     */
    ExtractorProvider EMPTY = ExtractorProvider::emptyExtractors;

    default ContainerExtractor[] getExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
