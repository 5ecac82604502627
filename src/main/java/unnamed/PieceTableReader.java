/*
 * Parses a table stream: a run of entries tagged 1, then one entry tagged 2 whose bytes build the
 * PieceTable; failures surface as an unchecked IOException.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.io.IOException;
import java.util.LinkedList;

public final class PieceTableReader{
	public ByteSource[] textPieces;
	public PieceTable pieceTable;

	public PieceTableReader( byte[] documentStream, byte[] tableStream, int offsetInTable, int fib_ccpText){
		try{
			LinkedList<ByteSource> listTextPieces = new LinkedList<ByteSource>();
			// Each tag 1 entry is a little-endian 2-byte length followed by that many bytes, kept
			// as a ByteSource; e.g. 01 03 00 and then three bytes advances the offset by 6.
			while(tableStream[offsetInTable] == 1){
				offsetInTable += 1;

				short sedDescSize = LittleEndian.getShort( tableStream, offsetInTable );
				offsetInTable += 2;

				byte[] content = LittleEndian.getByteArray(tableStream, offsetInTable, sedDescSize);
				offsetInTable += sedDescSize;

				listTextPieces.add(new ByteSource(content,false,0));
			}
			textPieces = listTextPieces.toArray(new ByteSource[listTextPieces.size()]);

			if(tableStream[offsetInTable] != 2) throw new IOException("The text piece table is corrupted");
			offsetInTable += 1;

			// After tag 2, a 4-byte little-endian size follows; the offset then points at the
			// piece data.
			int sizePieceTableInBytes = LittleEndian.getInt(tableStream, offsetInTable);
			offsetInTable += 4;
			pieceTable = new PieceTable(documentStream, tableStream, offsetInTable, sizePieceTableInBytes, fib_ccpText);
		}catch( IOException e )
		{
			throw rethrow(e);
		}
	}

	public ByteSource[] getTextPieces() {
		return textPieces;
	}

	public PieceTable getPieceTable() {
		return pieceTable;
	}

	// Rethrows the checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
