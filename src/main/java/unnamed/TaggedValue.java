/*
 * Pairs a numeric id and type with an arbitrary value and defines equality over them. equals and
 * hashCode both use id and value, while the type counts only for non-zero ids, so the hash leaves
 * it out. toString adds a byte dump for string values.
 */
package unnamed;

import java.util.Arrays;

public class TaggedValue {
    public long id;
    public Object value;
    public long type;

    public Object getValue() {
        return value;
    }

    public long getId() {
        return id;
    }

    public long getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        boolean eq;
        if (o instanceof TaggedValue) {
            TaggedValue TaggedValue = (TaggedValue) o;
            Object value1 = TaggedValue.getValue();
            long id1 = TaggedValue.getId();
            // For id 0 the types are never compared: two id-0 values with types 5 and 9 and equal
            // values are equal.
            boolean eq2 = this.id == id1;
            if (eq2 && this.id != 0) {
                long type1 = this.type;
                long type = TaggedValue.getType();
                // types 30 and 31 count as the same type
                eq2 = type1 == type || (type1 == 30 && type == 31) || (type == 30 && type1 == 31);
            }
            if (!eq2) {
                eq = false;
            } else if (this.value == null && value1 == null) {
                eq = true;
            } else if (this.value == null || value1 == null) {
                eq = false;
            } else {
                Class<?> cls1 = this.value.getClass();
                Class<?> cls2 = value1.getClass();
                // Values must share a class line, one class being the other's own class or a
                // supertype of it, so a String and an Integer are unequal before equals runs. Byte
                // arrays are compared by content instead of identity.
                if (cls1.isAssignableFrom(cls2) || cls2.isAssignableFrom(cls1)) {
                    if (this.value instanceof byte[]) {
                        eq = ByteArrayUtil.equal((byte[]) this.value, (byte[]) value1);
                    } else {
                        eq = this.value.equals(value1);
                    }
                } else {
                    eq = false;
                }
            }
        } else {
            eq = false;
        }
        return eq;
    }

    @Override
    public int hashCode() {
        // Sum of id and value hash, kept to the low 32 bits; e.g. id 1 and a null value give 1.
        // The type is left out since equals does not always compare it.
        long result = this.id;
        if (this.value instanceof byte[]) {
            result = result + Arrays.hashCode((byte[]) this.value);
        } else if (this.value != null) {
            result = result + this.value.hashCode();
        }
        // The mask is an int literal widened to a long with all bits set, so it is the cast alone
        // that drops the high 32 bits.
        return (int) (result & 0xffffffff);
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getName())
                .append('[')
                .append("id: ").append(getId())
                .append(", type: ").append(getType());
        Object value1 = getValue();
        // A null value is shown as "null".
        buf.append(", value: ").append(String.valueOf(value1));
        if (value1 instanceof String) {
            String str = (String) value1;
            int strLen = str.length();
            // Each char becomes two bytes, high byte first: 'A' (0x0041) gives 0x00 then 0x41.
            byte[] temp = new byte[strLen * 2];
            for (int i = 0; i < strLen; i++) {
                char ch = str.charAt(i);
                temp[i * 2] = (byte) ((ch & 0xff00) >> 8);
                temp[i * 2 + 1] = (byte) ((ch & 0xff) >> 0);
            }
            String txt = ByteStringUtil.dump(temp, 0, 0);
            buf.append(" [")
                    .append(txt)
                    .append("]");
        }
        buf.append(']');
        return buf.toString();
    }
}
