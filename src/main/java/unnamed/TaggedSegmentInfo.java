/*
 * MutableSegmentInfo with an added string tag. Its hash code depends on the id alone.
 */
package unnamed;

public class TaggedSegmentInfo extends MutableSegmentInfo {
    public TaggedSegmentInfo(){
        tag = null;
    }
    public TaggedSegmentInfo(TaggedValue taggedValue){
        this(taggedValue,null);
    }

    public TaggedSegmentInfo(TaggedValue taggedValue, String tag) {
        super(taggedValue);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String tag;


    @Override
    public int hashCode() {
        // Narrows the long id to int, so two ids that differ only in their upper 32 bits hash the
        // same.
        return (int) getId();
    }
}
