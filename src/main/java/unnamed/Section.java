/*
 * Builds a document range clipped to both its parent range and a SepxEntry's span, and keeps that
 * entry's SectionProps. Every accessor delegates to those props, so the layout values come from
 * the props object rather than from the range itself. Cloning gives the copy a cloned props object
 * as well.
 */
package unnamed;

/**
 * A range of the document together with its section properties.
 */
public final class Section
        extends DocumentRange {
    public SectionProps props;

    public Section(SepxEntry sed, DocumentRange parent) {
        // The range is the overlap of parent and entry: a parent of [0, 100) with an entry of [80,
        // 150) gives [80, 100).
        super(Math.max(parent._start, sed.getStart()), Math.min(parent._end, sed.getEnd()), parent);
        this.props = sed.getProperties();
    }

    public SectionAttribute getFirstBlock() {
        return props.getFirstBlock();
    }

    public SectionAttribute getLastBlock() {
        return props.getLastBlock();
    }

    public int getBlockCount() {
        return props.getBlockCount();
    }

    public int getSize() {
        return props.getSize();
    }

    public int getEndIndex() {
        return props.getEndIndex();
    }

    public int getCount() {
        return props.getCount();
    }

    public int getCount2() {
        return props.getCount2();
    }

    public SectionAttribute getLeft() {
        return props.getLeft();
    }

    public SectionAttribute getRight() {
        return props.getRight();
    }

    public int getWidth() {
        return props.getWidth();
    }

    public int getDepth() {
        return props.getDepth();
    }

    public int getHeight() {
        return props.getHeight();
    }

    public int getRowIndex() {
        return props.getRowIndex();
    }

    public int getColumnIndex() {
        return props.getColumnIndex();
    }

    public int getPriority() {
        return props.getPriority();
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException {
        Section c = (Section) super.clone();
        // The copy is given props.clone() rather than this section's props object.
        c.props = (SectionProps) this.props.clone();
        return c;
    }

    @Override
    public String toString() {
        // Printed as a half-open interval from start offset to end offset.
        return "Section [" + getStartOffset() + "; " + getEndOffset() + ")";
    }

    @Override
    public int type() {
        return 2;
    }
}
