/*
 * Implements TileListener with empty callbacks, so every status it receives is ignored.
 */
package unnamed;

/**
 * 空实现
 */
public class NoOpListener implements TileListener {

   public NoOpListener()
   {
   }

    
   @Override
public void onStatus(int status, short col, DrawingRecord bas){}
  
  
   @Override
public void onStatusDetailed(int status, short col, int value,
                                DrawingRecord bas){}
}
