/*
 * Wraps a raw list as a block group by copying its elements into a Block array.
 */
package unnamed;

import app.base.ui.editor.block.model.BlockGroup;

import java.util.List;

public class BlockList extends BlockGroup {
    public BlockList(List list) {
        setBlocks((Block[]) list.toArray(new Block[list.size()]));
    }
}
