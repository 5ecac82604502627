/*
 * Maps composite keys to CachedValue entries in a HashMap. Each key packs three ints into one
 * long, keeping only the low 16 bits of each, and holds a separate slot number. equals and
 * hashCode use both the packed long and the slot.
 */
package unnamed;

import common.base.core.model.cache.entry.CachedValue;

import java.util.HashMap;
import java.util.Map;

public final class RecordCache {

    public Map<CacheKey, CachedValue> cache;
    
    public RecordCache() {
        cache = new HashMap<>();
    }
    
    public static final class CacheKey {
        
        public final long packedKey;
        public final int slot;
        
        public CacheKey(int val1, int val2, int slot, int val3) {
            this.packedKey = pack(val1, val2, val3);
            this.slot = slot;
        }
        
        /**
         * pack(1, 2, 3) gives 0x0001000200000003, and bits 16 to 31 are always zero. Higher bits
         * are dropped, so 0x10001 packs the same as 1.
         */
        public static long pack(int val1, int val2, int val3) {
            return (((long) (val1 & 0xFFFF)) << 48)
                    + (((long) (val2 & 0xFFFF)) << 32)
                    + (((long) (val3 & 0xFFFF)) << 0);
        }
        
        @Override
        public boolean equals(Object object) {
            assert object instanceof CacheKey : "these package-private cache key instances are only compared to themselves";
            
            // A null argument makes the field read below throw NullPointerException, and with
            // assertions off any other type fails the cast.
            CacheKey other = (CacheKey) object;
            
            if (packedKey != other.packedKey)
                return false;
            if (slot != other.slot)
                return false;
            
            return true;
        }
        
        @Override
        public int hashCode() {
            return (int) (packedKey ^ (packedKey >>> 32)) + (17 * slot);
        }
    }
}
