/*
 * Section-property entry covering a start to end range backed by a byte array. getSectionProps
 * parses the bytes with SepxParser on its first call and caches the result, so later calls return
 * the same object. Equality adds a comparison of the document to the base class check.
 */
package unnamed;

public final class SepxEntry extends AbstractEntry<SepxEntry> {

    public SectionProperties sectionProps;
    public Document document;

    public SepxEntry(Document document, int start, int end, byte[] cache) {
        super(start, end, new ByteSource(cache, 0));
        this.document = document;
    }

    public SectionProperties getSectionProps() {
        if (sectionProps == null) {
            byte[] cache = ((ByteSource) source).getBytes();
            sectionProps = SepxParser.parse(cache, 0);
        }
        return sectionProps;
    }

    @Override
    public boolean equals(Object other) {
        SepxEntry entry = (SepxEntry) other;
        if (super.equals(other)) {
            return entry.document.equals(document);
        }
        return false;
    }

    @Override
    public String toString() {
        return "SEPX from " + getStart() + " to " + getEnd();
    }
}
