/*
 * Extends BasePacket with a short tag and a dirty flag, starting with an 84-byte body and a
 * 12-byte header. writeByte passes the value to setKind and marks the buffer dirty. clone takes
 * the superclass copy and then replaces its body, header, values, six segments, attributes and
 * options with clones taken from this instance.
 */
package unnamed;

public final class TaggedByteBuffer extends BasePacket implements Cloneable {

    public short tag;

    public boolean dirty = false;

    public TaggedByteBuffer() {
        setBody(new byte[84]);
        setHeader(new byte[12]);
    }

    public void writeByte(byte value) {
        super.setKind(value);
        dirty = true;
    }

    public short getTag() {
        return tag;
    }

    public void setTag(short tag) {
        this.tag = tag;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Every getter used below must return non-null, or clone throws NullPointerException
        // partway through.
        TaggedByteBuffer taggedBuffer = (TaggedByteBuffer) super.clone();

        taggedBuffer.setBody(getBody().clone());
        // Each segment, as well as the attributes and options, is cast back from Object to its own
        // type after cloning.
        taggedBuffer.setFirstSegment((PacketSegment) getFirstSegment().clone());
        taggedBuffer.setSecondSegment((PacketSegment) getSecondSegment().clone());
        taggedBuffer.setThirdSegment((PacketSegment) getThirdSegment().clone());
        taggedBuffer.setFourthSegment((PacketSegment) getFourthSegment().clone());
        taggedBuffer.setFifthSegment((PacketSegment) getFifthSegment().clone());
        taggedBuffer.setSixthSegment((PacketSegment) getSixthSegment().clone());
        taggedBuffer.setValues(getValues().clone());
        taggedBuffer.setAttributes((PacketAttributes) getAttributes().clone());
        taggedBuffer.setOptions((PacketOptions) getOptions().clone());
        taggedBuffer.setHeader(getHeader().clone());

        return taggedBuffer;
    }
}
