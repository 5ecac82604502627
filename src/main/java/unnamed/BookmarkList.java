/*
 * Presents a StyleSheet as an ElementSource of bookmarks. count() reports the sheet's paragraph
 * count, and getChild(index) wraps the character style record at that index in a Bookmark. Each
 * Bookmark finds its record's index in the sheet again whenever it is asked. It then uses the
 * paragraph style at that index for its end and the font name at that index for its name. When
 * that index is out of range, it falls back to the record's own end or to an empty name.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class BookmarkList implements ElementSource
{
    public final StyleSheet source;
    
    public Map<Integer, List<StyleRecord>> bookmarkMap = null;
    public int[] lineOffsets = null;
    
    public BookmarkList( StyleSheet s ) {
        source = s;
    }
    
    @Override
    public int count() {
        return source.getParaCount();
    }
    
    @Override
    public Child getChild( int index ) {
        // A new Bookmark is built on every call, so callers compare bookmarks with equals, which
        // matches on the wrapped record, rather than by identity.
        StyleRecord cr = source.getCharStyle( index );
        return new Bookmark(cr);
    }
    
    public final class Bookmark implements Child {
        public final StyleRecord mark;
        
        public Bookmark( StyleRecord mark ) {
            this.mark = mark;
        }
        
        @Override
        public int getStart() {
            return mark.getStart();
        }
        
        @Override
        public int getEnd() {
            // The end is the start of the paragraph style at this record's index. Any
            // IndexOutOfBoundsException from that lookup, including its array subclass, makes the
            // record's own end the result.
            int i = source.indexOfStyle( mark );
            try {
                return source.getParaStyle(i).getStart();
            } catch(IndexOutOfBoundsException ex) {
                return mark.getEnd();
            }
        }
        
        @Override
        public String getName() {
            int i = source.indexOfStyle( mark );
            try {
                // Only ArrayIndexOutOfBoundsException is turned into an empty name; other
                // exceptions from the lookup propagate.
                return source.getFontName(i);
            } catch(ArrayIndexOutOfBoundsException ex) {
                return "";
            }
        }
        
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Bookmark [")
                .append( mark.getStart() ).append("; ")
                .append( getEnd() )
                .append("): name: ");
            // Repeats getName's lookup, so a name that can't be found leaves nothing after "name:
            // ".
            int i = source.indexOfStyle( mark );
            try {
                sb.append( source.getFontName(i) );
            } catch(ArrayIndexOutOfBoundsException ex) {
                // no name: leave it empty
            }
            return sb.toString();
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            // Only the mark feeds the hash, which matches equals comparing only the mark. A null
            // mark hashes to 31, and any other mark hashes to its own hash plus 31.
            int result = (mark == null ? 0 : mark.hashCode());
            result += prime;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Bookmark other = (Bookmark) obj;
            
            if (mark == null) {
				if (other.mark != null) return false;
			} else if (!mark.equals(other.mark)) return false;

            return true;
        }
    }
}
