/*
 * Adds setters to TaggedValue so that a copy can be built from another TaggedValue field by field.
 */
package unnamed;

public class MutableSegmentInfo extends TaggedValue {
    public MutableSegmentInfo(){

    }

    /**
     * Copies the id, type and value from the source. setStartTime writes the id field.
     */
    public MutableSegmentInfo(TaggedValue taggedValue) {
        setStartTime(taggedValue.getId());
        setType(taggedValue.getType());
        setTag(taggedValue.getValue());
    }

    public void setType(long type){
        this.type = type;
    }
    public void setStartTime(long startTime){
        this.id = startTime;
    }
    public void setTag(Object tag){
        this.value = tag;
    }
}
