/*
 * Builds section entries from records read through a StyleRecordTable, attaching to each the
 * property bytes found at the main-stream offset its descriptor gives. It then compares record
 * ends with the text range end. When positions look byte-based, it resets them from the raw
 * records. Entries are finally sorted by start, and shiftOffsets later moves positions after text
 * edits.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CharacterRunTable
{
    public static final AbstractLogger LOGGER =
            LoggerFactory.getLogger( CharacterRunTable.class );

    /**
     * Sorted by start once the constructor finishes; shiftOffsets indexes into this order.
     */
    public ArrayList<SepxEntry> records = new ArrayList<SepxEntry>( );

    public List<TextPiece> runList;

    public CharacterRunTable( )
    {
    }

    public CharacterRunTable( byte[] mainStream, byte[] tableStream,
            int offset, int size, int fcMin, PieceTable pt,
            MainTextRange doptyp )
    {

        StyleRecordTable srt = new StyleRecordTable( tableStream, offset, size,
                12 );

        this.runList = pt.getTextPieces( );

        for ( int x = 0, max = srt.size( ); x < max; x++ )
        {
            StyleRecord current = srt.getRecord( x );
            SectionDescriptor sed = new SectionDescriptor(
                    current.getBytes( ), 0 );
            byte[] grpprl;
            int soffset = sed.getOffset( );
            // An offset of -1 and any offset leaving fewer than two bytes for the length prefix
            // both give an empty property array.
            if ( soffset == -1 )
            {
                grpprl = new byte[]
                {};
                records.add(
                        new SepxEntry( sed, current.getStart( ), current.getEnd( ), grpprl ) );
            }
            else if ( soffset < 0 || soffset > mainStream.length - 2 )
            {
                grpprl = new byte[]
                {};
                records.add(
                        new SepxEntry( sed, current.getStart( ), current.getEnd( ), grpprl ) );
            }
            else
            {
                // Reads a little-endian two-byte length and clamps it to the bytes left after it.
                // With a 100-byte stream, offset 90 and a stored length of 20, only 8 bytes
                // remain, so 8 are copied; a negative length copies none.
                short size2 = LittleEndian.getShort( mainStream, soffset );
                int available = mainStream.length - soffset - 2;
                grpprl = new byte[size2 < 0 ? 0 : Math.min( size2, available )];
                System.arraycopy( mainStream, soffset + 2, grpprl, 0, grpprl.length );
                records.add( new SepxEntry( sed, current.getStart( ), current.getEnd( ),
                        grpprl ) );
            }
        }

        // Sanity checks...
        // See whether we're dealing with utf or non-utf cp
        int expectedCP = doptyp.getEnd( );
        boolean isUTF16 = false;
        boolean isbytes = false;
        // Because the first branch catches ends equal to expectedCP, isbytes is set only by ends
        // equal to expectedCP - 1.
        for ( int x = 0; x < records.size( ); x++ )
        {
            PropertyNode sep = records.get( x );
            if ( sep.getEnd( ) == expectedCP )
            {
                isUTF16 = true;
            }
            else if ( sep.getEnd( ) == expectedCP
                    || sep.getEnd( ) == (expectedCP - 1) )
            {
                isbytes = true;
            }
        }

        // Runs only when no entry ended exactly at the range end but at least one ended one short;
        // each entry then takes its start and end from the raw record at the same index.
        if ( !isUTF16 && isbytes )
        {
            LOGGER.print( AbstractLogger.LEVEL_WARN,
                    "Your document seemed to be mostly unicode, but the"
                            + " section definition was in bytes! Trying anyway,"
                            + " but things may well go wrong!" );
            for ( int x = 0; x < records.size( ); x++ )
            {
                PropertyNode sep = records.get( x );
                PropertyNode papx = srt.getRecord( x );

                int cps = papx.getStart( );
                int cpe = papx.getEnd( );
                sep.setStart( cps );
                sep.setEnd( cpe );
            }
        }



        // Sorting comes after any reset, so the reset pairs entries with records in table order.
        Collections.sort( records, PropertyNode.StartComparator.INSTANCE );
    }




    /**
     * Shifts the end of the record at startAt and both positions of every
     * later record by the value provided.
     *
     * @param startAt The SEPX offset to start shifting at
     * @param adjustBy The number of characters to shift the positions by
     */
    public void shiftOffsets(int startAt, int adjustBy) {
        int numRecs = records.size();

        PropertyNode props = records.get(startAt);
        while (true) {
            // With three records, startAt 1 and adjustBy 5, record 1 gains 5 on its end and record
            // 2 gains 5 on both start and end, while record 0 is untouched; an out-of-range
            // startAt fails in records.get.
            props.setEnd(props.getEnd() + adjustBy);
            if (++startAt >= numRecs) {
                return;
            }
            props = records.get(startAt);
            props.setStart(props.getStart() + adjustBy);
        }
    }

    /** Get all the SEPX records */
    public ArrayList<SepxEntry> getRecords()
    {
        return records;
    }
}
