/*
 * Holds an array of data blocks in one of two layouts chosen by a version number. The constructor
 * creates a BinaryRecord2 reader that points back to this container, then asks RecordVersions
 * whether the version uses leaf layout. If so, the blocks go to the LeafHolder and the ChildHolder
 * gets the shared empty array; otherwise each block is wrapped as a ChildNode and the LeafHolder
 * stays empty. Both holders share the container's position context, which the shorter constructor
 * fills with PackedPositions.DEFAULT.
 */
package unnamed;

import java.io.IOException;

public final class RecordContainer2 implements ShapeContainer {

  public final PackedPosition context;

  public LeafHolder leafHolder;
  public ChildHolder childHolder;

  public BinaryRecord2 reader;

  public int version;

  public RecordContainer2(String name,
                          PackedPosition context,
                          DataBlock2[] blocks,
                          int version)
      throws IOException {
    this.version = version;
    this.context = context;
    this.reader = new BinaryRecord2(name, version);
    reader.setParentNode(this);

    // 按版本决定数据块作为叶子还是子节点保存
    if(RecordVersions.usesLeafLayout(version)) {
      this.childHolder = new ChildHolder(context, EMPTY_CHILDREN);
      this.leafHolder = new LeafHolder(context, toLeaves(blocks));
    }else {
      this.childHolder = new ChildHolder(context, toChildren(blocks));
      this.leafHolder = new LeafHolder(context, EMPTY_LEAVES);
    }
  }

  public RecordContainer2(String name,
                          DataBlock2[] blocks,
                          int version)
      throws IOException {
    this(name, PackedPositions.DEFAULT, blocks, version);
  }

  public static final ChildNode[] EMPTY_CHILDREN = new ChildNode[0];
  public static final LeafNode[] EMPTY_LEAVES = new LeafNode[0];

  public static LeafNode[] toLeaves(final DataBlock2[] blocks) {
    // If the array's runtime type is already LeafNode[], it is returned as is, so later writes to
    // the caller's array show through the holder.
    if(blocks instanceof LeafNode[]) {
      return (LeafNode[]) blocks;
    }
    final LeafNode[] leaves = new LeafNode[blocks.length];
    // Otherwise the elements are copied into a new array; a block that is not a LeafNode makes
    // arraycopy throw ArrayStoreException.
    System.arraycopy(blocks, 0, leaves, 0, blocks.length);
    return leaves;
  }

  public static ChildNode[] toChildren(final DataBlock2[] blocks) throws IOException {
    final int n = blocks.length;
    final ChildNode[] children = new ChildNode[n];
    for(int i = 0; i < n; i++ ) {
      // Every block must be a BinaryShape or the cast throws; unlike toLeaves, this path always
      // builds a new array.
      children[i] = new ChildNode((BinaryShape) blocks[i]);/*直接转成子节点*/
    }
    return children;
  }

  /**
   * 儿子结点
   */
  public static final class ChildHolder {

    public final PackedPosition position;

    public final ShapeSource source;
    public final String name;
    public final int index;

    public ChildNode[] children;

    /**
     * Holders built by either holder constructor always have a null source and name and an index
     * of -1.
     */
    public ChildHolder(final PackedPosition position, final ChildNode[] children) {
      this.position = position;
      this.children = children;

      this.source = null;
      this.name = null;
      this.index = -1;
    }

    public boolean hasChildren() {
      return children.length > 0;
    }

    public ChildNode[] getChildren() {
      hasChildren();
      return children;
    }
  }

  /**
   * 叶子结点
   */
  public static final class LeafHolder {

    public final PackedPosition position;
    public final ShapeSource source;
    public final String name;
    public final int index;

    public LeafNode[] leaves;

    public LeafHolder(final PackedPosition position, final LeafNode[] leaves) {
      this.position = position;
      this.leaves = leaves;

      this.source = null;
      this.name = null;
      this.index = -1;
    }

    public LeafNode[] getLeaves() {
      final LeafNode[] leaves = this.leaves;
      final int n = leaves.length;
      return leaves;
    }
  }
}
