/*
 * Holds a rectangle and the ShapeLayer items placed in it. addItem sets each layer's clipPath to
 * this region before storing it. The bounds start at 0, 0, 1023, 255 until setLayout replaces all
 * four values at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import app.core.base.layout.region.host.RegionHost;

public final class ItemRegion implements ItemContainer {

    public RegionHost owner;
    public RegionCallback callback;
    public List<ShapeLayer> items = new ArrayList<>();

    public int x = 0, y = 0, maxWidth = 1023, maxHeight = 255;

    public ItemRegion(RegionHost owner, RegionCallback layer) {
        this.owner = owner;
        this.callback = layer;
    }

    /**
     * Empties the list before dropping it, so any caller still holding the list from getItems sees
     * it empty. After this, getItems returns null and addItem throws NullPointerException.
     */
    public void release() {
        items.clear();
        items = null;
        callback = null;
        owner = null;
    }

    @Override
    public List<ShapeLayer> getItems() {
        return items;
    }

    public void addItem(ShapeLayer shapeLayer) {
        shapeLayer.clipPath = this;
        items.add(shapeLayer);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getX() {
        return x;
    }

    public void setLayout(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.maxWidth = width;
        this.maxHeight = height;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getY() {
        return y;
    }
}
