/*
 * Models a tree of typed atoms: a container atom keeps ordered lists of child leaves and child
 * containers, and a leaf atom carries a ByteReader over its payload. Static helpers split a packed
 * int into an 8-bit type and a 24-bit size and render a four-character code as text.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Atom {

    public final int type;

    public Atom(int type) {
        this.type = type;
    }

    /**
     * Takes the top byte of the packed value; for 0x01000010 it returns 1.
     */
    public static int getType(int typeInt) {
        return (typeInt >> 24) & 0xFF;
    }

    /**
     * Emits the four bytes from most to least significant as chars, so 0x61626364 becomes "abcd".
     */
    public static String fourCcToString(int key) {
        StringBuilder type = new StringBuilder();
        type.append((char) ((key >> 24) & 0xFF));
        type.append((char) ((key >> 16) & 0xFF));
        type.append((char) ((key >> 8) & 0xFF));
        type.append((char) ((key) & 0xFF));
        return type.toString();
    }

    /**
     * Keeps the low 24 bits; for 0x01000010 it returns 16, so the largest size this form can hold
     * is 0xFFFFFF.
     */
    public static int getSize(int typeInt) {
        return (typeInt) & 0x00FFFFFF;
    }


    @Override
    public String toString() {
        return Atom.fourCcToString(type);
    }

    public final static class ContainerAtom extends Atom {

        public final long length;
        public final List<LeafAtom> leaves;
        public final List<ContainerAtom> containers;

        public ContainerAtom(int type, long length) {
            super(type);
            this.length = length;
            leaves = new ArrayList<LeafAtom>();
            containers = new ArrayList<ContainerAtom>();
        }

        /**
         * Linear search that returns the first leaf with a matching type in insertion order, or
         * null when none matches.
         */
        @Nullable
        public LeafAtom getLeaf(int type) {
            int childrenSize = leaves.size();
            for (int i = 0; i < childrenSize; i++) {
                LeafAtom atom = leaves.get(i);
                if (atom.type == type) {
                    return atom;
                }
            }
            return null;
        }

        /**
         * Same first-match search over the child containers, so later containers of the same type
         * are never returned here.
         */
        @Nullable
        public ContainerAtom getContainer(int type) {
            int childrenSize = containers.size();
            for (int i = 0; i < childrenSize; i++) {
                ContainerAtom atom = containers.get(i);
                if (atom.type == type) {
                    return atom;
                }
            }
            return null;
        }

        public void addLeaf(LeafAtom leaf) {
            leaves.add(leaf);
        }

        public void addContainer(ContainerAtom container) {
            containers.add(container);
        }

        @Override
        public String toString() {
            return Atom.fourCcToString(type) + " leaves: " + Arrays.toString(leaves.toArray()) + " containers: " + Arrays
                    .toString(containers.toArray());
        }
    }

    public final static class LeafAtom extends Atom {

        public final ByteReader data;

        public LeafAtom(int type, ByteReader data) {
            super(type);
            this.data = data;
        }
    }
}
